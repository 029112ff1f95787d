/*
 * Checks that the MAX interstitial agent turns MAX callbacks into host events and maps load
 * failures through AppLovinAdUnit.
 */
package com.cleversolutions.adapters.applovin

import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxErrorCode
import com.applovin.mediation.ads.MaxInterstitialAd
import com.cleversolutions.adapters.AdapterHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AppLovinTest : AdapterHost() {

    @Test
    fun interstitialForwardsMaxCallbacksAndLoadFailuresThroughTheUnit() {
        MaxInterstitialAd.placeAd("max", "creative-1")
        val agent = join(AppLovinInterstitialAgent(AppLovinAdUnit("max", "AppLovin")))
        assertEquals("creative-1", agent.creativeIdentifier)
        agent.show()
        idle()
        agent.onAdClicked(null)
        agent.onAdDisplayFailed(null, MaxError(-23, "busy"))
        // Nothing is placed for this second load, so MAX answers code 204, reported as failed 3 No
        // Fill, and the creative identifier clears.
        agent.beginRequest()
        idle()
        assertNull(agent.creativeIdentifier)
        agent.onAdLoadFailed("max", MaxError(MaxErrorCode.NO_NETWORK, "offline"))
        // -5001 matches neither mapped code, so the message and code pass through with code 0.
        agent.onAdLoadFailed("max", MaxError(-5001, "timeout"))
        assertEquals(listOf("loaded", "shown", "closed", "clicked", "show failed -23 : busy", "failed 3 No Fill",
            "failed 2 No connection", "failed 0 timeout Code: -5001"), events)
    }
}
