/*
 * Accepts a View when the ActionDispatcher, evaluated with the connector's dispatch context, the
 * connector and a one-element list holding the view, yields true through asBoolean.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.Collections;

final class VisibleViewFilter implements ViewFilter {

    private AdContext connector;
    private ActionDispatcher matcher;

    VisibleViewFilter(AdContext ad, ActionDispatcher im) {
        connector = ad;
        matcher = im;
    }

    @Override
    public final boolean accept(View handler) {
        return matcher.evaluate(connector.getDispatchContext(), connector,
                Collections.<Object>singletonList(handler)).asBoolean();
    }
}
