package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Referrer source that stores the referrer string delivered in an intent and later
 * reports it, together with its parsed parameters.
 *
 */
public final class ReferrerReceiver implements ReferrerSource {
    @Override
    public String getName() {
        return decodeString("").intern();
    }
    @Override
    public String getSource() {
        return null;
    }

    /**
     * Reads the stored referrer and hands it to a {@link ReferrerTask}.
     *
     * @param context an Android {@link android.content.Context}.
     * @param callback a {@link Reporter3} object.
     */
    @Override
    public void requestReferrer(final Context context, Reporter3 callback) {
        final String stringExtra = Clock.getPreferences(context)
                .getString(decodeString("").intern(), null);
        ThreadUtil.postToMainThread(new ReferrerTask(stringExtra, callback, context));
    }

    /**
     * Splits referrerString into name-value pairs and returns them as a map.
     * Pairs that cannot be split are logged and skipped.
     *
     * @param referrerString the stored referrer string.
     *
     * @return campaign attribution data as name-value map.
     */
    static Map<String, String> parseParams(String referrerString) {
        final Map<String, String> ret = new HashMap<String, String>();
        for (String keyval : referrerString.split(decodeString("").intern())) {
            try {
                String[] keyValSplit = keyval.split(decodeString("").intern());
                String key = keyValSplit[0];
                String val = keyValSplit[1];
                ret.put(key, val);
            } catch (Exception e) {
                ErrorReporter.logError(decodeString("").intern(),
                        decodeString("").intern() + keyval, e);
            }
        }
        return ret;
    }

    /**
     * Stores the referrer extra of the intent, unless a referrer has already been stored.
     *
     * @param context an Android {@link android.content.Context}.
     * @param intent intent carrying the referrer.
     */
    public static void onReceive(final Context context, final Intent intent) {
        if (intent == null) return;
        try {
            if (hasStoredReferrer(context)) return;

            final String referrerString = intent.getStringExtra(decodeString("").intern());
            if (referrerString == null) {
                return;
            }

            Clock.getPreferences(context).edit().putString(decodeString("").intern(), referrerString).apply();
        } catch (Throwable e) {
            ErrorReporter.logErrorQuick(decodeString("").intern(),
                    decodeString("").intern());
            ErrorReporter.logError(decodeString("").intern(), decodeString("").intern(), e);
        }
    }

    private static boolean hasStoredReferrer(Context context) {
        return Clock.getPreferences(context).getString(decodeString("").intern(),
                null) != null;
    }
    private static char keyOne = '\u4b6b';
    private static char keyTwo = '\ub461';
    private static char keyThree = '\u1a82';
    private static char keyFour = '\u6c23';

    /**
     * Decodes an obfuscated string literal two characters at a time; the first decoded
     * character holds the length of the result.
     */
    static String decodeString(String decodeMe) {
        char[] cypherText = decodeMe.toCharArray();

        char[] plainText = new char[cypherText.length];
        char[] nextTwoCyphered = new char[2];

        for (int index = 0; index < cypherText.length; index += 2) {
            nextTwoCyphered[0] = cypherText[index];
            nextTwoCyphered[1] = cypherText[index + 1];

            Cipher2.transform(nextTwoCyphered, keyOne, keyTwo, keyThree, keyFour);

            plainText[index] = nextTwoCyphered[0];
            plainText[(index + 1)] = nextTwoCyphered[1];
        }

        char termCount = plainText[0];

        return new String(plainText, 1, termCount);
    }
}
