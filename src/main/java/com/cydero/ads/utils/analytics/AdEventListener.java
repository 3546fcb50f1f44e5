package com.cydero.ads.utils.analytics;

import java.util.Map;

/**
 * Receives the events that AdEventManager posts, once registered there.
 */
public interface AdEventListener {
    void onAdEvent(String eventName, Map<String, String> parameters);
}
