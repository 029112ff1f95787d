// Stand-in for the Pangle SDK's interstitial request (the ad network can't be had here).
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
