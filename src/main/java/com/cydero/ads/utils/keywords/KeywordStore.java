package com.cydero.ads.utils.keywords;

/**
 * Targeting keywords that the app sets for ad requests.
 */
public interface KeywordStore {
    void put(String key, boolean value);

    void put(String key, int value);

    void put(String key, String value);

    void put(String key, boolean[] value);

    void put(String key, int[] value);

    void put(String key, String[] value);

    void addUpdateListener(KeywordStoreUpdateListener listener);

    /**
     * The keywords in MoPub's form, "key:value" entries joined by commas (an array gives one entry
     * per element), or null when none is set.
     */
    String toMopubString();

    /**
     * The value under key as text (array elements joined by commas), or null when none is set.
     */
    String getString(String key);
}
