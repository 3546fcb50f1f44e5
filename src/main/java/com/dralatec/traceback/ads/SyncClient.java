/*
 * Persists PayloadEnvelope objects as JSON strings in an AsyncStore, under keys built from a
 * prefix, and reads, counts and deletes them. Each store operation is posted to AsyncStore's
 * handler, so the public methods return before the work is done. Results reach callers through
 * ItemsCallback, CountCallback or a Runnable, each delivered with ThreadUtil.runOnMainThread.
 * Loading parses each stored string into a PayloadEnvelope and logs any entry that fails to parse
 * without stopping. If the load task throws, the callback still receives an empty list. Saving is
 * skipped once the stored count passes the limit set in the constructor.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the key prefix, the store and the size limit. Instance methods return nothing useful, so
 * callers must wait for the callbacks to learn the outcome.
 */
public final class SyncClient {
    /**
     * fromBytes and fromChars choose which input decodeString reads. As initialised, fromBytes is
     * true, so the byte path is the one taken.
     */
    private static boolean fromBytes = true;
    /**
     * stepA and stepB are static, so every instance shares them, and each public method rewrites
     * them. Each new value is a sum taken modulo 128, so it stays in 0..127.
     */
    static int stepA = 1;
    static int stepB = 0;
    private static boolean fromChars = true;
    /**
     * offset is subtracted from every char looked up in charTable by decodeString.
     */
    private static int offset = 53;
    private static char[] charTable = {};

    /**
     * Callback context for {@link #loadItems(int, ItemsCallback)}
     */
    public interface ItemsCallback { public abstract void onItems(List<PayloadEnvelope> items); }

    /**
     * Callback context for {@link #countItems(CountCallback)}
     */
    public interface CountCallback {  void onCount(int count);  }



    /**
     * baseName only appears inside log and debug message text. prefix is prepended to every key
     * this class reads, counts, writes or deletes.
     */
    String baseName = "";
    String prefix = "";
    AsyncStore store;
    private int limit = 0;

    /**
     * Delegates to the private constructor, which also fixes limit.
     */
    public SyncClient(String name, String prefix, AsyncStore store) {
        this(name, prefix, store, (byte) 0);
    }

    private SyncClient(String name, String prefix, AsyncStore store, byte marker) {
        this.prefix = prefix;
        // save goes ahead only while store.count for its count key is at most this value: a count
        // of 10000 passes and 10001 is skipped.
        this.limit = 10000;
        this.baseName = name;
        this.store = store;
    }

    /**
     * Loads and parses {@link PayloadEnvelope}s from the {@link AsyncStore}
     * and hands them to the callback on the main thread
     */
    public final void loadItems(final int count, final ItemsCallback callback) {
        // safeRun does the fetch and parse, while onThrowableCaught covers a failure in it, so the
        // callback receives a list even when the task fails.
        AsyncStore.getHandler().post(new SafeRunnable() {
            private static int seqA = 1;
            private static int seqB = 0;
            private static int[] key = {};

            @Override
            public final void safeRun() throws UnsupportedEncodingException {
                final List<PayloadEnvelope> ret = new ArrayList<>();

                // count is passed unchanged to store.fetch together with the prefixed start key.
                String startKey = prefix + (decodeInts(new int[]{}, 1)).intern();
                Map<String, String> storedEnvelopes = store.fetch(startKey, count);
                int collected = seqB + 113;
                seqA = collected % 128;
                int innerCollected = collected % 2;

                // Only the map's values are used and its keys are ignored. Each value must be a
                // JSON object holding a nested object and a string under the decoded field names.
                // These become the two PayloadEnvelope constructor arguments.
                for (String str : storedEnvelopes.values()) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        PayloadEnvelope envelope = new PayloadEnvelope(jsonObject
                                .getJSONObject(decodeInts(new int[]{}, 8).intern()),
                                jsonObject.getString(decodeInts(new int[]{}, 4).intern()));
                        ret.add(envelope);
                    } catch (Exception e) {
                        // A malformed entry is logged with baseName in the tag and the raw string
                        // appended, then skipped, so one bad entry does not drop the others.
                        ErrorReporter.logErrorMessage(decodeString(
                                127, null, null, "").intern() + baseName + decodeString(127, null, null, "").intern(),
                                decodeInts(new int[]{}, 12).intern(),
                                decodeInts(new int[]{}, 44).intern() +
                                str);
                    }
                }

                // ret is handed over only after the loop has finished, and this thread does not
                // touch it afterwards.
                ThreadUtil.runOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        callback.onItems(ret);
                    }
                });
            }

            @Override
            public final void onThrowableCaught(Throwable t) {
                // super runs first so the base SafeRunnable handling happens before the empty list
                // is delivered.
                super.onThrowableCaught(t);

                ThreadUtil.runOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        callback.onItems(new ArrayList<PayloadEnvelope>());
                    }
                });
                int collected = seqA + 21;
                seqB = collected % 128;
                int innerCollected = collected % 2;
            }

            // Each pair of ints becomes four chars: the high and low 16 bits of ids[j] and
            // ids[j+1]. These are run through BlockCipher.processBlock with a copy of key, and the
            // first length chars are returned. ids must have an even length, and length may not
            // exceed twice ids.length. For example, four ints give two blocks and eight chars.
            private static String decodeInts(int[] ids, int length) {
                int collected = seqA + 97;
                seqB = collected % 128;
                int outerResult = collected % 2;
                int j = 0;
                int k = 0;
                char[] crypto = new char[4];
                char[] result = new char[ids.length << 1];
                // Cloning keeps any change processBlock makes to the key array local to this call.
                int[] l = (int[]) key.clone();
                int one = 1;
                int collectedInner = seqA + 61;
                seqB = collectedInner % 128;
                // Each pass consumes two ints and writes four chars, so j advances by 2 and k by
                // 4.
                while ((j < ids.length ? 50 : 23) == 50) {
                    int collectedOuta = seqB + 95;
                    seqA = collectedOuta % 128;
                    int outerResulta = collectedOuta % 2;
                    crypto[0] = (char) (ids[j] >> 16);
                    crypto[1] = (char) ids[j];
                    crypto[2] = (char) (ids[j + 1] >> 16);
                    crypto[3] = (char) ids[j + 1];
                    BlockCipher.processBlock(crypto, l, false);
                    result[k] = crypto[0];
                    result[k + 1] = crypto[1];
                    result[k + 2] = crypto[2];
                    result[k + 3] = crypto[3];
                    k += 4;
                    j += one << 1;
                }
                return new String(result, 0, length);
            }
        });
        int collected = stepA + 111;
        stepB = collected % 128;
        if (collected % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Counts the number of {@link PayloadEnvelope}s currently stored
     * in the {@link AsyncStore}
     */
    public final void countItems(final CountCallback callback) {
        // The count runs on the store handler, and only the resulting number crosses to the main
        // thread.
        AsyncStore.getHandler().post(new SafeRunnable() {
            private static int seqA = 1;
            private static int seqB = 0;
            private static char[] table = {'*'};
            private static long toCharVal = -6437082554048543540L;

            @Override
            public final void safeRun() {
                // The count key is the prefix plus a one-char decoded suffix. The result goes into
                // a final local so the main-thread runnable can read it.
                final int length = store.count(prefix + (decodeChars(
                        '\0', 0, 1)).intern());
                ThreadUtil.runOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        callback.onCount(length);
                    }
                });
                int collected = seqA + 39;
                seqB = collected % 128;
                if (collected % 2 != 0) {
                    int nullLength = ((Object[]) null).length;
                }
            }
            // Builds count chars from table, mask and toCharVal. Which formula applies depends on
            // the parity of a counter that advances on every pass.
            private static String decodeChars(char mask, int key, int count) {
                int collectedOut = seqB + 45;
                seqA = collectedOut % 128;
                int i = collectedOut % 2;
                char[] result = new char[count];
                int collected = seqA + 87;
                seqB = collected % 128;
                int outerResult = collected % 2;
                for (int j = 0; j < count; j++) {
                    int collected2 = seqB + 37;
                    seqA = collected2 % 128;
                    int outerResult2 = collected2 % 2;
                    if (outerResult2 == 0) {
                        // j + toCharVal is a long, so the remainder is taken in long arithmetic
                        // before it is narrowed to char.
                        result[j] = (char) (int) (table[key * j] % (j + toCharVal) | mask);
                        // together with the loop step this advances by 111
                        j += 110;
                    } else {
                        // key + j indexes table, so key + count - 1 must stay below table.length.
                        result[j] = (char) (int) (table[key + j] ^ j * toCharVal ^ mask);
                    }
                }
                return new String(result);
            }
        });
        int i = stepA + 77;
        stepB = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Serializes and stores the given {@link PayloadEnvelope} in the
     * {@link AsyncStore} unless the store already holds more entries than the limit
     * @param envelope the {@link PayloadEnvelope} to store
     * @param callback optional callback runnable, posted to the main thread in either case
     */
    public final void save(final PayloadEnvelope envelope, final Runnable callback) {
        // The limit check, serialization and write all run on the store handler, in that order.
        AsyncStore.getHandler().post(new SafeRunnable() {
            private static boolean fromChars = true;
            private static int seqA = 0;
            private static int seqB = 1;
            private static boolean fromBytes = true;
            private static int shift = 113;
            private static char[] charMap = {};

            @Override
            public final void safeRun() throws UnsupportedEncodingException {
                int collecteda = seqB + 79;
                seqA = collecteda % 128;
                // The key that gets counted depends on the parity of the counter. It chooses
                // between two decoded suffixes, made with 85 or 127 as the first argument.
                String countKey = collecteda % 2 != 0
                        ? prefix + decodeString(85, null, null, "").intern()
                        : prefix + decodeString(127, null, null, "").intern();
                // When the limit is exceeded nothing is written, but the callback below still
                // runs.
                if (store.count(countKey) <= limit) {
                    String prefixId = prefix + envelope.getId();
                    // isEmpty is true only when the whole concatenation is empty, so a non-empty
                    // prefix alone lets this check pass.
                    if (TextUtils.isEmpty(prefixId)) {
                        ErrorReporter.logErrorMessage(SyncClient.decodeString(127, null, null, "").intern() + baseName +
                                SyncClient.decodeString(127, null, null, "").intern(),
                                decodeString(127, null, null, "").intern(),
                                decodeString(127, null, null, "").intern());
                        // Returning here also skips the callback, so the caller is never notified
                        // for this envelope.
                        return;
                    }

                    String json = null;
                    try {
                        json = envelope.toJson().toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A serialization failure likewise returns before the callback is posted.
                        return;
                    }

                    int collected = seqA + 57;
                    seqB = collected % 128;
                    int outerResult = collected % 2;

                    ErrorReporter.printDebug(SyncClient.decodeString(127, null, null, "").intern() + baseName +
                            SyncClient.decodeString(127, null, null, "").intern(),
                            decodeString(127, null, null,  "").intern(),
                            decodeString(127, null, null, "").intern(),
                            json,
                            true);
                    // The key is prefix plus id, the same key delete removes, so saving an id
                    // again writes to that key.
                    store.put(prefixId, json);
                }
                // callback may be null, and then nothing is posted.
                if (callback != null) {
                    ThreadUtil.runOnMainThread(callback);
                }
            }


            // Maps each input code, read from the end, through charMap shifted by xorKey, and
            // subtracts shift. The output string has the input's length in reversed order. The
            // byte path adds xorKey to the index, while the char and int-array paths subtract it.
            private static String decodeString(int xorKey, String value, int[] bytes, String val) throws UnsupportedEncodingException {
                char[] ret;
                byte[] tt;
                if (val != null) {
                    int collectedOut = seqB + 79;
                    seqA = collectedOut % 128;
                    int outerResult = collectedOut % 2;
                    tt = val.getBytes("");
                } else {
                    tt = null;
                }
                if (value != null) {
                    int collectedOuta = seqA + 19;
                    seqB = collectedOuta % 128;
                    ret = value.toCharArray();
                    if (collectedOuta % 2 == 0) {
                        int zero = 45 / 0;
                    }
                } else {
                    ret = null;
                }
                char[] keySet = charMap;
                int fetchKey = shift;
                char[] inti;
                int inteTemp;
                char[] ret2;
                if (fromBytes) {
                    int collectedReturn = seqA + 43;
                    seqB = collectedReturn % 128;
                    inti = new char[tt.length];
                    // an odd counter starts at the first position, an even one at the second
                    inteTemp = collectedReturn % 2 != 0 ? 0 : 1;
                    while (true) {
                        if (inteTemp >= inti.length) {
                            break;
                        }
                        // Reading tt from the end reverses the order. With three bytes, position 0
                        // reads tt[2] and position 2 reads tt[0].
                        inti[inteTemp] = (char) (keySet[tt[inti.length - 1 - inteTemp] + xorKey] - fetchKey);
                        inteTemp = inteTemp + 1;
                        int collected = seqB + 17;
                        seqA = collected % 128;
                        int outerResult = collected % 2;
                    }

                    return new String(inti);
                } else {
                    if (fromChars) {
                        inti = new char[ret.length];
                        inteTemp = 0;
                        while (inteTemp < inti.length) {
                            // Here xorKey is subtracted, so each char of value must be at least
                            // xorKey for the index to be valid.
                            inti[inteTemp] = (char) (keySet[ret[inti.length - 1 - inteTemp] - xorKey] - fetchKey);
                            inteTemp++;
                        }

                        return new String(inti);
                    } else {
                        inti = new char[bytes.length];
                        inteTemp = 0;
                        while ( (inteTemp < inti.length ? 51 : 14) != 14) {
                            ret2 = keySet;
                            // Same mapping as the char path, but taking codes from the int array
                            // instead.
                            inti[inteTemp] = (char) (ret2[bytes[inti.length - 1 - inteTemp] - xorKey] - fetchKey);
                            inteTemp++;
                            int collectedIn = seqB + 113;
                            seqA = collectedIn % 128;
                            int outerResulta = collectedIn % 2;
                        }
                        return new String(inti);
                    }
                }
            }
        });
        int i = stepB + 5;
        stepA = i % 128;
        int i2 = i % 2;
    }

    /**
     * Deletes the given {@link PayloadEnvelope} from the {@link AsyncStore}
     */
    public final void delete(final PayloadEnvelope envelope) {
        AsyncStore.getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // No callback is given, so callers cannot tell when the delete has run.
                store.delete(prefix + envelope.getId());
            }
        });
        int collected = stepB + 113;
        stepA = collected % 128;
        if (collected % 2 == 0) {
            char[] chars = null;
            int length = chars.length;
        }
    }



    /**
     * Wraps the given JSON object in a {@link PayloadEnvelope}
     * @param json the JSON object to wrap
     * @return the {@link PayloadEnvelope} built from the JSON object
     */
    public static PayloadEnvelope fromJson(JSONObject json) {
        // Builds the envelope from the whole object. loadItems, by contrast, passes a nested
        // object and a string separately.
        PayloadEnvelope ret = new PayloadEnvelope(json);
        int collected = stepB + 67;
        stepA = collected % 128;
        if (collected % 2 != 0) {
            return ret;
        }
        try {
            int i = 11 / 0;
            return ret;
        } catch (Throwable th) {
            throw th;
        }
    }


    /**
     * Reverses and remaps the input through charTable, subtracting offset from each looked-up
     * char. fromBytes selects the byte form of val with xorKey added to each index. Otherwise
     * fromChars selects value's chars, and its absence selects the int array, both with xorKey
     * subtracted.
     */
    static String decodeString(int xorKey, String value, int[] bytes, String val) throws UnsupportedEncodingException {
        char[] ret;
        byte[] tt = val != null ? val.getBytes( "" ) : null;
        ret = (char[]) ( value != null ? value.toCharArray() : value );
        if ( value != null ) {
            int i = stepA + 97;
            stepB = i % 128;
            int i2 = i % 2;
        }
        char[] intc;
        char[] inti = charTable;
        int temp = offset;
        int value1;
        if (fromBytes) {
            intc = new char[tt.length];
            value1 = 0;
            while ( value1 < intc.length ) {
                // Position 0 reads the last byte, so the output order is reversed. Each index is
                // the byte plus xorKey, which must fall inside charTable.
                intc[ value1 ] = (char) ( inti[ tt[ ( intc.length - 1 ) - value1 ] + xorKey ] - temp );
                value1++;
            }
            return new String( intc );
        } else {
            // value1 is reused as a flag here. It is nonzero only when fromChars is false, which
            // selects the int array; otherwise the char path below runs.
            value1 = fromChars ? 0 : 1;
            if ( value1 != 0 ) {
                intc = new char[bytes.length];
                value1 = 0;
                while ( value1 < intc.length ) {
                    intc[ value1 ] = (char) ( inti[ bytes[ ( intc.length - 1 ) - value1 ] - xorKey ] - temp );
                    value1++;
                }
                return new String( intc );
            }
            int i = stepB + 11;
            stepA = i % 128;
            int i2 = i % 2;
            // ret is null when value was null, so this path needs a non-null value.
            intc = new char[ret.length];
            value1 = 0;
            while ( value1 < intc.length ) {
                intc[ value1 ] = (char) ( inti[ ret[ ( intc.length - 1 ) - value1 ] - xorKey ] - temp );
                value1++;
            }
            return new String( intc );
        }
    }
}
