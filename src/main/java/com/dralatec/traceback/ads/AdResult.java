package com.dralatec.traceback.ads;

import android.text.TextUtils;

public final class AdResult {
    // Step counters of the obfuscated control flow
    private static int state1 = 0;
    private static int stateCounter = 1;
    // Shift used by decodeText
    private static int state3 = 118;
    private boolean preserved;
    private boolean terminal;
    private boolean quoted;
    private Object value;

    public AdResult(Object object) {
        this.value = object;
    }

    public final Object getValue() {
        int nextState = state1 + 45;
        stateCounter = nextState % 128;
        Object result = value;
        nextState = stateCounter + 89;
        state1 = nextState % 128;
        if (nextState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public final boolean asBoolean() {
        int nextState = state1 + 75;
        stateCounter = nextState % 128;
        if (value != null) {
            if (value instanceof Boolean) {
                return (Boolean) value;
            } else if (value instanceof Integer) {
                return ((Integer) value != 0);
            } else if (value instanceof Long) {
                nextState = state1 + 121;
                stateCounter = nextState % 128;

                if (((Long) value) != 0L) {
                    nextState = state1 + 61;
                    stateCounter = nextState % 128;

                    nextState = stateCounter + 19;
                    state1 = nextState % 128;
                    if (nextState % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return true;
                }

                return false;
            } else if (value instanceof Double) {
                if (((Double) value) != 0.0) {
                    nextState = stateCounter + 45;
                    state1 = nextState % 128;
                    return true;
                }
                return false;
            } else if (value instanceof String) {
                nextState = stateCounter + 69;
                state1 = nextState % 128;

                return !TextUtils.isEmpty((String) value);
            }
            return true;
        }

        return false;
    }

    public final Number asNumber() {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Long) {
            int nextState = state1 + 53;
            stateCounter = nextState % 128;
            Long longValue = (Long) value;
            if (nextState % 2 == 0) {
                int zero = 96 / 0;
            }
            return longValue;
        } else if (value instanceof Double) {
            return (Double) value;
        } else {
            int nextState = stateCounter + 117;
            state1 = nextState % 128;
            if (nextState % 2 != 0) {
                int zero = 29 / 0;
            }
            return null;
        }
    }

    public final boolean isPreserved() {
        int nextState = stateCounter + 55;
        state1 = nextState % 128;
        boolean result = preserved;
        nextState = stateCounter + 123;
        state1 = nextState % 128;
        if (nextState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public final AdResult setPreserved(boolean preserved) {
        int nextState = stateCounter + 77;
        state1 = nextState % 128;
        this.preserved = preserved;
        nextState = stateCounter + 43;
        state1 = nextState % 128;
        return this;
    }

    public final boolean isTerminal() {
        int nextState = state1 + 89;
        stateCounter = nextState % 128;
        boolean result = terminal;
        nextState = stateCounter + 59;
        state1 = nextState % 128;
        if (nextState % 2 != 0) {
            ((AdResult) null).baseHashCode();
        }
        return result;
    }

    public final AdResult markTerminal() {
        int nextState = state1 + 27;
        stateCounter = nextState % 128;
        terminal = true;
        return this;
    }

    public final boolean isQuoted() {
        int nextState = state1 + 89;
        stateCounter = nextState % 128;
        boolean result = quoted;
        nextState = stateCounter + 57;
        state1 = nextState % 128;
        if (nextState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public final AdResult markQuoted() {
        int nextState = state1 + 63;
        stateCounter = nextState % 128;
        this.quoted = true;
        nextState = stateCounter + 23;
        state1 = nextState % 128;
        return this;
    }

    @Override
    public final String toString() {
        int nextState = state1 + 11;
        stateCounter = nextState % 128;
        if (nextState % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (value instanceof String) {
            return decodeText(1, 1, "\u0000", 152, true).intern() + value + decodeText(1, 1, "\u0000", 152, true).intern();
        }

        StringBuilder sb = new StringBuilder();
        String result = sb.append(value).toString();
        nextState = state1 + 55;
        stateCounter = nextState % 128;
        return result;
    }

    private static String decodeText(int offset, int length, String encoded, int shift, boolean reverse) {
        int nextState = state1 + 25;
        stateCounter = nextState % 128;

        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[length];

        for (int i = 0; i < length; i++) {
            nextState = stateCounter + 21;
            state1 = nextState % 128;
            decoded[i] = (char) (chars[i] + shift);
            decoded[i] -= state3;
        }

        if (offset > 0) {
            char[] temp = new char[length];
            System.arraycopy(decoded, 0, temp, 0, length);
            System.arraycopy(temp, 0, decoded, length - offset, offset);
            System.arraycopy(temp, offset, decoded, 0, length - offset);

            nextState = stateCounter + 5;
            state1 = nextState % 128;
        }

        if (reverse) {
            nextState = stateCounter + 109;
            state1 = nextState % 128;
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = decoded[length - i - 1];
            }
            decoded = reversed;

            nextState = stateCounter + 83;
            state1 = nextState % 128;
        }

        return new String(decoded);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
