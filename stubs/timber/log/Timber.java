// Stand-in for the Timber logging library (an AAR, which Maven puts on no class path): hands
// each call on to android.util.Log.
package timber.log;

import android.util.Log;

public final class Timber {
    private static final String TAG = "Timber";

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void d(Throwable t, String message, Object... args) {
        Log.d(TAG, format(message, args), t);
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
