// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): an auction's winning bid.
package com.adsbynimbus.request;

import com.adsbynimbus.render.CompanionAd;

public class NimbusResponse {
    public final String auction_id;
    public final double bid_raw;
    private final String network;

    public NimbusResponse(String auctionId, double bidRaw, String network) {
        this.auction_id = auctionId;
        this.bid_raw = bidRaw;
        this.network = network;
    }

    public String network() {
        return network;
    }

    public void companionAds(CompanionAd[] companionAds) {
    }
}
