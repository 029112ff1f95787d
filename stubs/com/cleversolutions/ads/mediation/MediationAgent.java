// Stand-in for the mediation host's agent base (the host can't be had here): it keeps the context, the
// host's listener and the load state, runs main-thread work on the main looper and hands each report on.
package com.cleversolutions.ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public abstract class MediationAgent {
    /** The host's listener: one call a report, such as "loaded", "failed 3 No Fill" or "shown". */
    public interface Listener {
        void onAgentEvent(MediationAgent agent, String event);
    }

    /** The host's ad settings. */
    public static final class AdSettings {
        public boolean mutedAdSounds;
    }

    public final AdSettings adSettings = new AdSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private Listener listener;
    private boolean cached;
    private String errorMessage;
    private int errorCode;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Activity findActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public String getNetwork() {
        return getClass().getSimpleName();
    }

    public String getIdentifier() {
        return getNetwork();
    }

    public abstract String getCreativeIdentifier();

    public abstract String getVersionInfo();

    public boolean isAdCached() {
        return cached;
    }

    public boolean isShowWithoutNetwork() {
        return true;
    }

    public void beginRequest() {
        cached = false;
        requestAd();
    }

    protected abstract void requestAd();

    /** The host's show: an agent that can't show offline fails without a connection. */
    public final void show() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (!isShowWithoutNetwork() && (network == null || !network.isConnected())) {
            showFailed("No internet connection");
        } else {
            showAd();
        }
    }

    public abstract void showAd();

    public void disposeAd() {
        cached = false;
    }

    protected void requestMainThread() {
        main.post(this::onRequestMainThread);
    }

    protected void onRequestMainThread() {
    }

    protected void destroyMainThread(Object target) {
        if (target != null) main.post(() -> onDestroyMainThread(target));
    }

    protected void onDestroyMainThread(Object target) {
    }

    public void onAdLoaded() {
        cached = true;
        report("loaded");
    }

    public void onAdFailedToLoad(String message, int code) {
        cached = false;
        errorMessage = message;
        errorCode = code;
        report("failed " + code + " " + message);
    }

    public void onAdFailedToLoad(String message, int code, float delay) {
        onAdFailedToLoad(message, code);
    }

    public void onAdShown() {
        report("shown");
    }

    public void onAdClicked() {
        report("clicked");
    }

    public void onAdClosed() {
        report("closed");
    }

    public void onAdCompleted() {
        report("completed");
    }

    public void showFailed(String message) {
        report("show failed " + message);
    }

    public void warning(String message) {
        report("warning " + message);
    }

    private void report(String event) {
        if (listener != null) listener.onAgentEvent(this, event);
    }
}
