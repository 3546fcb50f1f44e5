package com.cydero.ads.banner.prebid;

import android.text.TextUtils;
import android.util.Pair;

import com.appnexus.prebid.Prebid;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the AppNexus prebid for the MoPub banner slot (320x50) into a banner's keywords as "pb_*"
 * entries, and takes them out again. Tag id 0 means no prebid.
 */
public class AppnexusPrebid {
    private static final int BANNER_WIDTH = 320;
    private static final int BANNER_HEIGHT = 50;
    private static final String PREBID_KEY_PREFIX = "pb_";

    private final int tagId;

    public AppnexusPrebid(int tagId) {
        this.tagId = tagId;
        if (tagId != 0) {
            Prebid.prefetch(tagId, BANNER_WIDTH, BANNER_HEIGHT);
        }
    }

    /**
     * Replaces the view's prebid keywords with those of the next cached bid, if there is one.
     */
    public void setPreBidKeywords(MoPubView view) {
        if (tagId == 0) {
            return;
        }
        List<String> entries = keywordsWithoutPrebid(view);
        for (Pair<String, String> pair : Prebid.getKeywords(tagId, BANNER_WIDTH, BANNER_HEIGHT)) {
            entries.add(pair.first + ":" + pair.second);
        }
        setKeywords(view, entries);
    }

    public void removePreBidKeywords(MoPubView view) {
        setKeywords(view, keywordsWithoutPrebid(view));
    }

    private static List<String> keywordsWithoutPrebid(MoPubView view) {
        List<String> entries = new ArrayList<>();
        if (!TextUtils.isEmpty(view.getKeywords())) {
            for (String entry : view.getKeywords().split(",")) {
                if (!entry.startsWith(PREBID_KEY_PREFIX)) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    private static void setKeywords(MoPubView view, List<String> entries) {
        view.setKeywords(entries.isEmpty() ? null : TextUtils.join(",", entries));
    }
}
