// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void onAdClick(String text);
    void onAdEnd(String text);
    void onAdEnd(String text, boolean flag1, boolean flag2);
    void onAdLeftApplication(String text);
    void onAdRewarded(String text);
    void onAdStart(String text);
    void onAdViewed(String text);
    void onError(String text, Throwable throwable);
    void onError(String text, VungleException vungleException);
}
