/*
 * Handles messages and page events from WebViews on behalf of a WebViewBridge, turning them into
 * JSON events that the bridge stores. Script results are command strings routed to one of five
 * handlers. Page loads become events only when the bridge tracks all pages and the URL passes its
 * prefix filter. Page-start events record a state, and page-ready events inject the tracker script
 * again. Command names and field keys come from decode at run time.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class WebViewCallback implements WebViewListener {

    private static char[] decodeTable = {};
    private static long decodeKey = -8274432124433360715L;

    private WebViewBridge owner;

    WebViewCallback(WebViewBridge owner) {
        this.owner = owner;
    }

    @Override
    public final void onScriptResult(WebView view, String interfaceName, String result) {
        // The result must contain '?': the text before the first '?' selects the command and the
        // rest is its JSON payload, and without a '?' the substring call throws.
        String cmd = result.substring(0, result.indexOf('?'));
        String data = result.substring(result.indexOf('?') + 1);
        if (cmd.equals(decode(0, 6, '\0').intern())) {
            owner.injectTracker(view);
        } else if (cmd.equals(decode(6, 6, '\0').intern())) {
            JSONObject j = WebViewBridge.parseJson(data);
            owner.putViewEvent(j, view, owner.getViewData(view));
        } else if (cmd.equals(decode(12, 6, '\0').intern())) {
            JSONObject j = WebViewBridge.parseJson(data);
            WebViewClientProvider holder = WebViewBridge.getClientProvider(owner);
            owner.putNested(j, view, holder, owner.getViewData(view));
        } else {
            if (cmd.equals(decode(18, 6, '\0').intern())) {
                JSONObject j = WebViewBridge.parseJson(data);
                // This command drops the reserved key before storing the remaining values.
                j.remove(Keys.RESERVED);
                owner.putValue(j, view, owner.getViewData(view));
            } else if (cmd.equals(decode(24, 6, '\0').intern())) {
                JSONObject log = WebViewBridge.parseJson(data);
                Logger.logRaw(
                        log.optString(decode(30, 6, '\u02f1').intern()),
                        log.optString(decode(36, 6, '\u48e1').intern()),
                        log.optString(decode(42, 6, '\u9f78').intern()),
                        log.optString(decode(48, 6, '\u0825').intern()));
            } else return;
        }
    }

    @Override
    public final void onLoadResult(WebView view, String url, boolean isEmulator) {
        if (owner.trackAll) {
            // A non-empty prefix list limits reporting to URLs that start with one of its entries;
            // a null or empty list reports every URL.
            if ((owner.urlPrefixes != null) && (!owner.urlPrefixes.isEmpty())) {
                Iterator iterator = owner.urlPrefixes.iterator();
                while (iterator.hasNext()) {
                    if (url.startsWith((String) iterator.next())) {
                        reportPageLoad(view, url, isEmulator);
                        return;
                    }
                }
                return;
            }
            reportPageLoad(view, url, isEmulator);
        }
    }

    @Override
    public final void onPageReady(WebView view) {
        owner.injectTracker(view);
    }

    private void reportPageLoad(WebView view, String url, boolean isEmulator) {
        JSONObject j = new JSONObject();
        try {
            j.put(Keys.URL, url);
            j.put(Keys.EVENT_TYPE, decode(54, 3, '\0').intern());
            j.put(Keys.ORIGINAL_URL, view.getOriginalUrl());
            if (isEmulator) {
                j.put(Keys.EMULATOR, true);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged, and the object, which may be only partly filled, is
            // still stored below.
            ErrorReporter.logErrorQuick(
                    decode(57, 16, '\0').intern(),
                    decode(73, 27, '\uccca').intern() + e.getLocalizedMessage());
        }
        WebViewClientProvider holder = WebViewBridge.getClientProvider(owner);
        owner.putIfAbsent(j, view, holder, owner.getViewData(view));
    }

    @Override
    public final void onPageStarted2(WebView view, String url) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(Keys.PAGE_URL, url);
            eventData.put(Keys.STATE, Keys.PAGE_STARTED);

            JSONObject data = new JSONObject();
            // The page state is placed under the data key of an outer object before it is stored.
            data.put(Keys.DATA, eventData);
            owner.putValue(data, view, this, owner.getViewData(view));
        } catch (Exception e) {
            Logger.logDebug(decode(57, 16, '\0').intern(),
                    decode(100, 29, '\0').intern(),
                    e);
        }
    }

    // Decodes an obfuscated string literal from the table.
    private static String decode(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The product i * decodeKey is computed as a long and XORed with the table char and
            // the key, and the cast keeps the low 16 bits, so each position uses a different
            // multiple of the key.
            chars[i] = (char) (decodeTable[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }
}
