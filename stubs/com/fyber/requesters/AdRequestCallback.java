// Stand-in for the Fyber SDK (not rebuilt): only the members the code calls.
package com.fyber.requesters;

import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;

public interface AdRequestCallback {
    void onAdAvailable(Ad ad);
    void onAdNotAvailable(AdFormat adFormat);
    void onRequestError(RequestError requestError);
}
