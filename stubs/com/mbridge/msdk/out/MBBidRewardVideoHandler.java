// Stand-in for the Mintegral SDK's rewarded video handler (the ad network can't be had here).
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends MBBidVideoHandler<RewardVideoListener> {
    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded(RewardVideoListener listener, boolean success) {
        if (success) listener.onVideoLoadSuccess(ids);
        else listener.onVideoLoadFail(ids, "no ads available");
    }

    @Override
    protected void shown(RewardVideoListener listener, RewardInfo reward) {
        // Reports a full view and close; the SDK may call onShowFail instead.
        listener.onAdShow(ids);
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, reward);
    }
}
