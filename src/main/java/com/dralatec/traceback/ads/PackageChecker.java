package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public final class PackageChecker {
    Context context;

    public interface PackageListCallback {
        void onPackagesFound (List<String> packages);
    }

    public interface AppListCallback {
        void onAppsLoaded (List<ApplicationInfo> apps);
    }

    public PackageChecker (Context applicationContext) {
        this.context = applicationContext.getApplicationContext();
    }

    // Accessor for the context, used by LoadAppsRunnable
    static Context getContext(PackageChecker checker) {
        int counter = seedA + 123;
        seedB = counter % 128;
        Context result = checker.context;
        if (counter % 2 != 0) {
            int trap = 98 / 0;
        }
        counter = seedB + 11;
        seedA = counter % 128;
        if (counter % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Get time the application was first installed.
     * @param packageName package identifier
     * @return install time in milliseconds since the epoch, or 0 if unavailable
     */
    public final long getFirstInstallTime(String packageName) {
        int counter = seedA + 1;
        seedB = counter % 128;
        int parity = counter % 2;
        long installTime;
        try {
            installTime = this.context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        }
        catch (Throwable throwable) {
            return 0L;
        }
        counter = seedA + 103;
        seedB = counter % 128;
        if (counter % 2 != 0) {
            int trap = 65 / 0;
        }
        return installTime;
    }

    /**
     * Get time the application was last updated (installed or reinstalled).
     * @param packageName package identifier
     * @return last update time in milliseconds since the epoch, or 0 if unavailable
     */
    public final long getLastUpdateTime(String packageName) {
        int counter = seedA + 85;
        seedB = counter % 128;
        int parity = counter % 2;
        long updateTime;
        try {
            updateTime = this.context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        }
        catch (Throwable throwable) {
            return 0L;
        }
        counter = seedB + 111;
        seedA = counter % 128;
        parity = counter % 2;
        return updateTime;
    }

    /**
     * Checks that an application is installed.
     * @param packageName package identifier
     * @return true if the application is installed
     */
    public final boolean isPackageInstalled(String packageName) {
        int counter = seedB + 3;
        seedA = counter % 128;
        int parity = counter % 2;
        if (this.getApplicationInfo2(packageName) != null) {
            counter = seedA + 55;
            seedB = counter % 128;
            parity = counter % 2;
            return true;
        }
        return false;
    }

    /**
     * Get UID of the installed application.
     * @return UID of the application or -1 if the application is not installed
     */
    public final int getAppUid() {
        int counter = seedB + 43;
        seedA = counter % 128;
        int parity = counter % 2;
        ApplicationInfo applicationInfo = this.getApplicationInfo2(decodeString(1672446382, '\u861a', "", "", "\0\0\0\0").intern());
        if (applicationInfo == null) {
            return -1;
        }
        counter = seedB + 29;
        seedA = counter % 128;
        parity = counter % 2;
        return applicationInfo.uid;
    }

    /**
     * Provides information whether the packages specified are installed on the device.
     * The {@link PackageListCallback} will receive the list of the packages that are installed
     * @param packageNames list of package identifiers
     * @param listener callback to report the result
     */
    public final void findInstalledPackages(List<String> packageNames, PackageListCallback listener) {
        PackageFilterCallback packageFilterCallback = new PackageFilterCallback(packageNames, listener);
        ThreadUtil.postToBackground(new LoadAppsRunnable(this, packageFilterCallback));
        int counter = seedB + 85;
        seedA = counter % 128;
        if (counter % 2 == 0) {
            ((PackageChecker) null).superHashCode();
        }
    }

    /**
     * Requests a list of all installed applications.
     * @param listener callback to report the result
     */
    public final void loadInstalledApps(AppListCallback listener) {
        ThreadUtil.postToBackground(new LoadAppsRunnable(this, listener));
        int counter = seedA + 35;
        seedB = counter % 128;
        int parity = counter % 2;
    }

    private ApplicationInfo getApplicationInfo2(String packageName) {
        int counter = seedB + 85;
        seedA = counter % 128;
        int parity = counter % 2;
        try {
            return this.context.getPackageManager().getApplicationInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // not installed
        }
        catch (Exception exception) {
            LogHelper2.logErrorQuiet(decodeString(0, '\ua435', "", "", "\0\0\0\0").intern(), decodeString(0, '\0', "", "", "\0\0\0\0").intern() + exception.getLocalizedMessage());
        }
        counter = seedB + 29;
        seedA = counter % 128;
        parity = counter % 2;
        return null;
    }

    // Decodes an encoded string constant
    private static String decodeString(int shift, char mask, String encoded, String state, String key) {
        char[] keyChars = null;
        if (key != null) {
            int counter = seedA + 35;
            seedB = counter % 128;
            keyChars = key.toCharArray();
            if (counter % 2 != 0) {
                int trap = 87 / 0;
            }
        }
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] encodedChars = null;
        if (encoded != null) {
            encodedChars = encoded.toCharArray();
            int counter = seedB + 57;
            seedA = counter % 128;
            int parity = counter % 2;
        }
        char[] mixState = stateChars.clone();
        char[] mixKey = keyChars.clone();
        mixState[0] = (char) (mask ^ mixState[0]);
        mixKey[2] += (char) shift;
        int length = encodedChars.length;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            CharMixer.mix(mixState, mixKey, index);
            decoded[index] = (char) (encodedChars[index] ^ mixState[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static int seedA = 1;
    static int seedB = 0;
    private static char keyChar = '\udcc6';
    private static long keyLong = 0L;
    private static int keyInt = 0;
}
