/*
 * A Tapjoy placement being loaded: its name, whether it uses the limited connection, debug, whether it was invalidated, whether it failed to load, and the placement once created.
 */
package com.welrenex;

import com.tapjoy.TJPlacement;

public class AdHolder {
  public static final Logger log = LoggerFactory.getLogger(AdHolder.class);

  public final String placementName;
  public final boolean limited;
  public final boolean debug;
  public volatile boolean invalidated;
  public volatile boolean hasFailedToLoad;
  public volatile TJPlacement placement;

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
}
