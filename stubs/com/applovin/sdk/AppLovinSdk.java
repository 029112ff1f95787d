// Stand-in for the MAX SDK's entry point (the ad network can't be had here).
package com.applovin.sdk;

public final class AppLovinSdk {
    /**
     * A fixed value in this stub. The real SDK's constant gives its own version.
     */
    public static final String VERSION = "stub";

    private AppLovinSdk() {
    }
}
