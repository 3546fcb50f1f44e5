// Stand-in for the Five SDK (not rebuilt): only the members the code calls.
package com.five_corp.ad;

public interface FiveAdListener {
    void onFiveAdClick(FiveAdInterface interfaceAd);
    void onFiveAdClose(FiveAdInterface interfaceAd);
    void onFiveAdError(FiveAdInterface interfaceAd, FiveAdListener.ErrorCode errorCode);
    void onFiveAdImpressionImage(FiveAdInterface interfaceAd);
    void onFiveAdLoad(FiveAdInterface interfaceAd);
    void onFiveAdPause(FiveAdInterface interfaceAd);
    void onFiveAdRecover(FiveAdInterface interfaceAd);
    void onFiveAdReplay(FiveAdInterface interfaceAd);
    void onFiveAdResume(FiveAdInterface interfaceAd);
    void onFiveAdStall(FiveAdInterface interfaceAd);
    void onFiveAdStart(FiveAdInterface interfaceAd);
    void onFiveAdViewThrough(FiveAdInterface interfaceAd);

    public static class ErrorCode {
    }
}
