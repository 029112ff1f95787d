// Stand-in for the Pangle SDK's rewarded request (the ad network can't be had here).
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
