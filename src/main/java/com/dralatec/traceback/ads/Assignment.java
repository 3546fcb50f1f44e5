/*
 * Implements an assignment node in an expression tree. Evaluating it resolves the value
 * expression, stores the resulting value in the request under the key literal's string, and
 * returns that same result, so an assignment can also act as an operand. toString renders the key,
 * a decoded separator and the value, while equals and hashCode depend only on the key and value
 * fields. The static counters are shared by every instance and updated by several methods.
 */
package com.dralatec.traceback.ads;

public final class Assignment extends RequestSource {

    /**
     * Literal whose string value becomes the request key. equals treats two null keys as matching,
     * and hashCode gives a null key 0.
     */
    private StringLiteral key;

    /**
     * Expression resolved on every evaluation; its result is both stored in the request and
     * returned.
     */
    private RequestSource value;


    /**
     * Constructor of <code>Assignment</code>.
     *
     * @param key             key
     * @param value           value.
     * @param sourceLocation  source location.
     */
    public Assignment(StringLiteral key, RequestSource value, SourceLocation sourceLocation) {
        super(sourceLocation);
        this.key = key;
        this.value = value;
    }


    @Override
    public final AdResult evaluate(AdRequest2 request, AdContext context) {
        int i = tempCounterA + 13;
        tempCounterB = i % 128;
        int i1 = i % 2;
        // The value is resolved before the put, so if resolve throws, nothing is written to the
        // request.
        AdResult result = value.resolve(request, context);
        // Stores the unwrapped value rather than the AdResult, so later readers of this key see
        // the plain value.
        request.put(key.getValue(), result.getValue());
        int i2 = tempCounterB + 15;
        tempCounterA = i2 % 128;
        if ((i2 % 2 == 0 ? 54 : 87) != 87) {
            try {
                ((Assignment) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Returns the resolved result unchanged, so an enclosing expression sees the assigned
        // value.
        return result;
    }


    @Override
    public final String toString() {
        // String concatenation calls toString on key and value, so a null field prints as the text
        // null instead of throwing. Interning the decoded middle piece lets repeated calls share
        // one instance.
        String s = key
                + decodeString(3, "", (byte) 'c').intern()
                + value;
        int i = tempCounterB + 91;
        tempCounterA = i % 128;
        int i1 = i % 2;
        return s;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int i = tempCounterB + 109;
            tempCounterA = i % 128;
            int i2 = i % 2;
            return true;
        }
        // Requires an exact class match before the cast below, so an object of any other class is
        // never equal.
        if (o == null || (getClass() != o.getClass() ? (char) 4 : 'N') == 4) {
            return false;
        }
        Assignment that = (Assignment) o;
        // Compares keys null-safely: two null keys match, but a null key never matches a non-null
        // one.
        if (this.key != null) {
            if (!this.key.equals(that.key)) {
                int i3 = tempCounterA + 21;
                tempCounterB = i3 % 128;
                int i4 = i3 % 2;
                return false;
            }
        } else if (that.key != null) {
            return false;
        }
        // When this value is non-null, value.equals alone decides, so the key check above must
        // already have passed.
        if (this.value != null) {
            return this.value.equals(that.value);
        }
        if (that.value == null) {
            int i5 = tempCounterA + 29;
            tempCounterB = i5 % 128;
            if (i5 % 2 == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = tempCounterA + 35;
        tempCounterB = i % 128;
        int i2 = i % 2;
        int result = this.key != null ? this.key.hashCode() : 0;
        int valueHash = 0;
        if (this.value != null) {
            int i5 = tempCounterA + 123;
            tempCounterB = i5 % 128;
            if (i5 % 2 != 0) {
                valueHash = this.value.hashCode();
                try {
                    int unused = 90 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                valueHash = this.value.hashCode();
            }
        } else {
            int i5 = tempCounterA + 103;
            tempCounterB = i5 % 128;
            int i6 = i5 % 2;
        }
        // Uses the usual 31 * key + value mix, with 0 for a null field. For example, key hash 3
        // and value hash 5 give 31 * 3 + 5 = 98, so equal key and value pairs hash alike.
        return (31 * result) + valueHash;
    }

    private static char[] tempCharsA = {};
    /**
     * Every update takes a non-negative sum modulo 128, so both counters stay within 0..127.
     */
    private static int tempCounterB;
    private static int tempCounterA = 1;
    private static char tempCharA = 2;

    // Decodes an encoded string literal.
    private static String decodeString(int length, String str, byte key) {
        Object obj;
        int i = tempCounterB + 17;
        tempCounterA = i % 128;
        int i2 = i % 2;
        if ((str != null ? (char) 'G' : 'D') != 'D') {
            int i3 = tempCounterA + 27;
            tempCounterB = i3 % 128;
            int i4 = i3 % 2;
            obj = str.toCharArray();
        } else {
            obj = str;
        }
        // inString is null when str is null, so the indexing below requires a non-null str.
        char[] inString = (char[]) obj;
        char[] tempKeys = tempCharsA;
        char tempMod = tempCharA;
        char[] buffer = new char[length];
        if ((length % 2 != 0 ? '>' : '\'') != '\'') {
            int i5 = tempCounterB + 101;
            tempCounterA = i5 % 128;
            if (i5 % 2 == 0) {
                length += 11;
                buffer[length] = (char) (inString[length] >> key);
            } else {
                length--;
                buffer[length] = (char) (inString[length] - key);
            }
        }
        // The loop reads positions i10 and i10 + 1, so inString must hold at least length chars.
        if (length > 1) {
            for (int i10 = 0; i10 < length; i10 += 2) {
                char currentChar = inString[i10];
                char nextChar = inString[i10 + 1];
                if (currentChar == nextChar) {
                    int i11 = tempCounterA + 23;
                    tempCounterB = i11 % 128;
                    int i12 = i11 % 2;
                    if (i12 != 0) {
                        buffer[i10] = (char) (currentChar >> key);
                        buffer[i10 >> 0] = (char) (nextChar >>> key);
                    } else {
                        buffer[i10] = (char) (currentChar - key);
                        buffer[i10 + 1] = (char) (nextChar - key);
                    }
                } else {
                    int firstIndex = IntMath.divide(currentChar, tempMod);
                    int firstRemainder = IntMath.remainder(currentChar, tempMod);
                    int secondIndex = IntMath.divide(nextChar, tempMod);
                    int secondRemainder = IntMath.remainder(nextChar, tempMod);
                    // Unequal chars follow one of three table rules. Matching remainders pass both
                    // quotients through IntMath.previousIndex, and matching quotients do the same
                    // to both remainders. Otherwise each char keeps its quotient but takes the
                    // other's remainder.
                    if (firstRemainder == secondRemainder) {
                        int decryptedIndex = IntMath.previousIndex(firstIndex, tempMod);
                        int secondIndexDecrypted = IntMath.previousIndex(secondIndex, tempMod);
                        buffer[i10] = tempKeys[IntMath.multiplyAdd(decryptedIndex, firstRemainder, tempMod)];
                        buffer[i10 + 1] = tempKeys[IntMath.multiplyAdd(secondIndexDecrypted, secondRemainder, tempMod)];
                    } else if (firstIndex == secondIndex) {
                        int firstRemainderDecrypted = IntMath.previousIndex(firstRemainder, tempMod);
                        int secondRemainderDecrypted = IntMath.previousIndex(secondRemainder, tempMod);
                        buffer[i10] = tempKeys[IntMath.multiplyAdd(firstIndex, firstRemainderDecrypted, tempMod)];
                        buffer[i10 + 1] = tempKeys[IntMath.multiplyAdd(secondIndex, secondRemainderDecrypted, tempMod)];
                    } else {
                        buffer[i10] = tempKeys[IntMath.multiplyAdd(firstIndex, secondRemainder, tempMod)];
                        buffer[i10 + 1] = tempKeys[IntMath.multiplyAdd(secondIndex, firstRemainder, tempMod)];
                    }
                }
            }
        }
        return new String(buffer);
    }

    /**
     * Calls the superclass hashCode, bypassing this class's field-based override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
