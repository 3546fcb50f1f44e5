package com.appnexus.prebid;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The way into the bid cache from outside this package.
 */
public class Prebid {
    /**
     * Registers the ad slot and starts fetching bids for it.
     */
    public static void prefetch(int tagId, int width, int height) {
        BidCache.getInstance().prefetch(new BidKey(tagId, height, width));
    }

    /**
     * The key-values of the next fresh cached bid for the slot (the bid is used up and a new fetch
     * starts), or none.
     */
    public static List<Pair<String, String>> getKeywords(int tagId, int width, int height) {
        Bid bid = BidCache.getInstance().getBid(new BidKey(tagId, height, width));
        return bid == null ? new ArrayList<Pair<String, String>>() : bid.getKeyValuePairs();
    }
}
