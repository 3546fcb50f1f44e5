/*
 * Plain holder for one parsed report, whose toString joins name, message, source, timestamp and
 * items with decoded separator labels.
 */
package com.dralatec.traceback.ads;

public final class ReportData {
    public String name;
    public String message;
    public String source;
    public long timestamp;
    public KeyValueList items;
    /**
     * keyChar, keyLong and counterB are XORed into every output char of decodeString.
     */
    private static char keyChar = '\u98e1';
    private static long keyLong = 0x00;
    private static int counterB = 0;

    @Override
    public String toString() {
        return new StringBuilder()
                .append(decodeString(1420672250, '\0', "", "", "\0\0\0\0").intern()).append(name )
                .append(decodeString(1732858475, '\0', "", "", "\0\0\0\0").intern())  .append(message)
                .append(decodeString(0, '\0', "", "", "\0\0\0\0").intern())  .append(source)
                .append(decodeString(0, '\0', "", "", "\0\0\0\0").intern()) .append(timestamp)
                .append(decodeString(-652969028, '\0', "", "", "\0\0\0\0").intern())    .append(items).toString();

    }

    // Decodes an obfuscated string by XOR with a key stream evolved by CharMixer.
    private static String decodeString(int intCode, char charCode, String stringCode, String keyCodeOne, String keyCodeTwo) {

        char[] decoded;
        char[] keyTwoChars = keyCodeTwo != null ? keyCodeTwo.toCharArray() : null;
        char[] keyOneChars = keyCodeOne != null ? keyCodeOne.toCharArray() : null;
        char[] strChars = stringCode != null ? stringCode.toCharArray() : null;
        // Cloning leaves the argument arrays unchanged while mix and the two tweaks below alter
        // the working copies; keyCodeOne needs at least four chars and keyCodeTwo at least three.
        char[] keyOne  = keyOneChars.clone();
        char[] keyTwo = keyTwoChars.clone();

        decoded = strChars;

        keyOne[0] ^= charCode;
        keyTwo[2] += intCode;

        int length = decoded.length;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The keys advance once per position before use, so output char i depends on every
            // earlier mix step; the result has the same length as stringCode.
            CharMixer.mix(keyOne, keyTwo, i);
            chars[i] = (char) (decoded[i] ^ keyOne[(i + 3) % 4] ^ keyLong ^ counterB ^ keyChar);
        }
        return new String(chars);
    }
}
