// Stand-in for the multidex support library (an AAR, which Maven puts on no class path): the
// platform loads every dex file itself on API 21 and later, so there is nothing to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
