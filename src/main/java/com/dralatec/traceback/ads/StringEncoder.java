/*
 * Computes a keyed MAC over an input string and returns it Base64-encoded. The algorithm name
 * comes from a literal. The key, the charset and two regex patterns that are stripped from the
 * input come from decryptString, which combines cipher text with a keystream produced by
 * KeyMixer.mix and with static key fields. Any exception while signing is logged and makes the
 * method return null.
 */
package com.dralatec.traceback.ads;

import com.dralatec.keeva.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

// The counter updates throughout only steer the obfuscated control flow.
public final class StringEncoder
{
    /**
     * keyLong, keyInt and keyChar are XORed into every decrypted character. keyLong and keyInt
     * default to 0.
     */
    private static long keyLong;
    private static int counterA;
    private static char keyChar = '\u2594';
    private static int counterB = 1;
    private static int keyInt;
    
    /**
     * All matches of the two decrypted patterns are removed before encoding. The same decrypted
     * charset encodes both the key and the message. The key spec borrows the Mac's own algorithm
     * name. The catch covers every Exception, including an unknown algorithm, a bad pattern or an
     * unsupported charset.
     */
    public static String sign(String s) {
        final String signature;
        try {
            final Mac instance = Mac.getInstance(new String(new char[] {}));
            instance.init(new SecretKeySpec(decryptString(0, '\0', "", "", "\0\0\0\0").intern().getBytes(decryptString(-1056074777, '\u3f96', "", "", "\0\0\0\0").intern()), instance.getAlgorithm()));
            signature = Base64.encode(instance.doFinal(s.replaceAll(decryptString(-178920396, '\uab70', "", "", "\0\0\0\0").intern(), "").replaceAll(decryptString(1959441443, '\u5009', "", "", "\0\0\0\0").intern(), "").getBytes(decryptString(-1056074777, '\u3f96', "", "", "\0\0\0\0").intern())));
        }
        catch (Exception ex) {
            ErrorReporter.logErrorQuiet(decryptString(-1380958107, '\0', "", "", "\0\0\0\0").intern(), new StringBuilder().append(decryptString(-99111214, '\0', "", "", "\0\0\0\0").intern()).append(ex.getLocalizedMessage()).toString());
            return null;
        }
        final int next = counterA + 29;
        counterB = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            // deliberately throws an ArithmeticException on this path
            final int zero = 46 / 0;
            return signature;
        }
        return signature;
    }
    
    /**
     * The seeds are cloned, so the callers' strings stay unchanged. The mask is XORed into
     * state[0], and n is added to key[2], wrapping mod 65536. keySeed needs at least three
     * characters. stateSeed needs four whenever cipherText is non-empty, because every output
     * position reads state[(i+3)%4]. An empty cipherText yields an empty string.
     */
    private static String decryptString(final int n, final char mask, final String cipherText, final String stateSeed, final String keySeed) {
        char[] keyChars = null;
        if (keySeed != null) {
            final int next = counterA + 59;
            counterB = next % 128;
            final int parity = next % 2;
            keyChars = keySeed.toCharArray();
        }
        char[] stateChars = null;
        if (stateSeed != null) {
            final int next = counterB + 85;
            counterA = next % 128;
            if (next % 2 != 0) {
                stateChars = stateSeed.toCharArray();
                // deliberately throws an ArithmeticException on this path
                final int zero = 53 / 0;
            } else {
                stateChars = stateSeed.toCharArray();
            }
        }
        char[] cipherChars = null;
        if ((cipherText != null ? 67 : 54) != 54) {
            final int next = counterB + 37;
            counterA = next % 128;
            if ((next % 2 != 0 ? 87 : 85) != 85) {
                cipherChars = cipherText.toCharArray();
                // deliberately throws a NullPointerException on this path
                ((StringEncoder) null).superHashCode();
            } else {
                cipherChars = cipherText.toCharArray();
            }
        }
        final char[] state = (char[])stateChars.clone();
        final char[] key = (char[])keyChars.clone();
        state[0] = (char)(mask ^ state[0]);
        key[2] += (char)n;
        final int length = cipherChars.length;
        final char[] array = new char[length];
        for (int i = 0; (i < length ? 57 : 63) != 63; i++) {
            // The state is mixed again before each character. The index (i+3)%4 cycles 3, 0, 1, 2,
            // so i=0 reads state[3].
            KeyMixer.mix(state, key, i);
            array[i] = (char)(int)(cipherChars[i] ^ state[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(array);
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
