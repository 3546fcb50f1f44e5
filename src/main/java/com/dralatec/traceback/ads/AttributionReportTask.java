/*
 * Runnable that reports one Adjust attribution through a Reporter3, sending a label from
 * buildString, the attribution's non-null String fields and the current ADID.
 */
package com.dralatec.traceback.ads;

import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.SafeRunnable;

final class AttributionReportTask extends SafeRunnable {

    private Reporter3 reporter;
    private AdjustAttribution attribution;

    AttributionReportTask(Reporter3 reporter, AdjustAttribution attribution) {
        this.reporter = reporter;
        this.attribution = attribution;
    }

    @Override
    public void safeRun() throws Exception {
        // The field map and ADID are read when the task runs, not when it is created.
        this.reporter.report(buildString(0, '\u07f6', "", "", "\0\0\0\0").intern(), AdjustAttributionProvider.toFieldMap(this.attribution), AdjustAttributionProvider.fetchAdid());
    }

    /**
     * These three static values are XOR-ed into every output char along with the key stream.
     */
    private static int decodeOffset;

    private static long keyLong;

    private static char keyChar = '\u5ada';

    // Decodes a string by XOR-ing it with a key stream mixed per character.
    private static String buildString(int keyShift, char seed, String data, String mixKey, String counterKey) {
        // counterKey needs at least three chars and mixKey at least four; a null for either makes
        // its clone below throw.
        char[] counter = counterKey != null ? counterKey.toCharArray() : null;
        char[] key = mixKey != null ? mixKey.toCharArray() : null;
        char[] input = data != null ? data.toCharArray() : null;
        // Works on clones so mixing never changes the caller's arrays.
        char[] keyCopy = key.clone();
        char[] counterCopy = counter.clone();
        // seed is folded into the first key char and keyShift into the third counter char before
        // any mixing.
        keyCopy[0] = (char) (seed ^ keyCopy[0]);
        counterCopy[2] += (char) keyShift;
        int length = input.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            // CharMixer updates keyCopy and counterCopy in place for each index before that char
            // is decoded.
            CharMixer.mix(keyCopy, counterCopy, index);
            // Uses key char (index+3)%4, so index 0 reads keyCopy[3] and index 1 reads keyCopy[0].
            result[index] = (char) (int) (input[index] ^ keyCopy[(index + 3) % 4] ^ keyLong ^ decodeOffset ^ keyChar);
        }
        return new String(result);
    }

}
