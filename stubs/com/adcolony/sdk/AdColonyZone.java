/*
 * Stand-in for the AdColony SDK's zone (an ad SDK, not rebuilt): an ad zone by id.
 */
package com.adcolony.sdk;

public class AdColonyZone {
  private final String zoneId;

  public AdColonyZone(String zoneId) {
    this.zoneId = zoneId;
  }

  public String getZoneID() {
    return zoneId;
  }
}
