/*
 * Bridges AppLovin MAX listener callbacks into the mediation agent's lifecycle: click, display,
 * hide and display-failure events map straight to the matching agent calls. The last loaded MaxAd
 * and an optional MediationInfo supply the creative id, identifier and network name. When info is
 * null, these fall back to the base identifier and the unit's demand source.
 */
package com.cleversolutions.adapters.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.MediationInfo

abstract class AppLovinAgent(protected val unit: AppLovinAdUnit) : MediationAgent(), MaxAdListener, AppLovinAdInfoHolder {

    override var ad: MaxAd? = null
    override var info: MediationInfo? = null

    override fun getCreativeIdentifier(): String? = ad?.creativeId

    override fun getIdentifier(): String = info?.identifier ?: super.getIdentifier()

    override fun getNetwork(): String = info?.net ?: unit.demandSource

    override fun getVersionInfo(): String = AppLovinSdk.VERSION

    override fun onAdClicked(ad: MaxAd?) {
        onAdClicked()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        showFailed("${error?.code} : ${error?.message}")
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        onAdShown()
    }

    override fun onAdHidden(ad: MaxAd?) {
        onAdClosed()
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // After the stale ad is dropped, load failures go to the owning unit instead of through
        // the agent's own failure path.
        this.ad = null
        unit.onAgentLoadFailed(this, error)
    }

    override fun onAdLoaded(ad: MaxAd?) {
        this.ad = ad
        onAdLoaded()
    }
}
