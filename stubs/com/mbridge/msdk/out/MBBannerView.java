// Stand-in for the Mintegral SDK's banner view (the ad network can't be had here): a load from a markup that
// BidManager issued loads, any other fails; release takes the view off the screen.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.mbridge.msdk.mbbid.out.BidManager;

public class MBBannerView extends FrameLayout {
    private MBridgeIds ids;
    private BannerAdListener listener;
    private String requestId;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    /** A stand-in neither refreshes nor shows a close button. */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public String getRequestId() {
        return requestId;
    }

    public void loadFromBid(String token) {
        requestId = BidManager.requestIdFor(token);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (requestId != null) listener.onLoadSuccessed(ids);
            else listener.onLoadFailed(ids, "no ads available");
        });
    }

    public void release() {
        listener = null;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
