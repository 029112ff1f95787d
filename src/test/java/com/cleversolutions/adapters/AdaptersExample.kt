/*
 * Runs each adapter through the AdapterHost helpers in the order a host uses them, reading results
 * from the units, the agents and the events gathered by the host's listener; demand for each unit
 * id is placed just before its auction.
 */
package com.cleversolutions.adapters

import com.applovin.mediation.ads.MaxInterstitialAd
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.cleversolutions.adapters.applovin.AppLovinAdUnit
import com.cleversolutions.adapters.applovin.AppLovinInterstitialAgent
import com.cleversolutions.adapters.mintegral.MintegralBiddingUnit
import com.cleversolutions.adapters.pangle.PangleBiddingUnit
import com.cleversolutions.ads.bidding.BiddingUnit
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.MediationBannerAgent
import com.cleversolutions.ads.mediation.MediationInfo
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import org.junit.Test

/**
 * Does the mediation host's part for each adapter: places demand on the network stand-ins, then bids with a
 * floor, sends the win notice, joins the agent (loading it where the bid did not), shows it and disposes it,
 * printing a line a step. Run it with: mvn -B -q test -Dtest=AdaptersExample
 */
class AdaptersExample : AdapterHost() {

    /**
     * Appends every event gathered since the previous say, then clears them, so each printed line
     * holds only its own step's events.
     */
    private fun say(name: String, step: String) {
        println("$name: $step" + if (events.isEmpty()) "" else " -> " + events.joinToString(", "))
        events.clear()
    }

    /**
     * Only type 1, the banner, gets a 320x50 BannerSize; the other formats pass null.
     */
    private fun mintegral(type: Int, unitId: String) = MintegralBiddingUnit(
        type, MediationInfo(unitId, "Mintegral"), MBridgeIds("placement", unitId),
        if (type == 1) BannerSize(320, 50) else null
    )

    private fun auction(name: String, unit: BiddingUnit) {
        bid(unit, floor = 0.5)
        // say returns Unit, so this elvis prints the unit's error and leaves auction when no bid
        // came back.
        val bid = unit.bid ?: return say(name, "bid failed, code ${unit.error.code}: ${unit.error.message}")
        say(name, "bid ${bid.price} (accuracy ${unit.priceAccuracy}), win notice answered ${win(unit, bid.price)}")
        // join loads the agent only when the bid did not already cache its ad.
        show(name, join(unit.initAgent()))
    }

    private fun show(name: String, agent: MediationAgent) {
        // Only banner agents have a view; its layout size is printed in pixels.
        val view = (agent as? MediationBannerAgent)?.view?.layoutParams?.let { ", view ${it.width}x${it.height} px" }
        say(name, "joined, creative ${agent.creativeIdentifier}, cached ${agent.isAdCached}${view ?: ""}")
        agent.show()
        idle()
        say(name, "show")
        agent.disposeAd()
        idle()
        say(name, "disposed, cached ${agent.isAdCached}")
    }

    @Test
    fun run() {
        PAGSdk.init(activity)
        // Types 1, 2 and 4 run as banner, interstitial and rewarded; each pass places demand for
        // both networks before their auctions.
        for ((type, format) in listOf(1 to "banner", 2 to "interstitial", 4 to "rewarded")) {
            BidManager.placeBid("mb-$format", "1.25", "markup-$format")
            auction("Mintegral $format", mintegral(type, "mb-$format"))
            PAGSdk.placeAd("pangle-$format", mapOf("price" to 0.9, "tag_id" to "tag-$format"))
            auction("Pangle $format", PangleBiddingUnit(type, MediationInfo("pangle-$format", "Pangle"), "pangle-$format"))
        }
        // MAX has no bid step here: the agent joins directly, so join performs the load.
        MaxInterstitialAd.placeAd("max-interstitial", "max-creative")
        show("MAX interstitial", join(AppLovinInterstitialAgent(AppLovinAdUnit("max-interstitial", "AppLovin"))))
        auction("Mintegral without demand", mintegral(2, "mb-empty"))
        BidManager.placeBid("mb-nan", "abc", "markup-nan")
        auction("Mintegral price not a number", mintegral(2, "mb-nan"))
        // The notice lists are static, so these lines hold every notice from the whole run.
        say("Mintegral", "notices ${BidResponsed.NOTICES}")
        say("Pangle", "notices ${PAGSdk.NOTICES}")
    }
}
