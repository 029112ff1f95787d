package com.cleversolutions.adapters

import android.app.Activity
import android.os.Looper
import com.cleversolutions.ads.bidding.BidRequest
import com.cleversolutions.ads.bidding.BiddingError
import com.cleversolutions.ads.bidding.BiddingResponseListener
import com.cleversolutions.ads.bidding.BiddingUnit
import com.cleversolutions.ads.mediation.MediationAgent
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The mediation host's part, as the example and the tests play it: an activity, the main looper, a bid
 * request, a win notice, and the events of the agents it joins.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AdapterHost {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and an empty
     * events list.
     */
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val events = mutableListOf<String>()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The looper is idled before returning, so the bid's load has already answered. Floor 0.0 and
     * sizeId 0 are the defaults.
     */
    fun <U : BiddingUnit> bid(unit: U, floor: Double = 0.0, sizeId: Int = 0): U {
        unit.requestBid(BidRequest(activity, floor).also { it.sizeId = sizeId })
        idle()
        return unit
    }

    /** Sends the win notice and gives its answer: the response, or "failed " and the error's message. */
    fun win(unit: BiddingUnit, price: Double): String {
        // Stays empty unless the unit answers one of the callbacks before sendWinNotice returns.
        var answer = ""
        unit.sendWinNotice(price, object : BiddingResponseListener {
            override fun onBidResponse(response: JSONObject) {
                answer = response.toString()
            }

            override fun onBidRequestFailed(error: BiddingError) {
                answer = "failed ${error.message}"
            }
        })
        return answer
    }

    /** Gives the agent the activity and this host's listener, and loads it unless the bid did. */
    fun <A : MediationAgent> join(agent: A): A {
        agent.context = activity
        agent.setListener { _, event -> events += event }
        // Skipped for an agent the bid already cached, so its ad is not requested a second time.
        if (!agent.isAdCached) {
            agent.beginRequest()
            idle()
        }
        return agent
    }
}
