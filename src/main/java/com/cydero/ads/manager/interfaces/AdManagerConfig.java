package com.cydero.ads.manager.interfaces;

import com.cydero.ads.networks.mopub.MopubConfig;
import com.cydero.ads.networks.tapjoy.TapjoyConfig;

/**
 * The ad networks' settings.
 */
public interface AdManagerConfig {
    MopubConfig getMopubConfig();

    TapjoyConfig getTapjoyConfig();

    /**
     * The AppNexus tag whose prebids go with MoPub banners; 0 for none.
     */
    int getPrebidTagId();
}
