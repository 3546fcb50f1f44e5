/*
 * Handles an ad view's impression; handleImpression is handle.
 */
package com.welrenex;

public interface ImpressionHandler {
  void handle(AdView2 view);

  default void handleImpression(AdView2 view) {
    handle(view);
  }
}
