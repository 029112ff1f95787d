/*
 * Tests the Pangle bidding unit and agents: each test places an ad with a price and tag for a
 * slot, then bids so that the unit loads it. PAGSdk.init runs first, because a load without it
 * fails as not initialized.
 */
package com.cleversolutions.adapters.pangle

import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.init.PAGSdk.NOTICES
import com.cleversolutions.adapters.AdapterHost
import com.cleversolutions.ads.bidding.AuctionNotice
import com.cleversolutions.ads.mediation.MediationInfo
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import java.util.Locale

class PangleTest : AdapterHost() {

    @Before
    fun initSdk() = PAGSdk.init(activity)

    private fun place(type: Int, price: Any) = PAGSdk.placeAd("slot-$type", mapOf("price" to price, "tag_id" to "tag-$type"))

    private fun unit(type: Int) = PangleBiddingUnit(type, MediationInfo("slot-$type", "Pangle"), "slot-$type")

    @Test
    fun bidLoadsAnAdAndReadsItsPriceOrFailsWithItsLoadError() {
        place(2, 1.5)
        val unit = bid(unit(2))
        assertEquals(1.5, unit.bid.price, 0.0)
        assertEquals(1, unit.priceAccuracy)
        assertTrue(unit.isAdCached)
        // The first load took the placed ad, so this one gets 20001, reported as 3 no fill.
        bid(unit)
        assertEquals("3 no fill", "${unit.error.code} ${unit.error.message}")
    }

    @Test
    fun unknownPriceTakesTheLastPriceElseOneTenthOfACent() {
        val unit = unit(4)
        // Price 0 with no earlier price bids 0.001, 2.0 bids itself, and -1 reuses the last price
        // 2.0; afterwards the accuracy is 2, against 1 for a price read directly.
        for ((price, bidPrice) in listOf(0 to 0.001, 2.0 to 2.0, -1 to 2.0)) {
            place(4, price)
            assertEquals(bidPrice, bid(unit).bid.price, 0.0)
        }
        assertEquals(2, unit.priceAccuracy)
    }

    @Test
    fun winNoticeSendsTheSecondPrice() {
        place(2, 1.5)
        // The notice carries the 1.2 passed to win, not the bid's 1.5.
        assertEquals("{}", win(bid(unit(2)), 1.2))
        assertEquals("win 1.2", NOTICES.last())
    }

    @Test
    fun lossNoticeMapsReasonAndWinner() {
        place(2, 1.5)
        val unit = bid(unit(2))
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("tr"))
        try {
            // Reasons 100, 102 and 2 pass through, 103 becomes 102, and others such as 7 become 1;
            // MAX and AppLovin both give applovin.
            mapOf(AuctionNotice(100, 3.0, "AdMob") to "100 admob", AuctionNotice(102, 3.0, "Facebook") to "102 fan",
                AuctionNotice(103, 3.0, "IronSource") to "102 is", AuctionNotice(2, 3.0, "MAX") to "2 applovin",
                AuctionNotice(7, 3.0, "AppLovin") to "1 applovin", AuctionNotice(1, 3.0, "Tapjoy") to "1 tapjoy",
                AuctionNotice(1, 3.0, "InMobi") to "1 inmobi").forEach { (notice, loss) ->
                unit.sendLossNotice(notice)
                assertEquals("loss 3.0 $loss", NOTICES.last())
            }
        } finally {
            Locale.setDefault(locale)
        }
        assertNull(unit.bid)
    }

    @Test
    fun loadErrorsMapToTheHostsCodes() {
        val agent = PangleInterstitialAgent("slot")
        // 601 and -2 give no connection, -11 gives 1001, 20001 and -16 give no fill, 10000 gives
        // not initialized, 40000, 40034, 101, 109, -10 and -3 give 6, and the rest give 0 with the
        // code appended.
        mapOf(601 to "2 No connection", -2 to "2 No connection", -11 to "1001 m", 20001 to "3 m", -16 to "3 m",
            10000 to "0 Not initialized", 40000 to "6 m", 40034 to "6 m", 101 to "6 m", 109 to "6 m", -10 to "6 m",
            -3 to "6 m", 40035 to "0 m Code: 40035", 110 to "0 m Code: 110", -12 to "0 m Code: -12").forEach { (code, mapped) ->
            agent.onError(code, "m")
            assertEquals(mapped, "${agent.errorCode} ${agent.errorMessage}")
        }
    }

    @Test
    fun bannerTakesItsSizeIdAndIsDestroyedOnDispose() {
        place(1, 1.5)
        val agent = join(bid(unit(1), sizeId = 2).initAgent()) as PangleBannerAgent
        val view = agent.view!!
        // sizeId 2 gives 300x250, which is the same in pixels at this density.
        assertEquals(300 to 250, view.layoutParams.width to view.layoutParams.height)
        // The creative identifier is the tag_id placed with the ad.
        assertEquals("tag-1", agent.creativeIdentifier)
        FrameLayout(activity).addView(view)
        agent.disposeAd()
        idle()
        assertNull(view.parent)
    }

    @Test
    fun interstitialShowsAndCloses() {
        place(2, 1.5)
        join(bid(unit(2)).initAgent()).show()
        idle()
        // No loaded event appears: the bid's load already cached the ad, so join skipped
        // beginRequest.
        assertEquals(listOf("shown", "closed"), events)
    }

    @Test
    fun rewardedMarksCompletionOnReward() {
        place(4, 1.5)
        join(bid(unit(4)).initAgent()).show()
        idle()
        // The reward earned on a full view adds completed between shown and closed.
        assertEquals(listOf("shown", "completed", "closed"), events)
    }
}
