/*
 * Holds an optional RequestSource and turns it into a handler: handle resolves the delegate or,
 * when none is set, returns an AdResult holding null. Subclasses such as TracedHandler reuse this
 * through super.handle and read the delegate through getDelegate. toString, equals and hashCode
 * all depend only on the delegate.
 */
package com.dralatec.traceback.ads;

/**
 * A base wrapper RequestHandler that delegates to another RequestSource.
 * Provides null-safe behavior when delegate is null.
 */
public class WrappedHandler extends RequestHandler {

    /**
     * XOR masks mixed into every decoded char; only intMask is non-zero, and only its low 16 bits
     * survive the final char cast.
     */
    private static char charMask;
    private static int intMask = -733736365;
    private static long longMask;

    private RequestSource delegate;

    public WrappedHandler(RequestSource delegate) {
        this.delegate = delegate;
    }

    /**
     * Package-private and final, so subclasses in this package can read the delegate but cannot
     * replace it.
     */
    final RequestSource getDelegate() {
        return delegate;
    }

    @Override
    public AdResult handle(AdRequest2 request, AdContext context) {
        return (delegate != null) ?
                delegate.resolve(request, context) :
                new AdResult(null);
    }

    @Override
    public String toString() {
        // Both branches use the same decoded string, as standalone text when there is no delegate
        // or as a suffix after the delegate's own text.
        return (null == delegate) ?
                decode(1951415382, '\uc45c', "", "", "\0\0\0\0").intern() :
                delegate + decode(1951415382, '\uc45c', "", "", "\0\0\0\0").intern();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass keeps a TracedHandler from equalling a WrappedHandler with an equal delegate;
        // hashCode still uses only the delegate, which stays consistent with equals.
        if (o == null || getClass() != o.getClass()) return false;

        WrappedHandler that = (WrappedHandler) o;

        return !(delegate != null ? !delegate.equals(that.delegate) : that.delegate != null);
    }

    @Override
    public int hashCode() {
        return (delegate != null ? delegate.hashCode() : 0);
    }

    // Decodes an obfuscated string constant.
    private static String decode(int offset, char seed, String encoded, String keyChars, String stateChars) {
        char[] stateSource = stateChars != null ? stateChars.toCharArray() : null;
        char[] keySource = keyChars != null ? keyChars.toCharArray() : null;
        char[] text = encoded != null ? encoded.toCharArray() : null;
        // Works on copies of the key and state arrays; the seed is folded into key[0] and the low
        // 16 bits of offset are added to state[2] before KeyStream.advance steps both once per
        // char.
        char[] key = keySource.clone();
        char[] state = stateSource.clone();
        key[0] = (char) (seed ^ key[0]);
        state[2] += (char) offset;
        int length = text.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            KeyStream.advance(key, state, index);
            result[index] = (char) (int) (text[index] ^ key[(index + 3) % 4] ^ longMask ^ intMask ^ charMask);
        }
        return new String(result);
    }
}
