/*
 * Adapts a TapjoyProvider to the ContextualAdMediator interface. Contextual load and show requests
 * go straight to the provider with the same activity, placement and listener, and the mediator
 * reports itself as the Tapjoy network. Two private helpers wrap interstitial listeners as
 * contextual listeners, so contextual callbacks can reach code that expects interstitial events.
 */
package com.cydero.ads.networks.tapjoy;

import android.app.Activity;

import com.cydero.ads.contextualAd.interfaces.ContextualAdMediator;
import com.cydero.ads.contextualAd.interfaces.ContextualAdProviderLoadListener;
import com.cydero.ads.contextualAd.interfaces.ContextualAdProviderShowListener;
import com.cydero.ads.interstitial.interfaces.InterstitialProviderLoadListener;
import com.cydero.ads.interstitial.interfaces.InterstitialProviderShowListener;
import com.cydero.ads.manager.enums.AdFailureReason;
import com.cydero.ads.utils.EmptyActivityLifecycleCallbacks;
import com.cydero.ads.utils.logging.enums.AdNetwork;

public class TapjoyMediator extends EmptyActivityLifecycleCallbacks
        implements ContextualAdMediator {

    protected TapjoyConfig config;
    protected TapjoyProvider tapjoy;


    public TapjoyMediator(TapjoyProvider tapjoy, TapjoyConfig config) {
        this.config = config;

        this.tapjoy = tapjoy;
    }

    @Override
    public void loadContextualAd(Activity sender, String placement, ContextualAdProviderLoadListener listener) {
        // No extra state is kept here; the listener is handed to the provider unchanged and gets
        // its callbacks directly.
        this.tapjoy.loadContextualAd(sender, placement, listener);
    }

    @Override
    public void showContextualAd(Activity sender, String placement, ContextualAdProviderShowListener listener) {
        this.tapjoy.showContextualAd(sender, placement, listener);
    }

    @Override
    public AdNetwork network() {
        return AdNetwork.Tapjoy;
    }

    /**
     * Bridges load callbacks: a ready contextual ad becomes onInterstitialReady, and a failure
     * keeps its AdFailureReason. The placement passed to each callback is dropped because the
     * interstitial listener takes none.
     */
    private ContextualAdProviderLoadListener contextualForInterstitial(final InterstitialProviderLoadListener interstitialListener) {
        ContextualAdProviderLoadListener contextualListener = new ContextualAdProviderLoadListener() {
            @Override
            public void onContextualAdReady(String placement) {
                interstitialListener.onInterstitialReady();
            }

            @Override
            public void onFailure(AdFailureReason failReason, String placement) {
                interstitialListener.onInterstitialLoadFailure(failReason);
            }
        };
        return contextualListener;
    }

    /**
     * Does the same for show callbacks: showing maps to shown, dismissed maps to dismissed, and a
     * failure becomes a show failure with the same reason. The placement is again dropped.
     */
    private ContextualAdProviderShowListener contextualForInterstitial(final InterstitialProviderShowListener interstitialListener) {
        ContextualAdProviderShowListener contextualListener = new ContextualAdProviderShowListener() {
            @Override
            public void onContextualAdShowing(String placement) {
                interstitialListener.onInterstitialShown();
            }

            @Override
            public void onContextualAdDismissed(String placement) {
                interstitialListener.onInterstitialDismissed();
            }

            @Override
            public void onFailure(AdFailureReason failReason, String placement) {
                interstitialListener.onInterstitialShowFailure(failReason);
            }
        };
        return contextualListener;
    }
}
