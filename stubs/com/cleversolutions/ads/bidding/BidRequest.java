// Stand-in for the mediation host's bid request (the host can't be had here).
package com.cleversolutions.ads.bidding;

import android.content.Context;

public class BidRequest {
    private final Context context;
    private final double floor;
    /** The host's banner size for banner agents, as MediationBannerAgent.sizeId. */
    public int sizeId;

    public BidRequest(Context context, double floor) {
        this.context = context;
        this.floor = floor;
    }

    public Context getContext() {
        return context;
    }

    public double getFloor() {
        return floor;
    }

    public String getFloorStr() {
        return Double.toString(floor);
    }
}
