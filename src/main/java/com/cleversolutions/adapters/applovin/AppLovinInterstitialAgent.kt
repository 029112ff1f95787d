/*
 * Builds a MAX interstitial for the unit's ad unit id on each request and shows it only while it
 * reports ready, else reports a show failure; dispose destroys it and drops the reference.
 */
package com.cleversolutions.adapters.applovin

import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * MAX interstitial agent: loads through the unit's ad unit id; MAX callbacks land on AppLovinAgent.
 */
class AppLovinInterstitialAgent(unit: AppLovinAdUnit) : AppLovinAgent(unit) {

    private var interstitial: MaxInterstitialAd? = null

    override fun requestAd() {
        val interstitial = MaxInterstitialAd(unit.adUnitId, findActivity())
        // Set before loadAd so the load result reaches this agent.
        interstitial.setListener(this)
        this.interstitial = interstitial
        interstitial.loadAd()
    }

    override fun showAd() {
        val interstitial = interstitial
        if (interstitial != null && interstitial.isReady) interstitial.showAd()
        else showFailed("Ad not ready")
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitial?.destroy()
        interstitial = null
    }
}
