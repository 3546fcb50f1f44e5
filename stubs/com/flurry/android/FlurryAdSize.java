// Stand-in for the Flurry SDK (not rebuilt): only the members the code calls.
package com.flurry.android;

public enum FlurryAdSize {
    BANNER_BOTTOM, BANNER_TOP, FULLSCREEN
}
