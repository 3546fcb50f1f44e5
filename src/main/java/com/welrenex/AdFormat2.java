/*
 * One ad source slot of a waterfall: the ad source id (getSourceId), the slot key (getSlotKey), the ordered placement
 * ids still to try (getPlacementIds, mutable), how long a loaded ad stays valid, and the order id whose
 * "key=value;..." settings AdLoader2 parses. Equal values are equal keys.
 */
package com.welrenex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdFormat2 implements Serializable {
  public static final long serialVersionUID = 1L;

  public final int sourceId;
  public final String slotKey;
  public final List<Integer> placementIds;
  public final long lifetimeMs;
  public final String orderId;

  public AdFormat2(int sourceId, String slotKey, List<Integer> placementIds, long lifetimeMs, String orderId) {
    this.sourceId = sourceId;
    this.slotKey = slotKey;
    this.placementIds = new ArrayList<Integer>(placementIds);
    this.lifetimeMs = lifetimeMs;
    this.orderId = orderId;
  }

  public int getSourceId() {
    return sourceId;
  }

  public String getSlotKey() {
    return slotKey;
  }

  public List<Integer> getPlacementIds() {
    return placementIds;
  }

  public long getLifetime() {
    return lifetimeMs;
  }

  public String getOrderId() {
    return orderId;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof AdFormat2)) {
      return false;
    }
    AdFormat2 that = (AdFormat2) other;
    return sourceId == that.sourceId && lifetimeMs == that.lifetimeMs && Objects.equals(slotKey, that.slotKey)
        && Objects.equals(placementIds, that.placementIds) && Objects.equals(orderId, that.orderId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sourceId, slotKey, placementIds, lifetimeMs, orderId);
  }
}
