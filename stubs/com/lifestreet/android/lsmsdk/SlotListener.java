// Stand-in for the LifeStreet SDK (not rebuilt): only the members the code calls.
package com.lifestreet.android.lsmsdk;

import android.view.View;

public interface SlotListener {
    void onClick(BannerAdapter<?> adapter, View view);
    void onClickInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object value);
    void onClose(BannerAdapter<?> adapter, View view);
    void onDestroyCustomEventBannerAdapter(BannerAdapter<?> bannerAdapter, String text);
    void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?> interstitialAdapter, String text);
    void onDismissInterstitialScreen(InterstitialAdapter<?> interstitialAdapter, Object value);
    void onDismissScreen(BannerAdapter<?> adapter, View view);
    void onFailedToLoadSlotView(SlotView view);
    void onFailedToReceiveAd(BannerAdapter<?> adapter, View view);
    void onFailedToReceiveInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object value);
    void onLeaveApplication(BannerAdapter<?> adapter, View view);
    void onLeaveApplicationInterstitial(InterstitialAdapter<?> interstitialAdapter, Object value);
    void onPresentInterstitialScreen(InterstitialAdapter<?> interstitialAdapter, Object value);
    void onPresentScreen(BannerAdapter<?> adapter, View view);
    void onReceiveAd(BannerAdapter<?> adapter, View view);
    void onReceiveInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object value);
}
