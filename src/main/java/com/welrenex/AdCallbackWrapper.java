/*
 * Delivers an ad slot's events to its listener on the main thread, naming the slot (read from the
 * holder, filled once the slot exists) in the log.
 */
package com.welrenex;

import com.welrenex.android.AdEventsListener;

public class AdCallbackWrapper implements AdEventsListener {
  public static final Logger log = LoggerFactory.getLogger(AdCallbackWrapper.class);

  public final AdEventsListener listener;
  public final Holder<AdHandle> handle;

  public AdCallbackWrapper(AdEventsListener listener, Holder<AdHandle> handle) {
    this.listener = listener;
    this.handle = handle;
  }

  public void deliver(final String event, final Runnable call) {
    AdHandle h = handle.get();
    log.debug("postitialLog " + event + " " + (h == null ? null : h.getId()));
    UiThread.run(call);
  }

  @Override
  public void adLoaded() {
    deliver("adLoaded", listener::adLoaded);
  }

  @Override
  public void adFailedToLoad() {
    deliver("adFailedToLoad", listener::adFailedToLoad);
  }

  @Override
  public void adShown() {
    deliver("adShown", listener::adShown);
  }

  @Override
  public void adClicked() {
    deliver("adClicked", listener::adClicked);
  }

  @Override
  public void adDismissed() {
    deliver("adDismissed", listener::adDismissed);
  }
}
