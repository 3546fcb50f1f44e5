/*
 * Turns each purchase the app reports into an "iap" event with four string parameters and posts it
 * through AdEventManager, always from the single instance.
 */
package com.cydero.ads.utils.iap;

import com.cydero.ads.utils.analytics.AdEventManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Posts each in-app purchase the app reports as an "iap" event to AdEventManager's listeners.
 */
public class IapObserver {
    private static final IapObserver instance = new IapObserver();

    public static IapObserver getInstance() {
        return instance;
    }

    public void postIapEvent(String storeSku, String gameSku, int amountUsdCents, String currencyCode) {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("store_sku", storeSku);
        parameters.put("game_sku", gameSku);
        // The cents count is sent as decimal text, so 199 becomes "199"; the LinkedHashMap keeps
        // the four keys in this order.
        parameters.put("amount_usd_cents", String.valueOf(amountUsdCents));
        parameters.put("currency_code", currencyCode);
        AdEventManager.postEvent("iap", parameters);
    }
}
