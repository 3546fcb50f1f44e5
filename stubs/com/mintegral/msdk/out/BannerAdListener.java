// Stand-in for the Mintegral SDK (not rebuilt): only the members the code calls.
package com.mintegral.msdk.out;

public interface BannerAdListener {
    void closeFullScreen();
    void onClick();
    void onCloseBanner();
    void onLeaveApp();
    void onLoadFailed(String message);
    void onLoadSuccessed();
    void onLogImpression();
    void showFullScreen();
}
