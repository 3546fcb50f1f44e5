/*
 * Encodes to one unbroken line and decodes with the platform's default flags, turning the
 * platform's IllegalArgumentException on bad input into the checked Base64DecoderException.
 */
package com.dralatec.keeva;

/** Base64 with no line breaks; hands on to android.util.Base64. */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) throws Base64DecoderException {
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
