// Stand-in for the Pangle SDK's interstitial ad (the ad network can't be had here).
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import java.util.Map;

public class PAGInterstitialAd extends PAGBaseAd {
    private PAGInterstitialAd(Map<String, Object> mediaExtraInfo) {
        super(mediaExtraInfo);
    }

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGSdk.load(slotId, (context, info) -> new PAGInterstitialAd(info), listener);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }
}
