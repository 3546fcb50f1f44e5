/*
 * Holds two NetworkAdapter classes for HyprMX, one bound to PlacementType and one to Offer. Each
 * returns decoded strings for the network id and adapter name, builds credentials from a pair of
 * decoded strings, and hands a decoded string with the agent to a HyprMXAdapter client:
 * ControllerAdapter for placements, HelperAdapter for offers. The two decode routines differ:
 * PlacementAdapter unscrambles with CharScrambler and then xors with a four-char key prefix, while
 * OfferAdapter deciphers pairs with PairCipher and reads a length from the first char. Each nested
 * class keeps its own static counters, so calls on one never shift the other's branches.
 */
package com.dralatec.traceback.ads;

import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.dralatec.traceback.IAgent;

/**
 * HyprMX adapters.
 */
public final class HyprMxAdapters {

    public static final class PlacementAdapter implements NetworkAdapter {
        /**
         * Seed for CharScrambler, and also multiplied by each position in the xor step of decode.
         */
        private static long scrambleKey = -1305370598139163479L;
        // Counters driving the opaque branch predicates.
        private static int stepMark = 0;
        private static int stepCount = 1;

        @Override
        public final String getNetworkId() {
            stepMark = (stepCount + 33) % 128;
            int i = stepMark % 2;
            // intern makes repeated calls return one shared String instance.
            String str = decode("").intern();
            stepCount = (stepMark + 55) % 128;
            int i2 = stepCount % 2;
            return str;
        }

        @Override
        public final Class getSdkClass() {
            stepMark = (stepCount + 57) % 128;
            boolean z = stepMark % 2 != 0;
            Class cls = PlacementType.class;
            stepMark = (stepCount + 55) % 128;
            boolean z2 = stepMark % 2 != 0;
            return cls;
        }

        @Override
        public final SplitCipherString.XorString getCredentials() {
            // The two decode calls run left to right, so the first decoded string is always the
            // first XorString argument.
            SplitCipherString.XorString credentials = new SplitCipherString.XorString(decode("").intern(), decode("").intern());
            stepCount = (stepMark + 67) % 128;
            int i = stepCount % 2;
            return credentials;
        }

        @Override
        public final BridgeBase createClient(IAgent iAgent) {
            // The client gets its own decoded string plus the caller's agent and is returned
            // whatever the counter parity.
            BridgeBase controllerAdapter = new HyprMXAdapter.ControllerAdapter(decode("").intern(), iAgent);
            stepMark = (stepCount + 53) % 128;
            int i = stepMark % 2;
            return controllerAdapter;
        }

        @Override
        public final String getAdapterName() {
            stepMark = (stepCount + 81) % 128;
            String str;
            // An odd stepMark gives ':', which differs from 'F' and takes the first branch. From
            // the start values, stepMark is (1 + 81) % 128 = 82, even, so the else branch runs.
            if ((stepMark % 2 != 0 ? ':' : 'F') != 'F') {
                str = decode("").intern();
                int i = 94 / 0;
            } else {
                str = decode("").intern();
            }
            return str;
        }

        // Decodes an obfuscated string; the first four chars are the xor key.
        private static String decode(String str) {
            char[] chars = null;
            if (str != null) {
                stepMark = (stepCount + 45) % 128;
                if (stepMark % 2 == 0) {
                    chars = str.toCharArray();
                } else {
                    chars = str.toCharArray();
                    Object[] objArr = null;
                    int length = objArr.length;
                }
            }
            // Both the key prefix and the payload come out of this scramble; the loop below works
            // on the scrambled array.
            char[] scramble = CharScrambler.scramble(scrambleKey, chars);
            // Starts at 4 because indices 0 to 3 hold the key and are read, never changed.
            for (int i = 4; i < scramble.length; i++) {
                // Each payload char is xored with key char i % 4 and with (i - 4) times
                // scrambleKey; the cast keeps the low 16 bits. At i = 4 the product is zero, so
                // only key char 0 applies; at i = 5 it is key char 1 xor scrambleKey.
                scramble[i] = (char) (scramble[i] ^ (scramble[i % 4] ^ (((long) (i - 4)) * scrambleKey)));
                stepMark = (stepCount + 115) % 128;
                int i2 = stepMark % 2;
            }
            // Drops the four key chars, so the result is four shorter than the input.
            return new String(scramble, 4, scramble.length - 4);
        }
    }

    public static final class OfferAdapter implements NetworkAdapter {
        // Counters driving the opaque branch predicates.
        private static int stepCount = 1;
        /**
         * The four char keys are passed to PairCipher.decipher in the order first, second, third,
         * fourth; changing any one changes every decoded string in this class.
         */
        private static char fourthKey = '\u01a3';
        private static int stepMark = 0;
        private static char secondKey = '\uc74c';
        private static char thirdKey = '\ufdf6';
        private static char firstKey = '\u63bd';

        @Override
        public final String getNetworkId() {
            String str;
            stepCount = (stepMark + 111) % 128;
            if (stepCount % 2 == 0) {
                str = decode("").intern();
                Object[] objArr = null;
                int length = objArr.length;
            } else {
                str = decode("").intern();
            }
            return str;
        }

        @Override
        public final Class getSdkClass() {
            stepMark = (stepCount + 27) % 128;
            int i = stepMark % 2;
            Class cls = Offer.class;
            stepMark = (stepCount + 21) % 128;
            if (stepMark % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
                return cls;
            }
            return cls;
        }

        @Override
        public final SplitCipherString.XorString getCredentials() {
            // The two decode calls run left to right and fill the XorString arguments in that
            // order.
            SplitCipherString.XorString credentials = new SplitCipherString.XorString(decode("").intern(), decode("").intern());
            stepMark = (stepCount + 27) % 128;
            int i = stepMark % 2;
            return credentials;
        }

        @Override
        public final BridgeBase createClient(IAgent iAgent) {
            // The helper client gets a decoded string plus the caller's agent.
            BridgeBase helperAdapter = new HyprMXAdapter.HelperAdapter(decode("").intern(), iAgent);
            stepCount = (stepMark + 71) % 128;
            if (stepCount % 2 != 0) {
                return helperAdapter;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return helperAdapter;
        }

        @Override
        public final String getAdapterName() {
            stepCount = (stepMark + 67) % 128;
            String str;
            // An odd stepCount takes the first branch, which only decodes.
            if (stepCount % 2 != 0) {
                str = decode("").intern();
            } else {
                str = decode("").intern();
                ((OfferAdapter) null).superHashCode();
            }
            return str;
        }

        // Decodes an obfuscated string two characters at a time; the first decoded char holds the length.
        private static String decode(String str) {
            char[] chars = null;
            if (str != null) {
                stepMark = (stepCount + 67) % 128;
                int i = stepMark % 2;
                chars = str.toCharArray();
            }
            // Output has the same length as the input, and the pair loop fills every slot.
            char[] cArr = new char[chars.length];
            char[] cArr2 = new char[2];
            // Reads chars[i3 + 1] on every step, so the input must have an even length.
            for (int i3 = 0; i3 < chars.length; i3 += 2) {
                stepMark = (stepCount + 25) % 128;
                int i4 = stepMark % 2;
                cArr2[0] = chars[i3];
                cArr2[1] = chars[i3 + 1];
                // Deciphers the two-char buffer in place; the buffer is reused, so its values must
                // be copied out before the next pair.
                PairCipher.decipher(cArr2, firstKey, secondKey, thirdKey, fourthKey);
                cArr[i3] = cArr2[0];
                cArr[i3 + 1] = cArr2[1];
            }
            // The first decoded char gives the length and the text starts at index 1; a first char
            // of 5 yields the next five chars and ignores any after them.
            String str2 = new String(cArr, 1, cArr[0]);
            stepMark = (stepCount + 3) % 128;
            if (stepMark % 2 == 0) {
                return str2;
            }
            int i5 = 48 / 0;
            return str2;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
