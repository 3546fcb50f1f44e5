/*
 * Assignment node of the expression tree. It resolves a container from the left operand, a key or
 * index from the right operand, and a value from a third expression, stores the value in the
 * container, and returns the value's result. JSONObject takes a string key, JSONArray, List and
 * object arrays take a numeric index, and Map takes any key; other containers are logged and left
 * unchanged. Failures during the store are caught and logged with this node's text, and the new
 * value is returned anyway. toString, equals and hashCode extend the parent's versions with the
 * third expression.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SetValueOperation extends BinaryExpression {
    // Control-flow counters.
    private static int flowIndex;
    private static int flowCounter = 1;
    // Table for decoding string literals.
    private static char[] encodedChars = {};
    /**
     * Third operand: the expression whose result is stored and returned. It takes part in
     * equality, hashing and the text form.
     */
    private RequestSource valueExpression;

    public SetValueOperation(RequestSource left, RequestSource right, RequestSource valueExpression, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
        this.valueExpression = valueExpression;
    }

    @Override // com.dralatec.traceback.ads.RequestSource
    public final AdResult evaluate(AdRequest2 adRequest, AdContext adContext) {
        // The key and the new value are resolved before the try block, so an exception from either
        // one reaches the caller instead of being logged.
        AdResult key = getRight().resolve(adRequest, adContext);
        AdResult newValue = this.valueExpression.resolve(adRequest, adContext);
        try {
            // Resolving the container is inside the try, so its failures are logged. A null
            // container matches no instanceof test and fails at target.getClass() below, which the
            // catch also logs.
            Object target = getLeft().resolve(adRequest, adContext).getValue();
            // JSONObject keys must be Strings. A non-string key value raises ClassCastException,
            // which the catch logs.
            if (target instanceof JSONObject) {
                int next = flowCounter + 113;
                flowIndex = next % 128;
                if (next % 2 == 0) {
                    ((JSONObject) target).put((String) key.getValue(), newValue.getValue());
                } else {
                    ((JSONObject) target).put((String) key.getValue(), newValue.getValue());
                    int length = ((Object[]) null).length;
                }
                int after = flowIndex + 115;
                flowCounter = after % 128;
                int parity = after % 2;
                return newValue;
            }
            // asNumber().intValue() truncates a fractional key, so 2.7 writes slot 2.
            // JSONArray.put with an index past the end pads the gap with nulls.
            if (target instanceof JSONArray) {
                ((JSONArray) target).put(key.asNumber().intValue(), newValue.getValue());
                return newValue;
            }
            // Map keys are passed as-is, so a key of any type is accepted.
            if (target instanceof Map) {
                int next = flowCounter + 19;
                flowIndex = next % 128;
                if (next % 2 == 0) {
                    ((Map) target).put(key.getValue(), newValue.getValue());
                    return newValue;
                }
                ((Map) target).put(key.getValue(), newValue.getValue());
                int quotient = 17 / 0;
                return newValue;
            }
            if (!(target instanceof List)) {
                // Object arrays are written by index. A primitive array fails the Object[] cast,
                // and an index out of range throws; the catch logs both.
                if (target.getClass().isArray()) {
                    ((Object[]) target)[key.asNumber().intValue()] = newValue.getValue();
                    return newValue;
                }
                // Unsupported containers, such as a String or a number, are only logged. Nothing
                // is thrown, and the new value is still returned.
                LogHelper.logError(adContext.getLogTag(),
                        new StringBuilder()
                        .append(decode("", new int[]{}, true).intern())
                        .append(this)
                        .append(describe())
                        .append(decode("", new int[]{}, false).intern())
                        .append(target)
                        .toString(), null);
                return newValue;
            }
            // Lists use set, which replaces an existing element and never grows the list. An index
            // outside 0..size-1 throws IndexOutOfBoundsException, which the catch logs.
            int next = flowCounter + 83;
            flowIndex = next % 128;
            if (next % 2 == 0) {
                ((List) target).set(key.asNumber().intValue(), newValue.getValue());
                return newValue;
            }
            ((List) target).set(key.asNumber().intValue(), newValue.getValue());
            ((SetValueOperation) null).superHashCode();
            return newValue;
        } catch (Exception e) {
            // The new value is returned whether or not the store succeeded, so the result alone
            // does not show a failed assignment.
            LogHelper.logError(adContext.getLogTag(),
                    new StringBuilder()
                    .append(decode("", new int[]{}, true).intern())
                    .append(this)
                    .append(describe())
                    .toString(), e);
            return newValue;
        }
    }

    @Override
    public final String toString() {
        // The text form is the parent's text, then a decoded separator, then the value
        // expression's text.
        String str = new StringBuilder()
                .append(super.toString())
                .append(decode("", new int[]{}, false).intern())
                .append(this.valueExpression.toString())
                .toString();
        int next = flowIndex + 125;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            return str;
        }
        int quotient = 93 / 0;
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an object of any other class is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            int next = flowCounter + 53;
            flowIndex = next % 128;
            int parity = next % 2;
            return false;
        }
        if (!super.equals(obj)) {
            int next = flowCounter + 39;
            flowIndex = next % 128;
            int parity = next % 2;
            return false;
        }
        SetValueOperation setValueOperation = (SetValueOperation) obj;
        if (this.valueExpression != null) {
            int next = flowCounter + 25;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                boolean equal = this.valueExpression.equals(setValueOperation.valueExpression);
                ((SetValueOperation) null).superHashCode();
                return equal;
            }
            return this.valueExpression.equals(setValueOperation.valueExpression);
        }
        // A null value expression is equal only to another null one.
        return setValueOperation.valueExpression == null;
    }

    @Override
    public final int hashCode() {
        int next = flowCounter + 85;
        flowIndex = next % 128;
        int hashCode;
        int hashCode2;
        if (next % 2 != 0) {
            hashCode = super.hashCode() + 84;
            if (this.valueExpression == null) {
                hashCode2 = 0;
            } else {
                hashCode2 = this.valueExpression.hashCode();
            }
        } else {
            // The parent hash is multiplied by 31 and the value expression's hash is added; a null
            // expression adds 0.
            hashCode = super.hashCode() * 31;
            if (this.valueExpression == null) {
                hashCode2 = 0;
            } else {
                hashCode2 = this.valueExpression.hashCode();
            }
        }
        int result = hashCode + hashCode2;
        int after = flowCounter + 21;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            return result;
        }
        int quotient = 4 / 0;
        return result;
    }

    // Decodes an obfuscated string literal from the char table; params hold offset, length, shift and rotation.
    private static String decode(String s, int[] params, boolean reverse) {
        try {
            Object o = s;
            int next = flowCounter + 107;
            flowIndex = next % 128;
            int parity = next % 2;
            int position = 0;
            if (parity != 0) {
                int quotient = 10 / 0;
                if (s != null) {
                    o = s.getBytes("ISO-8859-1");
                }
            } else if (s != null) {
                o = s.getBytes("ISO-8859-1");
            }
            byte[] bits = (byte[]) o;
            // params must hold at least four ints: offset, length, shift and rotation. The slice
            // from offset to offset + length is copied out of encodedChars.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            char[] unpacked;
            if (bits != null) {
                int step = flowCounter + 123;
                flowIndex = step % 128;
                int stepParity = step % 2;
                unpacked = new char[length];
                int index = 0;
                char previous = '\0';
                while (index < length) {
                    // The string's ISO-8859-1 bytes act as per-char flags. Each table char is
                    // doubled, a 1 flag adds one, and the previous output char is subtracted. For
                    // example, with previous 0, table char 3 and flag 1, the output char is 7, and
                    // the next char then subtracts 7.
                    if (bits[index] == 1) {
                        unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        unpacked[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = unpacked[index];
                    index++;
                    int loopStep = flowIndex + 77;
                    flowCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
            } else {
                unpacked = chars;
            }
            // Rotation moves the first rotation chars to the end. For example, length 5 with
            // rotation 2 turns abcde into cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(unpacked, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, unpacked, split, rotation);
                System.arraycopy(copy, rotation, unpacked, 0, split);
            }
            char[] ordered;
            // Reversal, when requested, happens after rotation and before the shift.
            if (reverse) {
                ordered = new char[length];
                int step = flowCounter + 107;
                flowIndex = step % 128;
                int stepParity = step % 2;
                for (int i = 0; i < length; i++) {
                    ordered[i] = unpacked[length - i - 1];
                }
            } else {
                ordered = unpacked;
            }
            if (shift > 0) {
                int step = flowIndex + 9;
                flowCounter = step % 128;
                int stepParity = step % 2;
                for (; position < length; position++) {
                    // Each char is lowered by params[2], the same value held in shift.
                    ordered[position] -= params[2];
                }
            }
            return new String(ordered);
        } catch (Throwable thrown) {
            // Any throwable, including the checked UnsupportedEncodingException from getBytes, is
            // passed on unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...), but the method never
        // actually returns.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Calls the parent's hashCode directly, bypassing this class's override.
        return super.hashCode();
    }
}
