package com.dralatec.traceback.ads;

import java.util.List;

public abstract class ScriptFunction extends FunctionBase implements Invocable {

    // Counters that only steer opaque branches.
    private static int flowCounter = 1;
    private static int flowState = 0;
    private static char ENCODE_KEY = '\u0005';
    private static char[] DICTIONARY = {};
    protected int offset;
    protected int length;
    protected boolean enabled;
    protected int index;

    protected void reset() {
        flowCounter = (flowState + 79) % 128;
        offset = 0;
        length = 0;
        enabled = false;
        index = 0;
        flowState = (flowCounter + 7) % 128;
    }

    public final int getOffset() {
        flowCounter = (flowState + 59) % 128;
        int i = offset;
        if (flowCounter % 2 == 0) {
            int i2 = 49 / 0;
        }
        return i;
    }

    public final int getLength() {
        flowState = (flowCounter + 95) % 128;
        int i = length;
        if (flowState % 2 != 0) {
            Object[] nullArray = (Object[]) null;
            int i2 = nullArray.length;
        }
        flowState = (flowCounter + 75) % 128;
        return i;
    }

    public final boolean isEnabled() {
        flowState = (flowCounter + 5) % 128;
        boolean z = enabled;
        if (flowState % 2 != 0) {
            ((ScriptFunction) null).hashCodeOfSuper();
        }
        return z;
    }

    public final int getIndex() {
        flowState = (flowCounter + 25) % 128;
        int i = index;
        if (flowState % 2 != 0) {
            int i2 = 4 / 0;
        }
        return i;
    }

    protected final void setState(int offset, int length, boolean enabled, int index) {
        flowCounter = (flowState + 123) % 128;
        this.offset = offset;
        this.length = length;
        this.enabled = enabled;
        this.index = index;
        if (flowCounter % 2 == 0) {
            ((ScriptFunction) null).hashCodeOfSuper();
        }
    }

    @Override
    public Object invoke(String str, List<Object> list, ScriptContext context,
                         AdRequest2 adBuilder) {
        int selector = -1;
        switch (str.hashCode()) {
            case -1364618692:
                if (str.equals(decode(18, "", (byte) 51).intern())) {
                    flowCounter = (flowState + 83) % 128;
                    flowCounter = (flowState + 1) % 128;
                    selector = 3;
                }
                break;
            case 40343229:
                if (str.equals(decode(24, "", (byte) 63).intern())) {
                    flowCounter = (flowState + 9) % 128;
                    selector = 2;
                }
                break;
            case 624599687:
                if (str.equals(decode(21, "", (byte) 94).intern())) {
                    selector = 0;
                }
                break;
            case 1655843769:
                if (str.equals(decode(21, "", (byte) 91).intern())) {
                    flowState = (flowCounter + 33) % 128;
                    selector = 1;
                }
                break;
            default:
                break;
        }
        switch (selector) {
            case 0:
                return offset;
            case 1:
                Integer result = length;
                flowCounter = (flowState + 79) % 128;
                return result;
            case 2:
                return isEnabled();
            case 3:
                return index;
            default:
                return null;
        }
    }

    // Decodes an obfuscated string by digraph substitution over DICTIONARY.
    private static String decode(int length, String encoded, byte shift) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] dictionary = DICTIONARY;
        char key = ENCODE_KEY;
        char[] out = new char[length];
        int pos = 0;
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (source[length] - shift);
            flowCounter = (flowState + 49) % 128;
        }
        if (length > 1) {
            for (; pos < length; pos += 2) {
                char first = source[pos];
                int next = pos + 1;
                char second = source[next];
                if (first != second) {
                    int column1 = CharGrid.columnOf(first, key);
                    int row1 = CharGrid.rowOf(first, key);
                    int column2 = CharGrid.columnOf(second, key);
                    int row2 = CharGrid.rowOf(second, key);
                    if (row1 == row2) {
                        flowCounter = (flowState + 23) % 128;
                        int shifted1 = CharGrid.wrapNext(column1, key);
                        int shifted2 = CharGrid.wrapNext(column2, key);
                        int index1 = CharGrid.indexAt(shifted1, row1, key);
                        int index2 = CharGrid.indexAt(shifted2, row2, key);
                        out[pos] = dictionary[index1];
                        out[next] = dictionary[index2];
                    } else if (column1 == column2) {
                        int shifted1 = CharGrid.wrapNext(row1, key);
                        int shifted2 = CharGrid.wrapNext(row2, key);
                        int index1 = CharGrid.indexAt(column1, shifted1, key);
                        int index2 = CharGrid.indexAt(column2, shifted2, key);
                        out[pos] = dictionary[index1];
                        out[next] = dictionary[index2];
                    } else {
                        int index1 = CharGrid.indexAt(column1, row2, key);
                        int index2 = CharGrid.indexAt(column2, row1, key);
                        out[pos] = dictionary[index1];
                        out[next] = dictionary[index2];
                    }
                } else {
                    flowCounter = (flowState + 97) % 128;
                    if (flowCounter % 2 == 0) {
                        out[pos] = (char) (first % shift);
                        out[pos >> 0] = (char) (second * shift);
                    } else {
                        out[pos] = (char) (first - shift);
                        out[next] = (char) (second - shift);
                    }
                }
            }
        }
        return new String(out);
    }

    public static abstract class Node2 extends FunctionBase {

    }

    private int hashCodeOfSuper() {
        return super.hashCode();
    }
}
