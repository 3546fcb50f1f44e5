/*
 * Sends batches of string messages to an EventTracker as one event whose JSON payload holds them
 * in an array. sendInChunks keeps only messages within MESSAGE_LIMIT and reports longer ones to
 * ErrorReporter, while sendList forwards a list unchanged; both build the payload with toJson and
 * take the event name from decodeText. Failures in either path are caught and logged through
 * Logger, not thrown to the caller.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBatcher {
    /**
     * Inclusive limit: a 50-character message is sent, a 51-character one is reported and dropped.
     */
    private static final int MESSAGE_LIMIT = 50;

    public static void sendInChunks(List<String> events, EventTracker eventTracker){
        String eventName;
        try {
            List<String> messages = new ArrayList<String>();

            for (String message : events) {
                if (message.length() <= MESSAGE_LIMIT) {
                    messages.add(message);
                } else {
                    // Oversized messages are not truncated; the full text goes into the error log
                    // and the loop continues.
                    ErrorReporter.logErrorQuick(decodeText(3, 16, "", 260, false).intern(),
                            decodeText(4, 17, "", 249, true).intern() + message
                                    + decodeText(9, 38, "", 243, false).intern());
                }
            }

            eventName = decodeText(4, 8, "", 260, false).intern();

            // Nothing is posted when every message was too long or the input was empty.
            if (messages.size() > 0) {
                eventTracker.postEvent(eventName, toJson(messages));
            }

        } catch (Exception e) {
            // Any exception, including one from eventTracker, is logged together with the whole
            // input list.
            Logger.logInternal(decodeText(3, 16, "", 260, false).intern(),
                    decodeText(11, 18, "", 250, false).intern() + events, e, true, false, true);
        }
    }

    public static void sendList(List<String> messages, EventTracker eventTracker){
        String eventName;
        try {
            eventName = decodeText(7, 11, "", 265, true).intern();

            // Unlike sendInChunks, no length check applies here.
            if (messages != null && messages.size() > 0) {
                eventTracker.postEvent(eventName, toJson(messages));
            }
        } catch (Exception e) {
            Logger.logInternal(decodeText(3, 16, "", 260, false).intern(),
                    decodeText(12, 20, "", 254, false).intern() + messages, e, true, false, true);
        }
    }

    private static JSONObject toJson(List<String> messages) {
        JSONObject result = new JSONObject();
        // A null or empty list yields an empty JSONObject with no key.
        if (messages != null && messages.size() != 0) {

            JSONArray array = new JSONArray();
            for (String message : messages) {
                array.put(message);
            }
            try {
                result.put(decodeText(4, 4, "", 265, true).intern(), array);
            } catch (JSONException e) {
                // On failure the object is returned without the array.
                ErrorReporter.logErrorQuick(decodeText(3, 16, "", 260, false).intern(),
                        decodeText(7, 19, "", 248, false).intern() + e.getLocalizedMessage());
            }
        }
        return result;
    }

    private static int offset=158;

    // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
    private static String decodeText(int bitShift, int length, String str, int charOffset, boolean reverse){
        char[] chars = str != null ? str.toCharArray() : null;
        char[] decoded= new char[length];
        for(int i=0;i<length;++i) {
            // Each char becomes chars[i] + charOffset - offset, wrapping at 16 bits; str must hold
            // at least length chars.
            decoded[i] = (char)(chars[i] + charOffset);
            decoded[i] -= offset;
        }

        // Rotates left by bitShift, so "abcde" with bitShift 2 becomes "cdeab", and the optional
        // reversal below then gives "baedc".
        if (bitShift > 0) {
            char[] shifted = new char[length];
            System.arraycopy(decoded, 0, shifted, 0, length);
            System.arraycopy(shifted, 0, decoded, length - bitShift, bitShift);
            System.arraycopy(shifted, bitShift, decoded, 0, length - bitShift);
        }

        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = decoded[length - i - 1];
            }
            decoded = reversed;
        }

        String strDecoded = new String(decoded);

        return strDecoded;
    }

}
