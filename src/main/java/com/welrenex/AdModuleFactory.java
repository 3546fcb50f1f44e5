/*
 * Gives the AdModule of a mediation source with its version and type id. Each value has two
 * names; an implementation overrides one of each pair and the other hands on to it.
 */
package com.welrenex;

public interface AdModuleFactory {
  default AdModule getModule() {
    return getService();
  }

  default AdModule getService() {
    return getModule();
  }

  default String getVersion() {
    return getCv();
  }

  default String getCv() {
    return getVersion();
  }

  default int getTypeId() {
    return getPi();
  }

  default int getPi() {
    return getTypeId();
  }

  default AdModule getAdModule() {
    return getModule();
  }
}
