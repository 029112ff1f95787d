package com.cleversolutions.adapters.applovin

import com.applovin.mediation.MaxAd
import com.cleversolutions.ads.mediation.MediationInfo

/**
 * Holds the loaded MAX ad and the mediation info it was loaded for.
 */
interface AppLovinAdInfoHolder {
    var ad: MaxAd?
    var info: MediationInfo?
}
