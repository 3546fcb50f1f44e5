package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRecord implements Comparable {

    private static int counter;

    private static int cursor = 1;
    private static char keyPartA = (char)0x3357, keyPartB = (char)0x32b7, keyPartC = (char)0xaf95, keyPartD = (char)0xae4c;

    private PayloadEnvelope record;

    public final synchronized JSONObject getJson() {
        int cursorValue = counter + 65;
        cursor = cursorValue % 128;
        JSONObject payload;
        if ((cursorValue % 2 == 0 ? 53 : 26) != 53) {
            payload = record.getPayload();
        } else {
            payload = record.getPayload();
            try {
                int trap = 25 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return payload;
    }

    public final synchronized void applyFlags(int flags) {
        int cursorValue = cursor + 69;
        counter = cursorValue % 128;
        int cursorValue2 = cursorValue % 2;
        if ((this.record.getPayload() != null ? (char) 0 : (char) 1) != 1) {
            int cursorValue3 = counter + 11;
            cursor = cursorValue3 % 128;
            if ((cursorValue3 % 2 == 0 ? (char) 'E' : 'A') != 'E') {
                JsonUtils2.truncateStrings(this.record.getPayload(), flags);
                return;
            }
            JsonUtils2.truncateStrings(this.record.getPayload(), flags);
            try {
                Object obj = null;
                obj.hashCode();
                throw null;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    public final void setTitle(String title) {
        int cursorValue = cursor + 7;
        counter = cursorValue % 128;
        int cursorValue2 = cursorValue % 2;
        try {
            getJson().put(decodeKey("").intern(), title);
        } catch (JSONException ignored) {
            return;
        }
        int cursorValue3 = counter + 15;
        cursor = cursorValue3 % 128;
        if ((cursorValue3 % 2 == 0 ? 6 : 97) != 6) {
            return;
        }
        try {
            Object obj = null;
            obj.hashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    public final PayloadEnvelope getRecord() {
        int cursorValue = cursor + 1;
        counter = cursorValue % 128;
        int cursorValue2 = cursorValue % 2;
        if ((cursorValue2 == 0 ? '(' : '\u000e') == '(') {
            return this.record;
        }
        PayloadEnvelope current = this.record;
        try {
            Object obj = null;
            obj.hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getName() {
        int cursorValue = cursor + 69;
        counter = cursorValue % 128;
        String optString = getJson().optString(decodeKey("").intern());
        int cursorValue2 = counter + 3;
        cursor = cursorValue2 % 128;
        if ((cursorValue2 % 2 == 0 ? 1 : 0) != 1) {
            return optString;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return optString;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getTitle() {
        int cursorValue = cursor + 91;
        counter = cursorValue % 128;
        if ((cursorValue % 2 == 0 ? '\'' : 'H') == '\'') {
            return getJson().optString(decodeKey("").intern(), null);
        }
        String optString = getJson().optString(decodeKey("").intern(), null);
        try {
            Object obj = null;
            obj.hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        int cursorValue = cursor + 105;
        counter = cursorValue % 128;
        String jSONObject;
        if (cursorValue % 2 != 0) {
            jSONObject = getJson().toString();
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            jSONObject = getJson().toString();
        }
        int cursorValue2 = counter + 77;
        cursor = cursorValue2 % 128;
        if ((cursorValue2 % 2 != 0 ? 'J' : (char) 2) == 'J') {
            return jSONObject;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object left) {
        int cursorValue = counter + 17;
        cursor = cursorValue % 128;
        if (cursorValue % 2 == 0) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (this == left) {
                return true;
            }
        } else if ((this == left ? '(' : (char) 17) != 17) {
            return true;
        }
        if ((left != null ? '9' : (char) 31) == '9') {
            if (getClass() == left.getClass()) {
                boolean same = this.record.getId().equals(((JsonRecord) left).record.getId());
                int cursorValue3 = counter + 51;
                cursor = cursorValue3 % 128;
                if (cursorValue3 % 2 == 0) {
                    Object obj3 = null;
                    obj3.hashCode();
                    throw null;
                }
                return same;
            }
        }
        int cursorValue2 = counter + 31;
        cursor = cursorValue2 % 128;
        if (cursorValue2 % 2 == 0) {
            Object obj2 = null;
            obj2.hashCode();
            throw null;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int cursorValue = counter + 51;
        cursor = cursorValue % 128;
        int cursorValue1 = cursorValue % 2;
        if (this.record.getId() == null) {
            return 0;
        }
        int cursorValue2 = cursor + 71;
        counter = cursorValue2 % 128;
        int cursorValue3 = cursorValue2 % 2;
        int hashCode = this.record.getId().hashCode();
        int cursorValue4 = cursor + 5;
        counter = cursorValue4 % 128;
        int cursorValue5 = cursorValue4 % 2;
        return hashCode;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        int cursorValue = counter + 27;
        cursor = cursorValue % 128;
        long optLong = getJson().optLong(decodeKey("").intern());
        long optLong2 = ((JsonRecord) other).getJson().optLong(decodeKey("").intern());
        if (cursorValue % 2 == 0) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        if ((optLong < optLong2 ? 'Z' : 'G') != 'G') {
            return -1;
        }
        if (optLong == optLong2) {
            int cursorValue2 = counter + 103;
            cursor = cursorValue2 % 128;
            long optInt = getJson().optInt(decodeKey("").intern());
            long optInt2 = ((JsonRecord) other).getJson().optInt(decodeKey("").intern());
            if (cursorValue2 % 2 == 0) {
                try {
                    Object obj = null;
                    obj.hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (optInt < optInt2) {
                int cursorValue3 = cursor + 81;
                counter = cursorValue3 % 128;
                if (cursorValue3 % 2 != 0) {
                    try {
                        int trap = 40 / 0;
                        return -1;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return -1;
            }
            char c2 = optInt == optInt2 ? 'N' : '%';
            if (c2 != '%') {
                int cursorValue5 = cursor + 107;
                counter = cursorValue5 % 128;
                int cursorValue6 = cursorValue5 % 2;
                return 0;
            }
            return 1;
        }
        int cursorValue7 = cursor + 83;
        counter = cursorValue7 % 128;
        if (cursorValue7 % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
            throw null;
        }
        return 1;
    }

    public JsonRecord(PayloadEnvelope record) {
        this.record = record;
    }

    private static String decodeKey(String key) {
        Object source = key;
        if ((key != null ? (char) 25 : 'O') != 'O') {
            int cursorValue = cursor + 107;
            counter = cursorValue % 128;
            int cursorParity = cursorValue % 2;
            source = key.toCharArray();
        }
        char[] cArr = (char[]) source;
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        int cursorValue2 = cursor + 103;
        counter = cursorValue2 % 128;
        char c = cursorValue2 % 2 != 0 ? '9' : '$';
        int i = 0;
        while ((i < cArr.length ? '(' : '!') == '(') {
            cArr3[0] = cArr[i];
            cArr3[1] = cArr[i + 1];
            Cipher2.decodePair(cArr3, keyPartC, keyPartD, keyPartA, keyPartB);
            cArr2[i] = cArr3[0];
            cArr2[i + 1] = cArr3[1];
            i += 2;
        }
        // the first decoded char holds the length of the text that follows
        char c2 = cArr2[0];
        return new String(cArr2, 1, c2);
    }
}
