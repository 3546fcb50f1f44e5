/*
 * What an ad source reports: adLoaded() loaded, adFinished(boolean) finished (rewarded or not), a click and a dismissal.
 */
package com.welrenex;

public interface AdEventSource {
  interface Listener {
    void adLoaded();

    void adFinished(boolean rewarded);

    void adClicked();

    void adDismissed();
  }
}
