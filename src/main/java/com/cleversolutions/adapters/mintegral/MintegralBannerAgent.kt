/*
 * Loads one bid-backed MBridge banner view on the main thread and relays its callbacks to the
 * mediation banner agent. requestAd hops to onRequestMainThread, which builds the view from the
 * shared MBridgeIds and its bid token. A load failure destroys the view and maps the SDK message
 * through MintegralErrorMapper. Full-screen open and close events pause and resume the refresh
 * timer.
 */
package com.cleversolutions.adapters.mintegral

import android.view.View
import android.view.ViewGroup
import com.cleversolutions.ads.mediation.MediationBannerAgent
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

class MintegralBannerAgent(
    private val ids: MBridgeIds,
    private val size: BannerSize
) : MediationBannerAgent(), BannerAdListener {

    private var view: MBBannerView? = null

    override fun getView(): MBBannerView? = view

    override fun closeFullScreen(ids: MBridgeIds?) {
        setRefreshTimerPause(false)
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(view)
        view = null
    }

    override fun getCreativeIdentifier(): String? = view?.requestId

    override fun getVersionInfo(): String = "MAL_16.2.61"

    override fun onClick(ids: MBridgeIds?) {
        onAdClicked()
    }

    override fun onCloseBanner(ids: MBridgeIds?) {
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is MBBannerView) {
            target.release()
        }
    }

    override fun onLeaveApp(ids: MBridgeIds?) {
    }

    /**
     * The view is released before the failure is reported, so a failed load leaves no banner
     * behind and getView returns null.
     */
    override fun onLoadFailed(ids: MBridgeIds?, msg: String?) {
        destroyMainThread(view)
        view = null
        MintegralErrorMapper.toBiddingError(msg).let {
            onAdFailedToLoad(it.message, it.code)
        }
    }

    override fun onLoadSuccessed(ids: MBridgeIds?) {
        onAdLoaded()
    }

    override fun onLogImpression(ids: MBridgeIds?) {
    }

    override fun onRequestMainThread() {
        val view = MBBannerView(context)
        view.visibility = View.GONE
        view.init(size, ids.placementId, ids.unitId)
        view.setRefreshTime(0)
        view.setAllowShowCloseBtn(false)
        view.setBannerAdListener(this)
        // The banner size is in dp and is converted to pixels; with a density of 2.0, a 320x50
        // size becomes 640x100 pixels.
        val scale = context.resources.displayMetrics.density
        view.layoutParams = ViewGroup.LayoutParams(
            (size.width * scale).toInt(),
            (size.height * scale).toInt()
        )
        // The field is assigned before loadFromBid, so a failure callback can find and destroy
        // this view.
        this.view = view
        view.loadFromBid(ids.bidToken)
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showFullScreen(ids: MBridgeIds?) {
        setRefreshTimerPause(true)
    }

}
