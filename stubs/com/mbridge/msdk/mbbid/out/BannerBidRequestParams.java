// Stand-in for the Mintegral SDK's banner bid parameters (the ad network can't be had here).
package com.mbridge.msdk.mbbid.out;

public class BannerBidRequestParams {
    final String placementId;
    final String unitId;
    final String floor;

    /**
     * This stub drops width and height, which the Mintegral SDK bids with.
     */
    public BannerBidRequestParams(String placementId, String unitId, String floor, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.floor = floor;
    }
}
