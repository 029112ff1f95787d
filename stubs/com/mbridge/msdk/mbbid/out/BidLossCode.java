// Stand-in for the Mintegral SDK's loss reasons (the ad network can't be had here).
package com.mbridge.msdk.mbbid.out;

public final class BidLossCode {
    private final String name;

    private BidLossCode(String name) {
        this.name = name;
    }

    public static BidLossCode bidTimeOut() {
        return new BidLossCode("bidTimeOut");
    }

    public static BidLossCode bidPriceNotHighest() {
        return new BidLossCode("bidPriceNotHighest");
    }

    @Override
    public String toString() {
        return name;
    }
}
