// Stand-in for the mediation host's bid (the host can't be had here).
package com.cleversolutions.ads.bidding;

public class BidResponse {
    public final String bidId;
    public final double price;
    public final String adm;

    public BidResponse(String id, String impId, String bidId, String currency, double price, String adm) {
        this.bidId = bidId;
        this.price = price;
        this.adm = adm;
    }

    public BidResponse(double price) {
        this(null, "", null, null, price, null);
    }
}
