/*
 * Runs the child handlers in order. Every child gets one shared AdRequest2 that is built from the
 * caller's request, not the caller's object itself. Each child's result replaces the previous one.
 * The run stops at the first result that is preserved, terminal or quoted, and returns that
 * result. If no child stops it, the last child's result is returned, and with no children the
 * method returns an empty result.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public final class SequenceRule extends RequestHandler {
    private RequestHandler[] children;

    public SequenceRule(List<RequestHandler> children) {
        // toArray fills the presized array, so adding to or removing from the list later does not
        // change the sequence.
        this.children = new RequestHandler[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final AdResult handle(AdRequest2 request, AdContext context) {
        AdResult result = new AdResult(null);
        // Built once per call, so any change one child makes to this request is seen by the
        // children after it.
        AdRequest2 alteredRequest = new AdRequest2(request);

        // For example, with three children whose results are plain, quoted and plain, the second
        // result is returned and the third child never runs.
        for (RequestHandler handler : children) {
            result = (handler.handle(alteredRequest, context));
            if (result.isPreserved()){
                break;
            }
            if (result.isTerminal()) {
                break;
            }
            // Only a quoted result reaches the final break; a plain result moves on to the next
            // child.
            if (!result.isQuoted()) {
                continue;
            }
            break;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode("").intern());
        for (RequestHandler handler : children) {
            builder.append(decode("").intern());
            builder.append(handler.toString());
            builder.append(decode("").intern());
        }
        return builder.append(decode("").intern()).toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        SequenceRule that = (SequenceRule) o;
        if (children == null) {
            if (that.children != null) {
                return false;
            }
        } else {
            if (!children.equals(that.children)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = children != null ? children.hashCode() : 0;
        return result;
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
    private static long key = 2833452082592387407L;

}
