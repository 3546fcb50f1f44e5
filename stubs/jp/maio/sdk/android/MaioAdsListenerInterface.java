// Stand-in for the Maio SDK (not rebuilt): only the members the code calls.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
    void onChangedCanShow(String zoneId, boolean canShow);
    void onClickedAd(String zoneId);
    void onClosedAd(String zoneId);
    void onFailed(FailNotificationReason reason, String zoneId);
    void onFinishedAd(int playtime, boolean skipped, int rewardIndex, String zoneId);
    void onInitialized();
    void onOpenAd(String zoneId);
    void onStartedAd(String zoneId);
}
