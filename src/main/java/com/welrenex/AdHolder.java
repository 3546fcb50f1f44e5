/*
 * A Tapjoy placement being loaded: its name, whether it uses the limited connection, debug, whether it was invalidated, whether it failed to load, and the placement once created.
 * load connects Tapjoy for a mediation session: a failure to load answers the session with no ad,
 * content ready answers it with a RewardedAd. The placement's clicks and dismissal go to listener.
 */
package com.welrenex;

import android.content.Context;

import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public class AdHolder {
  public static final Logger log = LoggerFactory.getLogger(AdHolder.class);

  public final String placementName;
  public final boolean limited;
  public final boolean debug;
  public volatile boolean invalidated;
  public volatile boolean hasFailedToLoad;
  public volatile TJPlacement placement;
  public volatile HighlanderSession session;
  public volatile AdCallbackSource.Listener listener = new AdEventAdapter(this);

  public AdHolder(String placementName, boolean limited, boolean debug) {
    this.placementName = placementName;
    this.limited = limited;
    this.debug = debug;
  }

  public static Logger getLog() {
    return log;
  }

  public static void setHasFailedToLoad(AdHolder holder, boolean failed) {
    holder.hasFailedToLoad = failed;
    if (failed && holder.session != null) {
      holder.session.answer(null);
    }
  }

  public static boolean isDebug(AdHolder holder) {
    return holder.debug;
  }

  public static boolean isInvalidated(AdHolder holder) {
    return holder.invalidated;
  }

  public static boolean isLimited(AdHolder holder) {
    return holder.limited;
  }

  public static String getPlacementName(AdHolder holder) {
    return holder.placementName;
  }

  public static void setPlacement(AdHolder holder, TJPlacement placement) {
    holder.placement = placement;
  }

  public static TJPlacement getPlacement(AdHolder holder) {
    return holder.placement;
  }

  public void load(Context context, String sdkKey, HighlanderSession session) {
    this.session = session;
    Tapjoy.connect(context, sdkKey, null, new TapjoyConnectListener(this, new Stopwatch(), AdModuleAdapter.activity.get()));
  }

  public void setListener(AdCallbackSource.Listener listener) {
    this.listener = listener;
  }
}
