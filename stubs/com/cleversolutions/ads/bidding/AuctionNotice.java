// Stand-in for the mediation host's auction result (the host can't be had here).
package com.cleversolutions.ads.bidding;

public class AuctionNotice {
    /** Why the bid lost: 2 timeout, else outbid (100, 102, 103 as the networks count them). */
    public final int reason;
    public final double price;
    public final String network;

    public AuctionNotice(int reason, double price, String network) {
        this.reason = reason;
        this.price = price;
        this.network = network;
    }
}
