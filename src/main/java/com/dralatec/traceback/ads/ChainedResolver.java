/*
 * Implements a RequestHandler that pairs a RequestSource with a RequestHandler, handing both the
 * same scope and router on every pass. equals and hashCode follow both children with null checks,
 * and toString joins them with two decoded pieces of text.
 */
package com.dralatec.traceback.ads;

/**
 * Loop node: runs the fallback handler while the primary node resolves to true.
 * A terminal result ends the loop; a preserved result is returned directly.
 */
public final class ChainedResolver extends RequestHandler {
    private static int[] key = {};
    private RequestSource primary;
    private RequestHandler fallback;

    public ChainedResolver(RequestSource primary, RequestHandler fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final AdResult handle(AdRequest2 scope, AdContext router) {
        // The condition is resolved again before every pass, so the loop ends only when it turns
        // false or the fallback returns a terminal or preserved result.
        while (primary.resolve(scope, router).asBoolean()) {
            AdResult result = fallback.handle(scope, router);
            // Terminal is checked before preserved, so a result that is both ends the loop and is
            // replaced by an empty AdResult.
            if (result.isTerminal()) {
                break;
            }
            if (result.isPreserved()) {
                return result;
            }
        }
        // Leaving the loop, through a false condition or a terminal result, yields a new AdResult
        // wrapping null.
        return new AdResult(null);
    }

    @Override
    public final String toString() {
        // The prefix is cut to 7 chars and the separator to 2.
        return decode(new int[]{}, 7).intern() + primary + decode(new int[]{}, 2).intern() + fallback;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChainedResolver that = (ChainedResolver) o;

        if (primary != null ? !primary.equals(that.primary) : that.primary != null) return false;
        return fallback != null ? fallback.equals(that.fallback) : that.fallback == null;
    }

    @Override
    public final int hashCode() {
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        return result;
    }

    // Each pair of ints holds four chars, decrypted as one block with a copy of the key.
    private static String decode(int[] data, int length) {
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        // Any change crypt makes to the key array stays in this call's copy.
        int[] keyCopy = key.clone();
        for (int i = 0; i < data.length; i += 2) {
            // Each int carries two chars, high 16 bits first: 0x00410042 gives 0x41 then 0x42.
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            CharBlockCipher.crypt(block, keyCopy, false);
            int pos = i << 1;
            out[pos] = block[0];
            out[pos + 1] = block[1];
            out[pos + 2] = block[2];
            out[pos + 3] = block[3];
        }
        // The buffer holds two chars per int, so length trims padding from the last block and must
        // not exceed twice data.length.
        return new String(out, 0, length);
    }
}
