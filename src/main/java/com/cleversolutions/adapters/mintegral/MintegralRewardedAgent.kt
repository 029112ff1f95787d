/*
 * Loads and shows a bid-backed MBridge rewarded video for the mediation agent. It uses the same
 * main-thread load from the shared MBridgeIds bid token as the interstitial agent. Video load
 * callbacks set the loaded or failed state, with errors mapped through MintegralErrorMapper, and
 * the close callback grants completion only when the reward info reports a complete view.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

class MintegralRewardedAgent(private val ids: MBridgeIds) : MediationAgent(), RewardVideoListener {

    private var handler: MBBidRewardVideoHandler? = null

    /**
     * Reports that this ad cannot be shown without a network connection.
     */
    override fun isShowWithoutNetwork(): Boolean = false

    override fun disposeAd() {
        super.disposeAd()
        // The listener is cleared before the handler is dropped, so the released handler stops
        // calling this agent.
        handler?.setRewardVideoListener(null)
        handler = null
    }

    override fun isAdCached(): Boolean = super.isAdCached() && handler != null

    override fun getCreativeIdentifier(): String? = handler?.requestId

    override fun getVersionInfo(): String = "MAL_16.2.61"

    override fun onAdClose(ids: MBridgeIds?, reward: RewardInfo) {
        // Completion is reported before close, so the reward is settled by the time the ad closes.
        if (reward.isCompleteView) onAdCompleted()
        onAdClosed()
    }

    override fun onAdShow(ids: MBridgeIds?) {
        onAdShown()
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
    }

    override fun onLoadSuccess(ids: MBridgeIds?) {
    }

    override fun onRequestMainThread() {
        val handler = MBBidRewardVideoHandler(context, ids.placementId, ids.unitId)
        handler.setRewardVideoListener(this)
        if (adSettings.mutedAdSounds) {
            handler.playVideoMute(1)
        }
        handler.loadFromBid(ids.bidToken)
        this.handler = handler
    }

    override fun onShowFail(ids: MBridgeIds?, msg: String?) {
        showFailed(msg ?: "Internal")
    }

    override fun onVideoAdClicked(ids: MBridgeIds?) {
        onAdClicked()
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
    }

    override fun onVideoLoadFail(ids: MBridgeIds?, msg: String?) {
        MintegralErrorMapper.toBiddingError(msg).let {
            onAdFailedToLoad(it.message, it.code)
        }
    }

    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        onAdLoaded()
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd() {
        // Only a ready bid is shown; a missing handler or an unready bid fails with "Ad not
        // ready".
        handler?.let {
            if (it.isBidReady) it.showFromBid()
            else showFailed("Ad not ready")
        } ?: showFailed("Ad not ready")
    }

}
