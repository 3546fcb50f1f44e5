/*
 * Wraps a FeedSource as a SourceCallback with no added behaviour.
 */
package com.welrenex;

public class FeedSourceCallbackWrapper implements SourceCallback {
  public final FeedSource delegate;
  
  public FeedSourceCallbackWrapper(final FeedSource pDelegate) {
    delegate = pDelegate;
  }
}
