/*
 * A native ad of the library (marker).
 */
package com.welrenex.android.nativeads;

public interface WelreNexNativeAd {
}
