package com.cleversolutions.adapters.applovin

import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxErrorCode
import com.cleversolutions.ads.mediation.MediationAgent

/**
 * A MAX ad unit that agents load from; demandSource names the network until MAX names the one that filled.
 */
class AppLovinAdUnit(val adUnitId: String, val demandSource: String) {

    /**
     * Reports a MAX load failure on the agent: no fill as code 3, no connection as 2, else the message and
     * code with 0.
     */
    fun onAgentLoadFailed(agent: MediationAgent, error: MaxError?) {
        // A null error falls to the else branch and is reported as "null Code: null" with code 0.
        when (error?.code) {
            MaxErrorCode.NO_FILL -> agent.onAdFailedToLoad("No Fill", 3)
            // A code with no mapping keeps MAX's message and code in the text, e.g. "timeout Code:
            // -5001" with code 0.
            MaxErrorCode.NO_NETWORK -> agent.onAdFailedToLoad("No connection", 2)
            else -> agent.onAdFailedToLoad("${error?.message} Code: ${error?.code}", 0)
        }
    }
}
