/*
 * Stand-in for the IAB Open Measurement SDK's integration partner (a measurement SDK, not
 * rebuilt): a name and a version, both required.
 */
package com.iab.omid.library.iqzone.adsession;

public final class Partner {
  private final String name;
  private final String version;

  private Partner(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public static Partner createPartner(String name, String version) {
    if (name == null || name.trim().isEmpty() || version == null || version.trim().isEmpty()) {
      throw new IllegalArgumentException("partner name and version are required");
    }
    return new Partner(name, version);
  }

}
