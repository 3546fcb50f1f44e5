// Stand-in for the MoPub SDK (an ad service, not rebuilt): the parameters of a rewarded video request.
package com.mopub.mobileads;

import android.location.Location;

public class MoPubRewardedVideoManager {
    public static final class RequestParameters {
        public RequestParameters(String keywords, String userDataKeywords, Location location,
                                 String customerId) {
        }
    }
}
