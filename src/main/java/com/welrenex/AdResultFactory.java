/*
 * Loads a format from one ad source module, with the placement id and the placements left to try
 * among the tracking values.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdResultFactory {
  public static AdLoadResult load(AdModule module, Integer placementId, AdFormat2 source, List<Integer> remaining,
      Map<String, String> extras, AdSpec format, AdModuleFactory factory) {
    Map<String, String> trackings = new HashMap<String, String>(extras);
    trackings.put("PLACEMENT_ID", String.valueOf(placementId));
    trackings.put("REMAINING_PLACEMENTS", String.valueOf(remaining));
    trackings.put("SOURCE_VERSION", factory.getVersion());
    return module.loadAd(format, trackings);
  }
}
