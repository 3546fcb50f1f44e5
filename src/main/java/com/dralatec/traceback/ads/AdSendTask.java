/*
 * Logs an event, then asks the controller to send it with the context, URL and entries. Any
 * Throwable from the send is caught here and turned into a FAILED AdStoreTask for the event name,
 * a root-cause string stored under the URL, and an internal log entry. This way the failure is
 * recorded and does not propagate out of the task.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class AdSendTask
        extends SafeRunnable {

    private static char cipherKey0 = '\u1fec';
    private static char cipherKey1 = '\u808f';
    private static char cipherKey2 = '\u8dec';
    private static char cipherKey3 = '\u4d16';

    private AdController2 owner;
    private Context appContext;
    private List entries;
    private String url;
    private String eventName;

    AdSendTask(AdController2 owner, String eventName, Context appContext, String url, List entries) {

        super();

        this.owner = owner;

        this.eventName = eventName;
        this.appContext = appContext;
        this.url = url;
        this.entries = entries;
    }

    @Override
    public final void safeRun() {

        ErrorReporter.logDebug(decode("").intern(), decode("").intern() + this.eventName);

        try {

            // Catching Throwable rather than Exception also turns Errors raised by the send into a
            // recorded failure.
            AdController2.access$8000(this.owner, this.appContext, this.url, this.eventName, this.entries);

        } catch (Throwable error) {

            ThreadUtil.runOnMainThread(new AdStoreTask(AdController2.access$6300(this.owner), this.eventName, Outcome.Kind.FAILED));

            // This is the same controller map that AdSaveTask fills with status strings by
            // connector id; here the key is the URL and the value is the root cause's toString.
            AdController2.access$6600(this.owner).put(this.url, Logger.getRootCause(error).toString());

            Logger.logInternal(decode("").intern(), decode("").intern() + this.eventName, error, true, true, true);
        }

    }

    // Decodes an obfuscated string literal two characters at a time; the first decoded character holds the length.
    private static String decode(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        // The input is read in pairs, so its length must be even for chars[index + 1] to stay in
        // bounds.
        for (int index = 0; index < chars.length; index += 2) {
            pair[0] = chars[index];
            pair[1] = chars[index + 1];
            PairCipher.decrypt(pair, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
            result[index] = pair[0];
            result[index + 1] = pair[1];
        }
        // The first decoded character gives the output length, and the text starts right after it;
        // for example, if result[0] is 3, characters 1 to 3 are returned.
        return new String(result, 1, result[0]);
    }
}
