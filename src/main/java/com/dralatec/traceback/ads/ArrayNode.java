package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayNode extends RequestSource {
    // Step counters of the obfuscated control flow
    private static int state1 = 0;
    private static int stateCounter = 1;
    // Shift used by decodeText
    private static int state3 = 120;
    private RequestSource[] elements;

    public ArrayNode(List<RequestSource> list, SourceLocation sourceLocation) {
        super(sourceLocation);
        elements = new RequestSource[list.size()];
        list.toArray(elements);
    }

    @Override
    public final AdResult evaluate(AdRequest2 scope, AdContext router) {
        List<Object> list = new ArrayList<>();
        int length = elements.length;
        int nextState = state1 + 55;
        stateCounter = nextState % 128;

        for (int i = 0; i < length; i++) {
            nextState = stateCounter + 33;
            state1 = nextState % 128;
            list.add(elements[i].resolve(scope, router).getValue());
        }
        return new AdResult(list);
    }

    @Override
    public final String toString() {
        String result = decodeText(1, 1, "\u0000", 211, false).intern() + join(elements) + decodeText(1, 1, "\u0000", 213, true).intern();
        int nextState = stateCounter + 9;
        state1 = nextState % 128;
        if (nextState % 2 != 0) {
            ((ArrayNode) null).baseHashCode();
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        int nextState = stateCounter + 37;
        state1 = nextState % 128;
        if (nextState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (this == obj) {
            return true;
        }

        if (obj != null) {
            nextState = state1 + 99;
            stateCounter = nextState % 128;
            if (getClass() == obj.getClass()) {
                ArrayNode other = (ArrayNode) obj;
                return Arrays.equals(elements, other.elements);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int nextState = state1 + 49;
        stateCounter = nextState % 128;
        int result = Arrays.hashCode(elements);
        if (nextState % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        nextState = state1 + 113;
        stateCounter = nextState % 128;
        return result;
    }

    private static String decodeText(int offset, int length, String encoded, int shift, boolean reverse) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[length];

        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (chars[i] + shift);
            decoded[i] -= state3;
        }

        if (offset > 0) {
            int nextState = stateCounter + 125;
            state1 = nextState % 128;
            char[] temp = new char[length];
            System.arraycopy(decoded, 0, temp, 0, length);
            System.arraycopy(temp, 0, decoded, length - offset, offset);
            System.arraycopy(temp, offset, decoded, 0, length - offset);
        }

        if (reverse) {
            int nextState = stateCounter + 7;
            state1 = nextState % 128;
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = decoded[length - i - 1];
            }
            decoded = reversed;
            nextState = stateCounter + 69;
            state1 = nextState % 128;
        }

        return new String(decoded);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
