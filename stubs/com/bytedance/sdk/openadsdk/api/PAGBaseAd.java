// Shared part of the Pangle SDK's ad stand-ins (the ad network can't be had here): the extra info it was
// placed with, its bidding notices kept in PAGSdk.NOTICES, and a show as watched to the end.
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import java.util.Map;

public abstract class PAGBaseAd implements PangleAd, PAGClientBidding {
    protected PAGAdInteractionListener listener;
    private final Map<String, Object> mediaExtraInfo;

    protected PAGBaseAd(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    @Override
    public void win(Double price) {
        PAGSdk.NOTICES.add("win " + price);
    }

    @Override
    public void loss(Double price, String reason, String winBidder) {
        PAGSdk.NOTICES.add("loss " + price + " " + reason + " " + winBidder);
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onAdShowed();
            watched();
            listener.onAdDismissed();
        });
    }

    /** What a full view earns, between shown and dismissed. */
    protected void watched() {
    }
}
