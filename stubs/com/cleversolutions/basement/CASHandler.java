// Stand-in for the mediation host's main-thread handler (the host can't be had here).
package com.cleversolutions.basement;

import android.os.Handler;
import android.os.Looper;

public final class CASHandler {
    private CASHandler() {
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
