/*
 * Sends a JSON object to an endpoint in the background and hands the outcome to a ResponseListener
 * on the main thread. loadFrom wraps the request in a Source and passes it to loadSource, which
 * drops the work once stop has been called and otherwise starts an AsyncTask through
 * Clock.executeParallel. The task asks the shared ConnectivityReceiver whether a connection
 * exists: if not, it parks a one-shot listener that calls loadSource again later; if so, it
 * fetches and reports success or error. Log and error texts are built from encoded string
 * constants that decodeString turns back into text using the four key characters.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

public final class ContentLoader {
    /**
     * Package-visible counters that the methods advance in turn, each write reduced modulo 128 so
     * the values stay within 0 to 127.
     */
    static int stateIndex;
    static int stateSlot;
    /**
     * Tag passed to every ErrorReporter call in this class; set once in the static block from a
     * decoded, interned constant.
     */
    static String logTag;
    /**
     * Together with keyTwo to keyFour, the key handed to Cipher2.decrypt in decodeString; these
     * fields hold nothing useful until initKeys has run.
     */
    private static char keyOne;
    private static char keyTwo;
    private static char keyThree;
    private static char keyFour;

    static {
        stateSlot = 1;
        // initKeys has to run before decodeString, since decodeString reads the key fields;
        // swapping these two lines would decode logTag with unset keys.
        initKeys();
        logTag = decodeString("").intern();
        int i = stateIndex + 59;
        stateSlot = i % 128;
        if ((i % 2 == 0 ? (char) 0 : 'F') != 'F') {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Set by stop and checked by loadSource, so once true any later load, including a connectivity
     * retry, is logged and dropped instead of run.
     */
    private boolean stopped = false;
    /**
     * Shared by all loads of this instance: tasks ask it for connection state and park retry
     * listeners on it, and stop unregisters it.
     */
    ConnectivityReceiver connectivity;

    public ContentLoader(Context context) {
        context.getApplicationContext();
        // The receiver is built from the application context rather than the context passed in.
        this.connectivity = new ConnectivityReceiver(context.getApplicationContext());
    }

    public final ConnectivityReceiver getConnectivity() {
        int i = stateSlot + 61;
        stateIndex = i % 128;
        int i2 = i % 2;
        ConnectivityReceiver connectivityReceiver = this.connectivity;
        if (i2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return connectivityReceiver;
    }

    /**
     * Unregisters the receiver before setting the flag; a task already running is not interrupted,
     * and only later calls to loadSource see the flag.
     */
    public final void stop() {
        int i = stateSlot + 33;
        stateIndex = i % 128;
        int i2 = i % 2;
        this.connectivity.unregister();
        this.stopped = true;
        int i3 = stateIndex + 83;
        stateSlot = i3 % 128;
        int i4 = i3 % 2;
    }

    @TargetApi(3)
    public final void loadFrom(final String endpoint, final JSONObject object, final ResponseListener listener) {
        char c;
        if ((TextUtils.isEmpty(endpoint) ? '=' : 5) == '=') {
            int i = stateSlot + 111;
            stateIndex = i % 128;
            int i2 = i % 2;
            String str = logTag;
            String decodeString = decodeString("");
            ErrorReporter.logVerbose(str, decodeString.intern());
        } else {
            loadSource(listener, new Source() {
                @Override
                public final HttpResponse fetch() {
                    return HttpClient.sendJson(object, endpoint);
                }
            });
            int i3 = stateIndex + 29;
            stateSlot = i3 % 128;
            if (i3 % 2 == 0) {
                c = '4';
            } else {
                c = 'M';
            }
            if (c != 'M') {
                Object[] objArr = null;
                int length = objArr.length;
            }
        }
    }

    /**
     * Entry point for both first attempts and retries; the listener and source travel as task
     * parameters and are read back as objs[0] and objs[1], so their order here must match.
     */
    final void loadSource(ResponseListener listenerRef, Source source) {
        boolean z = false;
        int i = stateIndex + 121;
        stateSlot = i % 128;
        if ((i % 2 != 0 ? (char) 5 : '.') != '.') {
            if (this.stopped) {
                z = true;
            }
        } else {
            int i3 = 38 / 0;
            z = this.stopped;
        }
        if (z) {
            // Already stopped: nothing is loaded any more
            ErrorReporter.logErrorQuiet(logTag, decodeString("").intern());
            int i2 = stateIndex + 69;
            stateSlot = i2 % 128;
            if (i2 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        } else {
            // executeParallel gets the task followed by listenerRef and source, which become the
            // varargs of doInBackground.
            Clock.executeParallel(new AsyncTask<Object, Object, Object>() {
                int callIndex = 1;
                int callCounter;
                private int[] keyInts = {};

                // Rebuilds text from an int array in which each int packs two chars, high half
                // first; each pair of ints forms a four-char block run through
                // BlockCipher.processBlock, and the first count chars become the string.
                private String decodeChars(int[] encoded, int count) {
                    char[] decoded;
                    int i2 = callIndex + 25;
                    callCounter = i2 % 128;
                    int i3 = i2 % 2;
                    char[] block = new char[4];
                    if ((i3 != 0 ? '\n' : 'R') != 'R') {
                        decoded = new char[(encoded.length >> 1)];
                    } else {
                        decoded = new char[(encoded.length << 1)];
                    }
                    // processBlock receives a clone, so whatever it does to the key array leaves
                    // keyInts as it was for the next call.
                    Object keyCopy = keyInts.clone();
                    for (int index = 0; index < encoded.length; index += 2) {
                        // Example: the int 0x00410042 gives block chars 0x0041 then 0x0042, since
                        // the char cast keeps only the low 16 bits of each shifted value.
                        block[0] = (char) (encoded[index] >> 16);
                        block[1] = (char) encoded[index];
                        block[2] = (char) (encoded[index + 1] >> 16);
                        block[3] = (char) encoded[index + 1];
                        BlockCipher.processBlock(block, (int[]) keyCopy, false);
                        // With index stepping by 2, the ints at 0 and 1 fill decoded positions 0
                        // to 3 and the ints at 2 and 3 fill positions 4 to 7.
                        decoded[index << 1] = block[0];
                        decoded[(index << 1) + 1] = block[1];
                        decoded[(index << 1) + 2] = block[2];
                        decoded[(index << 1) + 3] = block[3];
                        int i6 = callCounter + 51;
                        callIndex = i6 % 128;
                    }
                    String str = new String(decoded, 0, count);
                    int i7 = callIndex + 113;
                    callCounter = i7 % 128;
                    if (i7 % 2 == 0) {
                        return str;
                    }
                    int length = ((Object[]) null).length;
                    return str;
                }

                @Override
                protected final Object doInBackground(Object... objs) {
                    int i = callCounter + 109;
                    callIndex = i % 128;
                    int i2 = i % 2;
                    final ResponseListener responseListener = (ResponseListener) objs[0];
                    final Source source = (Source) objs[1];
                    // When offline nothing is fetched and the listener hears nothing yet. onDone
                    // removes its own listener before re-entering loadSource, so each offline
                    // attempt produces at most one retry, and that retry checks the stopped flag
                    // again.
                    if (!ContentLoader.this.connectivity.isConnected()) {
                        // Retry once connectivity comes back
                        ContentLoader.this.connectivity.addListener(new ConnectivityListener() {
                            @Override
                            public final void onDone() {
                                ContentLoader.this.connectivity.removeListener(this);
                                ContentLoader.this.loadSource(responseListener, source);
                            }
                        });
                        int i3 = callCounter + 117;
                        callIndex = i3 % 128;
                        int i4 = i3 % 2;
                    } else {
                        try {
                            // fetch can throw; any Exception goes to the catch below and reaches
                            // the listener as onError with a null response.
                            final HttpResponse fetch = source.fetch();
                            // Only a null response counts as failure here; any non-null response
                            // goes to onSuccess whatever its status code.
                            if ((fetch != null ? '_' : 21) != 21) {
                                // The body is read only for the debug log before the response is
                                // handed to the listener.
                                String bodyOf = HttpClient.bodyOf(fetch);
                                String tag = ContentLoader.logTag;
                                String decodeChars = decodeChars(new int[0], 46);
                                ErrorReporter.logDebugQuiet(tag, new StringBuilder().append(decodeChars.intern()).append(bodyOf).toString());
                                ThreadUtil.runOnMainThread(new SafeRunnable() {
                                    @Override
                                    public final void safeRun() throws Exception {
                                        responseListener.onSuccess(fetch);
                                    }
                                });
                            } else {
                                // Only reached when fetch is null, so safeRun below takes its
                                // first branch and the message ends in -1.
                                ThreadUtil.runOnMainThread(new SafeRunnable() {
                                    private int cursor = 1;
                                    private int bias;
                                    private long seedValue = -9077381067356008249L;

                                    // Unscrambles the chars with CharScrambler and seedValue,
                                    // rewrites the chars from index 4 on by mixing each with other
                                    // chars and a seed-based term, and returns the text without
                                    // the first four chars.
                                    private String decodeSuffix(String str) {
                                        char[] chars = null;
                                        if (str != null) {
                                            int i = cursor + 13;
                                            bias = i % 128;
                                            int i2 = i % 2;
                                            chars = str.toCharArray();
                                        }
                                        char[] unscramble = CharScrambler.unscramble(this.seedValue, chars);
                                        int index = 4;
                                        while (index < unscramble.length) {
                                            int i3 = cursor + 101;
                                            bias = i3 % 128;
                                            if (i3 % 2 != 0) {
                                                unscramble[index] = (char) (int) (unscramble[index] & unscramble[index << 3] ^ (index << 5) / this.seedValue);
                                                index += 89;
                                                continue;
                                            }
                                            unscramble[index] = (char) (int) (unscramble[index] ^ unscramble[index % 4] ^ (index - 4) * this.seedValue);
                                            index++;
                                        }
                                        // The first four chars serve only as mixing input and are
                                        // cut off here, so a result of n chars needs n + 4
                                        // unscrambled chars.
                                        String result = new String(unscramble, 4, unscramble.length - 4);
                                        int i6 = cursor + 89;
                                        bias = i6 % 128;
                                        int i7 = i6 % 2;
                                        return result;
                                    }

                                    @Override
                                    public final void safeRun() throws Exception {
                                        int code;
                                        // A null response still yields a number, -1, so the
                                        // message always ends in a code; otherwise the response's
                                        // status code is used.
                                        if (fetch == null) {
                                            code = -1;
                                            int i = this.bias + 95;
                                            this.cursor = i % 128;
                                            int i2 = i % 2;
                                        } else {
                                            int i = this.cursor + 13;
                                            this.bias = i % 128;
                                            int i2 = i % 2;
                                            code = fetch.getStatus().getCode();
                                        }
                                        // onError receives the response, possibly null, and a
                                        // decoded prefix followed by the code, for example the
                                        // prefix then -1.
                                        responseListener.onError(fetch, new StringBuilder().append(decodeSuffix("").intern()).append(code).toString());
                                        int i3 = this.bias + 95;
                                        this.cursor = i3 % 128;
                                        if (i3 % 2 == 0) {
                                            int length = ((Object[]) null).length;
                                        }
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // The prefix is decoded on the background thread before posting; the
                            // exception's localized message is added on the main thread, and if it
                            // is null StringBuilder appends the text "null".
                            final String decodeChars2 = decodeChars(new int[0], 30);
                            ThreadUtil.runOnMainThread(new SafeRunnable() {
                                @Override
                                public final void safeRun() throws Exception {
                                    responseListener.onError(null, new StringBuilder().append(decodeChars2.intern()).append(e.getLocalizedMessage()).toString());
                                }
                            });
                        }
                    }
                    int i5 = callIndex + 13;
                    callCounter = i5 % 128;
                    if (i5 % 2 == 0) {
                        return null;
                    }
                    int length = ((Object[]) null).length;
                    return null;
                }
            }, listenerRef, source);
        }
    }

    // Decodes an obfuscated string constant, two characters at a time
    private static String decodeString(String encoded) {
        int i = stateIndex + 91;
        stateSlot = i % 128;
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        // decoded[0] holds the length: the result is the chars from index 1 up to decoded[0] of
        // them, so for example decoded chars {3, 'a', 'b', 'c'} give "abc". The input needs an
        // even length, because each step reads a full pair.
        char[] decoded = new char[charArray.length];
        char[] pair = new char[2];
        for (int index = 0; index < charArray.length; index += 2) {
            int nextIndex = index + 1;
            pair[0] = charArray[index];
            pair[1] = charArray[nextIndex];
            // Each pair is decrypted in place with the keys passed in the order three, four, one,
            // two; changing that order changes the output.
            Cipher2.decrypt(pair, keyThree, keyFour, keyOne, keyTwo);
            decoded[index] = pair[0];
            decoded[nextIndex] = pair[1];
        }
        String str = new String(decoded, 1, decoded[0]);
        int i6 = stateSlot + 21;
        stateIndex = i6 % 128;
        if ((i6 % 2 != 0 ? (char) 5 : 'O') == 'O') {
            return str;
        }
        int length = ((Object[]) null).length;
        return str;
    }

    /**
     * Package-visible and run from the static block; running it again sets the same four
     * constants.
     */
    static void initKeys() {
        keyOne = '\ud72a';
        keyFour = '\uf7a3';
        keyTwo = '\u9c16';
        keyThree = '\ue6d6';
    }

    /**
     * Defers the request until a task calls fetch, which happens at most once per loadSource call
     * and only while connected.
     */
    interface Source {
        HttpResponse fetch();
    }
}
