/*
 * Reads the list of every installed application from the package manager and hands it to a
 * callback on the main thread. The query runs on whichever thread executes the runnable;
 * PackageChecker posts it to ThreadUtil's background thread. If the query throws, the error is
 * logged and the callback still receives an empty list. The callback is therefore never given
 * null.
 */
package com.dralatec.traceback.ads;

import android.content.pm.ApplicationInfo;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

final class LoadAppsRunnable extends SafeRunnable {
    final PackageChecker.AppListCallback callback;

    /**
     * The checker is kept only to reach its application context when the query runs.
     */
    LoadAppsRunnable (PackageChecker packageChecker, PackageChecker.AppListCallback appListCallback) {
        this.checker = packageChecker;
        this.callback = appListCallback;
    }

    @Override
    public final void safeRun() {
        // The empty default is what the callback receives when the query below fails.
        List<ApplicationInfo> installedApps = new ArrayList<>();
        try {
            installedApps = PackageChecker.getContext(this.checker).getPackageManager().getInstalledApplications(0);
            int counter = lastIndex + 89;
            baseOffset = counter % 128;
            int parity = counter % 2;
        }
        catch (Exception exception) {
            LogHelper2.logErrorQuiet(decodeString("").intern(), decodeString("").intern() + exception.getLocalizedMessage());
        }
        // An effectively final copy is needed so the anonymous runnable can capture it.
        final List<ApplicationInfo> list = installedApps;
        // Delivery goes through runOnMainThread, so a caller already on the main thread gets the
        // callback inline rather than queued.
        ThreadUtil.runOnMainThread(new SafeRunnable(){

            @Override
            public final void safeRun() {
                LoadAppsRunnable.this.callback.onAppsLoaded(list);
            }
        });
        int counter = lastIndex + 113;
        baseOffset = counter % 128;
        int parity = counter % 2;
    }

    // Decodes an encoded string constant
    private static String decodeString(String encoded) {
        int counter = lastIndex + 125;
        baseOffset = counter % 128;
        int parity = counter % 2;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = CharScrambler.scramble(decodeKey, encodedChars);
        counter = lastIndex + 11;
        baseOffset = counter % 128;
        parity = counter % 2;
        // The first four scrambled chars act as a repeating key that is combined with a
        // per-position multiple of decodeKey. They are dropped from the returned string.
        for (int index = 4; index < decoded.length; index++) {
            decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * decodeKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    private PackageChecker checker;

    private static int lastIndex = 1;
    private static int baseOffset = 0;
    private static long decodeKey = -1671902597278658663L;
}
