// Stand-in for the mediation host's network settings (the host can't be had here).
package com.cleversolutions.ads.mediation;

public class MediationInfo {
    public final String identifier;
    public final String net;

    public MediationInfo(String identifier, String net) {
        this.identifier = identifier;
        this.net = net;
    }
}
