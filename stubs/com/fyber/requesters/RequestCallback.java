// Stand-in for the Fyber SDK (not rebuilt): only the members the code calls.
package com.fyber.requesters;

import android.content.Intent;
import com.fyber.ads.AdFormat;

public interface RequestCallback {
    void onAdAvailable(Intent intent);
    void onAdNotAvailable(AdFormat adFormat);
    void onRequestError(RequestError requestError);
}
