// Stand-in for the Pangle SDK's ad (the ad network can't be had here).
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

public interface PangleAd {
    Map<String, Object> getMediaExtraInfo();
}
