// Stand-in for the Pangle SDK's load callbacks (the ad network can't be had here).
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<A> {
    void onAdLoaded(A ad);

    void onError(int code, String message);
}
