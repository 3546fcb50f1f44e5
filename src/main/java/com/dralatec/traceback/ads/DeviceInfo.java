/*
 * Gathers device details for ad requests and writes them into caller-supplied JSON objects or
 * returns them as strings: IDs, screen size, last known location, memory, received traffic, mobile
 * network, Wi-Fi and battery state, and a country code. IDs and the country code are cached in
 * static fields after the first successful lookup, and screen size and battery state are stored by
 * the init and update methods and later copied out by the put methods. Every key, permission name
 * and log message is rebuilt at run time by decode from a character table that the static
 * initializer loads before any other member runs.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * provides information about the device's current status, and attaches it onto
 * a JSON object.
 */
public final class DeviceInfo {

    // encoded character table that all strings of this class are decoded from
    private static char[] encodedChars;
    /**
     * Per-position mask mixed into every decoded character; assigned together with encodedChars in
     * initStrings.
     */
    private static long decodeKey;

    static {
        // Must run before any static field initializer or method below calls decode, which reads
        // encodedChars and decodeKey.
        initStrings();
    }

    /**
     * Cached advertising ID; "" after a failed lookup, so a device without an ID is queried only
     * once.
     */
    private static String advertisingId = null;
    private static String androidId = null;
    private static String countryCode = null;
    private static JSONObject defaultBatteryInfo = null;
    private static JSONObject batteryStatus;

    public static String getAndroidId(Context context) {

        if (androidId == null) {

            // Read once and cached; the method is not synchronized, so two threads racing on the
            // first call may each do the lookup and store the same value.
            androidId = Settings.Secure.getString(context.getContentResolver(), decode('\0', 0, 10).intern());

            if (TextUtils.isEmpty(androidId)) {
                ErrorReporter.logErrorQuick(decode('\0', 10, 11).intern(), decode('\ud2bb', 21, 25).intern());
                // An empty or missing Android ID is replaced by a fixed decoded string, so callers
                // never receive null or "" here.
                androidId = decode('\u3017', 46, 7).intern();
            }
        }

        return androidId;
    }

    /**
     * Gets the Advertising ID of the device.
     */
    public static String getAdvertisingId(Context context) {
        if (advertisingId == null) {
            try {
                AdvertisingIdClient.Info aInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                advertisingId = aInfo.getId();
            } catch (Error | Exception e) {
                advertisingId = getFallbackAdvertisingId(context);
            }
            if (advertisingId == null) {
                // Storing "" instead of null marks the lookup as done; the empty value is turned
                // back into null below, so callers see null for "no ID".
                advertisingId = "";
            }
        }

        if (TextUtils.isEmpty(advertisingId)) {
            return null;
        }

        return advertisingId;
    }

    /**
     * Gets the Ad Tracking LIMIT of the device.
     */
    public static boolean isAdTrackingLimited(Context context) {
        // Not cached: each call queries the advertising ID client again, and any failure reports
        // tracking as not limited.
        boolean isLimited = false;
        try {
            AdvertisingIdClient.Info aInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            isLimited = aInfo.isLimitAdTrackingEnabled();
        } catch (Throwable e) {
            return false;
        }
        return isLimited;
    }

    /**
     * Gets the device's ID: the advertising ID, or the Android ID when no advertising ID is available.
     */
    public static String getDeviceId(Context context) {
        // Prefers the advertising ID; only when it is null is the Android ID used, and that one is
        // never null.
        String deviceId = getAdvertisingId(context);

        if (deviceId != null) {
            return deviceId;
        }

        deviceId = getAndroidId(context);
        return deviceId;
    }

    private static String getFallbackAdvertisingId(final Context context) {
        ErrorReporter.logDebugQuiet(decode('\0', 10, 11).intern(), decode('\0', 53, 56).intern());
        String manualAdId = null;
        try {
            // Any throwable from the ID provider is logged and the method returns null, which
            // getAdvertisingId then caches as "".
            IdProvider idProvider = IdProvider.getInstance(context);
            manualAdId = idProvider.getId();
        } catch (Throwable e1) {
            ErrorReporter.logWarning(decode('\0', 10, 11).intern(), decode('\u1256', 109, 58).intern());
        }
        return manualAdId;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Attaches the stored screen size object to JSON.
     *
     * @param root The JSONObject to add the screen size object to.
     */
    public static void putBatteryInfo(JSONObject root) {
        try {
            // Writes the shared object from getBatteryInfo under a decoded key; it is the same
            // instance that storeScreenSize fills with width and height, so it holds -1 for both
            // until one of the init methods has run.
            root.put(decode('\u4ea0', 167, 4).intern(), getBatteryInfo());
        } catch (JSONException e) {
            //do nothing
        }
    }

    /**
     * Built once and then shared by reference; static synchronized, so it uses the same class lock
     * as storeScreenSize and the two cannot interleave.
     */
    private static synchronized JSONObject getBatteryInfo() {
        if (defaultBatteryInfo != null) {
            return defaultBatteryInfo;
        }
        defaultBatteryInfo = new JSONObject();
        try {
            // Placeholder -1 values under the two keys that storeScreenSize later overwrites with
            // the pixel width and height.
            defaultBatteryInfo.put(decode('\0', 171, 1).intern(), -1);
            defaultBatteryInfo.put(decode('\ua263', 172, 1).intern(), -1);
        } catch (JSONException e) {
//            json error. not going to happen.
        }

        return defaultBatteryInfo;
    }

    public static synchronized void initFromActivity(Activity activity) {
        if (activity != null) {
            Context activityContext = activity.getApplicationContext();
            // The application context is used rather than the activity, so the metrics read are
            // those of the app's resources.
            storeScreenSize(activityContext);
        }
    }

    public static void initFromApplication(Application application) {
        if (application != null) {
            Context appContext = application.getApplicationContext();
            storeScreenSize(appContext);
        }
    }

    private static synchronized void storeScreenSize(Context context) {
        // Each null along the way ends the method quietly and leaves any earlier values in place.
        if (context == null) return;

        try {
            Resources resources = context.getResources();
            if (resources == null) return;

            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (metrics == null) return;

            try {
                // Updates the shared object in place, so JSON already filled by putBatteryInfo
                // sees the new size too.
                JSONObject screenInfo = getBatteryInfo();
                screenInfo.put(decode('\0', 171, 1).intern(), metrics.widthPixels);
                screenInfo.put(decode('\ua263', 172, 1).intern(), metrics.heightPixels);
            } catch (Exception e) {
                ErrorReporter.logErrorUnchecked(decode('\0', 10, 11).intern(), decode('\uf26c', 217, 25).intern(), e);
            }
        } catch (Exception e) {
            // The outer catch covers failures from getResources or getDisplayMetrics; the inner
            // one covers failures while writing the values.
            ErrorReporter.logErrorUnchecked(decode('\0', 10, 11).intern(), decode('\u829f', 173, 44).intern(), e);
        }
    }

    /**
     * Attaches the last known location (latitude, longitude, accuracy, altitude, speed and bearing)
     * to JSON, when the app holds the needed permission.
     */
    public static void putLastKnownLocation(Context context, JSONObject root) {
        try {
            // The service is fetched before the permission check, but it is used only when the
            // check passes.
            LocationManager lm = (LocationManager) context.getSystemService(decode('\0', 242, 8).intern());
            if (AppInfo2.hasPermission(context, decode('\ua2ee', 250, 39).intern())) {
                Location loc = lm.getLastKnownLocation(decode('\0', 289, 7).intern());
                if (loc != null) {
                    String key = decode('\uf2a7', 296, 4).intern();
                    String separator = decode('\0', 331, 1).intern();
                    // Six values from one provider are joined into one string with the decoded
                    // separator, in the order latitude, longitude, accuracy, altitude, speed,
                    // bearing.
                    root.put(key, "" + loc.getLatitude() + separator + loc.getLongitude() + separator + loc.getAccuracy() + separator + loc.getAltitude() + separator + loc.getSpeed() + separator + loc.getBearing());
                }
            }
        } catch (Exception e) {
            ErrorReporter.logErrorQuiet(decode('\0', 10, 11).intern(), decode('\ua789', 300, 31).intern() + e.getLocalizedMessage());
        }
    }

    /**
     * Gathers system memory information from the ActivityManager, in megabytes.<br>
     * The low memory flag is only added when it is set.<br>
     * Works on android versions >= 4.1 to collect "totalMem" value.<br>
     * Exceptions that arise during data collection are logged on debug purposes.
     */
    public static void putMemoryInfo(Context context, JSONObject root) {
        try {
            ActivityManager actManager = (ActivityManager) context.getSystemService(decode('\ub70d', 332, 8).intern());
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);

            // Byte counts are divided by 1048576 (1 MiB) with integer division, e.g. 3221225472
            // bytes becomes 3072 and anything below 1 MiB becomes 0.
            root.put(decode('\uf975', 340, 4).intern(), memInfo.availMem / 1048576L);
            root.put(decode('\u031a', 344, 4).intern(), memInfo.threshold / 1048576L);

            // The key is written only when the flag is true, so a missing key means not low on
            // memory.
            if (memInfo.lowMemory) {
                root.put(decode('\ub901', 348, 4).intern(), memInfo.lowMemory);
            }

            // totalMem exists only from API level 16, so older devices get no total.
            if (Build.VERSION.SDK_INT >= 16) {
                root.put(decode('\0', 352, 4).intern(), memInfo.totalMem / 1048576L);
            }

        } catch (Throwable e) {
            ErrorReporter.logErrorQuiet(decode('\0', 10, 11).intern(), decode('\u60f7', 356, 28).intern() + e.getLocalizedMessage());
        }
    }

    /**
     * Gathers traffic information that is available via Android's APIs.<br>
     * Some functions may not be available on some devices.
     */
    public static void putTrafficStats(JSONObject root) {
        try {
            float millisInSec = 1000;
            // UNSUPPORTED means the device has no counter; then nothing is written and the method
            // returns at once without sleeping.
            long bytesRecvd0 = TrafficStats.getTotalRxBytes();
            long time0 = System.currentTimeMillis();
            if (bytesRecvd0 != TrafficStats.UNSUPPORTED) {
                // sample the received bytes over one second
                Thread.sleep((long) millisInSec);
                long time1 = System.currentTimeMillis();
                long deltaTime = time1 - time0;
                long bytesRecvd1 = TrafficStats.getTotalRxBytes();
                // Scales the byte delta to one second using the measured time, e.g. 50000 bytes
                // over 1250 ms gives 50000 × 0.8 = 40000 bytes per second.
                int byterate = Math.round((bytesRecvd1 - bytesRecvd0) * (millisInSec / deltaTime));
                root.put(decode('\0', 384, 4).intern(), byterate);
                root.put(decode('\0', 388, 4).intern(), bytesRecvd1);
            }
        } catch (Throwable e) {
            ErrorReporter.logErrorUnchecked(decode('\0', 10, 11).intern(), decode('\uf5ed', 392, 35).intern(), e);
        }
    }

    public static void putBatteryStatus(JSONObject root) {
        // Locks on Clock.class, the same monitor updateBatteryStatus holds while replacing
        // batteryStatus, so a half-built object is never merged.
        synchronized (Clock.class) {
            if (batteryStatus != null) {
                JsonUtils2.mergeJson(root, batteryStatus);
            }
        }
    }

    public static void putNetworkInfo(Context context, JSONObject root, boolean simInfo) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(decode('\uc8bd', 427, 12).intern());
            TelephonyManager tm = (TelephonyManager) context.getSystemService(decode('\ub204', 439, 5).intern());
            // Fetches info for the fixed network type 0, not whatever network is active; when it
            // is null only the cell-location step below can still add data.
            NetworkInfo activeNetwork = cm.getNetworkInfo(0);
            if (activeNetwork != null) {
                root.put(decode('\uf449', 444, 4).intern(), activeNetwork.getState());
                if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                    root.put(decode('\0', 448, 5).intern(), activeNetwork.getType());
                    root.put(decode('\0', 453, 4).intern(), activeNetwork.getTypeName());
                    root.put(decode('\0', 457, 5).intern(), activeNetwork.getSubtype());
                    root.put(decode('\0', 462, 4).intern(), activeNetwork.getSubtypeName());
                    root.put(decode('\0', 466, 4).intern(), tm.getNetworkOperator());
                    root.put(decode('\u0d7b', 470, 4).intern(), tm.getNetworkOperatorName());

                    root.put(decode('\uab21', 474, 4).intern(), tm.getNetworkCountryIso());

                    // The SIM operator fields are added only when the caller asks for them and the
                    // network is connected.
                    if (simInfo) {
                        root.put(decode('\0', 478, 4).intern(), tm.getSimOperator());
                        root.put(decode('\u8893', 482, 4).intern(), tm.getSimOperatorName());
                    }
                }
            }

            // Either of the two permissions is enough; this step runs even when no network info
            // was found.
            if (AppInfo2.hasPermission(context, decode('\0', 486, 41).intern()) ||
                    AppInfo2.hasPermission(context, decode('\ua2ee', 250, 39).intern())) {
                root.put(decode('\0', 527, 4).intern(), tm.getCellLocation());
            }

        } catch (Exception e) {
            ErrorReporter.logErrorUnchecked(decode('\0', 10, 11).intern(), decode('\ub254', 531, 33).intern(), e);
        }
    }

    public static void putWifiInfo(Context context, JSONObject root) {
        try {
            // Without the permission nothing is written; with it, the supplicant state is always
            // written and signal strength and link speed only once the state is COMPLETED.
            if (AppInfo2.hasPermission(context, decode('\0', 564, 36).intern())) {
                WifiManager wm = (WifiManager) context.getSystemService(decode('\u6eeb', 600, 4).intern());
                WifiInfo wifiInfo = wm.getConnectionInfo();
                root.put(decode('\uc63c', 604, 4).intern(), wifiInfo.getSupplicantState());
                if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    root.put(decode('\0', 608, 4).intern(), wifiInfo.getRssi());
                    root.put(decode('\u08c5', 612, 4).intern(), wifiInfo.getLinkSpeed());
                }
            }

        } catch (Exception e) {
            ErrorReporter.logErrorUnchecked(decode('\0', 10, 11).intern(), decode('\0', 616, 31).intern(), e);
        }
    }

    public static void updateBatteryStatus(Intent batteryIntent) {
        synchronized (Clock.class) {
            // A new object is built on each call, so values from the previous battery intent never
            // linger.
            batteryStatus = new JSONObject();
            try {
                batteryStatus.put(decode('\ua5a0', 647, 4).intern(), batteryIntent.getIntExtra(decode('\ua606', 651, 7).intern(), -1));
                int level = batteryIntent.getIntExtra(decode('\ub850', 658, 5).intern(), -1);
                int scale = batteryIntent.getIntExtra(decode('\0', 663, 5).intern(), -1);
                // Level as a rounded percentage of scale, e.g. level 45, scale 50 gives 90; when
                // both extras are missing, -1/-1 gives 100, and a zero scale makes the float
                // division infinite, which Math.round clamps to Integer.MAX_VALUE.
                batteryStatus.put(decode('\0', 668, 4).intern(), Math.round(100f * level / scale));
            } catch (Exception e) {
                ErrorReporter.logErrorQuiet(decode('\0', 10, 11).intern(), decode('\u65d6', 672, 37).intern() + e.getLocalizedMessage());
            }
        }
    }

    public static synchronized String getCountryCode2(Context context) {

        if (countryCode == null) {

            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            Locale locale = config.locale;
            // The locale's country is used first; location and geocoding are tried only when it is
            // empty.
            countryCode = locale.getCountry();

            if (TextUtils.isEmpty(countryCode)) {
                Location loc = findBestLocation(context);
                countryCode = getCountryCodeFromLocation(context, loc);

                if (TextUtils.isEmpty(countryCode)) {
                    // left unset so that the next call tries again
                    countryCode = null;
                    ErrorReporter.logWarningForced(decode('\0', 10, 11).intern(), decode('\0', 709, 24).intern());
                    // Returns "" to the caller while the cache stays null, so each later call
                    // repeats the full lookup.
                    return "";
                }
            }
        }

        return countryCode;
    }

    private static String getCountryCodeFromLocation(Context context, Location loc) {
        if (loc == null) return null;
        String alpha2Code = null;
        Geocoder geoCoder = new Geocoder(context);
        try {
            List<Address> results = geoCoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);

            // Only the first of at most one result is read; no result leaves null.
            if (results != null && results.size() > 0) alpha2Code = results.get(0).getCountryCode();
        } catch (IOException e) {
            ErrorReporter.logErrorUnchecked(decode('\0', 10, 11).intern(), decode('\ued81', 733, 51).intern(), e);
        }

        return alpha2Code;
    }

    private static Location findBestLocation(Context context) {
        try {
            //get location providers
            LocationManager lm = (LocationManager) context.getSystemService(decode('\0', 242, 8).intern());
            List<String> providers = lm.getAllProviders();

            //cycle through all providers and find the "youngest" one.
            Location bestLocation = null;
            // Picks the fix with the newest timestamp across all providers, whatever its accuracy.
            for (String provider : providers) {
                Location loc = lm.getLastKnownLocation(provider);
                if (loc == null) continue;

                if (bestLocation == null || bestLocation.getTime() < loc.getTime()) {
                    bestLocation = loc;
                }
            }

            return bestLocation;
        } catch (Exception e) {
            // location not available
            return null;
        }
    }

    /**
     * Each output character is the table character at offset + i XORed with i × decodeKey and with
     * seed, cut to 16 bits; a seed of zero leaves only the position mask. The same (seed, offset,
     * length) triple always yields the same string, which is why one triple serves as the shared
     * log tag.
     */
    private static String decode(char seed, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ seed);
        }
        return new String(chars);
    }

    /**
     * Fills encodedChars with 784 characters, each read from two bytes of the string literal taken
     * as ISO-8859-1 bytes, big-endian; a literal that is too short makes the get call throw.
     */
    static void initStrings() {
        try {
            char[] chars = new char[784];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 784);
            encodedChars = chars;
            decodeKey = -3291270500941303680L;
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged; inside the static initializer that fails
            // class loading, with an ExceptionInInitializerError when the throwable is an
            // exception.
            throw sneakyThrow(t);
        }
    }

    // rethrows the given throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erasure turns the cast into a no-op, so a checked throwable leaves without
        // being declared; the RuntimeException return type lets callers write throw sneakyThrow(t)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
