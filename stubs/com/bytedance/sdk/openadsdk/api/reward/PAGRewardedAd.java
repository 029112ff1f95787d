// Stand-in for the Pangle SDK's rewarded ad (the ad network can't be had here): a full view earns the reward.
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import java.util.Map;

public class PAGRewardedAd extends PAGBaseAd {
    private PAGRewardedAd(Map<String, Object> mediaExtraInfo) {
        super(mediaExtraInfo);
    }

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        PAGSdk.load(slotId, (context, info) -> new PAGRewardedAd(info), listener);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void watched() {
        ((PAGRewardedAdInteractionListener) listener).onUserEarnedReward(new PAGRewardItem());
    }
}
