// Stand-in for the Mintegral SDK's bid answer (the ad network can't be had here): the notices sent for it
// are kept in NOTICES, as "win <bidId>" or "loss <bidId> <reason>".
package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class BidResponsed {
    public static final List<String> NOTICES = new ArrayList<>();
    private final String bidId;
    private final String price;
    private final String bidToken;

    BidResponsed(String bidId, String price, String bidToken) {
        this.bidId = bidId;
        this.price = price;
        this.bidToken = bidToken;
    }

    public String getBidId() {
        return bidId;
    }

    public String getPrice() {
        return price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getCur() {
        return "USD";
    }

    public void sendWinNotice(Context context) {
        NOTICES.add("win " + bidId);
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        NOTICES.add("loss " + bidId + " " + code);
    }
}
