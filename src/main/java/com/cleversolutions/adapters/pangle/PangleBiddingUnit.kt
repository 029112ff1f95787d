/*
 * Runs a client-side bid for one Pangle slot. bid picks an agent by ad type, makes this unit its
 * load listener and starts the request. When that agent loads, onLoaded reads the "price" entry
 * from the ad's extra info and turns it into a bid. sendWinNotice and sendLossNotice then report
 * the auction result through the ad's PAGClientBidding. initAgent expects agent to be set already
 * and throws if it is null.
 */
package com.cleversolutions.adapters.pangle

import com.cleversolutions.ads.bidding.AuctionNotice
import com.cleversolutions.ads.bidding.BidRequest
import com.cleversolutions.ads.bidding.BidResponse
import com.cleversolutions.ads.bidding.BiddingError
import com.cleversolutions.ads.bidding.BiddingResponseListener
import com.cleversolutions.ads.bidding.BiddingUnit
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.MediationInfo
import org.json.JSONObject
import java.util.Locale

internal class PangleBiddingUnit(type: Int, data: MediationInfo, private val slotId: String) :
    BiddingUnit(type, data) {

    override fun bid(request: BidRequest) {
        // Type 1 is banner, 2 interstitial, 4 rewarded
        val agent: MediationAgent = when (type) {
            1 -> PangleBannerAgent(slotId)
            2 -> PangleInterstitialAgent(slotId)
            4 -> PangleRewardedAgent(slotId)
            else -> {
                // Unsupported types fail the bid and return without creating an agent.
                onBidRequestFailed("Not supported format")
                return
            }
        }
        initAgentOnBidRequest(agent)
        setSelfLoadListenerFor(agent)
        agent.beginRequest()
    }

    override fun initAgent(): MediationAgent {
        return agent!!
    }

    override fun isAdCached(): Boolean {
        // Cached only when the base unit and the current agent both say so; a null agent counts as
        // not cached.
        return super.isAdCached() && agent?.isAdCached == true
    }

    override fun onLoaded(agent: MediationAgent) {
        // Load callbacks from any agent other than the current one are ignored, so an old agent
        // cannot set a bid.
        if (this.agent != agent) {
            return
        }
        val ad = (agent as? PangleAdProvider)?.pangleAd
        val info = ad?.mediaExtraInfo
        if (info == null) {
            onBidRequestFailed(BiddingError(0, "Loaded but ad info is null", null))
            return
        }
        // The price must be a Number; a missing key or another type fails the bid.
        val priceNumber = info["price"] as? Number
        if (priceNumber == null) {
            onBidRequestFailed(BiddingError(0, "Loaded but price is null", null))
            return
        }
        val price: Double = priceNumber.toDouble()
        // A positive price is an exact bid with accuracy 1. Otherwise accuracy is 2 and the bid
        // reuses lastPrice if it is positive, else 0.001; for example, price 0 with lastPrice 1.5
        // bids 1.5.
        if (price > 0.0) {
            priceAccuracy = 1
            setBid(BidResponse(price))
        } else {
            agent.warning("Loaded with unknown price")
            priceAccuracy = 2
            setBid(BidResponse(if (lastPrice > 0.0) lastPrice else 0.001))
        }
        super.onLoaded(agent)
    }

    override fun sendLossNotice(notice: AuctionNotice) {
        // Auction reasons map to loss codes: 100 stays 100, 102 and 103 both become 102, 2 stays
        // 2, and anything else becomes 1.
        val lossReason = when (notice.reason) {
            100 -> "100"
            102, 103 -> "102"
            2 -> "2"
            else -> "1"
        }
        // Known network names map to short winner ids; others are lowercased with the English
        // locale, so "MyNet" becomes "mynet".
        val winSource = when (notice.network) {
            "AdMob" -> "admob"
            "Facebook" -> "fan"
            "IronSource" -> "is"
            "MAX", "AppLovin" -> "applovin"
            "Tapjoy" -> "tapjoy"
            else -> notice.network.lowercase(Locale.ENGLISH)
        }
        val bidding = (agent as? PangleAdProvider)?.clientBidding
        // Without a bidding client nothing is sent and the bid is kept; resetBid runs only after a
        // loss is reported.
        if (bidding != null) {
            bidding.loss(notice.price, lossReason, winSource)
            resetBid()
        }
    }

    override fun sendWinNotice(secondPrice: Double, listener: BiddingResponseListener) {
        val bidding = (agent as? PangleAdProvider)?.clientBidding
        // A win with no loaded ad fails through the listener; otherwise win gets the second price
        // and the listener gets an empty JSON response.
        if (bidding == null) {
            listener.onBidRequestFailed(BiddingError("Bid client is null"))
        } else {
            bidding.win(secondPrice)
            listener.onBidResponse(JSONObject())
        }
    }

}
