/*
 * Relays Activity resume and pause notifications to an AdContext as events. Each callback hands a
 * suffix to sendEvent, which drops the activity unless AdContext.isActivityExcluded returns true
 * for it and targets. For an activity that passes, sendEvent prefixes the suffix, dispatches once
 * with immediate set to true, and queues a SafeRunnable that repeats the dispatch on the connector
 * thread with it false.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

import java.util.Collections;
import java.util.List;

final class AppStateNotifier implements ActivityStateListener {

    /**
     * Read again by the queued runnable when it later runs on the connector thread.
     */
    final AdContext connector;

    private List targets;

    AppStateNotifier(AdContext ad, List t) {
        this.connector = ad;
        this.targets = t;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        sendEvent(decryptString("").intern(), activity, targets);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        sendEvent(decryptString("").intern(), activity, targets);
    }

    private void sendEvent(String suffix, final Activity activity, List<String> ignoredActivities) {
        if (!AdContext.isActivityExcluded(activity, ignoredActivities)) {
            return;
        }

        // eventName and activity are final so the anonymous runnable can capture them for the
        // deferred dispatch.
        final String eventName = decryptString("").intern() + suffix;

        connector.dispatchEvent(eventName, true, false, Collections.<Object>singletonList(activity));
        connector.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() throws Exception {
                connector.dispatchEvent(eventName, false, false, Collections.<Object>singletonList(activity));
            }
        });
    }

    private static char keyChar = '\u3325';

    private static char saltChar = '\u936a';
    private static char mixChar = '\u87ff';
    private static char xorChar = '\uce59';

    /**
     * Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
     */
    private static String decryptString(String encrypted) {
        // Input is decoded two chars per Cipher2.decryptBlock call, so its length should be even.
        // Afterward char 0 holds the result length, and the text is copied starting at index 1.
        char[] encryptedChars = encrypted != null ? encrypted.toCharArray() : null;
        char[] decrypted = new char[encryptedChars.length];

        char[] sixty = new char[2];
        int i = 0;
        while (i < encryptedChars.length) {
            sixty[0] = encryptedChars[i];
            sixty[1] = encryptedChars[i + 1];

            Cipher2.decryptBlock(sixty, saltChar, mixChar, xorChar, keyChar);

            decrypted[i] = sixty[0];
            decrypted[i + 1] = sixty[1];

            i += 2;
        }

        String stringified = new String(decrypted, 1, decrypted[0]);

        return stringified;
    }

}
