/*
 * Wraps the Tapjoy SDK so placements can be loaded and shown by name. loadContextualAd registers a
 * PlacementListener in the placements map and requests content. The SDK then calls that listener:
 * it reports to the load listener, stores the TJPlacement on content ready, and later reports
 * showing and dismissal to the show listener that showContextualAd attaches. An entry leaves the
 * map when the request fails, returns no content, or its content is dismissed, so each show needs
 * a fresh load first.
 */
package com.cydero.ads.networks.tapjoy;

import android.app.Activity;
import android.content.Context;

import com.cydero.ads.contextualAd.interfaces.ContextualAdProviderLoadListener;
import com.cydero.ads.contextualAd.interfaces.ContextualAdProviderShowListener;
import com.cydero.ads.manager.enums.AdFailureReason;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads and shows Tapjoy placements by name. Connects Tapjoy when created; a loaded placement is
 * kept until its content is dismissed.
 */
public class TapjoyProvider {
    private final Context context;
    /**
     * Keyed by placement name; an entry holds its TJPlacement only once content ready has arrived,
     * which is what showContextualAd checks.
     */
    private final Map<String, PlacementListener> placements = new HashMap<>();

    public TapjoyProvider(Context context, TapjoyConfig config) {
        this.context = context;
        // Tapjoy is connected with the config's SDK key each time a provider is constructed.
        Tapjoy.connect(context, config.sdkKey);
    }

    public void loadContextualAd(Activity activity, String placement,
                                 ContextualAdProviderLoadListener listener) {
        Tapjoy.setActivity(activity);
        PlacementListener placementListener = new PlacementListener(listener);
        // Loading a name that is already present replaces the earlier entry, so show uses only the
        // newest load.
        placements.put(placement, placementListener);
        new TJPlacement(context, placement, placementListener).requestContent();
    }

    /**
     * Fails with NO_AD_AVAILABLE unless the placement's content is ready.
     */
    public void showContextualAd(Activity activity, String placement,
                                 ContextualAdProviderShowListener listener) {
        PlacementListener placementListener = placements.get(placement);
        if (placementListener == null || placementListener.placement == null
                || !placementListener.placement.isContentReady()) {
            listener.onFailure(AdFailureReason.NO_AD_AVAILABLE, placement);
            return;
        }
        // The show listener is attached to the entry before showContent, so the show and dismiss
        // callbacks can reach it.
        placementListener.showListener = listener;
        Tapjoy.setActivity(activity);
        placementListener.placement.showContent();
    }

    private class PlacementListener implements TJPlacementListener {
        private final ContextualAdProviderLoadListener loadListener;
        private ContextualAdProviderShowListener showListener;
        private TJPlacement placement;

        PlacementListener(ContextualAdProviderLoadListener loadListener) {
            this.loadListener = loadListener;
        }

        @Override
        public void onRequestSuccess(TJPlacement placement) {
            // A successful request with content available does nothing here; readiness is reported
            // separately through onContentReady.
            if (!placement.isContentAvailable()) {
                placements.remove(placement.getName());
                loadListener.onFailure(AdFailureReason.NO_AD_AVAILABLE, placement.getName());
            }
        }

        @Override
        public void onRequestFailure(TJPlacement placement, TJError error) {
            placements.remove(placement.getName());
            loadListener.onFailure(AdFailureReason.NETWORK_ERROR, placement.getName());
        }

        @Override
        public void onContentReady(TJPlacement placement) {
            this.placement = placement;
            loadListener.onContextualAdReady(placement.getName());
        }

        @Override
        public void onContentShow(TJPlacement placement) {
            showListener.onContextualAdShowing(placement.getName());
        }

        @Override
        public void onContentDismiss(TJPlacement placement) {
            // Removing the entry makes the next show of this name fail with NO_AD_AVAILABLE until
            // the placement is loaded again.
            placements.remove(placement.getName());
            showListener.onContextualAdDismissed(placement.getName());
        }

        @Override
        public void onClick(TJPlacement placement) {
        }

        @Override
        public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
        }

        @Override
        public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
        }
    }
}
