/*
 * Routes Runnables either to the main thread or to one shared background thread through Android
 * Handlers. The main Handler is created when the class loads. The background Handler and its
 * HandlerThread are created on the first background post and reused afterwards. Because every
 * background task goes to a single looper, those tasks run one at a time in the order they were
 * posted. runOnMainThread runs work inline when called on the main thread, whereas the post
 * methods always queue it.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

public final class ThreadUtil {
    /**
     * Bound to the main looper in the static initializer, so it exists before any method here can
     * be called.
     */
    private static Handler mainHandler;
    /**
     * Stays null until getBackgroundHandler first starts the worker thread.
     */
    private static Handler backgroundHandler;

    /**
     * Returns the shared main-thread Handler, so callers can post work or remove callbacks
     * directly.
     */
    public static Handler getMainHandler() {
        int counter = seedC + 77;
        seedD = counter % 128;
        int parity = counter % 2;
        Handler handler = mainHandler;
        counter = seedD + 81;
        seedC = counter % 128;
        if (counter % 2 == 0) {
            int trap = 15 / 0;
        }
        return handler;
    }

    /**
     * The caller cannot assume either ordering. On the main thread the body finishes before this
     * method returns. On any other thread it is only queued and runs later.
     */
    public static void runOnMainThread(Runnable body) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            int counter = seedC + 109;
            seedD = counter % 128;
            body.run();
            if (counter % 2 != 0) {
                int trap = 12 / 0;
            }
            return;
        }
        mainHandler.post(body);
        int counter = seedD + 81;
        seedC = counter % 128;
        if (counter % 2 == 0) {
            int trap = 11 / 0;
        }
    }

    /**
     * Always queues, even from the main thread, so the work runs after the current message
     * finishes.
     */
    public static void postToMainThread(Runnable r) {
        int counter = seedC + 101;
        seedD = counter % 128;
        int parity = counter % 2;
        mainHandler.post(r);
        counter = seedC + 111;
        seedD = counter % 128;
        parity = counter % 2;
    }

    /**
     * Handler.postDelayed measures the delay on the uptime clock, so time spent in deep sleep does
     * not count toward it.
     */
    public static void postDelayedOnMainThread(SafeRunnable safeRunnable, long delayMillis) {
        int counter = seedC + 125;
        seedD = counter % 128;
        mainHandler.postDelayed(safeRunnable, delayMillis);
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        counter = seedD + 87;
        seedC = counter % 128;
        if (counter % 2 == 0) {
            int trap = 70 / 0;
        }
    }

    /**
     * Work posted here shares one thread with every other background task, so a slow task delays
     * all that follow it.
     */
    public static void postToBackground(Runnable r) {
        int counter = seedD + 91;
        seedC = counter % 128;
        ThreadUtil.getBackgroundHandler().post(r);
        if (counter % 2 == 0) {
            int trap = 51 / 0;
        }
        counter = seedC + 13;
        seedD = counter % 128;
        if (counter % 2 != 0) {
            ((ThreadUtil) null).superHashCode();
        }
    }

    public static void postDelayedToBackground(Runnable r, long delayMillis) {
        int counter = seedC + 61;
        seedD = counter % 128;
        int parity = counter % 2;
        ThreadUtil.getBackgroundHandler().postDelayed(r, delayMillis);
        counter = seedD + 1;
        seedC = counter % 128;
        parity = counter % 2;
    }

    // Lazily starts the background thread
    private static synchronized Handler getBackgroundHandler() {
        int counter = seedC + 23;
        seedD = counter % 128;
        boolean missing;
        if (counter % 2 != 0) {
            Handler current = backgroundHandler;
            ((ThreadUtil) null).superHashCode();
            missing = current == null;
        } else {
            missing = backgroundHandler == null;
        }
        if (missing) {
            HandlerThread handlerThread = new HandlerThread(decodeString('\0', 10, 0).intern());
            // The thread must be started before getLooper, which blocks until the new thread has
            // prepared its looper.
            handlerThread.start();
            backgroundHandler = new Handler(handlerThread.getLooper());
        }
        Handler handler = backgroundHandler;
        counter = seedD + 15;
        seedC = counter % 128;
        if (counter % 2 == 0) {
            int trap = 48 / 0;
        }
        return handler;
    }

    // Decodes an encoded string constant from keyChars
    private static String decodeString(char mask, int length, int offset) {
        int counter = seedC + 53;
        seedD = counter % 128;
        int parity = counter % 2;
        char[] dataChars = new char[length];
        int index = 0;
        while (index < length) {
            counter = seedD + 109;
            seedC = counter % 128;
            if (counter % 2 == 0) {
                dataChars[index] = (char) (keyChars[offset >>> index] + (index | keyLong) ^ mask);
                index += 31;
                continue;
            }
            dataChars[index] = (char) (keyChars[offset + index] ^ index * keyLong ^ mask);
            index++;
        }
        return new String(dataChars);
    }

    /**
     * Sets the key table and constant read by decodeString. It must run before any background
     * thread is named.
     */
    static void initKeys() {
        keyChars = new char[]{};
        keyLong = -3460731662038964388L;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static char[] keyChars;
    private static long keyLong;

    private static int seedC = 1;
    private static int seedD = 0;

    static {
        // Runs first in class initialization, so the keys are in place before any later method can
        // need them.
        ThreadUtil.initKeys();
        // Binds to the main looper no matter which thread triggers class loading.
        mainHandler = new Handler(Looper.getMainLooper());
        int counter = seedC + 49;
        seedD = counter % 128;
        if (counter % 2 != 0) {
            int trap = 59 / 0;
        }
    }
}
