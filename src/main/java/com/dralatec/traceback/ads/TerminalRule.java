package com.dralatec.traceback.ads;

public final class TerminalRule extends RequestHandler {

    @Override
    public final AdResult handle(AdRequest2 request, AdContext context) {
        AdResult result = new AdResult(null);
        result.markQuoted();
        return result;
    }

    @Override
    public final String toString() {
        return decode("").intern();
    }

    // Decodes an obfuscated string: the first char is the per-position multiplier, the rest is XOR-ed with it and the key.
    private static String decode(String data) {
        char[] chars = data != null ? data.toCharArray() : null;
        long seed = key;
        char first = chars[0];
        char[] out = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            out[i - 1] = (char) (chars[i] ^ (first * i) ^ seed);
        }
        return new String(out);
    }

    private static long key = 8957983617349530313L;
}
