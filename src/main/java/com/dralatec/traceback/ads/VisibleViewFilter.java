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
        return matcher.dispatch(connector.getDispatchContext(), connector,
                Collections.<Object>singletonList(handler)).isHandled();
    }
}
