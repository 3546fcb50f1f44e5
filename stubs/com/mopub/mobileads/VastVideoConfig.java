// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.mobileads;

import java.util.List;

public class VastVideoConfig {
    public List<VastAbsoluteProgressTracker> getAbsoluteTrackers() {
        return null;
    }

    public String getClickThroughUrl() {
        return null;
    }

    public List<VastTracker> getCompleteTrackers() {
        return null;
    }

    public String getDspCreativeId() {
        return null;
    }

    public List<VastTracker> getImpressionTrackers() {
        return null;
    }

    public String getNetworkMediaFileUrl() {
        return null;
    }

    public boolean isRewardedVideo() {
        return false;
    }
}
