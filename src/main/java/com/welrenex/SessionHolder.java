/*
 * Bundles an ad request with its parameter map, context, source listener and extras into one
 * SessionInfo. Each field is set once, and the maps are stored as the caller's own references, not
 * copies.
 */
package com.welrenex;

import java.util.Map;

public final class SessionHolder implements SessionInfo {
  public final RequestFactory.Request adRequest;
  public final Map params;
  public final Object context;
  public final Callback2 sourceListener;
  public final Map extras;
  
  public SessionHolder(final RequestFactory.Request pAdRequest, final Map pParams, final Object pContext, final Callback2 pSourceListener, final Map pExtras) {
    adRequest = pAdRequest;
    params = pParams;
    context = pContext;
    sourceListener = pSourceListener;
    extras = pExtras;
  }
}
