package com.dralatec.traceback.ads;

import android.webkit.WebView;

/** Injects the tracker script into a web view (as an encoded javascript: url). */
final class ScriptInjector {

    private final String script;

    ScriptInjector(String script) {
        this.script = script;
    }

    void inject(WebView view) {
        if (script != null) {
            WebViewHelper.loadEncodedUrl(view, script);
        }
    }
}
