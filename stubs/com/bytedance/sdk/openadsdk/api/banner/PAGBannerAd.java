// Stand-in for the Pangle SDK's banner ad (the ad network can't be had here): its view has the requested
// size in pixels; destroy takes it off the screen.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.api.PAGBaseAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import java.util.Map;

public class PAGBannerAd extends PAGBaseAd {
    private final View bannerView;

    private PAGBannerAd(Context context, Map<String, Object> mediaExtraInfo, PAGBannerSize size) {
        super(mediaExtraInfo);
        float density = context.getResources().getDisplayMetrics().density;
        bannerView = new FrameLayout(context);
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (size.width * density), (int) (size.height * density)));
    }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGSdk.load(slotId, (context, info) -> new PAGBannerAd(context, info, request.size), listener);
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        listener = null;
        if (bannerView.getParent() instanceof ViewGroup) ((ViewGroup) bannerView.getParent()).removeView(bannerView);
    }
}
