package com.cydero.ads.contextualAd.interfaces;

import android.app.Activity;

import com.cydero.ads.utils.logging.enums.AdNetwork;

/**
 * An ad network that loads and shows ads by placement name.
 */
public interface ContextualAdMediator {
    void loadContextualAd(Activity sender, String placement, ContextualAdProviderLoadListener listener);

    void showContextualAd(Activity sender, String placement, ContextualAdProviderShowListener listener);

    AdNetwork network();
}
