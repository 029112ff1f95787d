/*
 * Converts MBridge SDK failure messages into BiddingError codes. A null or known no-fill message
 * becomes code 3 and connection problems become code 2. Setup and configuration errors become code
 * 6, while "not initialized" and any unrecognised message become code 0.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.bidding.BiddingError

object MintegralErrorMapper {

    fun toBiddingError(msg: String?): BiddingError {
        if (msg == null) return BiddingError(3, "No Fill")
        // Exact matches are tried first, so "EXCEPTION_RETURN_EMPTY" returns No Fill here before
        // any substring check runs.
        when (msg) {
            "init error", "EXCEPTION_IV_RECALLNET_INVALIDATE" ->
                return BiddingError(0, "Not initialized")
            "EXCEPTION_APP_NOT_FOUND" -> return BiddingError(6, "Can not find the appId")
            "EXCEPTION_UNIT_NOT_FOUND" -> return BiddingError(6, "Can not find the unitID in dashboard")
            "EXCEPTION_UNIT_NOT_FOUND_IN_APP" -> return BiddingError(6, "Can not find the unitID of the appID")
            "EXCEPTION_UNIT_ADTYPE_ERROR" -> return BiddingError(6, "The adtype of the unitID is wrong")
            "EXCEPTION_SIGN_ERROR" -> return BiddingError(6, "AppID and appKey do not match correctly")
            "EXCEPTION_UNIT_BIDDING_TYPE_ERROR" -> return BiddingError(
                6,
                "Bidding type is error\uff0crecreate a new unitID for bid"
            )
            "EXCEPTION_RETURN_EMPTY" -> return BiddingError(3, "No Fill")
            "EXCEPTION_FILTER_BY_PLACEMENTID_INCONSISTENT" ->
                return BiddingError(6, "PlacementId is incorrect")
        }
        // These checks match messages that merely contain the phrases. They are case-sensitive,
        // unlike the "network exception" comparison below.
        if (msg.contains("no ads available can show") ||
            msg.contains("no ads available") ||
            msg.contains("no server ads available") ||
            msg.contains("no ads source") ||
            msg.contains("load no ad")) return BiddingError(3, "No Fill")
        if (msg.contains("Network error,I/O exception") ||
            "network exception".equals(msg, ignoreCase = true)) return BiddingError(2, "No connection")
        // Unmatched messages keep their original text under code 0.
        return BiddingError(0, msg)
    }
}
