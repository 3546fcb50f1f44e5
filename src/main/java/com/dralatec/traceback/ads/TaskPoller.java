/*
 * Detects, by polling, when a specific activity class has stayed on top of one of this app's tasks
 * for a configured time, and when it then leaves. The constructor starts a dedicated handler
 * thread, and start posts a repeating task that calls the subclass's checkTasks on that thread
 * every 50 ms. Subclasses report each candidate top activity through onComponentChanged, which
 * keeps the shared timer and notified flag and posts the foreground and background callbacks to
 * the main thread.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

import java.nio.charset.StandardCharsets;

public abstract class TaskPoller {
    // Character table the encoded strings are read from
    private static char[] encodedChars = {};
    /**
     * Zero means the target has not been seen on top since the last reset; any other value is the
     * time it was first seen.
     */
    private long lastCheckTime;
    private boolean running = false;
    private boolean notified = false;
    /**
     * Reposts itself only while running, so stop takes effect even if a check is already in
     * progress: that check finishes but schedules nothing further.
     */
    private SafeRunnable pollTask;
    protected ActivityManager activityManager;
    private String packageName;
    protected AppStateListener2 listener;
    private HandlerThread workerThread;
    private Looper looper;
    private Handler handler;

    public TaskPoller(Context paramContext, AppStateListener2 paramAppForegroundListener2) {
        this.pollTask = new SafeRunnable() {
            public final void safeRun() throws Exception {
                checkTasks();
                if (isRunning())
                    TaskPoller.this.handler.postDelayed(this, 50L);
            }
        };
        this.activityManager = (ActivityManager)paramContext.getSystemService(decodeString("", new int[]{}, true).intern());
        this.packageName = paramContext.getPackageName();
        this.listener = paramAppForegroundListener2;
        this.workerThread = new HandlerThread(decodeString("", new int[]{}, false).intern());
        // The thread is started before its looper is read, because HandlerThread.getLooper returns
        // null for a thread that has not been started.
        this.workerThread.start();
        this.looper = this.workerThread.getLooper();
        this.handler = new Handler(this.looper);
    }

    private synchronized void setRunning(boolean paramBoolean) {
        this.running = paramBoolean;
    }

    public abstract void checkTasks();

    // Notifies the listener once the target activity has stayed on top long enough, and again when it leaves
    protected final void onComponentChanged(ComponentName paramComponentName) {
        // Once notified, the target staying on top changes nothing, while any other component, or
        // null, ends the episode and reports the app as sent to the background.
        if (this.notified) {
            if (isTargetClass(paramComponentName))
                return;
            this.lastCheckTime = 0L;
            this.notified = false;
            if (this.listener != null)
                ThreadUtil.postToMainThread(new Runnable() {
                    public final void run() {
                        listener.onAppSentToBackground();
                    }
                });
            return;
        }
        if (isTargetClass(paramComponentName)) {
            // Example: with a 1000 ms interval, the first sighting at time t sets the timer, polls
            // every 50 ms keep it unchanged, and the first poll at t+1000 or later reports
            // foreground once.
            if (this.lastCheckTime == 0L)
                this.lastCheckTime = System.currentTimeMillis();
            if (isIntervalElapsed()) {
                this.notified = true;
                if (this.listener != null)
                    ThreadUtil.postToMainThread(new Runnable() {
                        public final void run() {
                            listener.onAppReturnedToForeground();
                        }
                    });
            }
            return;
        }
        // A different component seen before the interval elapses restarts the wait, so only an
        // unbroken stay on top counts.
        this.lastCheckTime = 0L;
    }

    protected final boolean isSamePackage(String paramString) {
        return this.packageName.equalsIgnoreCase(paramString);
    }

    private static boolean isTargetClass(ComponentName paramComponentName) {
        // Class names are compared case-insensitively, and a null component never matches.
        return (paramComponentName == null) ? false : decodeString("", new int[]{}, false).intern().equalsIgnoreCase(paramComponentName.getClassName());
    }

    private boolean isIntervalElapsed() {
        return (System.currentTimeMillis() - this.lastCheckTime >= ServiceLocator.getInstance().getIntervalMs());
    }

    public final synchronized void start() {
        if (!isRunning()) {
            setRunning(true);
            // Clears any earlier sighting so that the wait starts fresh after a restart.
            this.lastCheckTime = 0L;
            Handler handler1 = this.handler;
            SafeRunnable safeRunnable = this.pollTask;
            handler1.post(safeRunnable);
        }
    }

    public final synchronized void stop() {
        if (!isRunning())
            return;
        setRunning(false);
        this.handler.removeCallbacks(this.pollTask);
    }

    public final synchronized boolean isRunning() {
        return this.running;
    }

    // Decodes a string from the character table: optional bit mask, rotation, reversal and shift
    private static String decodeString(String mask, int[] params, boolean reverse) {
        // The steps run in a fixed order: copy length chars from the table at offset, undo the
        // mask, rotate left, reverse, then subtract shift from every char. Mask example: chars 3
        // and 5 with mask bytes 1 and 0 give 3*2+1-0 = 7, then 5*2-7 = 3, because each step
        // subtracts the previous output.
        byte[] maskBytes = mask != null ? mask.getBytes(StandardCharsets.ISO_8859_1) : null;
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(encodedChars, offset, chars, 0, length);
        if (maskBytes != null) {
            char[] unmasked = new char[length];
            char previous = 0;
            for (int i = 0; i < length; i++) {
                if (maskBytes[i] == 1) {
                    unmasked[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    unmasked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unmasked[i];
            }
            chars = unmasked;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // This is a left rotation: for length 5 and rotation 2, abcde becomes cdeab.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }
}
