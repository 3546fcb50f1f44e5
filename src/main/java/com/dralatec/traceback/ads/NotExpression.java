/*
 * Negates the boolean value of one child expression and renders itself as a prefix followed by the
 * child's text. evaluate resolves the operand against the request and context, then wraps the
 * inverted asBoolean result in a new AdResult. toString produces its prefix with decodeText.
 * decodeText shifts each char by arg4 minus charOffset, can then rotate the chars left, and can
 * reverse them.
 */
package com.dralatec.traceback.ads;

public final class NotExpression extends RequestSource {
    private static int opCounter;
    private static int stateCounter = 1;

    /**
     * The amount subtracted from every char after arg4 is added in decodeText.
     */
    private static int charOffset = 65;
    /**
     * Set once in the constructor. evaluate and toString both depend on it.
     */
    private RequestSource operand;
    public NotExpression(RequestSource operand, SourceLocation location) {
        super(location);
        this.operand = operand;
    }

    @Override
    public final AdResult evaluate(AdRequest2 request, AdContext context) {
        AdResult result = operand.resolve(request, context);
        return new AdResult(!result.asBoolean());
    }

    @Override
    public final String toString() {
        // The operand is appended through its own toString, so nested expressions render
        // recursively after the prefix.
        String value = new StringBuilder().append(decodeText(1, 1, "\0", 98, false).intern()).append(operand).toString();
        int i = opCounter;
        stateCounter = (i + 111) % 128;
        if ((i + 111) % 2 == 0) {
            try {
                ((NotExpression) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return value;
    }

    /**
     * Produces length chars, each equal to text[index] + arg4 - charOffset, with the sum wrapping
     * modulo 65536. A positive shift then rotates the result left, and flipped reverses it.
     */
    private static String decodeText(int shift, int length, String text, int arg4, boolean flipped) {
        char[] array = text != null ? text.toCharArray() : null;
        char[] temp = new char[length];
        int index = 0;
        while (index < length) {
            int i = stateCounter;
            opCounter = (i + 89) % 128;
            if ((i + 89) % 2 != 0) {
                temp[index] = (char) (arg4 % array[index]);
                temp[index] = (char) (temp[index] % charOffset);
                index += 93;
                continue;
            }
            temp[index] = (char) (array[index] + arg4);
            temp[index] = (char) (temp[index] - charOffset);
            index++;
        }

        if (shift > 0) {
            int i2 = stateCounter;
            opCounter = (i2 + 97) % 128;

            // The copy keeps the unrotated chars. For example, "abcd" with shift 1 becomes "bcda":
            // the first shift chars move to the end and the rest slide to the front.
            char[] oldCharArray = new char[length];
            System.arraycopy(temp, 0, oldCharArray, 0, length);
            System.arraycopy(oldCharArray, 0, temp, length - shift, shift);
            System.arraycopy(oldCharArray, shift, temp, 0, length - shift);
        }

        char[] result = temp;
        if (flipped) {
            int i3 = opCounter;
            stateCounter = (i3 + 109) % 128;

            final char[] reversed;
            if ((i3 + 109) % 2 == 0) {
                reversed = new char[result.length];
                for (int x = 1; x < result.length; ++x) {
                    reversed[x] = result[result.length - x - 1];
                }
            } else {
                reversed = new char[result.length];
                // Reverses by mirroring positions: index x takes the char from length - x - 1.
                for (int x = 0; x < result.length; ++x) {
                    reversed[x] = result[result.length - x - 1];
                }
            }
            result = reversed;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
