/*
 * Turns each WebViewTracker callback into an event on the owning AdContext. Each callback resolves
 * a WebView and a View from its arguments and picks an event-name suffix by decoding fixed
 * parameters. It then calls sendScript, which prepends a common decoded prefix and dispatches with
 * a four-element argument list. The class keeps its own static pathIndex and pathState counters in
 * 0..127, shared by all instances. Thirteen of the sixteen callbacks choose between two suffix
 * parameter sets by the parity of a counter sum, so the event name a callback emits depends on
 * earlier calls.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

// WebView 이벤트를 AdContext.dispatchEvent 로 위임하는 프록시 핸들러
final class WebViewEventHandler extends WebViewTracker {
    // 분기 선택에 쓰이는 카운터
    private static int pathIndex;
    // 문자열 복호화 시 각 문자에서 빼는 값
    private static int decodeShift = 157;
    private static int pathState = 1;
    /**
     * Receives every event sent by sendScript. The asyncFlag value is passed through unchanged as
     * the second dispatchEvent argument.
     */
    private AdContext owner;
    private boolean asyncFlag;

    WebViewEventHandler(AdContext owner, boolean asyncFlag) {
        this.owner = owner;
        this.asyncFlag = asyncFlag;
    }

    @Override
    public final void putValue(JSONObject associates, Object eventSource, Object options) {
        int step = pathState + 9;
        pathIndex = step % 128;
        WebView webView = (WebView) eventSource;
        View view = (View) options;
        if (step % 2 == 0) {
            sendScript(decodeString(5, 11, "", 264, true).intern(), associates, webView, null, view);
        } else {
            sendScript(decodeString(5, 114, "", 2066, false).intern(), associates, webView, null, view);
        }
    }

    @Override
    public final void putValue(JSONObject associates, Object eventSource, Object options, Object extra) {
        int step = pathState + 33;
        pathIndex = step % 128;
        WebView webView = (WebView) eventSource;
        View view = (View) extra;
        if (step % 2 != 0) {
            sendScript(decodeString(3, 25, "", 5877, false).intern(), associates, webView, options, view);
        } else {
            sendScript(decodeString(5, 20, "", 259, false).intern(), associates, webView, options, view);
        }
        int next = pathState + 65;
        pathIndex = next % 128;
    }

    @Override
    public final void putIfAbsent(JSONObject associates, Object eventSource, Object options) {
        int step = pathIndex + 67;
        pathState = step % 128;
        WebView webView = (WebView) eventSource;
        View view = (View) options;
        sendScript(decodeString(3, 8, "", 256, false).intern(), associates, webView, null, view);
        int next = pathIndex + 105;
        pathState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int failure = 93 / 0;
    }

    @Override
    public final void putIfAbsent(JSONObject associates, Object eventSource, Object options, Object extra) {
        int step = pathIndex + 21;
        pathState = step % 128;
        WebView webView = (WebView) eventSource;
        View view = (View) extra;
        if (step % 2 != 0) {
            sendScript(decodeString(9, 9, "", 255, true).intern(), associates, webView, options, view);
        } else {
            sendScript(decodeString(45, 108, "", 5687, true).intern(), associates, webView, options, view);
        }
    }

    @Override
    public final void putNested(JSONObject associates, Object eventSource, Object options) {
        int step = pathState + 41;
        pathIndex = step % 128;
        WebView webView = (WebView) eventSource;
        View view = (View) options;
        if (step % 2 != 0) {
            sendScript(decodeString(3, 32, "", 26462, false).intern(), associates, webView, null, view);
        } else {
            sendScript(decodeString(5, 11, "", 259, true).intern(), associates, webView, null, view);
        }
        int next = pathState + 85;
        pathIndex = next % 128;
        if (next % 2 != 0) {
            int failure = 86 / 0;
        }
    }

    @Override
    public final void putNested(JSONObject associates, Object eventSource, Object options, Object extra) {
        int step = pathState + 69;
        pathIndex = step % 128;
        WebView webView = (WebView) eventSource;
        View view = (View) extra;
        if (step % 2 == 0) {
            sendScript(decodeString(11, 15, "", 255, false).intern(), associates, webView, options, view);
        } else {
            sendScript(decodeString(79, 127, "", 22429, true).intern(), associates, webView, options, view);
        }
    }

    @Override
    public final void putRaw(JSONObject associates, Object eventSource, Object options) {
        int step = pathIndex + 23;
        pathState = step % 128;
        WebView webView = (WebView) eventSource;
        View view = (View) options;
        if (step % 2 == 0) {
            sendScript(decodeString(3, 111, "", 37, true).intern(), associates, webView, null, view);
        } else {
            sendScript(decodeString(4, 12, "", 260, true).intern(), associates, webView, null, view);
        }
        int next = pathIndex + 47;
        pathState = next % 128;
        if (next % 2 == 0) {
            int failure = 42 / 0;
        }
    }

    @Override
    public final void putSafe(JSONObject associates, Object eventSource, Object options) {
        int step = pathIndex + 5;
        pathState = step % 128;
        WebView webView = (WebView) eventSource;
        View view = (View) options;
        if (step % 2 == 0) {
            sendScript(decodeString(45, 78, "", 32486, true).intern(), associates, webView, null, view);
        } else {
            sendScript(decodeString(6, 16, "", 259, false).intern(), associates, webView, null, view);
        }
        int next = pathIndex + 59;
        pathState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int size = ((Object[]) null).length;
    }

    @Override
    public final void onWebViewChangedHook(JSONObject associates, WebView eventSource, View options) {
        int step = pathState + 49;
        pathIndex = step % 128;
        int rotation;
        int length;
        int offset;
        boolean reverse;
        if (step % 2 == 0) {
            rotation = 5;
            length = 11;
            offset = 259;
            reverse = true;
        } else {
            rotation = 4;
            length = 119;
            offset = 4387;
            reverse = false;
        }
        sendScript(decodeString(rotation, length, "", offset, reverse).intern(), associates, eventSource, null, options);
    }

    @Override
    public final void onWebViewResumedHook(JSONObject associates, WebView eventSource, View options) {
        int step = pathState + 67;
        pathIndex = step % 128;
        sendScript((step % 2 == 0
                ? decodeString(6, 16, "", 259, false)
                : decodeString(31, 43, "", 18837, true)).intern(), associates, eventSource, null, options);
        int next = pathState + 95;
        pathIndex = next % 128;
    }

    @Override
    public final void onWebViewTouchedWith(JSONObject associates, WebView eventSource, Object options, View extra) {
        int step = pathState + 49;
        pathIndex = step % 128;
        sendScript((step % 2 != 0
                ? decodeString(1, 110, "", 22808, true)
                : decodeString(9, 9, "", 255, true)).intern(), associates, eventSource, options, extra);
    }

    @Override
    public final void onWebViewDetachedWith(JSONObject associates, WebView eventSource, Object options, View extra) {
        int step = pathState + 31;
        pathIndex = step % 128;
        sendScript(decodeString(11, 15, "", 255, false).intern(), associates, eventSource, options, extra);
        int next = pathIndex + 27;
        pathState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((WebViewEventHandler) null).superHashCode();
    }

    @Override
    public final void onWebViewDetached(JSONObject associates, WebView eventSource, View options) {
        int step = pathIndex + 81;
        pathState = step % 128;
        sendScript(decodeString(3, 8, "", 256, false).intern(), associates, eventSource, null, options);
        int next = pathState + 75;
        pathIndex = next % 128;
    }

    @Override
    public final void onWebViewAttached(JSONObject associates, WebView eventSource, View options) {
        int step = pathState + 51;
        pathIndex = step % 128;
        sendScript((step % 2 == 0
                ? decodeString(4, 12, "", 260, true)
                : decodeString(4, 15, "", 28466, false)).intern(), associates, eventSource, null, options);
    }

    @Override
    public final void onWebViewResumedWithHook(JSONObject associates, WebView eventSource, Object options, View extra) {
        int step = pathState + 39;
        pathIndex = step % 128;
        int length;
        int offset;
        if (step % 2 == 0) {
            length = 20;
            offset = 259;
        } else {
            length = 120;
            offset = 26734;
        }
        sendScript(decodeString(5, length, "", offset, false).intern(), associates, eventSource, options, extra);
        int next = pathState + 17;
        pathIndex = next % 128;
        if (next % 2 != 0) {
            int size = ((Object[]) null).length;
        }
    }

    @Override
    public final void onWebViewTouched(JSONObject associates, WebView eventSource, View options) {
        int step = pathState + 71;
        pathIndex = step % 128;
        int rotation;
        int length;
        int offset;
        if (step % 2 == 0) {
            rotation = 5;
            length = 11;
            offset = 264;
        } else {
            rotation = 4;
            length = 66;
            offset = 913;
        }
        sendScript(decodeString(rotation, length, "", offset, true).intern(), associates, eventSource, null, options);
    }

    /**
     * The event name is a fixed decoded prefix (rotation 6, length 17, offset 255, reversed)
     * followed by txtHandler. The arguments go in the order associates, webView, script, coord,
     * and script is null for the three-argument callbacks. The third dispatchEvent argument is
     * always false.
     */
    private void sendScript(String txtHandler, JSONObject associates, WebView webView, Object script, View coord) {
        owner.dispatchEvent(new StringBuilder()
                .append(decodeString(6, 17, "", 255, true).intern())
                .append(txtHandler).toString(), asyncFlag, false, Arrays.asList(associates, webView, script, coord));
        int step = pathState + 29;
        pathIndex = step % 128;
        if (step % 2 == 0) {
            return;
        }
        ((WebViewEventHandler) null).superHashCode();
    }

    // 문자열 복호화: 오프셋 적용 후 회전하고, 필요하면 역순으로 뒤집는다
    private static String decodeString(int rotation, int length, String source, int offset, boolean reverse) {
        int step = pathIndex + 49;
        pathState = step % 128;
        char[] sourceChars = source != null ? source.toCharArray() : null;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            int loopStep = pathIndex + 113;
            pathState = loopStep % 128;
            decoded[index] = (char) (sourceChars[index] + offset);
            decoded[index] -= decodeShift;
        }
        // Rotates left. With length 15 and rotation 11, split is 4, so the first 11 chars move to
        // the end and the last 4 move to the front.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char[] result;
        // The reversed copy reads from the end: result[0] takes decoded[length - 1].
        if (reverse) {
            result = new char[length];
            for (int index = 0; index < length; index++) {
                int loopStep = pathIndex + 93;
                pathState = loopStep % 128;
                result[index] = decoded[length - index - 1];
            }
        } else {
            result = decoded;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
