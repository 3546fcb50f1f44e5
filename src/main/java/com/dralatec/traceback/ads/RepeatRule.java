/*
 * A loop handler in the shape of a for statement. The optional init source resolves once. Then,
 * while the condition resolves to true, the body handles the request and the optional step source
 * resolves after each pass. The body's result steers the loop: a terminal result stops it and a
 * preserved result is returned at once. In every other case the method returns an empty result.
 * equals and hashCode cover all four parts, and a null part matches only null.
 */
package com.dralatec.traceback.ads;

public final class RepeatRule extends RequestHandler {
    private RequestSource init;
    private RequestSource condition;
    private RequestSource step;
    private RequestHandler body;

    public RepeatRule(RequestSource init, RequestSource condition, RequestSource step, RequestHandler body) {
        this.init = init;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    @Override
    public final AdResult handle(AdRequest2 request, AdContext context) {
        // init and step may be null, but condition and body are used without a check, so they must
        // be set.
        if (init != null) {
            init.resolve(request, context);
        } else {
            new AdResult(null);
        }

        // The condition is resolved again before every pass, after the step. A condition that
        // stays true keeps looping until the body returns a terminal or preserved result.
        while (condition.resolve(request, context).asBoolean()) {
            AdResult result = body.handle(request, context);
            // Terminal is checked before preserved. A result that is both only breaks the loop,
            // and the method then returns an empty result rather than that one.
            if (result.isTerminal()) {
                break;
            }
            if (result.isPreserved()) {
                return result;
            }
            // The step runs only after a pass whose result was neither terminal nor preserved.
            if (step != null) {
                step.resolve(request, context);
            } else {
                new AdResult(null);
            }
        }

        return new AdResult(null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode("").intern());
        if (init != null) {
            builder.append(init);
        }

        builder.append(decode("").intern());
        builder.append(condition);
        builder.append(decode("").intern());
        if (step != null) {
            builder.append(step);
        }
        return builder.append(decode("").intern()).append(body).toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RepeatRule that = (RepeatRule) o;

        if (init != null) {
            if (!init.equals(that.init)) {
                return false;
            }
        } else {
            if (that.init != null) {
                return false;
            }
        }

        if (condition != null ? !condition.equals(that.condition) : that.condition != null) {
            return false;
        }
        if (step != null ? !step.equals(that.step) : that.step != null) {
            return false;
        }
        return body != null ? body.equals(that.body) : that.body == null;
    }

    @Override
    public final int hashCode() {
        // Combines the four part hashes with the usual multiplier of 31, counting a null part as
        // 0, so rules that are equal hash alike.
        int result = init != null ? init.hashCode() : 0;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (step != null ? step.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string: the first char is the per-position multiplier, the rest is XOR-ed with it and the key.
    private static String decode(String data) {
        char[] chars = data != null ? data.toCharArray() : null;
        char first = chars[0];
        char[] out = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            out[i - 1] = (char) (chars[i] ^ (first * i) ^ key);
        }
        return new String(out);
    }

    private static long key = -6508506014551543374L;
}
