package com.dralatec.traceback.ads;

public final class EqualityExpression extends ComparisonOperation {
    private static int stateA = 168;
    private static int stateB;
    private static int stateC = 1;

    public EqualityExpression(RequestSource left, RequestSource right, SourceLocation location) {
        super(left, right, location);
    }

    @Override
    final boolean checkResult(int compare) {
        int i = stateC;
        stateB = (i + 15) % 128;
        if ((i + 15) % 2 != 0) {
            try {
                int i2 = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (compare == 0) {
                return false;
            }
        } else if (compare == 0) {
            return false;
        }
        int i3 = stateB;
        stateC = (i3 + 71) % 128;
        if ((i3 + 71) % 2 == 0) {
            try {
                int i4 = 16 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return true;
    }

    @Override
    final boolean valuesEqual(Object one, Object two) {
        if (one == two) {
            return false;
        }
        int i = stateC;
        stateB = (i + 47) % 128;
        int i2 = stateB;
        stateC = (i2 + 23) % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        int i = stateB;
        stateC = (i + 11) % 128;
        int i2 = (i + 11) % 2;
        String decoded = decodeText(1, 2, "\u000e\ufff2", 215, false);
        String intern = decoded.intern();
        int i3 = stateC;
        stateB = (i3 + 37) % 128;
        if ((i3 + 37) % 2 != 0) {
            try {
                int i4 = 79 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    private static String decodeText(int opt,
                                     int key,
                                     String encrypted,
                                     int arg4,
                                     boolean flipped) {

        int i = stateB;
        stateC = (i + 7) % 128;
        char[] array = encrypted != null ? encrypted.toCharArray() : null;
        char[] temp = new char[key];
        for (int x = 0; ((x < key ? 'O' : 20) == 'O'); ++x) {
            int i3 = stateB;
            stateC = (i3 + 85) % 128;
            int i4 = (i3 + 85) % 2;
            temp[x] = (char) (array[x] + arg4);
            temp[x] = (char) (temp[x] - stateA);
        }

        if (opt > 0) {
            char[] oldCharArray = new char[key];
            System.arraycopy(temp, 0, oldCharArray, 0, key);
            System.arraycopy(oldCharArray, 0, temp, key - opt, opt);
            System.arraycopy(oldCharArray, opt, temp, 0, key - opt);
        }

        char[] result =  temp;
        if (flipped) {
            final char[] reversed;
            reversed = new char[result.length];
            for (int x = 0; x < result.length; ++x) {
                reversed[x] = result[result.length - x - 1];
            }
            result = reversed;
        }
        return new String(result);
    }

}
