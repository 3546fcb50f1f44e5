/*
 * Evaluates an indexing expression. The index is resolved first, then the container, and the
 * lookup is chosen by the container's runtime type: a String key for a JSONObject, an int position
 * for a JSONArray, List or object array, and the raw index value for a Map. An unsupported
 * container, or any Exception raised after the index is resolved, is logged under the context's
 * log tag and yields an AdResult holding null.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Index access operator (e.g. array[index]).
 */

public final class IndexAccess extends BinaryExpression {
    private static int tempCounterB = 0;
    private static long tempKeyLong = 3194086613592217985L;
    private static int tempCounterA = 1;

    /**
     * @param left           left operand.
     * @param right          right operand.
     * @param sourceLocation source location.
     */
    public IndexAccess(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override
    public final AdResult evaluate(AdRequest2 request, AdContext context) {
        // The index is resolved outside the try, so an exception here reaches the caller instead
        // of being logged.
        AdResult indexResult = getRight().resolve(request, context);
        AdResult mapResult;
        try {
            AdResult leftResult = getLeft().resolve(request, context);
            Object left = leftResult.getValue();
            if (left instanceof JSONObject) {
                // The index must be a String in this branch; any other type throws
                // ClassCastException, which the catch turns into a null result.
                String index = (String) indexResult.getValue();
                AdResult result = new AdResult(((JSONObject) left).opt(index));
                int i = tempCounterB + 5;
                tempCounterA = i % 128;
                int i2 = i % 2;
                return result;
            } else if (left instanceof JSONArray) {
                // JSONArray.opt returns null for an out-of-range position, whereas the List and
                // array branches throw, and their errors end up in the catch.
                return new AdResult(((JSONArray) left).opt(indexResult.asNumber().intValue()));
            } else if (left instanceof Map) {
                // The Map lookup uses the index value unconverted as the key.
                mapResult = new AdResult(((Map) left).get(indexResult.getValue()));
            } else if (left instanceof List) {
                return new AdResult(((List) left).get(indexResult.asNumber().intValue()));
            } else if (left.getClass().isArray()) {
                AdResult result = new AdResult(((Object[]) left)[indexResult.asNumber().intValue()]);
                int i6 = tempCounterB + 49;
                tempCounterA = i6 % 128;
                int i7 = i6 % 2;
                return result;
            } else {
                String tmpStr = decodeString4("").intern();
                String str2 = tmpStr + this + describe();
                String str3 = str2 + decodeString4("").intern();
                // Logs the expression, its description and the unsupported container value, with
                // no exception attached.
                LogHelper.logError(context.getLogTag(), str3 + left, null);
                return new AdResult(null);
            }
        } catch (Exception e) {
            String tmpStr2 = decodeString4("").intern() + this + describe();
            LogHelper.logError(context.getLogTag(), tmpStr2, e);
            return new AdResult(null);
        }
        int i3 = tempCounterA + 125;
        tempCounterB = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return mapResult;
    }

    // Decodes an encoded string literal.
    private static String decodeString4(String s) {
        Object obj = s;
        if (s != null) {
            obj = s.toCharArray();
            int i = tempCounterA + 27;
            tempCounterB = i % 128;
            int i2 = i % 2;
        }
        char[] saltedStr = (char[]) obj;
        int saltLength = (int) saltedStr[0];
        char[] unsaltedStr = new char[saltedStr.length - 1];
        int i3 = tempCounterB + 81;
        tempCounterA = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 1;
        while (i5 < saltedStr.length) {
            int i6 = tempCounterA + 81;
            tempCounterB = i6 % 128;
            if (i6 % 2 == 0) {
                unsaltedStr[i5 - 1] = (char) (saltedStr[i5] ^ (i5 * saltLength) ^ tempKeyLong);
                i5++;
            } else {
                unsaltedStr[i5 << 0] = (char) ((saltedStr[i5] ^ (i5 / saltLength)) & tempKeyLong);
                i5 += 45;
            }
        }
        return new String(unsaltedStr);
    }
}
