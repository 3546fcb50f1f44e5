// Stand-in for the Flurry SDK (not rebuilt): only the members the code calls.
package com.flurry.android;

public class FlurryAgent {
    public static String getReleaseVersion() {
        return null;
    }
}
