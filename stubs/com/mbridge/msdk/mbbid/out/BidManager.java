// Stand-in for the Mintegral SDK's bidder (the ad network can't be had here): it answers only the demand
// that a test or the example places with placeBid, else no fill, and issues the markups that loads accept.
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BidManager {
    private static final Map<String, String[]> DEMAND = new HashMap<>();
    private static final Map<String, String> ISSUED = new HashMap<>();
    private final String unitId;
    private final String floor;
    private BidListennning listener;

    public BidManager(String placementId, String unitId, String floor) {
        this.unitId = unitId;
        this.floor = floor;
    }

    public BidManager(BannerBidRequestParams params) {
        this(params.placementId, params.unitId, params.floor);
    }

    /** Places the next bid for the unit: its price as the SDK sends it, and its markup (null for none). */
    public static void placeBid(String unitId, String price, String markup) {
        DEMAND.put(unitId, new String[] {price, markup});
    }

    /** The request id of the bid that issued this markup, or null for a markup never issued. */
    public static String requestIdFor(String markup) {
        return ISSUED.get(markup);
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        String[] demand = DEMAND.remove(unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (demand == null || belowFloor(demand[0])) {
                listener.onFailed("EXCEPTION_RETURN_EMPTY");
                return;
            }
            String bidId = UUID.randomUUID().toString();
            if (demand[1] != null) ISSUED.put(demand[1], bidId);
            listener.onSuccessed(new BidResponsed(bidId, demand[0], demand[1]));
        });
    }

    private boolean belowFloor(String price) {
        try {
            return floor != null && Double.parseDouble(price) < Double.parseDouble(floor);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
