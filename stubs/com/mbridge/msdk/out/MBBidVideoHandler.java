// Shared part of the Mintegral SDK's full-screen handler stand-ins (the ad network can't be had here): a load
// from a markup that BidManager issued loads, any other fails; a show plays as watched to the end.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.mbbid.out.BidManager;

public abstract class MBBidVideoHandler<L> {
    protected final MBridgeIds ids;
    protected L listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String requestId;
    private boolean ready;

    protected MBBidVideoHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    /** A stand-in plays no sound. */
    public void playVideoMute(int mute) {
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isBidReady() {
        return ready;
    }

    public void loadFromBid(String token) {
        requestId = BidManager.requestIdFor(token);
        main.post(() -> {
            ready = requestId != null;
            if (listener != null) loaded(listener, ready);
        });
    }

    public void showFromBid() {
        ready = false;
        main.post(() -> {
            if (listener != null) shown(listener, new RewardInfo(true));
        });
    }

    protected abstract void loaded(L listener, boolean success);

    protected abstract void shown(L listener, RewardInfo reward);
}
