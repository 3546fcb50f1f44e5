/*
 * What an ad source reports: a() loaded, a(boolean) finished (rewarded or not), a click and a dismissal.
 */
package com.welrenex;

public interface AdEventSource {
  interface Listener {
    void a();

    void a(boolean rewarded);

    void adClicked();

    void adDismissed();
  }
}
