/*
 * Turns view lifecycle and placement callbacks into named ad-context events. Each override
 * forwards to sendEvent with a name produced by decrypt, passing a null extra where the callback
 * has none. sendEvent prefixes that name with a second decrypted string and dispatches it with
 * this handler's immediate flag. Names are decoded again on each call, not cached.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewEventHandler extends ViewTracker2 {
    /**
     * Shared key for decrypt. It is fed to CharCipher.transform and also folded into each
     * character from index four onward.
     */
    private static long cipherKey = 2773311190925391335L;

    /**
     * Passed unchanged as the second dispatchEvent argument for every event this handler sends.
     */
    private boolean immediate;
    private AdContext adContext;

    ViewEventHandler(AdContext adContext, boolean immediate) {
        this.adContext = adContext;
        this.immediate = immediate;
    }

    @Override
    public final void putValue(JSONObject placement, Object view, Object activity) {
        // The Object view and activity are cast here, so a non-View or non-Activity argument fails
        // with ClassCastException before anything is dispatched.
        sendEvent(decrypt("").intern(), placement, (View) view, null, (Activity) activity);
    }

    @Override
    public final void putIfAbsent(JSONObject placement, Object view, Object activity) {
        sendEvent(decrypt("").intern(), placement, (View) view, null, (Activity) activity);
    }

    @Override
    public final void putNested(JSONObject placement, Object view, Object activity) {
        sendEvent(decrypt("").intern(), placement, (View) view, null, (Activity) activity);
    }

    @Override
    public final void putRaw(JSONObject placement, Object view, Object activity) {
        sendEvent(decrypt("").intern(), placement, (View) view, null, (Activity) activity);
    }

    @Override
    public final void putSafe(JSONObject placement, Object view, Object activity) {
        sendEvent(decrypt("").intern(), placement, (View) view, null, (Activity) activity);
    }

    /**
     * The four-argument variants pass extra through uncast; only view and activity are cast.
     */
    @Override
    public final void putValue(JSONObject placement, Object view, Object extra, Object activity) {
        sendEvent(decrypt("").intern(), placement, (View) view, extra, (Activity) activity);
    }

    @Override
    public final void putIfAbsent(JSONObject placement, Object view, Object extra, Object activity) {
        sendEvent(decrypt("").intern(), placement, (View) view, extra, (Activity) activity);
    }

    @Override
    public final void putNested(JSONObject placement, Object view, Object extra, Object activity) {
        sendEvent(decrypt("").intern(), placement, (View) view, extra, (Activity) activity);
    }

    @Override
    public final void onViewShownHook(JSONObject placement, View view, Activity activity) {
        sendEvent(decrypt("").intern(), placement, view, null, activity);
    }

    @Override
    public final void onViewHiddenHook(JSONObject placement, View view, Activity activity) {
        sendEvent(decrypt("").intern(), placement, view, null, activity);
    }

    @Override
    public final void onViewTappedHook(JSONObject placement, View view, Activity activity) {
        sendEvent(decrypt("").intern(), placement, view, null, activity);
    }

    @Override
    public final void onViewDetachedHook(JSONObject placement, View view, Activity activity) {
        sendEvent(decrypt("").intern(), placement, view, null, activity);
    }

    @Override
    public final void onViewAttachedHook(JSONObject placement, View view, Activity activity) {
        sendEvent(decrypt("").intern(), placement, view, null, activity);
    }

    @Override
    public final void onViewTappedWithHook(JSONObject placement, View view, Object extra, Activity activity) {
        sendEvent(decrypt("").intern(), placement, view, extra, activity);
    }

    @Override
    public final void onViewShownWithHook(JSONObject placement, View view, Object extra, Activity activity) {
        sendEvent(decrypt("").intern(), placement, view, extra, activity);
    }

    @Override
    public final void onViewHiddenWithHook(JSONObject placement, View view, Object extra, Activity activity) {
        sendEvent(decrypt("").intern(), placement, view, extra, activity);
    }

    private void sendEvent(String eventName, JSONObject placement, View trackedView, Object extra, Activity activity) {
        // The list always holds placement, view, extra and activity in that order. Arrays.asList
        // keeps null entries and is fixed-size, so receivers cannot add or remove elements. The
        // third dispatchEvent argument is always false here.
        this.adContext.dispatchEvent(new StringBuilder().append(decrypt("").intern()).append(eventName).toString(), this.immediate, false, Arrays.asList(new Object[]{placement, trackedView, extra, activity}));
    }

    /**
     * A null value hands a null array to CharCipher.transform. The transformed array needs at
     * least four characters, since the result starts at offset four.
     */
    private static String decrypt(String value) {
        char[] encoded;
        if (value != null) {
            encoded = value.toCharArray();
        } else {
            encoded = null;
        }
        char[] chars = CharCipher.transform(cipherKey, encoded);
        // the first four characters hold the per-string key
        for (int index = 4; index < chars.length; index++) {
            // Index 4 is XORed with chars[0] only, since (4 - 4) * cipherKey is zero. Index 5 is
            // XORed with chars[1] and the low 16 bits of cipherKey, because the cast to char drops
            // the rest of the long product.
            chars[index] = (char) (chars[index] ^ (chars[index % 4] ^ ((index - 4) * cipherKey)));
        }
        // Drops the four key characters so that only the decoded text is returned.
        return new String(chars, 4, chars.length - 4);
    }
}
