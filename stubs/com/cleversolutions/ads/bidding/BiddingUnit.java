// Stand-in for the mediation host's bidding unit base (the host can't be had here): it keeps the bid, its
// lifetime and last price, the request and its agent, and ends each request with a bid or an error.
package com.cleversolutions.ads.bidding;

import android.os.SystemClock;
import com.cleversolutions.ads.mediation.MediationAgent;
import com.cleversolutions.ads.mediation.MediationBannerAgent;
import com.cleversolutions.ads.mediation.MediationInfo;

public abstract class BiddingUnit {
    /** How long a bid may wait for its auction. */
    public static final long BID_LIFETIME_MS = 5 * 60 * 1000;
    private final int type;
    private BidRequest request;
    private MediationAgent agent;
    private BidResponse bid;
    private BiddingError error;
    private double lastPrice;
    private int priceAccuracy;
    private long expiresAt;

    protected BiddingUnit(int type, MediationInfo info) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public MediationAgent getAgent() {
        return agent;
    }

    public BidResponse getBid() {
        return bid;
    }

    public BiddingError getError() {
        return error;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public int getPriceAccuracy() {
        return priceAccuracy;
    }

    public void setPriceAccuracy(int priceAccuracy) {
        this.priceAccuracy = priceAccuracy;
    }

    /** The host's bid request; the unit answers through onRequestSuccess or onBidRequestFailed. */
    public final void requestBid(BidRequest request) {
        this.request = request;
        error = null;
        bid(request);
    }

    public abstract void bid(BidRequest request);

    public abstract MediationAgent initAgent();

    public abstract void sendWinNotice(double price, BiddingResponseListener listener);

    public abstract void sendLossNotice(AuctionNotice notice);

    public boolean isAdCached() {
        return bid != null && !isExpired();
    }

    public boolean isExpired() {
        return expiresAt != 0 && SystemClock.elapsedRealtime() >= expiresAt;
    }

    public void resetBid() {
        bid = null;
        expiresAt = 0;
    }

    protected void setBid(BidResponse bid) {
        this.bid = bid;
        lastPrice = bid.price;
    }

    protected void setExpiredDelay() {
        expiresAt = SystemClock.elapsedRealtime() + BID_LIFETIME_MS;
    }

    protected void onRequestSuccess() {
        error = null;
    }

    protected void onBidRequestFailed(BiddingError error) {
        bid = null;
        this.error = error;
    }

    protected void onBidRequestFailed(String message) {
        onBidRequestFailed(new BiddingError(message));
    }

    protected void initAgentOnBidRequest(MediationAgent agent) {
        this.agent = agent;
        agent.setContext(request.getContext());
        if (agent instanceof MediationBannerAgent) ((MediationBannerAgent) agent).sizeId = request.sizeId;
    }

    protected void setSelfLoadListenerFor(MediationAgent agent) {
        agent.setListener((loaded, event) -> {
            if (event.equals("loaded")) onLoaded(loaded);
            else if (event.startsWith("failed")) {
                onBidRequestFailed(new BiddingError(loaded.getErrorCode(), loaded.getErrorMessage()));
            }
        });
    }

    protected void onLoaded(MediationAgent agent) {
        onRequestSuccess();
    }
}
