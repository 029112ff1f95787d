/*
 * Wraps a Pangle banner for the mediation layer. requestAd turns sizeId into a banner size and
 * starts a load with this object as the load listener. onAdLoaded stores the ad, and onError sends
 * failures through handleLoadError. The stored ad is exposed as both pangleAd and clientBidding,
 * so a bidding unit can read its extra info and report auction results. disposeAd clears the field
 * and hands the old ad to destroyMainThread, and onDestroyMainThread destroys any PAGBannerAd it
 * receives.
 */
package com.cleversolutions.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.cleversolutions.ads.mediation.MediationBannerAgent

internal class PangleBannerAgent(private val slotId: String) : MediationBannerAgent(),
    PAGBannerAdLoadListener, PAGBannerAdInteractionListener, PangleAdProvider {
    private var bannerAd: PAGBannerAd? = null

    override val pangleAd: PangleAd?
        get() = bannerAd

    override val clientBidding: PAGClientBidding?
        get() = bannerAd

    override fun disposeAd() {
        super.disposeAd()
        // The ad is passed on before the field is nulled, so the destroy target is captured first.
        destroyMainThread(bannerAd)
        bannerAd = null
    }

    /**
     * Reads "tag_id" from the ad's extra info; null when there is no ad, no map, or a non-String
     * value.
     */
    override fun getCreativeIdentifier(): String? = bannerAd?.mediaExtraInfo?.get("tag_id") as? String

    override fun getVersionInfo(): String = PAGSdk.getSDKVersion()

    override fun getView(): View? = bannerAd?.bannerView

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        // Targets of other types get only the base class handling.
        if (target is PAGBannerAd) {
            target.destroy()
        }
    }

    override fun onError(code: Int, message: String?) {
        handleLoadError(code, message)
    }

    override fun requestAd() {
        // Size id 1 is the leaderboard, 2 the medium rectangle
        val adSize = when (sizeId) {
            // Any id other than 1 or 2, including 0, falls back to 320x50.
            1 -> PAGBannerSize.BANNER_W_728_H_90
            2 -> PAGBannerSize.BANNER_W_300_H_250
            else -> PAGBannerSize.BANNER_W_320_H_50
        }
        val request = PAGBannerRequest(adSize)
        PAGBannerAd.loadAd(slotId, request, this)
    }

    override fun onAdLoaded(ad: PAGBannerAd?) {
        // A null ad is reported as a load failure with code 0 and nothing is stored.
        if (ad == null) {
            onAdFailedToLoad("Loaded but instance is lost", 0)
            return
        }
        // The interaction listener is attached before the ad is stored and success is reported.
        ad.setAdInteractionListener(this)
        bannerAd = ad
        onAdLoaded()
    }

    // PAGBannerAdInteractionListener

    override fun onAdShowed() {
    }

    override fun onAdDismissed() {
    }

}
