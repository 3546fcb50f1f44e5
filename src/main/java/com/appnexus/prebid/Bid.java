package com.appnexus.prebid;

import android.util.Pair;

import com.appnexus.prebid.utils.Logger;
import com.appnexus.prebid.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class for storing information about bids.
 */
class Bid {
    
    /**
     * Fixed at construction; isFresh measures a bid's age from this time.
     */
    private final long createdTime;
    private double price;
    private String adUrl;

    private ArrayList<Pair<String,String>> keyValuePairs;
    private int height;
    private int width;
    private int tagId;

    /**
     * Constructor for creating a bid object.
     * @param price The winning price.
     * @param adUrl The url for fetching the ad.
     * @param width The width of the ad.
     * @param height The height of the ad.
     * @param tagId The tagId the bid belongs to.
     */
    private Bid(double price, String adUrl, int width, int height, int tagId) {
        this.createdTime = System.currentTimeMillis();
        this.price = price;
        this.adUrl = adUrl;
        this.height = height;
        this.width = width;
        this.tagId = tagId;
        // The pairs are built once from the constructor values. No field is reassigned in this
        // class, so they stay consistent with the bid.
        buildKeyValuePairs();
    }

    /**
     * Rounds down to a multiple of increment, in decimal, so 1.30 with 0.1 stays 1.30. For 1.37
     * with 0.25, 5.48 rounds down to 5 and 5 * 0.25 = 1.25. A zero increment returns the price
     * unchanged.
     */
    private static double roundToIncrement(float increment, double price) {
        if (increment != (float)0) {
            BigDecimal inc = new BigDecimal(Float.toString(increment));
            return new BigDecimal(Double.toString(price)).divide(inc, 0, RoundingMode.DOWN).multiply(inc).doubleValue();
        }
        return price;
    }

    /**
     * Parses the banner bids from the tags object.
     * @param tags JSON object to parse.
     * @return ArrayList with bids. May be empty or null.
     */
    static ArrayList parseBids(JSONObject tags) {
        // Stays null when tags is null, has no "tags" array, or the array is empty. An empty list
        // means the server answered without a usable banner bid.
        ArrayList bids = null;
        if (tags != null) {
            JSONArray tagArray = null;
            try {
                tagArray = tags.getJSONArray("tags");
            } catch (JSONException ignored) {
            }
            if (tagArray != null) {
                int tagsLen = tagArray.length();


                if (tagsLen > 0) {
                    bids = new ArrayList();
                    for (int i = 0; i < tagsLen; i++) {
                        // A malformed tag, or one missing a required field, is skipped and parsing
                        // continues with the next tag.
                        try {
                            JSONObject currTag = tagArray.getJSONObject(i);
                            // Tags flagged "nobid" and ads that are not banners produce no Bid.
                            if (currTag != null && !currTag.has("nobid")) {
                                JSONObject ad = currTag.getJSONObject("ad");

                                if (ad != null) {
                                    String adType = ad.getString("ad_type");
                                    if (!StringUtil.isEmpty(adType) && adType.equals("banner") && ad.has("banner")) {
                                        JSONObject banner = ad.getJSONObject("banner");

                                        int width = banner.getInt("width");
                                        int height = banner.getInt("height");
                                        double cpm = ad.getDouble("cpm");
                                        int tag_id = currTag.getInt("tag_id");
                                        String adUrl = currTag.getString("ut_url");

                                        Bid b = new Bid(cpm, adUrl, width, height, tag_id);
                                        bids.add(b);
                                    }
                                }
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                    if (bids.isEmpty()) {
                        Logger.d(Logger.LOGTAG, "Server responded, but there was no bid.");
                    }


                }
            }
        }
        return bids;
    }
    
    /*
     * Takes the price and other properties on the bid won and constructs a set of key value pairs we can set on the ad server
     */
    private void buildKeyValuePairs() {
        keyValuePairs = new ArrayList<Pair<String,String>>();

        try {
            keyValuePairs.add(new Pair("pb_adurl_enc", URLEncoder.encode(adUrl, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            // doesn't happen
            keyValuePairs.add(new Pair("pb_adurl_enc", adUrl));
        }
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, so the
        // ad server gets "1.37" rather than "1,37".
        keyValuePairs.add(new Pair("pb_1c", String.format(Locale.ENGLISH, "%.2f", price)));
        // Price buckets: for a price of 1.37, this and the following lines give 1.35, 1.30, 1.25,
        // 1.00, 0.00 and 0.00.
        keyValuePairs.add(new Pair("pb_5c", String.format(Locale.ENGLISH, "%.2f", roundToIncrement(0.05f, price))));
        keyValuePairs.add(new Pair("pb_10c", String.format(Locale.ENGLISH, "%.2f", roundToIncrement(0.1f, price))));
        keyValuePairs.add(new Pair("pb_25c", String.format(Locale.ENGLISH, "%.2f", roundToIncrement(0.25f, price))));
        keyValuePairs.add(new Pair("pb_1d", String.format(Locale.ENGLISH, "%.2f", roundToIncrement(1.0f, price))));
        keyValuePairs.add(new Pair("pb_5d", String.format(Locale.ENGLISH, "%.2f", roundToIncrement(5.0f, price))));
        keyValuePairs.add(new Pair("pb_10d", String.format(Locale.ENGLISH, "%.2f", roundToIncrement(10.0f, price))));
        keyValuePairs.add(new Pair("pb_prebid", "true"));
    }
    
    /**
     * Getter for the ArrayList of key value pairs for this bid.
     * @return an ArrayList of key value pairs for this bid.
     */
    ArrayList<Pair<String,String>> getKeyValuePairs() {
        return keyValuePairs;
    }
    
    /**
     * Determines whether this bid matches the provided key
     * @param bidKey key for looking up this bid in BidCache
     * @return true if the key for this bid matches the provided key
     */
    boolean matches(BidKey bidKey) {
        BidKey otherBidKey = new BidKey(this.tagId, this.height, this.width);
        return otherBidKey.equals(bidKey);
    }

    /**
     * Determines whether the bid is fresh (no more than an hour old).
     * @return true if this bid is at most one hour old, false otherwise.
     */
    boolean isFresh() {
        long currTime = System.currentTimeMillis();
        // 3600000 ms is one hour, so a bid exactly one hour old still counts as fresh.
        return ((currTime - createdTime) <= 3600000);
    }
}
