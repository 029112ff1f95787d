/*
 * Runs a Mintegral header bid for one ad unit and turns the winning response into a loading agent.
 * bid starts a BidManager, and banner requests also carry the banner size. The SDK answers through
 * onSuccessed or onFailed, and postResponse moves the result onto the CAS handler, checks the
 * price and markup, records the bid and starts its expiry. The bid token is written into the
 * shared MBridgeIds, which initAgent then passes to the banner, interstitial or rewarded agent it
 * creates, while win and loss notices go back through the stored BidResponsed.
 */
package com.cleversolutions.adapters.mintegral

import android.content.Context
import com.cleversolutions.ads.bidding.AuctionNotice
import com.cleversolutions.ads.bidding.BidRequest
import com.cleversolutions.ads.bidding.BidResponse
import com.cleversolutions.ads.bidding.BiddingError
import com.cleversolutions.ads.bidding.BiddingResponseListener
import com.cleversolutions.ads.bidding.BiddingUnit
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.MediationInfo
import com.cleversolutions.basement.CASHandler
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import org.json.JSONObject

class MintegralBiddingUnit(
    bidType: Int,
    info: MediationInfo,
    private val mbIds: MBridgeIds,
    private val bannerSize: BannerSize?
) : BiddingUnit(bidType, info), BidListennning {

    private var context: Context? = null
    private var response: BidResponsed? = null
    /**
     * This is true from each bid until the first sendWinNotice, so only one win notice is sent per
     * bid.
     */
    private var winNoticePending = false

    override fun bid(request: BidRequest) {
        // Clears any token left from a previous bid before the new request starts.
        mbIds.bidToken = ""
        winNoticePending = true
        context = request.context.applicationContext
        // A floor of 0 or below is sent as no floor (null).
        val floorStr = if (request.floor > 0) request.floorStr else null
        val bidManager = if (bannerSize == null) {
            BidManager(mbIds.placementId, mbIds.unitId, floorStr)
        } else {
            BidManager(
                BannerBidRequestParams(
                    mbIds.placementId, mbIds.unitId, floorStr,
                    bannerSize.width, bannerSize.height
                )
            )
        }
        bidManager.setBidListener(this)
        bidManager.bid()
    }

    /**
     * Must only run after a successful bid: response!! throws otherwise, and the banner type also
     * needs a non-null bannerSize. Type 1 gives a banner, 2 an interstitial and 4 a rewarded
     * agent; any other type throws NotImplementedError.
     */
    override fun initAgent(): MediationAgent {
        val response = response!!
        mbIds.bidToken = response.bidToken
        return when (type) {
            1 -> MintegralBannerAgent(mbIds, bannerSize!!)
            2 -> MintegralInterstitialAgent(mbIds)
            4 -> MintegralRewardedAgent(mbIds)
            else -> throw NotImplementedError()
        }
    }

    override fun isAdCached(): Boolean = super.isAdCached() && response != null

    override fun onFailed(msg: String?) {
        postResponse(null, msg)
    }

    override fun onSuccessed(response: BidResponsed?) {
        // A success callback that carries a null response is still reported as a failure with this
        // message.
        postResponse(response, "Loaded empty bid")
    }

    override fun resetBid() {
        super.resetBid()
        response = null
    }

    override fun sendLossNotice(notice: AuctionNotice) {
        // A loss is reported only once the bid has expired. Reason 2 maps to a timeout code, and
        // any other reason maps to price not highest.
        if (isExpired()) {
            val lossCode = if (notice.reason == 2)
                BidLossCode.bidTimeOut() else BidLossCode.bidPriceNotHighest()
            response?.sendLossNotice(context, lossCode)
            resetBid()
        }
    }

    override fun sendWinNotice(bestPrice: Double, listener: BiddingResponseListener) {
        if (winNoticePending) {
            winNoticePending = false
            val response = response
            if (response != null) {
                response.sendWinNotice(context)
                listener.onBidResponse(JSONObject())
            } else listener.onBidRequestFailed(BiddingError("Bid is null"))
        } else {
            // A repeated call answers with a warning object instead of failing.
            val warning = JSONObject().put("warning", "Win notice already send")
            listener.onBidResponse(warning)
        }
    }

    // Handles the bid result on the CAS handler; a null response is reported as an error.
    private fun postResponse(response: BidResponsed?, error: String?) {
        CASHandler.post {
            if (response == null) {
                onBidRequestFailed(MintegralErrorMapper.toBiddingError(error))
            } else {
                // A price such as "1.25" parses to 1.25. An empty or non-numeric price sends a
                // loss notice and fails the request.
                val price = response.price.toDoubleOrNull() ?: run {
                    response.sendLossNotice(context, BidLossCode.bidPriceNotHighest())
                    onBidRequestFailed(BiddingError(0, "Price is empty or not Double: ${response.price}"))
                    return@post
                }
                val adm = response.bidToken ?: run {
                    response.sendLossNotice(context, BidLossCode.bidPriceNotHighest())
                    onBidRequestFailed(BiddingError(0, "AdMarkup is empty with price: $price"))
                    return@post
                }
                mbIds.bidToken = adm
                setBid(
                    BidResponse(
                        null,
                        "",
                        response.bidId,
                        response.cur,
                        price,
                        adm
                    )
                )
                this.response = response
                setExpiredDelay()
                onRequestSuccess()
            }
        }
    }

}
