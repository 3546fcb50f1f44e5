/*
 * Supplies an identifier read from stored JSON data and falls back to an ID generated for this
 * instance. Each instance builds sessionId once: a decoded prefix followed by a random UUID with a
 * decoded substring removed, so separate instances get different fallbacks. The constructor passes
 * the config to initialize, inherited from BaseStorage. getStoredId looks up a decoded key with
 * org.json's optString, which returns the fallback when the key is absent. decodeChars builds text
 * from slices of charTable and routes any throwable through sneakyThrow, so checked exceptions
 * pass without a throws clause.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONObject;

public final class UniqueIdStore extends BaseStorage {
    private static int indexCounter = 0;
    private static int stepCounter = 1;
    /**
     * Every decoded string comes from here. decodeChars copies params[1] characters starting at
     * params[0], so that range must lie inside this table.
     */
    private static char[] charTable = new char[]{};
    /**
     * Built once per instance at construction. replace removes every occurrence of the decoded
     * substring.
     */
    private final String sessionId = new StringBuilder().append(decodeChars("", new int[]{}, false).intern())
            .append(UUID.randomUUID().toString().replace(decodeChars(null, new int[]{}, true).intern(), ""))
            .toString();

    public UniqueIdStore(StorageConfig storageConfig) {
        initialize(storageConfig);
    }

    /**
     * The stored value wins, and sessionId is returned only when the data has no entry under the
     * key. Both branches fetch the same data and differ only in the reverse flag passed to
     * decodeChars.
     */
    public final String getStoredId() {
        int step = indexCounter + 15;
        stepCounter = step % 128;
        JSONObject data;
        String key;
        if (step % 2 == 0) {
            data = getData();
            key = decodeChars("", new int[]{}, false);
        } else {
            data = getData();
            key = decodeChars("", new int[]{}, true);
        }
        return data.optString(key.intern(), sessionId);
    }

    /**
     * Decodes a string from the character table. The params hold start, length, shift and rotation.
     */
    private static String decodeChars(String flagsText, int[] params, boolean reverse) {
        try {
            Object flagSource = flagsText;
            int step = indexCounter + 57;
            stepCounter = step % 128;
            int parity = step % 2;
            int position = 0;
            convert: {
                if (parity == 0) {
                    int marker;
                    try {
                        int trap = 32 / 0;
                        marker = flagsText != null ? 94 : 34;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker == 34) {
                        break convert;
                    }
                } else if (flagsText == null) {
                    break convert;
                }
                int convertStep = stepCounter + 41;
                indexCounter = convertStep % 128;
                int convertParity = convertStep % 2;
                // ISO-8859-1 encodes each character as one byte, so flags[index] lines up with
                // chars[index]. A null flagsText leaves flags null and skips the delta step.
                flagSource = flagsText.getBytes("ISO-8859-1");
                int afterStep = stepCounter + 115;
                indexCounter = afterStep % 128;
                if (afterStep % 2 != 0) {}
            }
            byte[] flags = (byte[]) flagSource;
            // params holds start, length, shift and rotation in that order.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            char[] decoded;
            if (flags != null) {
                int decodeStep = stepCounter + 77;
                indexCounter = decodeStep % 128;
                int decodeParity = decodeStep % 2;
                decoded = new char[length];
                char previous = '\0';
                // Each output depends on the one before it, so the order is fixed. For example,
                // with flags 0, the inputs 65 and 66 give 130, then 132 - 130 = 2.
                for (int index = 0; index < length; index++) {
                    if (flags[index] == 1) {
                        int branchStep = stepCounter + 69;
                        indexCounter = branchStep % 128;
                        if (branchStep % 2 != 0) {
                            decoded[index] = (char) ((chars[index] + 0) % 1 + previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        }
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                }
            } else {
                decoded = chars;
            }
            // Rotates left by rotation, as in the other decoder, and needs rotation at most
            // length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = decoded[length - index - 1];
                }
            } else {
                result = decoded;
            }
            // Runs last, after rotation and reversal. Subtracting params[2] from each char wraps
            // below zero.
            if (shift > 0) {
                int shiftStep = stepCounter + 49;
                indexCounter = shiftStep % 128;
                int shiftParity = shiftStep % 2;
                for (; position < length; position++) {
                    result[position] -= params[2];
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // method never returns normally, and writing throw sneakyThrow(...) lets the compiler see
        // that the path ends.
        throw (T) thrown;
    }
}
