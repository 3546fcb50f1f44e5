/*
 * An ad slot the engine works on: getId() is its id; showIfLoaded presents it when its ad is loaded.
 */
package com.welrenex;

public interface AdHandle extends Identifiable {
  void showIfLoaded();
}
