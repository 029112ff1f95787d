/*
 * Loads and shows a bid-backed MBridge interstitial for the mediation agent. requestAd moves
 * handler creation onto the main thread, where the handler loads from the bid token in the shared
 * MBridgeIds. Resource load success or failure, show, click, close and show-failure callbacks are
 * relayed to the agent, with load errors mapped through MintegralErrorMapper.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

class MintegralInterstitialAgent(private val ids: MBridgeIds) : MediationAgent(), NewInterstitialListener {

    private var handler: MBBidNewInterstitialHandler? = null

    override fun disposeAd() {
        super.disposeAd()
        // Detaching the listener keeps callbacks from the discarded handler away from this agent.
        handler?.setInterstitialVideoListener(null)
        handler = null
    }

    /**
     * The ad counts as cached only while a handler exists, so disposal makes it uncached.
     */
    override fun isAdCached(): Boolean = super.isAdCached() && handler != null

    override fun getCreativeIdentifier(): String? = handler?.requestId

    override fun getVersionInfo(): String = "MAL_16.2.61"

    override fun onAdClicked(ids: MBridgeIds?) {
        onAdClicked()
    }

    override fun onAdClose(ids: MBridgeIds?, reward: RewardInfo?) {
        onAdClosed()
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
    }

    override fun onAdShow(ids: MBridgeIds?) {
        onAdShown()
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
    }

    override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
    }

    override fun onRequestMainThread() {
        val handler = MBBidNewInterstitialHandler(context, ids.placementId, ids.unitId)
        handler.setInterstitialVideoListener(this)
        // Audio is muted only when the ad settings ask for it.
        if (adSettings.mutedAdSounds) {
            handler.playVideoMute(1)
        }
        handler.loadFromBid(ids.bidToken)
        this.handler = handler
    }

    override fun onResourceLoadFail(ids: MBridgeIds?, msg: String?) {
        MintegralErrorMapper.toBiddingError(msg).let {
            onAdFailedToLoad(it.message, it.code)
        }
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        onAdLoaded()
    }

    override fun onShowFail(ids: MBridgeIds?, msg: String?) {
        showFailed(msg ?: "Internal")
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd() {
        // The ad shows only when a handler exists and reports its bid ready; otherwise the show
        // fails with "Ad not ready".
        handler?.let {
            if (it.isBidReady) it.showFromBid()
            else showFailed("Ad not ready")
        } ?: showFailed("Ad not ready")
    }

}
