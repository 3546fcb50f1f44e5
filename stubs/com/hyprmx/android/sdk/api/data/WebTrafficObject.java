// Stand-in for the HyprMX SDK (not rebuilt): only the members the code calls.
package com.hyprmx.android.sdk.api.data;

import java.util.List;

public class WebTrafficObject {
    public List<WebTrafficObject.WebTrafficURL> urls;

    public static class WebTrafficURL {
    }
}
