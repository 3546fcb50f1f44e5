/*
 * Receives the mediator whose interstitial became unusable, so the listener knows the source.
 */
package com.cydero.ads.interstitial.interfaces;

public interface InterstitialInvalidationListener {
    void onInterstitialInvalidated(InterstitialAdMediator mediator);
}
