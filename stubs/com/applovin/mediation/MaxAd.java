// Stand-in for the MAX SDK's loaded ad (the ad network can't be had here).
package com.applovin.mediation;

public interface MaxAd {
    String getCreativeId();
}
