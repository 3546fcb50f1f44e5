package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for trace reporter linked chains.
 *
 * Implements the signatures of JsonFieldWriter with a generic
 * logging and forwards each call to the next in line, or to a
 * no-op fallback when there is none.
 *
 * @param <K>: the keys type
 * @param <T>: the messages type
 */
public abstract class TraceChain<K, T> implements JsonFieldWriter<K, T> {
    private JsonFieldWriter<K, T> next;
    private JsonFieldWriter<K, T> fallback = new NoOpChain();

    /**
     * @param next  the next writer in line
     */
    public final void setNext(JsonFieldWriter<K, T> next) {

        this.next = next;
    }

    @Override
    public void putNested(JSONObject data, K dlfc, T sfmdks) {

        data = addCommonFields(data, sfmdks);
        logEvent(decode('\uffb1', 0, 13).intern(), data);
        (next == null ? fallback : next).putNested(data, dlfc, sfmdks);
    }

    @Override
    public void putSafe(JSONObject data, K dlfc, T sfmdks) {

        data = addCommonFields(data, sfmdks);
        logEvent(decode('\0', 13, 19).intern(), data);
        (next == null ? fallback : next).putSafe(data, dlfc, sfmdks);
    }

    @Override
    public final void putNested(JSONObject data, K key, Object sdlfm, T sfmdks) {

        data = addCommonFields(data, sfmdks);
        logEvent(decode('\0', 32, 11).intern(), data);
        (next == null ? fallback : next).putNested(data, key, sdlfm, sfmdks);
    }

    @Override
    public final void putIfAbsent(JSONObject data, K key, Object sdlfm, T sfmdks) {

        data = addCommonFields(data, sfmdks);
        logEvent(decode('\u0bad', 43, 19).intern(), data);
        (next == null ? fallback : next).putIfAbsent(data, key, sdlfm, sfmdks);
    }

    @Override
    public final void putIfAbsent(JSONObject data, K dasgd, T ajy) {

        data = addCommonFields(data, ajy);
        logEvent(decode('\u2f44', 62, 9).intern(), data);
        (next == null ? fallback : next).putIfAbsent(data, dasgd, ajy);
    }

    @Override
    public final void putRaw(JSONObject data, K fj, T sfmdks) {

        data = addCommonFields(data, sfmdks);
        logEvent(decode('\0', 71, 14).intern(), data);
        (next == null ? fallback : next).putRaw(data, fj, sfmdks);
    }

    @Override
    public final void putValue(JSONObject data, K key, Object sdlfm, T sfmdks) {

        data = addCommonFields(data, sfmdks);
        logEvent(decode('\0', 85, 10).intern(), data);
        (next == null ? fallback : next).putValue(data, key, sdlfm, sfmdks);
    }

    @Override
    public final void putValue(JSONObject data, K dasgd, T ajy) {

        data = addCommonFields(data, ajy);
        logEvent(decode('\0', 95, 13).intern(), data);
        (next == null ? fallback : next).putValue(data, dasgd, ajy);
    }

    private void logEvent(String fkj, JSONObject osdgmf) {

        ErrorReporter.logDebugObject(decode('\uc9f1', 108, 14).intern(),
                this.getClass().getName() + decode('\0', 122, 3).intern() + fkj,
                osdgmf);
    }

    /**
     * Adds the common fields to the message when they are missing.
     *
     * @param location  the message to add fields to
     * @param object    the object the id field is taken from
     * @return the same message
     */
    private JSONObject addCommonFields(JSONObject location, T object) {
        try {
            if (!location.has(ParamKeys.decodedText046) ) {
                String fieldValue = extractId(object);
                location.put(ParamKeys.decodedText046, fieldValue);
            }
            if (!location.has(ParamKeys.decodedText050) ) {
                location.put(ParamKeys.decodedText050, Clock.getCurrentTimeMillis());
            }
        }
        catch (JSONException e) {
            ErrorReporter.logErrorUnchecked(decode('\uc9f1', 108, 14).intern(), decode('\ub830', 125, 25).intern(), e);

        }
        return location;
    }

    private static char[] encodedChars = {};
    private static long xorSeed = -8486326810886471196L;

    /**
     * Decodes an obfuscated string from the shared character table.
     */
    private static String decode(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorSeed ^ key);
        }
        return new String(chars);
    }

    abstract protected String extractId(T object);
}
