package com.appnexus.prebid;

/**
 * A class for making comparisons between cached bids. Used only internally.
 */
class BidKey {
    private int tagId;
    private int height;
    private int width;

    /**
     * Constructor for creating a bid key.
     * @param tagId The tagId the bid belongs to.
     * @param height The height of the placement.
     * @param width The width of the placement.
     */
    public BidKey(int tagId, int height, int width) {
        this.tagId = tagId;
        this.height = height;
        this.width = width;
    }

    int getTagId() {
        return tagId;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    /**
     * Compares two BidKeys to check that they are the same if all fields match.
     * @param o Other object to compare.
     * @return true if the Bid Objects are equal, false otherwise.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        try {
            // Any argument that is not a BidKey throws ClassCastException, which is caught below,
            // so equals returns false for it.
            BidKey other = (BidKey) o;
            if (tagId == other.getTagId() && width == other.getWidth() && height == other.getHeight()) {
                equals = true;
            }
        } catch (ClassCastException cce) {
            // Not a bid class
        }
        return equals;
    }

    /**
     * Generate a hash code from the three ints defining the bid.
     * @return A hash code.
     */
    @Override
    public int hashCode() {
        // Equal keys build the same decimal string, so equal keys share a hash code. For example,
        // tag 12, height 50 and width 320 hash the string "1250320".
        return ("" + tagId + height + width).hashCode();
    }
}
