/*
 * Tests the Mintegral bidding unit, its notices, its error mapper and the agents joined from a won
 * bid. NOTICES is a static list shared by every test, so checks read its last entry, its size
 * change or a count.
 */
package com.cleversolutions.adapters.mintegral

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.FrameLayout
import com.cleversolutions.adapters.AdapterHost
import com.cleversolutions.ads.bidding.AuctionNotice
import com.cleversolutions.ads.bidding.BiddingUnit
import com.cleversolutions.ads.mediation.MediationInfo
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed.NOTICES
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

class MintegralTest : AdapterHost() {

    /**
     * Type 1 is the banner, the only format given a BannerSize; the price stays text so a test can
     * place a non-numeric one, and markup may be null.
     */
    private fun unit(type: Int, price: String = "1.5", markup: String? = "markup-$type"): MintegralBiddingUnit {
        BidManager.placeBid("unit-$type", price, markup)
        val size = if (type == 1) BannerSize(320, 50) else null
        return MintegralBiddingUnit(type, MediationInfo("unit-$type", "Mintegral"), MBridgeIds("p", "unit-$type"), size)
    }

    @Test
    fun bidAsksWithTheFloorAndTakesPriceAndMarkup() {
        val unit = bid(unit(2), floor = 2.0)
        // The floor 2.0 is above the placed 1.5, so the bid fails as code 3 No Fill.
        assertEquals("3 No Fill", "${unit.error.code} ${unit.error.message}")
        val again = bid(unit(2), floor = 1.0)
        // At floor 1.0 the 1.5 bid is taken, its markup becomes adm and the unit counts the ad as
        // cached.
        assertEquals(1.5, again.bid.price, 0.0)
        assertEquals("markup-2", again.bid.adm)
        assertTrue(again.isAdCached)
    }

    @Test
    fun rejectsPriceNotANumberAndMissingMarkupWithALossNotice() {
        // Both fail with code 0 and a bidPriceNotHighest loss notice; the second message shows the
        // text price 2 parsed to 2.0.
        for ((unit, message) in listOf(unit(2, "abc") to "Price is empty or not Double: abc",
                unit(4, "2", null) to "AdMarkup is empty with price: 2.0")) {
            bid(unit)
            assertEquals("0 $message", "${unit.error.code} ${unit.error.message}")
            assertTrue(NOTICES.last().endsWith("bidPriceNotHighest"))
        }
    }

    @Test
    fun winNoticeGoesOncePerBid() {
        val unit = bid(unit(2))
        assertEquals("{}", win(unit, 1.5))
        assertEquals("""{"warning":"Win notice already send"}""", win(unit, 1.5))
        // A single win entry for this bid id shows that the repeated call sent nothing.
        assertEquals(1, NOTICES.count { it == "win ${unit.bid.bidId}" })
    }

    @Test
    fun lossNoticeWaitsForExpiryAndTellsTimeoutFromOutbid() {
        for ((reason, loss) in listOf(3 to "bidPriceNotHighest", 2 to "bidTimeOut")) {
            val unit = bid(unit(2))
            val bidId = unit.bid.bidId
            val sent = NOTICES.size
            // Before BID_LIFETIME_MS passes, a loss notice sends nothing; once it has, reason 3
            // sends bidPriceNotHighest, reason 2 sends bidTimeOut, and the bid is cleared.
            unit.sendLossNotice(AuctionNotice(reason, 2.0, "AdMob"))
            assertEquals(sent, NOTICES.size)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BiddingUnit.BID_LIFETIME_MS))
            unit.sendLossNotice(AuctionNotice(reason, 2.0, "AdMob"))
            assertEquals("loss $bidId $loss", NOTICES.last())
            assertNull(unit.bid)
        }
    }

    @Test
    fun errorMapperMapsExactMessagesThenSubstrings() {
        // Expected: null, EXCEPTION_RETURN_EMPTY and load no ad give 3 No Fill, both network
        // messages give 2, the sign and placement errors give 6, init error gives 0 Not
        // initialized, and an unmatched message keeps its text with code 0.
        mapOf(null to "3 No Fill", "init error" to "0 Not initialized", "EXCEPTION_RETURN_EMPTY" to "3 No Fill",
            "EXCEPTION_SIGN_ERROR" to "6 AppID and appKey do not match correctly",
            "EXCEPTION_FILTER_BY_PLACEMENTID_INCONSISTENT" to "6 PlacementId is incorrect",
            "why: load no ad" to "3 No Fill", "Network error,I/O exception 5" to "2 No connection",
            "NETWORK EXCEPTION" to "2 No connection", "odd" to "0 odd").forEach { (message, mapped) ->
            val error = MintegralErrorMapper.toBiddingError(message)
            assertEquals(mapped, "${error.code} ${error.message}")
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun bannerLoadsFromTheBidSizedInPixelsAndIsReleased() {
        val agent = join(bid(unit(1)).initAgent()) as MintegralBannerAgent
        val view = agent.view!!
        // xhdpi has density 2, so the 320x50 BannerSize becomes 640x100 pixels.
        assertEquals(640 to 100, view.layoutParams.width to view.layoutParams.height)
        agent.showFullScreen(null)
        // Going full screen pauses the banner's refresh timer; closing it resumes the timer.
        assertTrue(agent.isRefreshTimerPaused)
        agent.closeFullScreen(null)
        assertFalse(agent.isRefreshTimerPaused)
        agent.onClick(null)
        FrameLayout(activity).addView(view)
        agent.disposeAd()
        idle()
        // After dispose and a looper pass, the view has left its parent.
        assertNull(view.parent)
        // A bidToken that the bid never issued loads nothing, so the events end with failed 3 No
        // Fill.
        join(MintegralBannerAgent(MBridgeIds("p", "unit-1").apply { bidToken = "forged" }, BannerSize(320, 50)))
        assertEquals(listOf("loaded", "clicked", "failed 3 No Fill"), events)
    }

    @Test
    fun interstitialShowsOnlyWhenTheBidIsReady() {
        val agent = join(bid(unit(2)).initAgent())
        agent.show()
        idle()
        // The first show used the bid's ad, so this one reports Ad not ready.
        agent.show()
        assertEquals(listOf("loaded", "shown", "closed", "show failed Ad not ready"), events)
    }

    @Test
    fun rewardedCompletesOnlyAFullViewAndNotOffline() {
        val agent = join(bid(unit(4)).initAgent()) as MintegralRewardedAgent
        agent.show()
        idle()
        // A close whose RewardInfo is false adds closed without completed.
        agent.onAdClose(null, RewardInfo(false))
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        agent.show()
        assertEquals(listOf("loaded", "shown", "completed", "closed", "closed", "show failed No internet connection"), events)
    }
}
