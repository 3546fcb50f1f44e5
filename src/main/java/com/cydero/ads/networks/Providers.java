/*
 * Keeps one process-wide set of ad networks: init builds it from the application, config and
 * keyword store, and getInstance hands it out. MoPub and its prebid helper are made in the
 * constructor, while the Tapjoy provider is made on the first getTapjoy call and reused after
 * that. init must run before any getInstance call.
 */
package com.cydero.ads.networks;

import android.app.Activity;
import android.app.Application;

import com.cydero.ads.banner.prebid.AppnexusPrebid;
import com.cydero.ads.manager.interfaces.AdManagerConfig;
import com.cydero.ads.networks.mopub.MopubMediator;
import com.cydero.ads.networks.tapjoy.TapjoyProvider;
import com.cydero.ads.utils.keywords.KeywordStore;
import com.tapjoy.Tapjoy;

/**
 * The ad networks of the process, set up by Ads.init: MoPub with prebid keywords, and Tapjoy,
 * connected when first asked for.
 */
public class Providers {
    private static Providers instance;

    private final Application application;
    private final AdManagerConfig config;
    private final MopubMediator mopub;
    private TapjoyProvider tapjoy;

    private Providers(Application application, AdManagerConfig config, KeywordStore keywordStore) {
        this.application = application;
        this.config = config;
        // Building AppnexusPrebid starts a prefetch for the 320x50 slot when the tag id is not 0.
        mopub = new MopubMediator(config.getMopubConfig(),
                new AppnexusPrebid(config.getPrebidTagId()), keywordStore);
    }

    public static synchronized void init(Application application, AdManagerConfig config,
                                         KeywordStore keywordStore) {
        // Calling init again replaces the instance, so a new MoPub mediator and a new prefetch are
        // made and any Tapjoy provider already created is dropped.
        instance = new Providers(application, config, keywordStore);
    }

    /**
     * Throws IllegalStateException before Ads.init.
     */
    public static synchronized Providers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Ads.init has not been called");
        }
        return instance;
    }

    public AdManagerConfig getConfig() {
        return config;
    }

    public MopubMediator getMopub() {
        return mopub;
    }

    /**
     * Synchronized, so two first calls at once create only one provider.
     */
    public synchronized TapjoyProvider getTapjoy(Activity activity) {
        if (tapjoy == null) {
            tapjoy = new TapjoyProvider(application, config.getTapjoyConfig());
        }
        // Runs on every call, so Tapjoy holds the activity from the latest call.
        Tapjoy.setActivity(activity);
        return tapjoy;
    }
}
