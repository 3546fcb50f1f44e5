/*
 * Expression node holding a string that is used as a lookup key. evaluate does not return the
 * string; it passes it to adRequest.get2 and wraps whatever comes back in an AdResult. getValue
 * and toString return the stored string itself. A failed lookup is logged with a decoded message
 * and the node's text, and yields an AdResult holding null. equals and hashCode use only the
 * stored string.
 */
package com.dralatec.traceback.ads;

public final class StringLiteral extends RequestSource {
    // Control-flow counters.
    private static int flowCounter = 1;
    private static int flowIndex;
    // Keys for decoding string literals.
    private static char thirdKey = '\u291e';
    private static char fourthKey = '\ua0fd';
    private static char secondKey = '\u7d3c';
    private static char firstKey = '\u8805';
    private String value;

    public StringLiteral(String value, SourceLocation sourceLocation) {
        super(sourceLocation);
        // The field keeps whatever StringPool.intern returns for the argument, not the argument
        // itself.
        this.value = StringPool.intern(value);
    }

    public final String getValue() {
        int next = flowCounter + 29;
        flowIndex = next % 128;
        String obj;
        if (next % 2 != 0) {
            obj = this.value;
            int length = ((Object[]) null).length;
        } else {
            obj = this.value;
        }
        int after = flowIndex + 69;
        flowCounter = after % 128;
        int parity = after % 2;
        return obj;
    }

    @Override // com.dralatec.traceback.ads.RequestSource
    public final AdResult evaluate(AdRequest2 adRequest, AdContext adContext) {
        AdResult adResult;
        try {
            // The literal acts as the key passed to get2, not as the value of the result.
            adResult = new AdResult(adRequest.get2(this.value));
        } catch (Exception e) {
            LogHelper.logError(adContext.getLogTag(),
                    new StringBuilder()
                    .append(decode("").intern())
                    .append(this)
                    .append(describe())
                    .toString(), e);
            // Lookup failures are not rethrown; the caller receives a null-valued result and the
            // exception only reaches the log.
            return new AdResult(null);
        }
        int next = flowIndex + 59;
        flowCounter = next % 128;
        int parity = next % 2;
        return adResult;
    }

    @Override
    public final boolean equals(Object obj) {
        int next = flowCounter + 103;
        flowIndex = next % 128;
        int parity = next % 2;
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            // Two literals are equal when their stored strings are equal. The source location
            // passed to the constructor plays no part in the comparison.
            return this.value.equals(((StringLiteral) obj).value);
        }
        int after = flowCounter + 5;
        flowIndex = after % 128;
        int afterParity = after % 2;
        return false;
    }

    @Override
    public final int hashCode() {
        int next = flowIndex + 109;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            String current = this.value;
            ((StringLiteral) null).superHashCode();
            if (current != null) {
                return this.value.hashCode();
            }
        } else if (this.value != null) {
            // A null string hashes to 0. Otherwise the hash is the string's own hash, which
            // matches equals.
            return this.value.hashCode();
        }
        int after = flowIndex + 75;
        flowCounter = after % 128;
        int parity = after % 2;
        return 0;
    }

    @Override
    public final String toString() {
        int next = flowCounter + 31;
        flowIndex = next % 128;
        int parity = next % 2;
        String result = this.value;
        int after = flowIndex + 5;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    // Decodes an obfuscated string literal; the first decoded char holds its length.
    private static String decode(String s) {
        Object o = s;
        int next = flowCounter + 91;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
            if (s != null) {
                o = s.toCharArray();
            }
        } else if (s != null) {
            o = s.toCharArray();
        }
        char[] encoded = (char[]) o;
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int index = 0;
        // Input is decrypted two chars at a time with CharCipher, so its length must be even.
        while (index < encoded.length) {
            pair[0] = encoded[index];
            int nextIndex = index + 1;
            pair[1] = encoded[nextIndex];
            CharCipher.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[index] = pair[0];
            decoded[nextIndex] = pair[1];
            index += 2;
            int step = flowIndex + 33;
            flowCounter = step % 128;
            int parity = step % 2;
        }
        // The first decrypted char gives the payload length, and the chars after it form the
        // result.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
