// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void onAdClick(String id);
    void onAdEnd(String id);
    void onAdEnd(String id, boolean completed, boolean isCTAClicked);
    void onAdLeftApplication(String id);
    void onAdRewarded(String id);
    void onAdStart(String id);
    void onAdViewed(String id);
    void onError(String id, Throwable throwable);
    void onError(String id, VungleException exception);
}
