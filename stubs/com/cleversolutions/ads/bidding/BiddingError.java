// Stand-in for the mediation host's bid error (the host can't be had here).
package com.cleversolutions.ads.bidding;

import org.json.JSONObject;

public class BiddingError {
    public final int code;
    public final String message;

    public BiddingError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public BiddingError(int code, String message, JSONObject response) {
        this(code, message);
    }

    public BiddingError(String message) {
        this(0, message);
    }
}
