/*
 * Holds the MoPub settings, the Tapjoy settings and the AppNexus prebid tag id, all fixed at
 * construction. fromResources fills them by looking resources up by name, so a missing resource
 * yields a default instead of an exception.
 */
package com.cydero.ads.manager.impls;

import android.content.Context;
import android.content.res.Resources;

import com.cydero.ads.manager.interfaces.AdManagerConfig;
import com.cydero.ads.networks.mopub.MopubConfig;
import com.cydero.ads.networks.tapjoy.TapjoyConfig;

public class AdManagerConfigImpl implements AdManagerConfig {
    private final MopubConfig mopubConfig;
    private final TapjoyConfig tapjoyConfig;
    private final int prebidTagId;

    public AdManagerConfigImpl(MopubConfig mopubConfig, TapjoyConfig tapjoyConfig, int prebidTagId) {
        this.mopubConfig = mopubConfig;
        this.tapjoyConfig = tapjoyConfig;
        this.prebidTagId = prebidTagId;
    }

    /**
     * Reads the settings from the app's resources (res/values/ads.xml); a missing string reads as
     * "" and a missing tag id as 0.
     */
    public static AdManagerConfig fromResources(Context context, boolean isDebug) {
        // The three Tapjoy strings are passed in the order SDK key, offer wall placement, app
        // launch placement.
        return new AdManagerConfigImpl(
                new MopubConfig(string(context, "mopub_interstitial_id"), string(context, "mopub_banner_id")),
                new TapjoyConfig(string(context, "tapjoy_sdk_key"),
                        string(context, "tapjoy_offer_wall_placement"),
                        string(context, "tapjoy_app_launch_placement")),
                integer(context, "appnexus_prebid_tag_id"));
    }

    /**
     * getIdentifier resolves the name in the app's own package and returns 0 when there is no such
     * resource; that 0 picks the default.
     */
    private static String string(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : res.getString(id);
    }

    private static int integer(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "integer", context.getPackageName());
        // Example: with no integer named appnexus_prebid_tag_id the tag id is 0, and
        // AppnexusPrebid then neither prefetches nor sets keywords.
        return id == 0 ? 0 : res.getInteger(id);
    }

    @Override
    public MopubConfig getMopubConfig() {
        return mopubConfig;
    }

    @Override
    public TapjoyConfig getTapjoyConfig() {
        return tapjoyConfig;
    }

    @Override
    public int getPrebidTagId() {
        return prebidTagId;
    }
}
