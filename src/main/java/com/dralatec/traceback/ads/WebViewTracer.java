/*
 * Traces web views found inside an object and feeds the result through the TraceChain logging and
 * forwarding path. One WebViewBridge is kept either as a single shared tracker or per traced
 * object in a weak map. trackEvent finds or creates that bridge, links it once to a delegate
 * writer and re-initialises it from Options. It then gathers web views, attaches them to the
 * bridge and forwards the message with the first one. When no web views are found yet, a layout
 * listener gathers them again later.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class WebViewTracer<T> extends TraceChain {

    private WebViewBridge defaultTracker;
    /**
     * Weak keys mean a traced object that is no longer strongly reachable loses its bridge, so a
     * later trackEvent creates a new one.
     */
    private Map<T, WebViewBridge> trackersByObject = new WeakHashMap<T, WebViewBridge>();

    /**
     * Until setOptions is called, every flag is false and the tag fields are null, so trackEvent
     * forwards at once with a null web view.
     */
    WebViewTracer<T>.Options options = this.new Options();

    final void setOptions(WebViewTracer<T>.Options options) {

        this.options = options;
    }

    /**
     * Builder-style settings whose setters return this for chaining. The enclosing tracker reads
     * the fields directly on each trackEvent.
     */
    public class Options {

        private boolean cacheEnabled;
        private boolean tagHash;
        boolean waitForLayout;
        private boolean collectViews;
        private boolean active;
        private boolean async;
        private boolean perObject;
        private boolean hasTag;
        private String tagName;
        private List<String> tagList;

        public final WebViewTracer<T>.Options setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public final WebViewTracer<T>.Options setTagList(List<String> tagList) {
            this.tagList = tagList;
            return this;
        }

        public final WebViewTracer<T>.Options setTagHash(boolean tagHash) {
            this.tagHash = tagHash;
            return this;
        }

        public final WebViewTracer<T>.Options setActive(boolean active) {
            this.active = active;
            return this;
        }

        public final WebViewTracer<T>.Options setHasTag(boolean hasTag) {
            this.hasTag = hasTag;
            return this;
        }

        public final WebViewTracer<T>.Options setWaitForLayout(boolean waitForLayout) {
            this.waitForLayout = waitForLayout;
            return this;
        }

        public final WebViewTracer<T>.Options setCollectViews(boolean collectViews) {
            this.collectViews = collectViews;
            return this;
        }

        public final WebViewTracer<T>.Options setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public final WebViewTracer<T>.Options setPerObject(boolean perObject) {
            this.perObject = perObject;
            return this;
        }

        public final WebViewTracer<T>.Options setAsync(boolean async) {
            this.async = async;
            return this;
        }
    }

    abstract WebViewBridge createTracker();
    abstract JsonFieldWriter<WebView, T> createDelegate();

    @Override
    public final void putNested(JSONObject location, Object webView, Object object) {
        super.putSafe(location, (WebView) webView, (T) object);
    }

    void trackWithLabel(T object, String label) {
        trackEvent(new JSONObject(), object, label);
    }

    final void trackEvent(final JSONObject processName, final T notificationTitle, String issueCode) {
        // True only when hasTag is set and tagName is non-empty; hasTag true with a null tagName
        // gives false.
        boolean taggingApplied = options.hasTag && !TextUtils.isEmpty(options.tagName);
        WebViewBridge periodically = options.perObject ? trackersByObject.get(notificationTitle):defaultTracker;
        if (periodically == null) {
            periodically = createTracker();
            if (options.perObject) {
                trackersByObject.put(notificationTitle, periodically);
            }
            else {
                defaultTracker = periodically;
            }
            // The delegate is created and linked only when the bridge is new, so a reused bridge
            // keeps its original next writer.
            periodically.setNext(createDelegate());
        }
        // This runs on every call, even for a fresh bridge, so a reused bridge is re-initialised
        // with the current options and label.
        periodically.release();
        periodically.init(options.tagName, options.tagList, taggingApplied, options.active, options.cacheEnabled);
        periodically.setInterfaceName(issueCode);
        if (!options.collectViews) {
            // super reaches TraceChain's putNested, not this class's override that redirects to
            // putSafe.
            super.putNested(processName, null, notificationTitle);
            return;
        }
        final List<WebView> webViews = new ArrayList<WebView>();
        collectWebViews(notificationTitle, webViews);
        // A layout listener is registered when nothing is found yet, or when waitForLayout asks to
        // look again after layout even though web views were found.
        if (webViews.size() == 0 || options.waitForLayout) {
            View view = findView(notificationTitle);
            if (view != null) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Look for web views again once the view has been laid out
                        List<WebView> laidOut = new ArrayList<WebView>();
                        collectWebViews(notificationTitle, laidOut);
                        if (!laidOut.isEmpty()) {
                            attachWebViews(notificationTitle, laidOut);
                        }
                    }
                });
            }
            // Only an empty first search returns early here; with waitForLayout and web views
            // found, attaching still proceeds below.
            if (webViews.size() == 0) {
                super.putNested(processName, null, notificationTitle);
                return;
            }
        }
        if (!options.async) {
            attachWebViews(notificationTitle, webViews);
            // get(0) cannot fail because an empty list returned earlier.
            super.putNested(processName, webViews.get(0), notificationTitle);
            return;
        }
        ThreadUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                attachWebViews(notificationTitle, webViews);
                // Inside the anonymous Runnable, the qualified super is needed to reach
                // TraceChain's putNested; the attach and forward run on the main thread.
                WebViewTracer.super.putNested(processName, webViews.get(0), notificationTitle);
            }
        });
    }

    abstract View findView(T object);
    abstract void collectWebViews(T object, List<WebView> webViews);

    void flush(T object) {
        JSONObject env = new JSONObject();
        WebViewBridge webViewBridge = options.perObject ? trackersByObject.get(object):defaultTracker;
        // This needs an earlier trackEvent for the object, or for the shared tracker, so that a
        // bridge exists to supply the web view.
        putIfAbsent(env, webViewBridge.getWebView(), object);
    }

    /**
     * Attaches the found webviews to the bridge and optionally labels the interface.
     *
     * @param object      the traced object
     * @param webViews    the found webviews
     */
    private void attachWebViews(T object, List<WebView> webViews) {

        (options.perObject ? trackersByObject.get(object):defaultTracker).attachAll(webViews);
        // This replaces the label set in trackEvent with the hex hash of the first web view; for
        // example, hash 255 becomes "ff".
        if (options.tagHash) {
            (options.perObject ? trackersByObject.get(object):defaultTracker).setInterfaceName(Integer.toHexString(webViews.get(0).hashCode()));
        }
    }

    @Override
    protected final String extractId(Object webView) {
        // TraceChain calls this when the message lacks its id field. The argument is the traced
        // object, which is used to find its bridge's interface name.
        return (options.perObject ? trackersByObject.get(webView):defaultTracker).getInterfaceName(webView);
    }


}
