// Stand-in for the LifeStreet SDK (not rebuilt): only the members the code calls.
package com.lifestreet.android.lsmsdk;

import com.lifestreet.android.lsmsdk.exceptions.AdapterException;

public interface InterstitialAdapterListener {
    void onClickInterstitialAd(Object value);
    void onDestroyCustomEventAdapter(String text);
    void onDismissInterstitialScreen(Object value);
    void onFailedToReceiveInterstitialAd(Object value);
    void onLeaveApplicationInterstitial(Object value);
    void onPresentInterstitialScreen(Object value);
    void onReceiveCustomMethod(String text1, String text2) throws AdapterException;
    void onReceiveInterstitialAd(Object value);
}
