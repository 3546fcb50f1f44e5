/*
 * What a LoadedAd was loaded with: the loader, format, slot settings and session.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

import java.util.Map;

public class LoadCallback {
  public final AdLoader2 loader;
  public final AdSpec format;
  public final Map<String, String> params;
  public final HighlanderSession session;

  public LoadCallback(AdLoader2 loader, AdSpec format, Map<String, String> params, HighlanderSession session) {
    this.loader = loader;
    this.format = format;
    this.params = params;
    this.session = session;
  }
}
