/*
 * Loads one ad of a format with the given tracking values; the result is a LoadedAd or an object
 * that says why no ad came back.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

import java.util.Map;

public interface AdModule {
  AdLoadResult loadAd(AdSpec format, Map<String, String> trackings);
}
