/*
 * Adapts the Inneractive SDK to NetworkAdapter: InneractiveAdManager is the SDK class, credentials
 * are a pair of decoded strings, and the network id and adapter name are decoded strings.
 * createClient asks isListenerAvailable and builds a ListenerBridge when it returns true,
 * otherwise a FallbackBridge, each given a decoded string and the caller's agent.
 * isListenerAvailable either loads a class by a decoded name or touches a video view listener
 * class, depending on Prode.isEnabled, and turns any throw into false. All methods share the
 * static counters, so branch choice depends on call order.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.dralatec.traceback.IAgent;

public final class InneractiveAdapters {

    public static final class InneractiveAdapter implements NetworkAdapter {
        // Counters driving the opaque branch predicates.
        private static int stepCount = 1;
        private static int stepMark = 0;
        /**
         * The four char keys go to PairCipher.decipher in the order first, second, third, fourth.
         */
        private static char fourthKey = '\ud835';
        private static char firstKey = '\u613d';
        private static char thirdKey = '\u024d';
        private static char secondKey = '\u35a0';

        @Override
        public final String getNetworkId() {
            stepCount = (stepMark + 97) % 128;
            String str;
            if (stepCount % 2 != 0) {
                str = decode("").intern();
            } else {
                str = decode("").intern();
                Object[] objArr = null;
                int length = objArr.length;
            }
            stepMark = (stepCount + 71) % 128;
            if (stepMark % 2 == 0) {
                return str;
            }
            int i = 42 / 0;
            return str;
        }

        @Override
        public final Class getSdkClass() {
            stepMark = (stepCount + 63) % 128;
            int i = stepMark % 2;
            stepCount = (stepMark + 33) % 128;
            if (stepCount % 2 != 0) {
                return InneractiveAdManager.class;
            }
            ((InneractiveAdapter) null).superHashCode();
            return InneractiveAdManager.class;
        }

        @Override
        public final SplitCipherString.XorString getCredentials() {
            // Decode calls run left to right and fill the XorString arguments in that order.
            SplitCipherString.XorString credentials = new SplitCipherString.XorString(decode("").intern(), decode("").intern());
            stepMark = (stepCount + 29) % 128;
            if (stepMark % 2 != 0) {
                return credentials;
            }
            return credentials;
        }

        @Override
        public final BridgeBase createClient(IAgent iAgent) {
            stepMark = (stepCount + 31) % 128;
            // An even stepMark asks for availability once and falls back only when it returns
            // false.
            if (stepMark % 2 == 0) {
                if (!isListenerAvailable()) {
                    return new InneractiveBridges.FallbackBridge(decode("").intern(), iAgent);
                }
            } else {
                boolean available = isListenerAvailable();
                int i = 62 / 0;
                if (!available) {
                    return new InneractiveBridges.FallbackBridge(decode("").intern(), iAgent);
                }
            }
            // Reached only when isListenerAvailable returned true.
            InneractiveBridges.ListenerBridge bridge = new InneractiveBridges.ListenerBridge(decode("").intern(), iAgent);
            stepCount = (stepMark + 97) % 128;
            if (stepCount % 2 != 0) {
                return bridge;
            }
            int i = 9 / 0;
            return bridge;
        }

        @Override
        public final String getAdapterName() {
            stepMark = (stepCount + 33) % 128;
            String str;
            if (stepMark % 2 == 0) {
                str = decode("").intern();
            } else {
                str = decode("").intern();
                int i = 47 / 0;
            }
            stepMark = (stepCount + 45) % 128;
            int i2 = stepMark % 2;
            return str;
        }

        // Checks whether the video view listener class can be loaded.
        private static boolean isListenerAvailable() {
            stepMark = (stepCount + 21) % 128;
            // The try covers both the name lookup and the class reference, so a missing class on
            // either path yields false rather than an exception.
            try {
                boolean enabled;
                if (stepMark % 2 == 0) {
                    // When Prode reports enabled, the check below refers to the listener type
                    // directly; otherwise it looks up a class by decoded name.
                    enabled = Prode.isEnabled();
                } else {
                    enabled = Prode.isEnabled();
                    int i = 39 / 0;
                }
                if (!enabled) {
                    // Class.forName throws ClassNotFoundException if no class has that name; the
                    // catch turns it into false.
                    Class.forName(decode("").intern());
                    return true;
                }
                // Referring to this nested listener type fails with a linkage error if the SDK is
                // absent, which the catch also handles.
                Class cls = IArichMediaVideoView.BaseVideoViewListener.class;
                stepMark = (stepCount + 107) % 128;
                int i = stepMark % 2;
                return true;
            } catch (Throwable th) {
                return false;
            }
        }

        // Decodes an obfuscated string two characters at a time; the first decoded char holds the length.
        private static String decode(String str) {
            char[] charArray;
            stepMark = (stepCount + 27) % 128;
            int i = stepMark % 2;
            if (!(str != null)) {
                charArray = null;
            } else {
                charArray = str.toCharArray();
            }
            // Output length matches the input, which must be even because each pass reads two
            // chars.
            char[] cArr = new char[charArray.length];
            char[] cArr2 = new char[2];
            stepMark = (stepCount + 13) % 128;
            int i2 = stepMark % 2;
            for (int i3 = 0; i3 < charArray.length; i3 += 2) {
                stepCount = (stepMark + 59) % 128;
                int i4 = stepCount % 2;
                cArr2[0] = charArray[i3];
                cArr2[1] = charArray[i3 + 1];
                PairCipher.decipher(cArr2, firstKey, secondKey, thirdKey, fourthKey);
                cArr[i3] = cArr2[0];
                cArr[i3 + 1] = cArr2[1];
            }
            // The first decoded char is the length; the text starts at index 1, and any chars past
            // that length are dropped.
            return new String(cArr, 1, cArr[0]);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
