/*
 * Extension helpers turn Pangle load results into mediation load failures. A null ad becomes a
 * generic failure with code 0. handleLoadError sorts Pangle error codes into the mediation layer's
 * failure codes, replacing or keeping the message by case, and appends the raw code for unknown
 * codes.
 */
package com.cleversolutions.adapters.pangle

import com.cleversolutions.ads.mediation.MediationAgent

internal fun MediationAgent.onLoadedNullAd() {
    onAdFailedToLoad("Loaded but instance is lost", 0)
}

internal fun MediationAgent.handleLoadError(code: Int, message: String?) {
    when (code) {
        601, 602, -2 ->
            onAdFailedToLoad("No connection", 2)
        -11 ->
            onAdFailedToLoad(message, 1001, 1f)
        20001, -16 ->
            onAdFailedToLoad(message, 3)
        10000 ->
            onAdFailedToLoad("Not initialized", 0)
        in 40000..40034, in 101..109, in -10..-3 ->
            onAdFailedToLoad(message, 6)
        else ->
            onAdFailedToLoad("$message Code: $code", 0)
    }
}
