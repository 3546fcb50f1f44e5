/*
 * Hears an ad view start, end and make an impression (track reports one). Each event has two names (reportStart/onStart, reportEnd/onEnd, reportImpression/onImpression); an implementation overrides one of each pair.
 */
package com.welrenex;

public interface AdViewListener {
  /** Reports the impression of the ad shown for this trigger. */
  default void track(AdView2 adView) {
    reportImpression(adView);
  }

  default void reportStart(AdView2 adView) {
    onStart(adView);
  }

  default void onStart(AdView2 adView) {
    reportStart(adView);
  }

  default void reportEnd(AdView2 adView) {
    onEnd(adView);
  }

  default void onEnd(AdView2 adView) {
    reportEnd(adView);
  }

  default void reportImpression(AdView2 adView) {
    onImpression(adView);
  }

  default void onImpression(AdView2 adView) {
    reportImpression(adView);
  }
}
