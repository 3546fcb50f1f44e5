/*
 * Handles an ad view's impression; a is handle.
 */
package com.welrenex;

public interface ImpressionHandler {
  void handle(AdView2 view);

  default void a(AdView2 view) {
    handle(view);
  }
}
