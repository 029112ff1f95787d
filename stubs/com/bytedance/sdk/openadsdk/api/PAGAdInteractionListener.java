// Stand-in for the Pangle SDK's show callbacks (the ad network can't be had here).
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
