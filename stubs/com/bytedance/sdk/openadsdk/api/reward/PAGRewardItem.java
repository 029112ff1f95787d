// Stand-in for the Pangle SDK's reward (the ad network can't be had here).
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
