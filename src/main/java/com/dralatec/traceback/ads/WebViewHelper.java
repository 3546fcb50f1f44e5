/*
 * Retrieves the WebViewClient and WebChromeClient installed on a WebView, and also loads a
 * Base64-wrapped URL and launches intent URIs. On API 26+ with the matching config switch on, the
 * public getters are used once a one-time probe shows they return the exact client that was set.
 * Otherwise probeClients installs forwarding clients on a throwaway WebView and records in a
 * ProbeState whether each one sits directly in a reflectively found field or one level inside that
 * field's value. findProxy then follows the same path on real views. The probe flags and
 * ProbeStates are static and shared by all calls.
 */
package com.dralatec.traceback.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.dralatec.keeva.Base64;

import java.util.List;

public final class WebViewHelper {
    /**
     * Table that decodeString reads slices from; each call site's offset plus length must stay
     * within it.
     */
    private static char[] encodedChars;
    /**
     * Multiplied by each char's index and mixed into the decoded char, then cut to 16 bits by the
     * char cast.
     */
    private static long decodeKey;
    /**
     * True until probeClients first runs; it is cleared before probing, so a failed probe is not
     * retried.
     */
    private static boolean needsWebViewProbe;
    /**
     * Guards the one-time probeWebViewClient check.
     */
    private static boolean needsChromeProbe;
    /**
     * Guards the one-time probeChromeClient check.
     */
    private static boolean needsChromeProbeFlag;
    /**
     * Cached results of the two API 26 getter probes; they stay false if probing throws.
     */
    private static boolean webViewClientSupported;
    private static boolean chromeClientSupported;
    /**
     * Records where probeClients found the forwarding clients. They stay empty if probing failed,
     * which makes findProxy return null.
     */
    private static ProbeState webViewProbe;
    private static ProbeState chromeProbe;
    /**
     * Shared finder whose getEventLog().find performs every reflective field search here;
     * ListFieldProvider reads it too.
     */
    static ComponentHolder clientFinder;

    private static synchronized CollectionConfig getConfig() {
        return ServiceLocator.getInstance().getCollectionConfig();
    }

    /**
     * Does nothing for a null view or one whose getHandler() is null. Otherwise it loads a URL
     * built from a decoded prefix, the Base64 of the url's bytes in the platform default charset,
     * and a decoded suffix. url must be non-null.
     */
    public static void loadEncodedUrl(WebView view, String url) {
        if (view == null) return;

        if (view.getHandler() != null) {
            view.loadUrl(new StringBuilder().append(decodeString('\0', 0, 22).intern()).append(Base64.encode(url.getBytes()))
                    .append(decodeString('\0', 22, 4).intern()).toString());
        }
    }

    /**
     * Returns true only after startActivity succeeds. A null view, a parse error or a missing
     * activity all give false, and unexpected throwables are logged as well.
     */
    public static boolean openIntentUrl(WebView view, String url) {
        Context context;
        Intent intent;

        try {
            context = view.getContext();
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (Exception parseError) {
                return false;
            }

            intent.addCategory(decodeString('\ua8c8', 26, 33).intern());
            // Clearing the component leaves the target to system intent matching rather than a
            // component named in the URI.
            intent.setComponent(null);

            // The selector can name its own target, so it gets the same category and component
            // reset.
            Intent selector = intent.getSelector();
            if (selector != null) {
                selector.addCategory(decodeString('\ua8c8', 26, 33).intern());
                selector.setComponent(null);
            }

            intent.putExtra(decodeString('\u73bc', 59, 34).intern(), context.getPackageName());
            context.startActivity(intent);
            return true;
        } 
        catch (ActivityNotFoundException activityNotFound) {
            return false;
        } 
        catch (Throwable error) {
            Logger.logDebug(decodeString((char) 52484, 93, 12).intern(), decodeString((char) 63208, 105, 33).intern(), error);
            return false;
        }
    }

    /**
     * Short-circuit order matters: the config is read only on API 26+, and the probe WebView is
     * built only when the config is active.
     */
    public static WebViewClient getWebViewClient(WebView view) {
        if (Build.VERSION.SDK_INT >= 26 && getConfig().isActive() && probeWebViewClient(view.getContext())) {
            return view.getWebViewClient();
        }

        // fallback
        probeClients(view.getContext());
        // probeClients runs at most once, so every later view reuses the cached webViewProbe path.
        ProbeState state = webViewProbe;
        FieldFilter filter = new WebViewClientFilter();
        FieldAccessor accessor = findProxy(view, filter, state);
        // An empty probe state and an unmatched search both end here, as an exception instead of a
        // null client.
        if (accessor == null) throw new RuntimeException(decodeString('\0', 138, 33).intern());

        return (WebViewClient)accessor.getValue();
    }

    /**
     * Mirrors getWebViewClient, but it is gated on isVisible and uses the chrome probe state and
     * filter.
     */
    public static WebChromeClient getWebChromeClient(WebView view) {
        if (Build.VERSION.SDK_INT >= 26 && getConfig().isVisible() && probeChromeClient(view.getContext())) {
            return view.getWebChromeClient();
        }

        // fallback
        probeClients(view.getContext());
        ProbeState state = chromeProbe;
        FieldFilter filter = new ChromeClientFilter();
        FieldAccessor accessor = findProxy(view, filter, state);
        if (accessor == null) throw new RuntimeException(decodeString('\0', 171, 35).intern());

        return (WebChromeClient)accessor.getValue();
    }

    private static void probeClients(Context context) {
        if (needsWebViewProbe) {
            // Cleared before the try, so a probe that throws leaves both states empty for good.
            needsWebViewProbe = false;
        } else {
            return;
        }

        Throwable error;
        try {
            WebView webView = new WebView(context);

            WebViewClient webViewSentinel = new WebViewClient() {};
            // resolveState matches the forwarder by identity, not the sentinel it wraps.
            ForwardingWebViewClient forwardingWebView = new ForwardingWebViewClient(null, webViewSentinel);
            webView.setWebViewClient(forwardingWebView);

            WebChromeClient chromeSentinel = new WebChromeClient() {};
            ForwardingChromeClient forwardingChrome = new ForwardingChromeClient(null, chromeSentinel);
            webView.setWebChromeClient(forwardingChrome);

            // Both states come from one throwaway WebView, so both paths describe the same WebView
            // implementation.
            webViewProbe = resolveState(webView, forwardingWebView, new WebViewClientFilter());
            chromeProbe = resolveState(webView, forwardingChrome, new ChromeClientFilter());
            return;
        }
        catch (Throwable setupError) {
            error = setupError;
        }

        // Reached only when setup threw. The states keep their empty defaults, so later lookups
        // throw.
        Logger.logDebug(decodeString((char) 52484, 93, 12).intern(), decodeString('\ubed6', 206, 32).intern(), error);
    }

    /**
     * Checks once whether getWebViewClient returns the very instance passed to setWebViewClient.
     * If WebView construction throws, the exception propagates and later calls return the cached
     * false.
     */
    @RequiresApi(api = 26)
    private static boolean probeWebViewClient(Context context) {
        if (needsChromeProbe) {
            needsChromeProbe = false;
        } else {
            return webViewClientSupported;
        }

        WebView webView = new WebView(context);
        WebViewClient clientSentinel = new WebViewClient() {};
        ForwardingWebViewClient forwarder = new ForwardingWebViewClient(null, clientSentinel);
        webView.setWebViewClient(forwarder);

        // Uses identity, so a platform that returns any other object, even a wrapper, counts as
        // unsupported.
        webViewClientSupported = forwarder == webView.getWebViewClient() ? true : false;
        return webViewClientSupported;
    }

    /**
     * Same one-time identity check as probeWebViewClient, for the chrome client.
     */
    @RequiresApi(api = 26)
    private static boolean probeChromeClient(Context context) {
        if (needsChromeProbeFlag) {
            needsChromeProbeFlag = false;
        } else {
            return chromeClientSupported;
        }

        WebView webView = new WebView(context);
        WebChromeClient chromeSentinel = new WebChromeClient() {};
        ForwardingChromeClient forwarder = new ForwardingChromeClient(null, chromeSentinel);
        webView.setWebChromeClient(forwarder);

        chromeClientSupported = forwarder == webView.getWebChromeClient() ? true : false;
        return chromeClientSupported;
    }

    /**
     * Example: if the field found on the WebView holds the forwarder itself, the state is first.
     * If that field holds another object whose own matching field holds the forwarder, the state
     * is second. Otherwise neither flag is set.
     */
    private static <T> ProbeState resolveState(WebView target, T value, FieldFilter filter) {
        ProbeState state = new ProbeState();
        // The outer search uses names and count from the config; the inner search uses labels and
        // size.
        List<String> names = getConfig().getNames();
        int depth = getConfig().getCount();
        boolean deep = true;
        FieldProvider provider = new ListFieldProvider(names);
        FieldAccessor root = clientFinder.getEventLog().find(target, filter, provider, names, depth, deep);

        if (root != null) {
            Object rootValue = root.getValue();
            if (rootValue == value) {
                state.markFirst();
                return state;
            } 

            List<String> innerNames = getConfig().getLabels();
            int innerDepth = getConfig().getSize();
            FieldProvider innerProvider = new ListFieldProvider(innerNames);
            FieldAccessor inner = clientFinder.getEventLog().find(rootValue, filter, innerProvider, innerNames, innerDepth, deep);
            if (inner != null && inner.getValue() == value) {
                state.markSecond();
            }
        }
        return state;
    }
    /**
     * Follows the path that resolveState recorded, on a real view. It returns null for an empty
     * state, for no match, or on any throwable, which is logged.
     */
    private static <T> FieldAccessor<T> findProxy(WebView target, FieldFilter filter, ProbeState state) {
        List<String> names;
        int maxDepth;
        boolean deepScan;
        FieldProvider provider;
        try {
            if (!state.hasAny()) return null;

            names = getConfig().getNames();
            maxDepth = getConfig().getCount();
            deepScan = true;
            provider = new ListFieldProvider(names);

            FieldAccessor accessor = clientFinder.getEventLog().find(target, filter, provider, names, maxDepth, deepScan);
            // A first-only state stops at the outer field. A second state may have to look inside
            // the outer value.
            if (state.hasSecond() && accessor != null) {
                // This is to get delegated proxy client within original proxy client...
                Object proxyValue = accessor.getValue();
                // A null outer value has nothing inside it, so the outer accessor is returned.
                if (proxyValue == null) return accessor;
                // If the class matches the field's declared type exactly, the field holds a plain
                // client and the outer accessor is kept. A subclass instance, for example a
                // wrapper declared as WebViewClient, is searched for the client it delegates to.
                if (!(proxyValue.getClass().equals(accessor.getField().getType()))) {
                    List<String> labels = getConfig().getLabels();
                    int depth = getConfig().getSize();
                    boolean flag = true;
                    FieldProvider delegate = new ListFieldProvider(labels);

                    // This inner search may return null, which the public getters turn into an
                    // exception.
                    accessor = clientFinder.getEventLog().find(proxyValue, filter, delegate, labels, depth, flag);
                }
            }
            return accessor;
        }
        catch (Throwable err) {
            Logger.logDebug(decodeString((char) 52484, 93, 12).intern(), decodeString('\u5bf7', 238, 26).intern(), err);
            return null;
        }
    }

    // XOR-decodes a slice of the encoded character table
    private static String decodeString(char seed, int offset, int length) {
        char[] buffer = new char[length];
        int idx = 0;
        while (idx < length) {
            char cipher = encodedChars[offset + idx];
            // Each output char is the table char XORed with index times key and with seed. The
            // cast keeps the low 16 bits of the long result.
            buffer[idx] = (char)(cipher ^ (idx * decodeKey) ^ seed);
            idx++;
        }
        return new String(buffer);
    }

    static {
        // Every probe starts pending with cached support false. The ProbeStates start empty, so
        // findProxy returns null until probeClients succeeds.
        encodedChars = new char[0];
        decodeKey = 6579685133501124015L;

        needsWebViewProbe = true;
        needsChromeProbe = true;
        needsChromeProbeFlag = true;
        webViewClientSupported = false;
        chromeClientSupported = false;

        webViewProbe = new ProbeState();
        chromeProbe = new ProbeState();

        clientFinder = new ComponentHolder();
    }

    /**
     * Records which level of the search held the forwarder: first is the field directly on the
     * WebView, second is one level inside that field's value. hasAny is false only when neither
     * matched.
     */
    static final class ProbeState {
        private boolean foundFirst;
        private boolean foundSecond;

        ProbeState() {
            foundFirst = false;
            foundSecond = false;
        }

        final void markFirst() { foundFirst = true; }
        final void markSecond() { foundSecond = true; }
        final boolean hasAny() { return hasFirst() || hasSecond(); }
        private boolean hasFirst() { return foundFirst; }
        final boolean hasSecond() { return foundSecond; }
    }
}
