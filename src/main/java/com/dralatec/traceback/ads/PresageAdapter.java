/*
 * Bridges the Presage ad SDK to the BridgeBase machinery. loadClassByName maps requested names to
 * SDK and listener classes. getHandlers supplies named actions that fetch the SDK instance,
 * install callbacks, or wrap a caller's callback in a listener, and getSessionId and
 * getDefaultSessionId report the SDK version. The two inner listener classes report each ad event
 * to the adapter through sendMessage, tagged with the listener and its AdContext, before
 * forwarding it to the wrapped callback. Names and event labels come from private string decoders,
 * and the package-level static counters are written by many methods here and by the handler
 * classes in this package.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends BridgeBase {
    // Rolling counters whose parity selects between code paths
    static int counterA = 1;
    /**
     * Both counters stay within 0..127, because every update stores a non-negative sum modulo 128;
     * the Set*CallbackAction and GetPresageInstanceAction classes update them too.
     */
    static int counterB = 0;
    /**
     * Multiplied by the character index and XORed into each table entry in decryptString, so
     * changing it changes every decoded name and handler key.
     */
    private static long keySeed = 6038825841547372101L;
    /**
     * Source characters read by decryptString starting at its mask argument; for every call site,
     * mask plus the requested length must stay within this array.
     */
    private static char[] keyTable2 = {};

    public PresageAdapter(String version, IAgent controller) {
        super(version, controller);
    }

    // Resolves a requested class name to the matching Presage or listener class
    @Override
    final Class loadClassByName(String className) {
        int i = counterA + 25;
        counterB = i % 128;
        // -1 means no name matched, which falls to the default branch of the second switch and
        // returns null.
        int classIndex = -1;
        int hashCode = className.hashCode();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The hashCode switch narrows to one candidate, and the equals check inside each case
        // rejects a different string that happens to share that hash; a new entry's case label
        // must be the exact String.hashCode of its name.
        switch (hashCode) {
            case -2101347995:
                if (className.equals(decryptString('\0', 304, 8).intern())) {
                    classIndex = 13;
                }
                break;
            case -1907784110:
                if (className.equals(decryptString('\udc72', 225, 17).intern())) {
                    classIndex = 9;
                }
                break;
            case -1704786309:
                if (className.equals(decryptString('\ucd19', 44, 20).intern())) {
                    classIndex = 1;
                }
                break;
            case -947485175:
                if (className.equals(decryptString('\u7c06', 267, 27).intern())) {
                    classIndex = 11;
                }
                break;
            case -938422005:
                if (className.equals(decryptString('\u9bcc', 140, 10).intern())) {
                    classIndex = 5;
                }
                break;
            case -610604286:
                if (className.equals(decryptString('\uef52', 294, 10).intern())) {
                    int i2 = counterA + 37;
                    counterB = i2 % 128;
                    classIndex = 12;
                }
                break;
            case -474093646:
                if (className.equals(decryptString('\u898f', 196, 29).intern())) {
                    classIndex = 8;
                }
                break;
            case -126768170:
                if (className.equals(decryptString('\u6eb9', 0, 44).intern())) {
                    classIndex = 0;
                }
                break;
            case 698887547:
                if (className.equals(decryptString('\ue458', 150, 19).intern())) {
                    classIndex = 6;
                }
                break;
            case 1067648736:
                if (className.equals(decryptString('\u1088', 169, 27).intern())) {
                    int i2 = counterA + 27;
                    counterB = i2 % 128;
                    classIndex = 7;
                }
                break;
            case 1346371759:
                if (className.equals(decryptString('\u2db9', 133, 7).intern())) {
                    classIndex = 4;
                }
                break;
            case 1871097647:
                if (className.equals(decryptString('\0', 111, 22).intern())) {
                    int i2 = counterA + 49;
                    counterB = i2 % 128;
                    classIndex = 3;
                }
                break;
            case 2109755994:
                if (className.equals(decryptString('\0', 64, 47).intern())) {
                    // Unlike the other entries, the index here depends on counter parity: with
                    // counterB 1, i2 is 24, which is even, so index 5 (PresageSdk) is chosen; an
                    // odd i2 gives 2.
                    int i2 = counterB + 23;
                    counterA = i2 % 128;
                    classIndex = i2 % 2 == 0 ? 5 : 2;
                }
                break;
            case 2128976055:
                if (className.equals(decryptString('\u11a3', 242, 25).intern())) {
                    classIndex = 10;
                }
                break;
        }
        // The second stage maps the index to a class. Several indexes share a class, for example 0
        // and 1 both give the SDK's InterstitialActivity and 2 and 3 the one in the ui package, so
        // two names can resolve to the same class.
        switch (classIndex) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Presage.class;
            case 5:
                return PresageSdk.class;
            case 6:
                return PresageInterstitial.class;
            case 7:
                return PresageInterstitialCallback.class;
            case 8:
                // The adapter's own inner listener classes are resolvable by name here, alongside
                // the SDK types they wrap.
                return InterstitialListener2.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return OptinVideoListener.class;
            case 12:
                return RewardItem.class;
            case 13:
                return AdConfig.class;
            default:
                return null;
        }
    }

    /**
     * Provides the call handlers of this adapter, keyed by name.
     */
    @Override
    final Map<String, BridgeBase.Handler2> getHandlers() {
        // Captured so the anonymous handlers can create inner-class listeners bound to this
        // adapter, whose sendMessage those listeners call.
        final PresageAdapter adapter = this;
        // A new map and new handler objects are built on each call, so maps returned by separate
        // calls share no handler instances.
        Map<String, BridgeBase.Handler2> handlers = new HashMap<String, BridgeBase.Handler2>();
        handlers.put(decryptString('\u8e72', 312, 18).intern(), new GetPresageInstanceAction());
        handlers.put(decryptString('\0', 330, 23).intern(), new SetInterstitialCallbackAction());
        handlers.put(decryptString('\uddb0', 353, 21).intern(), new SetOptinVideoCallbackAction());
        // Wraps the PresageInterstitialCallback at args index 0 in an InterstitialListener2 tied
        // to this request and returns the wrapper. A null callback is accepted because the
        // listener checks for null before forwarding.
        handlers.put(decryptString('\0', 374, 26).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext request) {
                InterstitialListener2 listener = adapter.new InterstitialListener2((PresageInterstitialCallback) args.get(0), request);
                int i = counterA + 85;
                counterB = i % 128;
                return listener;
            }
        });
        // Same as the previous handler for opt-in video, producing an OptinVideoListener around
        // the PresageOptinVideoCallback at args index 0.
        handlers.put(decryptString('\0', 400, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext request) {
                OptinVideoListener listener = adapter.new OptinVideoListener((PresageOptinVideoCallback) args.get(0), request);
                int i = counterB + 23;
                counterA = i % 128;
                if (i % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return listener;
            }
        });

        int i = counterA + 117;
        counterB = i % 128;

        return handlers;
    }

    // First segment of the version returned by getSessionId()
    @Override
    public final String getDefaultSessionId() {
        // Depends entirely on getSessionId, so it yields the leading part of the SDK version
        // string; a version with no separator comes back whole, since split then returns a
        // one-element array.
        int i = counterA + 33;
        counterB = i % 128;
        String sessionId = getSessionId();
        if (i % 2 != 0) {
            ((PresageAdapter) null).superHashCode();
        }
        // A null result from getSessionId is passed through as null instead of being split.
        if (sessionId != null) {
            // Only element 0 is kept: writing the separator as s, the value AsBsC returns A.
            return sessionId.split(decryptString('\ufa76', 424, 1).intern())[0];
        }
        int i2 = counterB + 7;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 85 / 0;
        }
        return null;
    }

    /**
     * Looks up the SDK version, falling back to PresageSdk.getAdsSdkVersion().
     */
    @Override
    public final String getSessionId() {
        // The version is first looked up reflectively; because of invoke(null), the named method
        // must be static and take no arguments.
        int i = counterA + 119;
        counterB = i % 128;
        String version;
        try {
            // Any Exception here, such as ClassNotFoundException, NoSuchMethodException or a
            // ClassCastException when the result is not a String, switches to the SDK's own
            // version call.
            version = (String) Class.forName(decryptString('\u0f33', 425, 47).intern()).getMethod(decryptString('\0', 472, 1).intern()).invoke(null);
        } catch (final Exception e) {
            try {
                // Catching Throwable also covers linkage errors raised while loading PresageSdk;
                // the method then returns null, which getDefaultSessionId passes on.
                return PresageSdk.getAdsSdkVersion();
            } catch (final Throwable t) {
                return null;
            }
        }
        int i2 = counterB + 9;
        counterA = i2 % 128;
        return version;
    }

    /**
     * Wrapper installed in place of a caller's interstitial callback: each SDK event is first
     * reported to the adapter with this listener and its request, then forwarded to the wrapped
     * callback if it is non-null. Its static counterA and int keySeed shadow the outer fields of
     * the same names, so updates here never touch PresageAdapter's counters.
     */
    class InterstitialListener2 implements ValueProvider, PresageInterstitialCallback {
        private static int counterA = 1;
        /**
         * Subtracted from every character in unscramble after its delta is added, so the net shift
         * per character is delta minus 40.
         */
        private static int charShift = 40;
        private static int keySeed;
        /**
         * Captured outer instance; every event is reported through its sendMessage.
         */
        private PresageAdapter adapter = PresageAdapter.this;
        /**
         * May be null: each callback checks it before forwarding, and getValue returns it as is.
         */
        private PresageInterstitialCallback delegate;
        private AdContext request;

        /**
         * Neither argument is checked here; a null callback simply turns forwarding off.
         */
        InterstitialListener2(PresageInterstitialCallback someCallback, AdContext request) {
            this.delegate = someCallback;
            this.request = request;
        }

        @Override
        public void onAdAvailable() {
            // The empty Object[] marks an event with no payload; onAdError is the callback here
            // that reports a value, the error code.
            this.adapter.sendMessage(this, this.request, unscramble(14, 41, "", 139, false).intern(), new Object[0]);
            if (this.delegate != null) {
                int i = keySeed + 53;
                counterA = i % 128;
                if (i % 2 == 0) {
                    this.delegate.onAdAvailable();
                    int i1 = 51 / 0;
                } else {
                    this.delegate.onAdAvailable();
                }
            }
            int i = keySeed + 123;
            counterA = i % 128;
        }

        @Override
        public void onAdNotAvailable() {
            this.adapter.sendMessage(this, this.request, unscramble(28, 44, "", 140, false).intern(), new Object[0]);
            // Forwarding happens only after sendMessage returns, so an exception thrown while
            // reporting means the delegate never hears the event.
            if (!(this.delegate == null)) {
                this.delegate.onAdNotAvailable();
                int i = counterA + 61;
                keySeed = i % 128;
            }
            int i = keySeed + 59;
            counterA = i % 128;
        }

        @Override
        public void onAdLoaded() {
            int i = keySeed + 51;
            counterA = i % 128;
            this.adapter.sendMessage(this, this.request, unscramble(5, 38, "", 139, false).intern(), new Object[0]);
            if (!(this.delegate == null)) {
                this.delegate.onAdLoaded();
            }
            int i2 = counterA + 89;
            keySeed = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 31 / 0;
            }
        }

        @Override
        public void onAdNotLoaded() {
            int i = counterA + 119;
            keySeed = i % 128;
            if (i % 2 == 0) {
                this.adapter.sendMessage(this, this.request, unscramble(14, 41, "", 139, false).intern(), new Object[0]);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.adapter.sendMessage(this, this.request, unscramble(127, 51, "", 29245, true).intern(), new Object[1]);
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onAdNotLoaded();
            int i2 = counterA + 103;
            keySeed = i2 % 128;
        }

        @Override
        public void onAdDisplayed() {
            this.adapter.sendMessage(this, this.request, unscramble(33, 41, "", 140, false).intern(), new Object[0]);
            if (!(this.delegate == null)) {
                int i = counterA + 91;
                keySeed = i % 128;
                this.delegate.onAdDisplayed();
                int i2 = keySeed + 97;
                counterA = i2 % 128;
            }
        }

        @Override
        public void onAdClosed() {
            int i = keySeed + 113;
            counterA = i % 128;
            this.adapter.sendMessage(this, this.request, unscramble(14, 38, "", 140, false).intern(), new Object[0]);
            if (!(this.delegate == null)) {
                int i2 = counterA + 83;
                keySeed = i2 % 128;
                if (i2 % 2 == 0) {
                    this.delegate.onAdClosed();
                } else {
                    this.delegate.onAdClosed();
                    int i3 = 56 / 0;
                }
            }
            int i2 = counterA + 55;
            keySeed = i2 % 128;
            if (!(i2 % 2 == 0)) {
                ((InterstitialListener2) null).superHashCode();
            }
        }

        /**
         * The error code is reported boxed as an Integer, then forwarded unchanged to the
         * delegate.
         */
        @Override
        public void onAdError(int errorCode) {
            int i = keySeed + 41;
            counterA = i % 128;
            if (i % 2 == 0) {
                String message = unscramble(75, 26, "", 26519, true).intern();
                Object[] args = new Object[1];
                args[1] = errorCode;
                this.adapter.sendMessage(this, this.request, message, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.adapter.sendMessage(this, this.request, unscramble(23, 37, "", 140, true).intern(), new Object[]{Integer.valueOf(errorCode)});
                if (this.delegate == null) {
                    return;
                }
            }
            int i2 = counterA + 13;
            keySeed = i2 % 128;
            this.delegate.onAdError(errorCode);
            int i3 = keySeed + 111;
            counterA = i3 % 128;
        }

        /**
         * Implements ValueProvider by exposing the wrapped callback, which may be null.
         */
        @Override
        public final Object getValue() {
            int i = keySeed + 57;
            counterA = i % 128;
            PresageInterstitialCallback presageInterstitialCallback;
            if (i % 2 != 0) {
                presageInterstitialCallback = this.delegate;
            } else {
                presageInterstitialCallback = this.delegate;
                int i1 = 31 / 0;
            }
            int i2 = keySeed + 93;
            counterA = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 16 / 0;
            }
            return presageInterstitialCallback;
        }

        // Shifts each char, rotates the result left by the given count and optionally reverses it
        private static String unscramble(int rotation, int length, String encoded, int delta, boolean reversed) {
            int i = counterA + 105;
            keySeed = i % 128;
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            // encoded must hold at least length characters, since the loop reads chars[j] for
            // every j below length; the output is always exactly length chars long.
            char[] shifted = new char[length];
            for (int j = 0; j < length; j++) {
                int i2 = keySeed + 47;
                counterA = i2 % 128;
                // Char arithmetic wraps modulo 65536: with delta 139 and charShift 40, an input
                // 'a' (97) becomes 97 + 139 - 40 = 196.
                shifted[j] = (char) (chars[j] + delta);
                shifted[j] -= charShift;
            }
            // A rotation of zero or less skips this step and leaves the shifted characters in
            // place.
            if (rotation > 0) {
                int i2 = keySeed + 79;
                counterA = i2 % 128;
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                // This is a left rotation: copy[rotation..length) moves to the front and
                // copy[0..rotation) to the end, so length 5 with rotation 2 turns abcde into
                // cdeab. rotation must not exceed length, otherwise split is negative and
                // arraycopy throws.
                int split = length - rotation;
                System.arraycopy(copy, 0, shifted, split, rotation);
                System.arraycopy(copy, rotation, shifted, 0, split);
            }
            char[] result;
            if (!reversed) {
                result = shifted;
            } else {
                // Reversal runs after rotation, so cdeab from the example above becomes baedc.
                result = new char[length];
                for (int k = 0; k < length; k++) {
                    int i2 = keySeed + 87;
                    counterA = i2 % 128;
                    result[k] = shifted[length - k - 1];
                    int i3 = keySeed + 49;
                    counterA = i3 % 128;
                }
            }
            String decoded = new String(result);
            int i2 = counterA + 95;
            keySeed = i2 % 128;
            return decoded;
        }

        /**
         * Returns Object.hashCode for this instance, bypassing any override in subclasses.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * The same report-then-forward wrapper for opt-in video callbacks, with an added onAdRewarded.
     * Its static counterA, counterB and long keySeed shadow the outer fields of the same names;
     * keySeed is read only by decodeString.
     */
    class OptinVideoListener implements ValueProvider, PresageOptinVideoCallback {
        private static int counterA = 1;
        private static int counterB = 0;
        /**
         * XORed into every decoded character; only the low 16 bits of the result survive the cast
         * to char.
         */
        private static long keySeed = 8686186042060001758L;
        private PresageAdapter adapter = PresageAdapter.this;
        /**
         * May be null; every callback checks it before forwarding.
         */
        private PresageOptinVideoCallback delegate;
        private AdContext request;

        OptinVideoListener(PresageOptinVideoCallback delegate2, AdContext request) {
            this.delegate = delegate2;
            this.request = request;
        }

        @Override
        public void onAdAvailable() {
            int i = counterA + 45;
            counterB = i % 128;
            this.adapter.sendMessage(this, this.request, decodeString("").intern(), new Object[0]);
            if (this.delegate != null) {
                int i2 = counterB + 95;
                counterA = i2 % 128;
                if (!(i2 % 2 == 0)) {
                    this.delegate.onAdAvailable();
                } else {
                    this.delegate.onAdAvailable();
                    int i3 = 28 / 0;
                }
            }
        }

        @Override
        public void onAdNotAvailable() {
            int i = counterA + 91;
            counterB = i % 128;
            this.adapter.sendMessage(this, this.request, decodeString("").intern(), new Object[0]);
            if (!(this.delegate == null)) {
                int i2 = counterB + 119;
                counterA = i2 % 128;
                if (i2 % 2 != 0) {
                    this.delegate.onAdNotAvailable();
                } else {
                    this.delegate.onAdNotAvailable();
                    int length = ((Object[]) null).length;
                }
                int i3 = counterB + 47;
                counterA = i3 % 128;
            }
        }

        @Override
        public void onAdLoaded() {
            int i = counterB + 31;
            counterA = i % 128;
            if (i % 2 == 0) {
                this.adapter.sendMessage(this, this.request, decodeString("").intern(), new Object[1]);
                if (this.delegate != null) {
                    this.delegate.onAdLoaded();
                }
            } else {
                this.adapter.sendMessage(this, this.request, decodeString("").intern(), new Object[0]);
                if (!(this.delegate == null)) {
                    this.delegate.onAdLoaded();
                }
            }
            int i2 = counterA + 47;
            counterB = i2 % 128;
            if (i2 % 2 != 0) {
                ((OptinVideoListener) null).superHashCode();
            }
        }

        @Override
        public void onAdNotLoaded() {
            int i = counterA + 89;
            counterB = i % 128;
            if (i % 2 != 0) {
                this.adapter.sendMessage(this, this.request, decodeString("").intern(), new Object[1]);
                if (this.delegate != null) {
                    this.delegate.onAdNotLoaded();
                }
            } else {
                this.adapter.sendMessage(this, this.request, decodeString("").intern(), new Object[0]);
                if (!(this.delegate == null)) {
                    this.delegate.onAdNotLoaded();
                }
            }
            int i2 = counterA + 111;
            counterB = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 95 / 0;
            }
        }

        @Override
        public void onAdDisplayed() {
            int i = counterB + 47;
            counterA = i % 128;
            this.adapter.sendMessage(this, this.request, decodeString("").intern(), new Object[0]);
            // As in the interstitial wrapper, the report precedes forwarding, so the delegate is
            // called only if sendMessage returns normally.
            if (!(this.delegate == null)) {
                int i2 = counterA + 81;
                counterB = i2 % 128;
                this.delegate.onAdDisplayed();
            }
        }

        @Override
        public void onAdClosed() {
            int i = counterB + 25;
            counterA = i % 128;
            if (i % 2 == 0) {
                this.adapter.sendMessage(this, this.request, decodeString("").intern(), new Object[0]);
                if (this.delegate != null) {
                    this.delegate.onAdClosed();
                    int i2 = counterA + 109;
                    counterB = i2 % 128;
                }
            } else {
                this.adapter.sendMessage(this, this.request, decodeString("").intern(), new Object[0]);
                if (!(this.delegate == null)) {
                    this.delegate.onAdClosed();
                    int i2 = counterA + 109;
                    counterB = i2 % 128;
                }
            }
            int i2 = counterA + 117;
            counterB = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 36 / 0;
            }
        }

        /**
         * The error code goes to sendMessage as the message argument and then to the delegate
         * unchanged.
         */
        @Override
        public void onAdError(int errorCode) {
            int i = counterA + 87;
            counterB = i % 128;
            if (!(i % 2 == 0)) {
                String message = decodeString("").intern();
                Object[] args = new Object[1];
                args[1] = errorCode;
                this.adapter.sendMessage(this, this.request, message, args);
                if (this.delegate != null) {
                    this.delegate.onAdError(errorCode);
                }
            } else {
                this.adapter.sendMessage(this, this.request, decodeString("").intern(), Integer.valueOf(errorCode));
                if (!(this.delegate == null)) {
                    this.delegate.onAdError(errorCode);
                }
            }
            int i2 = counterA + 41;
            counterB = i2 % 128;
        }

        @Override
        public void onAdRewarded(RewardItem rewardItem) {
            // sendMessage's trailing parameter is varargs, so the single RewardItem becomes a
            // one-element argument array; the same object is then handed to the delegate.
            this.adapter.sendMessage(this, this.request, decodeString("").intern(), rewardItem);
            if (this.delegate != null) {
                int i = counterA + 103;
                counterB = i % 128;
                if (i % 2 == 0) {
                    this.delegate.onAdRewarded(rewardItem);
                } else {
                    this.delegate.onAdRewarded(rewardItem);
                    int length = ((Object[]) null).length;
                }
            }
            int i2 = counterB + 93;
            counterA = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 69 / 0;
            }
        }

        /**
         * Exposes the wrapped opt-in video callback for ValueProvider, null included.
         */
        @Override
        public final Object getValue() {
            int i = counterB + 19;
            counterA = i % 128;
            PresageOptinVideoCallback presageOptinVideoCallback = this.delegate;
            int i2 = counterA + 55;
            counterB = i2 % 128;
            return presageOptinVideoCallback;
        }

        // XORs every char after the first with its index times the first char and the key
        private static String decodeString(String str) {
            // The input must be non-null and hold at least one character; its first character is a
            // per-string key and is dropped from the output.
            Object chars = str;
            if (str != null) {
                chars = str.toCharArray();
                int i = counterA + 57;
                counterB = i % 128;
            }
            final char[] trimmedCharArray = (char[]) chars;
            final char prependIndex = trimmedCharArray[0];
            final char[] appendArray = new char[trimmedCharArray.length - 1];
            int i2 = counterB + 117;
            counterA = i2 % 128;
            for (int i = 1; i < trimmedCharArray.length; i++) {
                // Each output char is in[i] XOR (i times the key char) XOR keySeed, narrowed to 16
                // bits; for example, with a key char of 3 and i = 2, the input char is XORed with
                // 6 and then with keySeed.
                appendArray[i - 1] = (char) (trimmedCharArray[i] ^ (long) i * (long) prependIndex ^ keySeed);
            }
            return new String(appendArray);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Builds a string of reverse characters, where character n is keyTable2[mask + n] XOR (n *
     * keySeed XOR offset), keeping the low 16 bits. For example, mask 304 with reverse 8 reads
     * table slots 304 to 311. Here mask acts as the table start and reverse as the length, and no
     * reversal takes place.
     */
    private static String decryptString(char offset, int mask, int reverse) {
        int i = counterA + 107;
        counterB = i % 128;
        char[] decodedBytes;
        int index;
        // The start index depends on counter parity; when it is 1, slot 0 of the result keeps its
        // default '\0'.
        if (i % 2 == 0) {
            decodedBytes = new char[reverse];
            index = 0;
        } else {
            decodedBytes = new char[reverse];
            index = 1;
        }
        while (index < reverse) {
            int i2 = counterB + 103;
            counterA = i2 % 128;
            decodedBytes[index] = (char) (keyTable2[mask + index] ^ ((long) index * keySeed ^ offset));
            index++;
        }
        return new String(decodedBytes);
    }

    /**
     * Returns Object.hashCode for this adapter, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
