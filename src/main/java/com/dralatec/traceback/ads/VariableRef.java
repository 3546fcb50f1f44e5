/*
 * Represents a reference to a named variable. Evaluation strips a decoded suffix from the name
 * using Clock.removeSuffix, looks up the stripped name in the context's store and wraps whatever
 * comes back in an AdResult. toString returns the full stored name, and equals and hashCode
 * compare only that name. The static counters, kept in 0..127, are shared across instances.
 */
package com.dralatec.traceback.ads;

public final class VariableRef extends RequestSource {

    /**
     * The only instance state; evaluate, toString, equals and hashCode all read it.
     */
    private String name;

    /**
     * Constructor of <code>VariableRef</code>.
     */
    public VariableRef(String value, SourceLocation sourceLocation) {
        super(sourceLocation);
        // equals compares names with String.equals, so correctness does not depend on which
        // instance StringPool.intern returns.
        this.name = StringPool.intern(value);
    }


    @Override
    public final AdResult evaluate(AdRequest2 request, AdContext context) {
        // The suffix is removed at every evaluation rather than once in the constructor, so
        // toString, equals and hashCode still use the full name.
        AdResult result = new AdResult(context.getStore().get(
                Clock.removeSuffix(this.name, decodeString(6, "", (byte) 'r').intern())));
        int i = tempCounterA + 69;
        tempCounterB = i % 128;
        if ((i % 2 == 0 ? '#' : 4) == 4) {
            return result;
        }
        try {
            int unused = 64 / 0;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }


    @Override
    public final String toString() {
        int i = tempCounterB + 17;
        tempCounterA = i % 128;
        int i2 = i % 2;
        // Returns the name as stored, without the suffix removal that evaluate applies.
        String tmp = this.name;
        int i3 = tempCounterA + 39;
        tempCounterB = i3 % 128;
        int i4 = i3 % 2;
        return tmp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int i = tempCounterB + 71;
            tempCounterA = i % 128;
            int i2 = i % 2;
            return true;
        }
        // Rejects null and any object whose runtime class differs, so the cast below cannot fail.
        if ((o != null ? 23 : 40) != 23 || getClass() != o.getClass()) {
            return false;
        }
        VariableRef that = (VariableRef) o;
        // A non-null name decides equality through String.equals, which is case-sensitive.
        if (this.name != null) {
            boolean equals = this.name.equals(that.name);
            int i = tempCounterB + 9;
            tempCounterA = i % 128;
            int i1 = i % 2;
            return equals;
        }
        // Two null names count as equal; a null name never matches a non-null one.
        if (that.name == null) {
            int i = tempCounterA + 119;
            tempCounterB = i % 128;
            int i1 = i % 2;
            int i2 = tempCounterB + 41;
            tempCounterA = i2 % 128;
            if (i2 % 2 != 0) {
                try {
                    int unused = 61 / 0;
                    return true;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = tempCounterB + 49;
        tempCounterA = i % 128;
        int i2 = i % 2;
        // Reuses the String hash, so references equal by equals hash alike; a null name hashes to
        // 0.
        if (this.name != null) {
            int hashCode = this.name.hashCode();
            int i3 = tempCounterB + 39;
            tempCounterA = i3 % 128;
            int i4 = i3 % 2;
            return hashCode;
        }
        return 0;
    }

    /**
     * Lookup table read by decodeString. Its indices come from IntMath.multiplyAdd, with tempCharA
     * as the modulus.
     */
    private static char[] tempCharsA = {};
    private static int tempCounterB = 1;
    private static int tempCounterA;
    private static char tempCharA = 3;

    // Decodes an encoded string literal.
    private static String decodeString(int length, String str, byte key) {
        Object inputStr = str;
        if ((str != null ? ':' : 'F') != 'F') {
            int i = tempCounterA + 43;
            tempCounterB = i % 128;
            int i2 = i % 2;
            inputStr = str.toCharArray();
        }
        char[] inString = (char[]) inputStr;
        char[] tempKeys = tempCharsA;
        char tempMod = tempCharA;
        char[] buffer = new char[length];
        if (length % 2 != 0) {
            length--;
            buffer[length] = (char) (inString[length] - key);
        }
        if (length > 1) {
            for (int i5 = 0; i5 < length; i5 += 2) {
                char currentChar = inString[i5];
                int i6 = i5 + 1;
                char nextChar = inString[i6];
                // Equal chars skip the table and are each reduced by key.
                if (currentChar == nextChar) {
                    int i7 = tempCounterB + 61;
                    tempCounterA = i7 % 128;
                    int i8 = i7 % 2;
                    buffer[i5] = (char) (currentChar - key);
                    buffer[i6] = (char) (nextChar - key);
                } else {
                    int firstIndex = IntMath.divide(currentChar, tempMod);
                    int firstRemainder = IntMath.remainder(currentChar, tempMod);
                    int secondIndex = IntMath.divide(nextChar, tempMod);
                    int secondRemainder = IntMath.remainder(nextChar, tempMod);
                    // Matching remainders pass both quotients through IntMath.previousIndex before
                    // the table lookup.
                    if (firstRemainder == secondRemainder) {
                        int decryptedIndex = IntMath.previousIndex(firstIndex, tempMod);
                        int secondIndex2 = IntMath.previousIndex(secondIndex, tempMod);
                        buffer[i5] = tempKeys[IntMath.multiplyAdd(decryptedIndex, firstRemainder, tempMod)];
                        buffer[i6] = tempKeys[IntMath.multiplyAdd(secondIndex2, secondRemainder, tempMod)];
                    } else if (firstIndex == secondIndex) {
                        int i9 = tempCounterB + 85;
                        tempCounterA = i9 % 128;
                        int i10 = i9 % 2;
                        int remainderDecrypted = IntMath.previousIndex(firstRemainder, tempMod);
                        int secondRemainder2 = IntMath.previousIndex(secondRemainder, tempMod);
                        buffer[i5] = tempKeys[IntMath.multiplyAdd(firstIndex, remainderDecrypted, tempMod)];
                        buffer[i6] = tempKeys[IntMath.multiplyAdd(secondIndex, secondRemainder2, tempMod)];
                    } else {
                        // When neither part matches, each char keeps its own quotient but takes
                        // the other char's remainder.
                        buffer[i5] = tempKeys[IntMath.multiplyAdd(firstIndex, secondRemainder, tempMod)];
                        buffer[i6] = tempKeys[IntMath.multiplyAdd(secondIndex, firstRemainder, tempMod)];
                    }
                }
            }
        }
        return new String(buffer);
    }
}
