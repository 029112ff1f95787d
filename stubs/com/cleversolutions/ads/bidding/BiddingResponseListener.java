// Stand-in for the mediation host's answer to a win notice (the host can't be had here).
package com.cleversolutions.ads.bidding;

import org.json.JSONObject;

public interface BiddingResponseListener {
    void onBidResponse(JSONObject response);

    void onBidRequestFailed(BiddingError error);
}
