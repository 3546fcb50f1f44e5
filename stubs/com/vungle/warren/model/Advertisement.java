// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren.model;

import java.util.Map;

public class Advertisement {
    public String getAdMarketId() {
        return null;
    }

    public String getCampaign() {
        return null;
    }

    public Map<String, String> getDownloadableUrls() {
        return null;
    }
}
