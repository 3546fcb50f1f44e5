// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.mraid;

public class MraidBridge {

    public static class MraidBridgeListener {
    }

    public static class MraidWebView {
    }
}
