/*
 * Accepts only fields whose declared type is exactly WebChromeClient, so fields declared with a
 * subclass type are rejected.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebChromeClient;

final class ChromeClientFilter implements FieldFilter {
    @Override
    public final boolean accept(FieldAccessor accessor) {
        return WebChromeClient.class.equals(accessor.getField().getType());
    }
}
