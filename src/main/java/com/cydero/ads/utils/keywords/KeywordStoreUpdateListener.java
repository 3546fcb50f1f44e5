package com.cydero.ads.utils.keywords;

public interface KeywordStoreUpdateListener {
    /**
     * Called after the value under updatedKey was put.
     */
    void onKeywordStoreUpdate(String updatedKey);
}
