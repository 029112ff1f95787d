/*
 * Wraps a Pangle interstitial for the mediation layer. requestAd starts a load with this object as
 * the load listener. onAdLoaded stores a non-null ad and reports success, and onError sends
 * failures through handleLoadError. showAd attaches this object as the interaction listener just
 * before showing, so onAdShowed and onAdDismissed are forwarded as onAdShown and onAdClosed. The
 * stored ad also serves as pangleAd and clientBidding for the bidding unit.
 */
package com.cleversolutions.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.cleversolutions.ads.mediation.MediationAgent

internal class PangleInterstitialAgent(private val slotId: String) : MediationAgent(),
    PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener, PangleAdProvider {

    private var interstitialAd: PAGInterstitialAd? = null

    override val pangleAd: PangleAd?
        get() = interstitialAd

    override val clientBidding: PAGClientBidding?
        get() = interstitialAd

    override fun disposeAd() {
        super.disposeAd()
        // Only the reference is dropped; after this, isAdCached is false and showAd fails.
        interstitialAd = null
    }

    override fun getCreativeIdentifier(): String? = interstitialAd?.mediaExtraInfo?.get("tag_id") as? String

    override fun getVersionInfo(): String = PAGSdk.getSDKVersion()

    /**
     * Needs both the base state and a stored ad; a null field means not cached.
     */
    override fun isAdCached(): Boolean = super.isAdCached() && interstitialAd != null

    override fun onError(code: Int, message: String?) {
        handleLoadError(code, message)
    }

    override fun requestAd() {
        val request = PAGInterstitialRequest()
        PAGInterstitialAd.loadAd(slotId, request, this)
    }

    override fun showAd() {
        val ad = interstitialAd
        // Showing with no stored ad fails at once instead of calling the SDK.
        if (ad == null) {
            showFailed("Ad not ready")
        } else {
            // The listener is set at show time, so show and dismiss callbacks reach this agent.
            ad.setAdInteractionListener(this)
            ad.show(findActivity())
        }
    }

    override fun onAdLoaded(ad: PAGInterstitialAd?) {
        // A null ad goes through onLoadedNullAd and nothing is stored.
        if (ad == null) {
            onLoadedNullAd()
        } else {
            interstitialAd = ad
            onAdLoaded()
        }
    }

    // PAGInterstitialAdInteractionListener

    override fun onAdShowed() {
        onAdShown()
    }

    override fun onAdDismissed() {
        onAdClosed()
    }

}
