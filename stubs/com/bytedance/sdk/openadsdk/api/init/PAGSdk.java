// Stand-in for the Pangle SDK's entry point (the ad network can't be had here): after init it serves only
// the ads that a test or the example places with placeAd, else no fill; bidding notices are kept in NOTICES.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class PAGSdk {
    public static final List<String> NOTICES = new ArrayList<>();
    private static final Map<String, Map<String, Object>> DEMAND = new HashMap<>();
    private static Context context;

    private PAGSdk() {
    }

    public static void init(Context context) {
        PAGSdk.context = context.getApplicationContext();
    }

    /**
     * A fixed value in this stub. The real SDK returns its own version string.
     */
    public static String getSDKVersion() {
        return "stub";
    }

    /** Places the next ad for the slot, with the extra info it carries (its "price" and "tag_id"). */
    public static void placeAd(String slotId, Map<String, Object> mediaExtraInfo) {
        DEMAND.put(slotId, mediaExtraInfo);
    }

    /** Loads the next ad placed for the slot, made by make, and answers on the main looper. */
    public static <A> void load(String slotId, BiFunction<Context, Map<String, Object>, A> make,
                                PAGLoadListener<A> listener) {
        Map<String, Object> info = DEMAND.remove(slotId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) listener.onError(10000, "SDK not initialized");
            else if (info == null) listener.onError(20001, "no fill");
            else listener.onAdLoaded(make.apply(context, info));
        });
    }
}
