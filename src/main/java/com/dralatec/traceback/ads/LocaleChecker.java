package com.dralatec.traceback.ads;

import java.util.Locale;

/** Tells whether the default locale is the US one. */
final class LocaleChecker {

    private LocaleChecker() {
    }

    static boolean isUsLocale() {
        return Locale.US.equals(Locale.getDefault());
    }
}
