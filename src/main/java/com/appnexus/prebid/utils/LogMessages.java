/*
 * Fixed log texts; the two format strings take three integer arguments for String.format.
 */
package com.appnexus.prebid.utils;

public class LogMessages {
    public static final String bid_cached = "Bid cached";
    public static final String bid_retrieved = "Bid retrieved from cache";
    /**
     * Formats with the tag id, height and width.
     */
    public static final String no_valid_bid = "No valid bid for tag %d (height %d, width %d)";
    /**
     * Takes the same three arguments, in the same order, as no_valid_bid.
     */
    public static final String placement_not_registered = "Placement not registered: tag %d (height %d, width %d)";
}
