/*
 * A medium-rectangle banner: loadAd loads a STATIC_MREC through its module with its settings.
 */
package com.welrenex.sautils.sdk.ads.banner;

import com.welrenex.AdLoadResult;
import com.welrenex.AdModule;
import com.welrenex.android.configuration.AdSpec;

import java.util.Map;

public class Mrec {
  public final AdModule module;
  public final Map<String, String> params;
  public volatile AdLoadResult result;

  public Mrec(AdModule module, Map<String, String> params) {
    this.module = module;
    this.params = params;
  }

  public void loadAd() {
    result = module.loadAd(AdSpec.STATIC_MREC, params);
  }
}
