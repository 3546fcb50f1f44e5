package com.dralatec.traceback.ads;

/*
 * Hidden-string helper: signatures only. The library's hidden strings are not restored (the
 * owner's rule); this class holds no table or key, and creating it throws.
 */
final class AppWallTrackingAdapter {

    static final AppWallTrackingAdapter instance = new AppWallTrackingAdapter();

    final int[][] sBoxes;

    private AppWallTrackingAdapter() {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }
}
