/*
 * Wraps a Pangle rewarded ad for the mediation layer. requestAd starts a load with this object as
 * the load listener. onAdLoaded stores a non-null ad and reports success, and onError sends
 * failures through handleLoadError. showAd attaches this object as the interaction listener just
 * before showing, so show, dismiss and reward callbacks are forwarded as onAdShown, onAdClosed and
 * onAdCompleted. The stored ad also serves as pangleAd and clientBidding for the bidding unit.
 */
package com.cleversolutions.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.cleversolutions.ads.mediation.MediationAgent

internal class PangleRewardedAgent(private val slotId: String) : MediationAgent(),
    PAGRewardedAdLoadListener, PAGRewardedAdInteractionListener, PangleAdProvider {

    private var rewardedAd: PAGRewardedAd? = null

    override val pangleAd: PangleAd?
        get() = rewardedAd

    override val clientBidding: PAGClientBidding?
        get() = rewardedAd

    override fun getCreativeIdentifier(): String? = rewardedAd?.mediaExtraInfo?.get("tag_id") as? String

    override fun getVersionInfo(): String = PAGSdk.getSDKVersion()

    /**
     * Needs both the base state and a stored ad; a null field means not cached.
     */
    override fun isAdCached(): Boolean = super.isAdCached() && rewardedAd != null

    override fun onError(code: Int, message: String?) {
        handleLoadError(code, message)
    }

    override fun requestAd() {
        val request = PAGRewardedRequest()
        PAGRewardedAd.loadAd(slotId, request, this)
    }

    override fun showAd() {
        val ad = rewardedAd
        // Showing with no stored ad fails at once instead of calling the SDK.
        if (ad == null) {
            showFailed("Ad not ready")
        } else {
            // The listener is set at show time, so reward and dismiss callbacks reach this agent.
            ad.setAdInteractionListener(this)
            ad.show(findActivity())
        }
    }

    override fun onAdLoaded(ad: PAGRewardedAd?) {
        // A null ad goes through onLoadedNullAd and nothing is stored.
        if (ad == null) {
            onLoadedNullAd()
        } else {
            rewardedAd = ad
            onAdLoaded()
        }
    }

    // PAGRewardedAdInteractionListener

    override fun onAdShowed() {
        onAdShown()
    }

    override fun onAdDismissed() {
        onAdClosed()
    }

    override fun onUserEarnedReward(item: PAGRewardItem?) {
        // The reward item is not read; any earned reward is reported as completion.
        onAdCompleted()
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {
    }
}
