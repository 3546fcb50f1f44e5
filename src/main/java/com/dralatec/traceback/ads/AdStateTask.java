/*
 * Stores a reporter's ad JSON in the owner's name-keyed JSON map, then uses the reporter's version
 * to choose one of four outcomes. It marks the key PENDING for one fixed version string, or also
 * PENDING when AdController.canShow(owner, key) holds. It posts a flush to the connector handler
 * when isVersionInRange accepts the version, and otherwise records a skip. Every status change is
 * sent to the main thread as a StatusUpdateTask or AdStoreTask on the owner's status batcher under
 * key. The map entry is shared state: the posted flush's failure handler finds it again by
 * reporter name and sets a flag in it to false.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the state of a reporter in the {@link AdController}{@link #owner} and,
 * depending on its version, marks it pending, flushes it on the connector thread
 * or reports it as skipped to the status batcher.
 */
final class AdStateTask extends SafeRunnable {
    /**
     * The anonymous flush task uses this owner to reach the same map, batcher and connector after
     * safeRun has returned.
     */
    final AdController owner;
    final Reporter reporter;
    final String key;
    /**
     * Holds the constructor's type argument, which is used only as the prefix of the skip log
     * message.
     */
    private String itemName;

    AdStateTask(AdController adController,
                Reporter reporter,
                String key,
                String type) {
        this.owner = adController;
        this.reporter = reporter;
        this.key = key;
        this.itemName = type;
    }

    @Override
    public final void safeRun() throws Exception {
        int counter = stateIndexB + 61;
        stateIndexA = counter % 128;
        // The JSON is put under reporter.getName() straight away, and JSONObject.put replaces any
        // earlier entry, so the latest task for a name wins.
        JSONObject adObject = AdController.buildAdJson(reporter);
        // A boolean marker is set true while the branches run and removed at the end of safeRun.
        // If an exception escapes before then, the removal is skipped and the marker stays in the
        // stored JSON.
        adObject.put(decodeText((byte) 0, (short) 0, 1615712677, -109, 116919293).intern(), true);
        AdController.jsonByAdIdOf(owner).put(reporter.getName(), adObject);
        // The version is read once, and that single value drives every branch below, including the
        // isVersionInRange check.
        final String adVersion = reporter.getVersion();

        // The first branch matches one fixed string returned by decodeText. It only marks PENDING
        // and logs, with no flush and no entry in adUnitsOf.
        if (decodeText((byte) 0, (short) 0, 1615712678, -103, 116919260).intern().equals(adVersion)) {
            ErrorReporter.logDebug(decodeText((byte) 0, (short) 0, 1615712685, -95, 116919259).intern(),
                    reporter.getEndpoint() + decodeText((byte) 0, (short) 0, 1615712700, -89, 116919224).intern());
            // As everywhere in this class, the status object is handed to the main thread and not
            // applied on the current thread.
            ThreadUtil.runOnMainThread(new StatusUpdateTask(AdController.statusBatcherOf(owner), key, Outcome.Mode.PENDING));
        } else if (AdController.canShow(owner, key)) {
            ErrorReporter.logDebug(decodeText((byte) 0, (short) 0, 1615712685, -95, 116919259).intern(),
                    reporter.getEndpoint() + decodeText((byte) 0, (short) 0, 1615712721, -72, 116919224).intern());
            ThreadUtil.runOnMainThread(new StatusUpdateTask(AdController.statusBatcherOf(owner), key, Outcome.Mode.PENDING));
            adObject.put(decodeText((byte) 0, (short) 0, 1615712759, -108, 116919292).intern(), true);
            int nextCounter = stateIndexA + 101;
            stateIndexB = nextCounter % 128;
        } else if (AdController.isVersionInRange(reporter, adVersion)) {
            AdController.connectorOf(owner).getConnectorHandler().post(new SafeRunnable() {

                @Override
                public final void safeRun() {
                    // LOADED is reported only after flush returns. The failure handler below
                    // reports FAILED instead.
                    reporter.flush();
                    ThreadUtil.runOnMainThread(new StatusUpdateTask(AdController.statusBatcherOf(owner), key, Outcome.Mode.LOADED));
                    ErrorReporter.logDebug(decodeTextAlt((byte) -11, (short) 0, 849497184, -103, 967518137).intern(),
                            reporter.getEndpoint() + decodeTextAlt((byte) 76, (short) 0, 849497199, -84, 967518102).intern());
                    int counter = altStateIndexA + 123;
                    altStateIndexB = counter % 128;
                    if (counter % 2 == 0) {
                        return;
                    }
                    // Counter-driven fault raised on odd counter values
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                @Override
                public final void onThrowableCaught(Throwable throwable) {
                    int counter = altStateIndexB + 27;
                    altStateIndexA = counter % 128;
                    try {
                        ((JSONObject) AdController.jsonByAdIdOf(owner).get(reporter.getName())).put(decodeTextAlt((byte) 39, (short) 0, 849497233, -115, 967518175).intern(), false);
                    } catch (JSONException e) {
                        // JSONObject.get throws JSONException when the name is missing. Catching
                        // it here means a missing or replaced entry is only logged, and the FAILED
                        // status and error logs below still follow.
                        ErrorReporter.logErrorUnchecked(decodeTextAlt((byte) -11, (short) 0, 849497184, -103, 967518137).intern(), decodeTextAlt((byte) -46, (short) 0, 849497236, -75, 967518139).intern(), e);
                    }
                    // FAILED goes through AdStoreTask with an Outcome.Kind, while LOADED above
                    // went through StatusUpdateTask with an Outcome.Mode.
                    ThreadUtil.runOnMainThread(new AdStoreTask(AdController.statusBatcherOf(owner), key, Outcome.Kind.FAILED));
                    // The caught throwable is passed to the internal log together with a message
                    // built around the reporter's endpoint.
                    ErrorLogger.logInternal(decodeTextAlt((byte) -11, (short) 0, 849497184, -103, 967518137).intern(), decodeTextAlt((byte) 75, (short) 0, 849497279, -100, 967518139).intern() + reporter.getEndpoint() + decodeTextAlt((byte) 2, (short) 0, 849497297, -109, 967518102).intern(), throwable, true, true, true);
                    ErrorReporter.logErrorQuick(decodeTextAlt((byte) 88, (short) 0, 849497306, -110, 967518153).intern(), decodeTextAlt((byte) -22, (short) 0, 849497314, -75, 967518135).intern() + reporter.getEndpoint() + decodeTextAlt((byte) 39, (short) 0, 849497357, -108, 967518102).intern());
                    int nextCounter = altStateIndexB + 85;
                    altStateIndexA = nextCounter % 128;
                    if (nextCounter % 2 == 0) {
                        // Counter-driven fault raised on even counter values
                        try {
                            int quotient = 35 / 0;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            });
            // The reporter joins adUnitsOf(owner) as soon as the flush is posted and before it
            // runs, so the collection also holds reporters whose flush later fails.
            AdController.adUnitsOf(owner).add(reporter);
        } else {
            // None of the three conditions held. The boolean property is set false, SKIPPED is
            // stored, and an internal log with no throwable names itemName.
            adObject.put(decodeText((byte) 0, (short) 0, 1615712761, -108, 116919307).intern(), false);
            ThreadUtil.runOnMainThread(new AdStoreTask(AdController.statusBatcherOf(owner), key, Outcome.Kind.SKIPPED));
            ErrorLogger.logInternal(decodeText((byte) 0, (short) 0, 1615712685, -95, 116919259).intern(), itemName + decodeText((byte) 0, (short) 0, 1615712763, -92, 116919224).intern(), null, true, true, true);
        }
        // This line runs after every branch that completes normally, including the flush branch,
        // whether or not the posted flush has executed yet.
        adObject.remove(decodeText((byte) 0, (short) 0, 1615712677, -109, 116919293).intern());
    }

    @Override
    public final void onThrowableCaught(Throwable throwable) {
        ThreadUtil.runOnMainThread(new AdStoreTask(AdController.statusBatcherOf(owner), key, Outcome.Kind.ERROR));
        ErrorLogger.logInternal(decodeText((byte) 0, (short) 0, 1615712685, -95, 116919259).intern(), decodeText((byte) 0, (short) 0, 1615712781, -82, 116919261).intern() + key, throwable, true, true, true);
        int counter = stateIndexB + 7;
        stateIndexA = counter % 128;
        if (counter % 2 != 0) {
            return;
        }
        // Counter-driven fault raised on even counter values
        try {
            ((AdStateTask) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static int stateIndexA = 1;
    private static int offsetBase = 111;
    /**
     * Signed table read by decodeText, where each entry is a step added to the previous character
     * rather than a character itself.
     */
    private static byte[] encodedBytes = {19, -1, -7, 10, 1, -18, 10, 5, 13, -2, 6, -13, 13, 20, -37, 3, -5, 17, -2, -9, 0, -1, 44, -1, -7, 10, 1, -18, 10, 5, 68, -83, 10, 73, -82, 3, -5, 17, -2, -9, 0, -1, 12, 67, 13, -17, 4, 13, -14, 83, -69, -3, -12, 84, -77, -2, -3, 12, 70, -68, -1, -7, 10, 1, -18, 10, 5, 68, -83, 18, -22, 87, -82, 3, -5, 17, -2, -9, 0, -1, 12, 67, 16, -1, -3, 3, 15, -20, 89, -12, -56, -1, -15, 2, 3, -1, 0, -5, 2, 83, -84, 5, 1, 78, -82, 3, -5, 17, -2, -9, 0, -1, 12, 67, -71, -7, 5, -17, 17, -3, 11, -8, -11, 11, -5, 5, 73, -82, 3, -3, 0, 45, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static int stateIndexB;
    /**
     * Added to every caller's index to turn it into a table position, so callers pass indexes
     * offset by its negation.
     */
    private static int keyOffset = -1615712677;
    private static short[] encodedShorts;
    /**
     * Added to charBase to form the first character of every string that decodeText builds.
     */
    private static int keyBase = -116919192;

    private static int altStateIndexA = 1;
    private static int altStateIndexB;
    private static int altOffsetBase = 119;
    private static byte[] altEncodedBytes = {-8, 11, -13, 6, -8, -31, 46, -10, 14, -28, 11, 2, -11, 10, -39, -77, -89,
            93, -79, 71, -76, -71, 71, -73, 73, 5, -21, 65, 76, -69, 67, -65, 76, 66, 78, 76, -94, 78, 31,
            -30, 79, -73, 93, -78, -69, 76, -77, 64, 15, 44, -36, 34, 45, 46, -37, -104, 96, 45, -44, 36,
            -45, -33, 61, -124, 124, -47, 41, -61, 44, 37, -46, 45, -34, -111, 99, 41, -122, 126, -39, 41,
            -41, -101, 107, 43, -41, 39, -46, -35, 32, -127, 124, -47, 47, -46, -1, -14, -78, 78, -92, 90,
            -74, 64, -77, -66, 64, -80, 78, 2, -27, 72, -74, 75, 102, 1, -7, 19, -4, -11, 2, -3, 14, 65, 95,
            -87, -86, -83, -89, -90, 88, 68, 53, 31, 21, 20, -22, 22, -39, 83, 19, -17, 5, -5, 23, -31, 18,
            31, -31, 17, -17, -93, 81, 19, -23, -21, 27, -67, 86, 21, 25, -22, 23, -8, -22, 30, -91, 68,
            -23, 23, -22, -25, -81, 88, -57, -101, 36, -36, 54, -39, -48, 39, -40, 43, 100, 0, 0, 0, 0, 0,
            0, 0, 0, 0};
    private static short[] altEncodedShorts;
    private static int altKeyOffset = -849497184;
    private static int altKeyBase = -967518070;

    // Decodes an obfuscated string from encodedBytes
    private static String decodeText(byte mask, short shift, int index, int lengthOffset, int charBase) {
        StringBuilder stringResult = new StringBuilder();
        // The length is lengthOffset plus offsetBase: with a hypothetical lengthOffset of -100,
        // the length is 11. Only when the sum is exactly -1 is the length read from the table at
        // keyOffset + index.
        int length = lengthOffset + offsetBase;
        int carry = 0;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (encodedBytes == null) {
                length = (short) (encodedShorts[keyOffset + index] + offsetBase);
            } else {
                length = (byte) (encodedBytes[keyOffset + index] + offsetBase);
            }
        }
        // A zero or negative length skips the loop, so the result is an empty string.
        if (length > 0) {
            int counter = stateIndexB + 5;
            stateIndexA = counter % 128;
            // Reading starts at index + length - 2 shifted by keyOffset and walks back one entry
            // per character. A table-derived length moves the start one entry further, past the
            // stored length.
            int start = index + length - 2 + keyOffset;
            if (lengthFromTable) {
                int nextCounter = stateIndexA + 75;
                stateIndexB = nextCounter % 128;
                carry = 1;
            }
            int cursor = start + carry;
            // The first character is charBase + keyBase. The int sum may wrap, and the cast keeps
            // only its low 16 bits.
            char c = (char) (charBase + keyBase);
            stringResult.append(c);
            for (int position = 1; position < length; position++) {
                int loopCounter = stateIndexA + 71;
                stateIndexB = loopCounter % 128;
                int step;
                if (encodedBytes != null) {
                    int byteCounter = stateIndexA + 117;
                    stateIndexB = byteCounter % 128;
                    step = (byte) (encodedBytes[cursor] + shift);
                } else {
                    step = (short) (encodedShorts[cursor] + shift);
                }
                cursor--;
                // Each later character is the previous one plus the table entry plus shift, xor
                // mask. The compound assignment narrows to char, so the value wraps modulo 65536.
                c += step ^ mask;
                stringResult.append(c);
            }
        }
        return stringResult.toString();
    }

    // Decodes an obfuscated string from altEncodedBytes
    private static String decodeTextAlt(byte mask, short shift, int index, int lengthOffset, int charBase) {
        StringBuilder stringResult = new StringBuilder();
        // Computes the length the same way as decodeText but from altOffsetBase, again reading it
        // from the table only when the sum is -1.
        int length = lengthOffset + altOffsetBase;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (altEncodedBytes != null) {
                int counter = altStateIndexA + 13;
                altStateIndexB = counter % 128;
                length = (byte) (counter % 2 == 0
                        ? altEncodedBytes[altKeyOffset + index] + altOffsetBase
                        : altEncodedBytes[index >> altKeyOffset] - altOffsetBase);
            } else {
                length = (short) (altEncodedShorts[altKeyOffset + index] + altOffsetBase);
            }
        }
        if (length > 0) {
            int counter = altStateIndexA + 5;
            altStateIndexB = counter % 128;
            int start;
            if (counter % 2 != 0) {
                start = (index >>> length) - 4 << altKeyOffset;
            } else {
                // On this path the start position matches decodeText's rule, shifted by
                // altKeyOffset.
                start = index + length - 2 + altKeyOffset;
            }
            int carry = 0;
            if (lengthFromTable) {
                int nextCounter = altStateIndexB + 1;
                altStateIndexA = nextCounter % 128;
                carry = 1;
            }
            int cursor = start + carry;
            // The first character is charBase + altKeyBase, truncated to 16 bits.
            char c = (char) (charBase + altKeyBase);
            stringResult.append(c);
            for (int position = 1; position < length; position++) {
                byte[] bytes = altEncodedBytes;
                int next;
                if (bytes != null) {
                    int byteCounter = altStateIndexA + 113;
                    altStateIndexB = byteCounter % 128;
                    int value;
                    if (byteCounter % 2 != 0) {
                        next = cursor + 59;
                        value = c / ((byte) (bytes[cursor] >> shift) & mask);
                    } else {
                        next = cursor - 1;
                        // On this path each character adds one xor-masked table step to the
                        // previous one, and the cursor moves back one entry.
                        value = c + ((byte) (bytes[cursor] + shift) ^ mask);
                    }
                    c = (char) value;
                } else {
                    next = cursor - 1;
                    c += (short) (altEncodedShorts[cursor] + shift) ^ mask;
                    int shortCounter = altStateIndexB + 101;
                    altStateIndexA = shortCounter % 128;
                }
                cursor = next;
                stringResult.append(c);
            }
        }
        return stringResult.toString();
    }
}
