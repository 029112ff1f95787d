// Stand-in for the mediation host's banner agent base (the host can't be had here).
package com.cleversolutions.ads.mediation;

import android.view.View;

public abstract class MediationBannerAgent extends MediationAgent {
    /** The host's banner size: 0 standard, 1 leaderboard, 2 medium rectangle. */
    public int sizeId;
    private boolean refreshTimerPaused;

    public abstract View getView();

    public boolean isRefreshTimerPaused() {
        return refreshTimerPaused;
    }

    protected void setRefreshTimerPause(boolean paused) {
        refreshTimerPaused = paused;
    }

    /** The host shows a banner by showing its view. */
    @Override
    public void showAd() {
        if (getView() == null) showFailed("Ad not ready");
        else onAdShown();
    }
}
