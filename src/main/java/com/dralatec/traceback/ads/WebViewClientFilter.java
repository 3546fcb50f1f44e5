/*
 * Accepts only fields whose declared type is exactly WebViewClient, so fields declared with a
 * subclass type are rejected.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebViewClient;

final class WebViewClientFilter implements FieldFilter {
    @Override
    public final boolean accept(FieldAccessor accessor) {
        return WebViewClient.class.equals(accessor.getField().getType());
    }
}
