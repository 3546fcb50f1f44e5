/*
 * Evaluates a condition source and runs one of two handlers, acting as an if/else node among
 * RequestHandler objects. handle resolves the RequestSource and reads its result as a boolean. It
 * then passes the same request and context to the chosen branch, and with no else branch a false
 * condition yields a FALSE result. toString builds a text form by interleaving decoded string
 * pieces with the condition and the branches, picking pieces by whether a branch is a
 * SequenceRule. equals and hashCode use all three fields.
 */
package com.dralatec.traceback.ads;

/**
 * Handles if/else conditional logic.
 * Evaluates a condition and executes different handlers based on the result.
 */
public final class ConditionalHandler extends RequestHandler {

    /**
     * Four cipher keys shared by every decode call and handed unchanged to PairCipher.decipher for
     * each pair of chars.
     */
    private static char key1 = '\u23b3';
    private static char key2 = '\u7cb2';
    private static char key3 = '\uc4fb';
    private static char key4 = '\u913a';

    /**
     * handle dereferences the condition and the then branch without checks, so they must be
     * non-null there; only the else branch may be null.
     */
    private RequestSource condition;
    private RequestHandler thenHandler;
    private RequestHandler elseHandler;

    public ConditionalHandler(RequestSource condition, RequestHandler thenHandler, RequestHandler elseHandler) {
        this.condition = condition;
        this.thenHandler = thenHandler;
        this.elseHandler = elseHandler;
    }

    /**
     * Evaluates the condition and executes the appropriate branch.
     *
     * @param request The request
     * @param context The context
     * @return The result of the executed branch, or false if condition is false and no else exists
     */
    @Override
    public final AdResult handle(AdRequest2 request, AdContext context) {
        AdResult conditionResult = condition.resolve(request, context);

        // Branching rests on asBoolean of the resolved result, so the conversion rules of AdResult
        // decide what counts as true.
        boolean conditionValue = conditionResult.asBoolean();

        if (conditionValue) {
            return thenHandler.handle(request, context);
        } else if (elseHandler != null) {
            return elseHandler.handle(request, context);
        }

        // If condition is false and no else branch, return false
        return new AdResult(Boolean.FALSE);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode("").intern());
        sb.append(condition);
        sb.append(decode("").intern());
        // A SequenceRule branch gets a different decoded piece before it than a single handler
        // does, so the text form shows the two kinds differently.
        if (thenHandler instanceof SequenceRule) {
            sb.append(decode("").intern());
        } else {
            sb.append(decode("").intern());
        }
        sb.append(thenHandler);
        if (elseHandler != null) {
            if (elseHandler instanceof SequenceRule) {
                sb.append(decode("").intern());
            } else {
                sb.append(decode("").intern());
            }
            sb.append(decode("").intern());
            if (elseHandler instanceof SequenceRule) {
                sb.append(decode("").intern());
            } else {
                sb.append(decode("").intern());
            }
            sb.append(elseHandler);

        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConditionalHandler that = (ConditionalHandler) o;

        // Fields are compared pairwise, with null counting as equal only to null.
        if (condition != null ? !condition.equals(that.condition) : that.condition != null) return false;
        if (thenHandler != null ? !thenHandler.equals(that.thenHandler) : that.thenHandler != null) return false;
        return !(elseHandler != null ? !elseHandler.equals(that.elseHandler) : that.elseHandler != null);
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with multiplier 31, counting null as 0; for hashes 1, 2
        // and null the result is (1*31+2)*31+0 = 1023.
        int result = (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (thenHandler != null ? thenHandler.hashCode() : 0);
        result = 31 * result + (elseHandler != null ? elseHandler.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string constant; the first decoded char holds the length.
    private static String decode(String encoded) {
        char[] text = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[text.length];
        char[] pair = new char[2];
        // Walks the input two chars at a time, deciphering each pair in place through the shared
        // pair buffer and storing it back at the same positions.
        for (int index = 0; index < text.length; index += 2) {
            pair[0] = text[index];
            int next = index + 1;
            pair[1] = text[next];
            PairCipher.decipher(pair, key1, key2, key3, key4);
            decoded[index] = pair[0];
            decoded[next] = pair[1];
        }
        char length = decoded[0];
        // The string skips that first char; if it deciphers to 3, the result is decoded[1] through
        // decoded[3].
        return new String(decoded, 1, length);
    }
}
