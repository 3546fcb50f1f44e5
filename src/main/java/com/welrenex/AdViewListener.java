/*
 * Hears an ad view start, end and make an impression (track reports one). Each event has two names (a/onStart, b/onEnd, c/onImpression); an implementation overrides one of each pair.
 */
package com.welrenex;

public interface AdViewListener {
  /** Reports the impression of the ad shown for this trigger. */
  default void track(AdView2 adView) {
    c(adView);
  }

  default void a(AdView2 adView) {
    onStart(adView);
  }

  default void onStart(AdView2 adView) {
    a(adView);
  }

  default void b(AdView2 adView) {
    onEnd(adView);
  }

  default void onEnd(AdView2 adView) {
    b(adView);
  }

  default void c(AdView2 adView) {
    onImpression(adView);
  }

  default void onImpression(AdView2 adView) {
    c(adView);
  }
}
