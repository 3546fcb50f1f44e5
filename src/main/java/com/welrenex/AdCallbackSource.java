/*
 * The same listener as AdEventSource's under the name some sources use.
 */
package com.welrenex;

public interface AdCallbackSource {
  interface Listener extends AdEventSource.Listener {
  }
}
