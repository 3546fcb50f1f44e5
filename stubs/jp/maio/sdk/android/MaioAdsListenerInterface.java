// Stand-in for the Maio SDK (not rebuilt): only the members the code calls.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
    void onChangedCanShow(String text, boolean flag);
    void onClickedAd(String text);
    void onClosedAd(String text);
    void onFailed(FailNotificationReason failNotificationReason, String text);
    void onFinishedAd(int number1, boolean flag, int number2, String text);
    void onInitialized();
    void onOpenAd(String text);
    void onStartedAd(String text);
}
