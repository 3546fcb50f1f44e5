/*
 * Runs the inherited delegate resolution and then marks the returned AdResult as preserved, adding
 * a decoded prefix to the inherited text form.
 */
package com.dralatec.traceback.ads;

/**
 * A wrapped handler whose result is marked as preserved.
 */
public final class TracedHandler extends WrappedHandler {

    /**
     * XOR masks applied to every decoded char; intMask and longMask stay 0, so only charMask
     * changes the output here.
     */
    private static int intMask;
    private static char charMask = '\u5576';
    private static long longMask;

    public TracedHandler(RequestSource delegate) {
        super(delegate);
    }

    @Override
    public final AdResult handle(AdRequest2 request, AdContext context) {
        AdResult result = super.handle(request, context);
        // The flag is set after resolution, so it also covers the null result built when there is
        // no delegate.
        result.setPreserved(true);
        return result;
    }

    @Override
    public final String toString() {
        // A null delegate gets a standalone decoded string; otherwise a different decoded prefix
        // goes before the text from WrappedHandler.
        return (null == this.getDelegate()) ?
                decode(-658545848, '\0', "", "", "\0\0\0\0").intern() :
                decode(203526647, '\0', "", "", "\0\0\0\0").intern() + super.toString();
    }

    // Decodes an obfuscated string constant.
    private static String decode(int offset, char seed, String encoded, String keyChars, String stateChars) {
        char[] stateSource = stateChars != null ? stateChars.toCharArray() : null;
        char[] keySource = keyChars != null ? keyChars.toCharArray() : null;
        char[] text = encoded != null ? encoded.toCharArray() : null;
        char[] key = keySource.clone();
        char[] state = stateSource.clone();
        key[0] = (char) (seed ^ key[0]);
        state[2] += (char) offset;
        int length = text.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            KeyStream.advance(key, state, index);
            // Each char uses the key slot one behind its index mod 4: index 0 reads key[3] and
            // index 1 reads key[0].
            result[index] = (char) (int) (text[index] ^ key[(index + 3) % 4] ^ longMask ^ intMask ^ charMask);
        }
        return new String(result);
    }

}
