// Stand-in for the MAX SDK's error codes (the ad network can't be had here).
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;
    public static final int NO_NETWORK = -1009;

    private MaxErrorCode() {
    }
}
