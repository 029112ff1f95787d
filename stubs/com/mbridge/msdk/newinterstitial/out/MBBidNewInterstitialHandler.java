// Stand-in for the Mintegral SDK's interstitial handler (the ad network can't be had here).
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import com.mbridge.msdk.out.MBBidVideoHandler;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidNewInterstitialHandler extends MBBidVideoHandler<NewInterstitialListener> {
    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded(NewInterstitialListener listener, boolean success) {
        if (success) listener.onResourceLoadSuccess(ids);
        else listener.onResourceLoadFail(ids, "no ads available");
    }

    @Override
    protected void shown(NewInterstitialListener listener, RewardInfo reward) {
        // Whenever called, this reports show, completion and close; the real SDK may report
        // onShowFail instead.
        listener.onAdShow(ids);
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, reward);
    }
}
