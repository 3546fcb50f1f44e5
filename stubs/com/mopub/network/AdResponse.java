// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.network;

import java.util.List;

public class AdResponse {
    /**
     * Every getter returns null here, unlike MoPub, whose AdResponse returns the server response's
     * values.
     */
    public String getAdType() {
        return null;
    }

    public String getAdUnitId() {
        return null;
    }

    public String getClickTrackingUrl() {
        return null;
    }

    public List<String> getClickTrackingUrls() {
        return null;
    }

    public String getDspCreativeId() {
        return null;
    }

    public ImpressionData getImpressionData() {
        return null;
    }

    public String getImpressionTrackingUrl() {
        return null;
    }

    public List<String> getImpressionTrackingUrls() {
        return null;
    }

    public String getNetworkType() {
        return null;
    }

    public String getStringBody() {
        return null;
    }
}
