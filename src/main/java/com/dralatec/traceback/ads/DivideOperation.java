package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public final class DivideOperation extends ArithmeticExpression {
    public DivideOperation(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override
    public final Number apply(Number lhs, Number rhs) {
        if (lhs instanceof Double || rhs instanceof Double) {
            return lhs.doubleValue() / rhs.doubleValue();
        }
        if (lhs instanceof Long || rhs instanceof Long) {
            return lhs.longValue() / rhs.longValue();
        }
        return lhs.intValue() / rhs.intValue();
    }

    @Override
    public final String getOperator() {
        return decodeText("\u0001", new int[]{0, 1, 160, 0}, false).intern();
    }

    private static char[] keyChars;

    static {
        keyChars = new char[]{'g'};
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(String text, int[] keyIndices, boolean reversed) {
        byte[] dataBytes = null;
        if (text != null) {
            try {
                dataBytes = text.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
        }
        int offset = keyIndices[0];
        int length = keyIndices[1];
        int xorIndex = keyIndices[2];
        int rotation = keyIndices[3];
        char[] buffer = new char[length];
        System.arraycopy(keyChars, offset, buffer, 0, length);
        if (dataBytes != null) {
            int p = 0;
            char previous = 0;
            while (p < length) {
                if (dataBytes[p] == 1) {
                    buffer[p] = (char) ((buffer[p] << 1) + 1 - previous);
                } else {
                    buffer[p] = (char) ((buffer[p] << 1) - previous);
                }
                previous = buffer[p];
                p++;
            }
        }
        char[] swap;
        if (rotation > 0) {
            swap = new char[length];
            System.arraycopy(buffer, 0, swap, 0, length);
            System.arraycopy(swap, 0, buffer, length - rotation, rotation);
            System.arraycopy(swap, rotation, buffer, 0, length - rotation);
        }
        if (!reversed) {
            swap = buffer;
        } else {
            swap = new char[length];
            for (int o = 0; o < length; o++) {
                swap[o] = buffer[(length - o) - 1];
            }
        }
        if (xorIndex > 0) {
            for (int i = 0; i < length; i++) {
                swap[i] = (char) (swap[i] - keyIndices[2]);
            }
        }
        return new String(swap);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
