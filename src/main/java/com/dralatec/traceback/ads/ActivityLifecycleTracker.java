/*
 * Turns app background and foreground changes and Activity lifecycle callbacks into named events
 * on an AdContext. Each callback builds an event name with decryptString and a list holding the
 * activity, plus the Bundle for create and save-state. It dispatches that event at once with
 * immediate set to true, then queues an ActivityEventTask that repeats the same dispatch on the
 * connector thread with immediate set to false. The per-activity callbacks do this only when
 * AdContext.isActivityExcluded returns true for the activity and ignoredActivities; the two
 * app-state callbacks skip that check. sendEvent puts one shared prefix before every name.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Listener for Activity Lifecycle events.
 */
final class ActivityLifecycleTracker extends AppStateListener {

    /**
     * Receives every dispatch from this tracker and runs the queued ActivityEventTask copies on
     * its connector thread.
     */
    private AdContext connector;

    /**
     * Passed unchanged to AdContext.isActivityExcluded on each per-activity callback.
     */
    private List ignoredActivities;

    ActivityLifecycleTracker(AdContext ad, List ig) {
        this.connector = ad;
        this.ignoredActivities = ig;
    }

    @Override
    public final void onAppSentToBackground(Activity activity) {
        String event = decryptString('\ua0bd', 0, 21).intern();
        List args = Collections.singletonList((Object) activity);
        // The same name and list objects go to both the immediate dispatch here and the queued
        // task, so both copies carry identical arguments.
        sendEvent(event, true, args);
        connector.runOnConnectorThread(new ActivityEventTask(this, event, args));
    }

    @Override
    public final void onAppReturnedToForeground(Activity activity) {
        String event = decryptString('\ud1c3', 21, 25).intern();
        List args = Collections.singletonList((Object) activity);
        sendEvent(event, true, args);
        connector.runOnConnectorThread(new ActivityEventTask(this, event, args));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (AdContext.isActivityExcluded(activity, ignoredActivities)) {
            String event = decryptString('\0', 46, 17).intern();
            // Arrays.asList keeps the order activity first, then the Bundle, which Android may
            // pass as null for a fresh creation.
            List args = Arrays.asList((Object) activity, (Object) savedInstanceState);
            sendEvent(event, true, args);
            connector.runOnConnectorThread(new ActivityEventTask(this, event, args));
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (AdContext.isActivityExcluded(activity, ignoredActivities)) {
            String event = decryptString('\u6753', 63, 17).intern();
            List args = Collections.singletonList((Object) activity);
            sendEvent(event, true, args);
            connector.runOnConnectorThread(new ActivityEventTask(this, event, args));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (AdContext.isActivityExcluded(activity, ignoredActivities)) {
            String event = decryptString('\0', 80, 17).intern();
            List args = Collections.singletonList((Object) activity);
            sendEvent(event, true, args);
            connector.runOnConnectorThread(new ActivityEventTask(this, event, args));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (AdContext.isActivityExcluded(activity, ignoredActivities)) {
            String event = decryptString('\0', 97, 16).intern();
            List args = Collections.singletonList((Object) activity);
            sendEvent(event, true, args);
            connector.runOnConnectorThread(new ActivityEventTask(this, event, args));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (AdContext.isActivityExcluded(activity, ignoredActivities)) {
            String event = decryptString('\0', 113, 17).intern();
            List args = Collections.singletonList((Object) activity);
            sendEvent(event, true, args);
            connector.runOnConnectorThread(new ActivityEventTask(this, event, args));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (AdContext.isActivityExcluded(activity, ignoredActivities)) {
            String event = decryptString('\u5e07', 130, 27).intern();
            List args = Arrays.asList((Object) activity, (Object) outState);
            sendEvent(event, true, args);
            connector.runOnConnectorThread(new ActivityEventTask(this, event, args));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (AdContext.isActivityExcluded(activity, ignoredActivities)) {
            String event = decryptString('\u843d', 157, 19).intern();
            List args = Collections.singletonList((Object) activity);
            sendEvent(event, true, args);
            connector.runOnConnectorThread(new ActivityEventTask(this, event, args));
        }
    }

    /**
     * Each name that reaches dispatchEvent from this class is the decoded prefix followed by
     * eventName, and the third argument is always false.
     */
    final void sendEvent(String eventName, boolean immediate, List<Object> args) {
        connector.dispatchEvent(
                decryptString('\0', 176, 18).intern() + eventName, immediate, false, args
        );
    }

    private static char[] encryptedChars = {};

    private static long xorKey = -3546360748585200028L;

    /**
     * Decodes an obfuscated string stored in encryptedChars.
     */
    private static String decryptString(char cipherKey, int startIndex, int length) {
        char[] decrypted = new char[length];
        int i = 0;
        while (i < length) {
            // Because ^ binds looser than *, i * xorKey is computed as a long, XORed with the char
            // and cipherKey, and the cast keeps the low 16 bits. At i = 0 the product is 0, so the
            // first char is just encryptedChars[startIndex] ^ cipherKey. startIndex + length must
            // stay within encryptedChars or the read throws ArrayIndexOutOfBoundsException.
            decrypted[i] = (char)(encryptedChars[startIndex + i] ^ i * xorKey ^ cipherKey);

            i++;
        }
        return new String(decrypted);
    }
}
