/*
 * Receives attribution data from the Singular SDK as a JSON object, converts it to a string map
 * and hands it to a ReportTask run on the main thread, which passes it to the reporter and marks
 * the manager as reported. Any failure during conversion or posting is caught and logged at debug
 * level rather than passed back into the SDK callback.
 */
package com.dralatec.traceback.ads;

import net.singular.sdk.AttributionDataHandler;

import org.json.JSONObject;

import java.util.Map;

final class AttributionCallback implements AttributionDataHandler {
    private static char keyD = '\ud5f9';
    private static char keyB = '\u03a3';
    private static char keyC = '\ufa42';
    private AttributionManager owner;
    private Reporter3 listener;

    private static char keyA = '\u391b';

    AttributionCallback(AttributionManager manager, Reporter3 reporter) {
        owner = manager;
        listener = reporter;
    }

    @Override
    public void handle(JSONObject data) {
        try {
            Map params = JsonUtils2.toStringMap(data);

            ReportTask task = new ReportTask(owner, listener, params);
            ThreadUtil.runOnMainThread(task);

        } catch (Throwable t) {
            Logger.logDebug(unscramble("").intern(), unscramble("").intern(), t);
        }
    }

    private static String unscramble(String s) {
        char[] data = s != null ? s.toCharArray() : null;
        char[] dataNew = new char[data.length];
        char[] sa = new char[2];
        // Decodes two chars at a time with the four static keys, so the input length must be even.
        for (int i = 0; i < data.length; i += 2) {
            sa[0] = data[i];
            sa[1] = data[i + 1];
            Cipher2.decode(sa, keyA, keyB, keyC, keyD);
            dataNew[i] = sa[0];
            dataNew[i + 1] = sa[1];
        }
        // The first decoded char holds the length of the result.
        int size = dataNew[0];
        return new String(dataNew, 1, size);
    }
}
