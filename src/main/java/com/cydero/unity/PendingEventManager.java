package com.cydero.unity;

import java.util.HashMap;
import java.util.Map;

public class PendingEventManager {
    /**
     * Keyed by event data, with the Unity method name as the value. Two events with the same data
     * keep only the later name, and the HashMap gives no send order.
     */
    private static final Map<String, String> pendingEventsForUnity = new HashMap<>();

    public static void addEventsForUnity(String eventName, String eventData) {
        synchronized (pendingEventsForUnity) {
            // Record the event so we can send it to Unity later when the CyderoPlatform GO is set up
            pendingEventsForUnity.put(eventData, eventName);
        }
    }

    public static void sendPendingEvents() {
        // Send any pending events to the CyderoPlatform GO
        synchronized (pendingEventsForUnity) {
            for (Map.Entry<String, String> pendingEvent : pendingEventsForUnity.entrySet()) {
                UnitySupport.invokeSendMessage("CyderoPlatform", pendingEvent.getValue(), pendingEvent.getKey());
            }
            // Clearing happens under the same lock as sending, so no event added in between is
            // dropped.
            pendingEventsForUnity.clear();
        }
    }
}
