// Stand-in for the MAX SDK's interstitial (the ad network can't be had here): it serves only the ads that a
// test or the example places with placeAd, else MAX's no fill; a show plays as watched to the end.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;
import java.util.HashMap;
import java.util.Map;

public class MaxInterstitialAd {
    private static final Map<String, String> DEMAND = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    /** Places the next ad for the ad unit, with its creative id. */
    public static void placeAd(String adUnitId, String creativeId) {
        DEMAND.put(adUnitId, creativeId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String creativeId = DEMAND.remove(adUnitId);
        main.post(() -> {
            if (listener == null) return;
            if (creativeId == null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxErrorCode.NO_FILL, "No fill"));
            } else {
                ad = () -> creativeId;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        main.post(() -> {
            if (listener == null) return;
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        });
    }

    public void destroy() {
        listener = null;
        ad = null;
    }
}
