package com.cydero.ads.utils.analytics;

import com.cydero.ads.utils.JsonUtils;
import com.cydero.unity.UnitySupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Forwards ad events to the game, which reports them to its analytics (Titan): the event's
 * parameters and its name under "event", as JSON.
 */
public class TitanEventListener implements AdEventListener {
    @Override
    public void onAdEvent(String eventName, Map<String, String> parameters) {
        Map<String, String> event = new LinkedHashMap<>(parameters);
        event.put("event", eventName);
        UnitySupport.invokeSendMessage("AdsEventsListener", "HandleAnalyticsEvent",
                JsonUtils.toJsonString(event));
    }
}
