package com.cleversolutions.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd

/**
 * Hands the loaded ad to PangleBiddingUnit: its extra info for the price, its client bidding for notices.
 */
internal interface PangleAdProvider {
    val pangleAd: PangleAd?
    val clientBidding: PAGClientBidding?
}
