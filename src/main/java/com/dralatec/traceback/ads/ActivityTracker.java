/*
 * Tracks whether the app has any visible activity and tells registered AppForegroundListener
 * objects when the app moves between foreground and background. getInstance builds one shared
 * tracker. On API 14 and above it is a CallbackTracker that registers for the application's
 * activity lifecycle callbacks; below that it is a ProcessTracker that asks ActivityManager about
 * running processes on each query. CallbackTracker holds the application, the latest activity and
 * the started activities only through weak references. Each lifecycle event goes to a snapshot of
 * the listeners, and pause, resume and stop also start or stop a TaskPoller that receives this
 * tracker as its AppStateListener2.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The constructor is private, so the two nested subclasses are the only possible implementations,
 * and getInstance is the only way to get one.
 */
public abstract class ActivityTracker implements AppStateListener2 {
    private static int[] cipherKeys = {};
    /**
     * Receives the two app-state events this class implements; it stays null until setCallback is
     * called, and until then both events are dropped.
     */
    private AppStateListener2 callback;
    /**
     * Created once per tracker, either in initialize or lazily on the first pause. Which class is
     * used depends on the API level, 23 and above or below.
     */
    protected TaskPoller helper;
    /**
     * Written on every stop from Activity.isChangingConfigurations and read on the next start. A
     * stop-and-start caused by a configuration change such as rotation therefore produces neither
     * a background nor a foreground notice.
     */
    boolean changingConfigurations = false;
    /**
     * A HashSet, so adding the same listener twice keeps one entry and removing an absent one does
     * nothing.
     */
    private Set<AppForegroundListener> listeners = new HashSet();
    private static ActivityTracker instance = null;

    private ActivityTracker() {
    }

    public abstract void initialize(Application application, Activity activity);

    public abstract Activity getCurrentActivity();

    public abstract boolean isAppInForeground();

    /**
     * Synchronized on ActivityTracker.class, so concurrent first calls still create a single
     * instance. The subclass is chosen because Application.ActivityLifecycleCallbacks exists only
     * from API 14.
     */
    public synchronized static ActivityTracker getInstance() {
        if (instance == null) {
            if (Build.VERSION.SDK_INT >= 14) {
                instance = new ActivityTracker.CallbackTracker();
            } else {
                instance = new ActivityTracker.ProcessTracker();
                LogHelper.logDebug(decode(new int[]{}, 30).intern(), decode(new int[]{}, 41).intern());
            }
        }

        return instance;
    }

    public final void setCallback(AppStateListener2 cb) {
        this.callback = cb;
    }

    public final synchronized void addListener(AppForegroundListener listener) {
        this.listeners.add(listener);
    }

    public final synchronized void removeListener(AppForegroundListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Returns a copy made under the lock. Callers iterate it without holding the lock, and a
     * listener may add or remove listeners during a callback without disturbing that iteration.
     */
    protected final synchronized List<AppForegroundListener> getListeners() {
        return new ArrayList(this.listeners);
    }

    /**
     * Together with onAppReturnedToForeground, this is how the TaskPoller, which is built with
     * this tracker as its listener, can reach the callback set by setCallback.
     */
    @Override
    public final void onAppSentToBackground() {
        if (this.callback != null) {
            this.callback.onAppSentToBackground();
        }

    }

    @Override
    public final void onAppReturnedToForeground() {
        if (this.callback != null) {
            this.callback.onAppReturnedToForeground();
        }

    }

    // Decodes an obfuscated string stored as pairs of 16-bit chars packed into ints.
    private static String decode(int[] data, int length) {
        char[] block = new char[4];
        // Each int carries two chars, high 16 bits first, so the buffer is twice the int count.
        // For example, 4 ints fill 8 chars, and a length of 6 keeps the first 6.
        char[] result = new char[data.length << 1];
        // Each call works on its own copy of cipherKeys, which is passed to BlockDecoder with each
        // four-char block.
        int[] keys = (int[]) cipherKeys.clone();
        // Reads two ints per step, so the data array must have an even length.
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockDecoder.decode(block, keys, false);
            int pos = i << 1;
            result[pos] = block[0];
            result[pos + 1] = block[1];
            result[pos + 2] = block[2];
            result[pos + 3] = block[3];
        }
        return new String(result, 0, length);
    }

    /**
     * Follows activities through lifecycle callbacks. visibleActivities counts the activities that
     * have been started but not yet stopped, and the app counts as foreground while that count is
     * above zero.
     */
    @TargetApi(14)
    static final class CallbackTracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private static char[] charTable = {};
        /**
         * Mixed into each char by the nested decode, multiplied by the char's index.
         */
        private static long xorKey = -5649165365857045561L;
        private WeakReference<Application> applicationRef;
        private WeakReference<Activity> activityRef;
        /**
         * Used as a set of activities between start and stop. Because it is a WeakHashMap, an
         * activity that is garbage collected drops out even without a stop event.
         */
        private Map<Activity, Boolean> visibleActivities = new WeakHashMap();

        private CallbackTracker() {
        }

        @Override
        public final void initialize(Application application, Activity activity) {
            synchronized(this) {
                // Only the first call has any effect; later calls do nothing, even with a
                // different application or activity.
                if (this.applicationRef == null) {
                    this.applicationRef = new WeakReference(application);
                    Context ctx = application.getApplicationContext();
                    this.helper = (TaskPoller)(Build.VERSION.SDK_INT >= 23 ? new AppTaskPoller(ctx, this) : new RunningTaskPoller(ctx, this));
                    // An activity passed in here counts as already visible, so a later start of
                    // the same activity makes the size 1 without double counting.
                    if (activity != null) {
                        this.activityRef = new WeakReference(activity);
                        DeviceInfo.initFromActivity(activity);
                        this.visibleActivities.put(activity, Boolean.TRUE);
                    }

                    // Registered last, after the fields are set, so callbacks never see a
                    // half-initialized tracker.
                    application.registerActivityLifecycleCallbacks(this);
                }

            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // May return null before any activity has been seen, or after the last one recorded
            // has been garbage collected.
            return this.activityRef == null ? null : (Activity)this.activityRef.get();
        }

        @Override
        public final synchronized boolean isAppInForeground() {
            return this.visibleActivities.size() > 0;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\0', 30, 18).intern() + activity);

            try {
                // Resume always replaces the current activity, whereas create and start only fill
                // it when it is still empty.
                this.activityRef = new WeakReference(activity);
                DeviceInfo.initFromActivity(activity);
                // A listener that throws ends delivery to the remaining listeners for this event.
                // The exception is logged, and the poller is still stopped afterwards.
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AppForegroundListener listener = (AppForegroundListener)iterator.next();
                    listener.onActivityResumed(activity);
                }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\0', 48, 26).intern(), e);
            }

            if (this.helper != null) {
                this.helper.stop();
            }

        }

        @Override
        public final void onActivityPaused(Activity activity) {
            LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\u6711', 74, 17).intern() + activity);

            try {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AppForegroundListener listener = (AppForegroundListener)iterator.next();
                    listener.onActivityPaused(activity);
                }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\0', 91, 25).intern(), e);
            }

            // If initialize was never called, the poller is built here from the activity's
            // application context, so start never sees a null helper.
            if (this.helper == null) {
                Context applicationContext = activity.getApplicationContext();
                this.helper = (TaskPoller)(Build.VERSION.SDK_INT >= 23 ? new AppTaskPoller(applicationContext, this) : new RunningTaskPoller(applicationContext, this));
            }

            // The poller is started on each pause and stopped again on the next resume or stop.
            this.helper.start();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\0', 116, 18).intern() + activity);

            try {
                // Locks the same class monitor as getInstance. notifyAll wakes any thread waiting
                // on that monitor once the first activity has been recorded.
                synchronized(ActivityTracker.class) {
                    if (this.activityRef == null) {
                        this.activityRef = new WeakReference(activity);
                        DeviceInfo.initFromActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }

                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AppForegroundListener listener = (AppForegroundListener)iterator.next();
                    listener.onActivityCreated(activity, bundle);
                }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\u6153', 134, 26).intern(), e);
            }

        }

        @Override
        public final void onActivityStarted(Activity activity) {
            LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\u46e7', 160, 18).intern() + activity);

            try {
                if (this.activityRef == null) {
                    this.activityRef = new WeakReference(activity);
                    DeviceInfo.initFromActivity(activity);
                }

                // The activity is recorded as visible before the check below, so the first visible
                // activity makes the size exactly 1.
                synchronized(this) {
                    this.visibleActivities.put(activity, Boolean.TRUE);
                }

                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AppForegroundListener listener = (AppForegroundListener)iterator.next();
                    listener.onActivityStarted(activity);
                }

                // An activity whose local class name equals the decoded name is still recorded as
                // visible but is left out of the foreground check. It is also never removed in
                // onActivityStopped.
                if (!activity.getLocalClassName().equals(decode('\u2aa5', 178, 43).intern())) {
                    synchronized(this) {
                        // Example: from the background with size 0, activity A starts, the size
                        // becomes 1 and the flag is false, so listeners get
                        // onAppReturnedToForeground. If B then starts, the size is 2 and nothing
                        // is sent.
                        if (this.visibleActivities.size() == 1 && !this.changingConfigurations) {
                            this.notifyForeground(activity);
                            LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\ua694', 221, 17).intern());
                        } else {
                            LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\0', 238, 16).intern());
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\0', 254, 26).intern(), e);
            }

        }

        @Override
        public final void onActivityStopped(Activity activity) {
            LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\ud5db', 280, 18).intern() + activity);

            try {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AppForegroundListener listener = (AppForegroundListener)iterator.next();
                    listener.onActivityStopped(activity);
                }

                // Set before the count is read, so the decision below uses this stop's own
                // configuration-change state.
                this.changingConfigurations = activity.isChangingConfigurations();
                // Stays -1 when the activity was not tracked or has the excluded class name. In
                // that case neither branch below runs.
                int count = -1;
                synchronized(this) {
                    if (this.visibleActivities.containsKey(activity)) {
                        if (!activity.getLocalClassName().equals(decode('\u2aa5', 178, 43).intern())) {
                            this.visibleActivities.remove(activity);
                            count = this.visibleActivities.size();
                        }
                    }
                }

                if (count >= 0) {
                    // The background notice goes out only when the last visible activity stops for
                    // a reason other than a configuration change. For example, rotating the only
                    // activity gives a count of 0 but the flag is true, so no notice is sent.
                    if (count != 0 || this.changingConfigurations) {
                        LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\0', 238, 16).intern());
                    } else {
                        this.notifyBackground(activity);
                        LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\u1785', 298, 17).intern());
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\u8c50', 315, 26).intern(), e);
            }

            if (this.helper != null) {
                this.helper.stop();
            }

        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\ua1f4', 341, 28).intern() + activity);

            try {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AppForegroundListener listener = (AppForegroundListener)iterator.next();
                    listener.onActivitySaveInstanceState(activity, bundle);
                }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\0', 369, 36).intern(), e);
            }

        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            LogHelper.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\u1ae1', 405, 20).intern() + activity);

            try {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AppForegroundListener listener = (AppForegroundListener)iterator.next();
                    listener.onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode('\ubdc3', 0, 30).intern(), decode('\0', 425, 28).intern(), e);
            }

        }

        /**
         * Both notifiers run listeners outside the tracker's lock because they iterate a copy from
         * getListeners.
         */
        private void notifyBackground(Activity activity) {
            Iterator iterator = this.getListeners().iterator();

            while(iterator.hasNext()) {
                AppForegroundListener listener = (AppForegroundListener)iterator.next();
                listener.onAppSentToBackground(activity);
            }

        }

        private void notifyForeground(Activity activity) {
            Iterator iterator = this.getListeners().iterator();

            while(iterator.hasNext()) {
                AppForegroundListener listener = (AppForegroundListener)iterator.next();
                listener.onAppReturnedToForeground(activity);
            }

        }

        // Decodes an obfuscated string from the shared char table.
        private static String decode(char key, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // The arithmetic is done in long and the result is cut to 16 bits. For index 0,
                // the char is just charTable[offset] XOR key. Strings sit back to back in the
                // table, so one call's offset plus its length gives the next call's offset, as in
                // 30 + 18 = 48.
                chars[i] = (char) (int) (charTable[offset + i] ^ i * xorKey ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * Has no lifecycle events, so it never notifies listeners. Its only state is a context, and it
     * answers isAppInForeground by asking the system each time.
     */
    static final class ProcessTracker extends ActivityTracker {
        private static char fourthKey = '\u2072';
        private static char thirdKey = '\ud124';
        private static char secondKey = '\u4e9e';
        private static char firstKey = '\uc5f7';
        private Context context;

        private ProcessTracker() {
        }

        @Override
        public final synchronized void initialize(Application application, Activity activity) {
            // The application is preferred over the activity. If both are null, context stays as
            // it was.
            if (application != null) {
                this.context = application.getApplicationContext();
            } else if (activity != null) {
                this.context = activity.getApplicationContext();
            }

        }

        @Override
        public final Activity getCurrentActivity() {
            // Always null, because this tracker never sees activities.
            return null;
        }

        @Override
        public final boolean isAppInForeground() {
            // Requires initialize to have been called first with a non-null application or
            // activity, because context is used here directly.
            ActivityManager am = (ActivityManager)this.context.getSystemService(decode("").intern());
            List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
            if (procList != null) {
                String packageName = this.context.getPackageName();
                Iterator iterator = procList.iterator();

                while(iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo)iterator.next();
                    // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The
                    // result is true only when a process with that importance has the same name as
                    // this package.
                    if (processInfo.importance == 100 && processInfo.processName.equals(packageName)) {
                        return true;
                    }
                }
            }

            return false;
        }

        // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
        private static String decode(String encoded) {
            char[] chars = encoded.toCharArray();
            char[] result = new char[chars.length];
            char[] pair = new char[2];
            // Works in two-char steps, so the encoded string must have an even length.
            for (int i = 0; i < chars.length; i += 2) {
                pair[0] = chars[i];
                pair[1] = chars[i + 1];
                PairDecoder.decode(pair, firstKey, secondKey, thirdKey, fourthKey);
                result[i] = pair[0];
                result[i + 1] = pair[1];
            }
            // The first decoded char is used as the length, and the text starts at index 1. For
            // example, if result[0] decodes to 5, the string is result[1] to result[5].
            return new String(result, 1, result[0]);
        }
    }
}
