package com.cydero.unity;

import java.util.LinkedHashMap;
import java.util.Map;

public class PendingEventManager {
    /**
     * Keyed by a sequence number and the Unity method name ("seq:name"), with the event data as the
     * value. Every event is kept, and the LinkedHashMap sends them in the order they were added.
     */
    private static final Map<String, String> pendingEventsForUnity = new LinkedHashMap<>();
    private static long pendingEventCount = 0;

    public static void addEventsForUnity(String eventName, String eventData) {
        synchronized (pendingEventsForUnity) {
            // Record the event so we can send it to Unity later when the CyderoPlatform GO is set up
            pendingEventsForUnity.put((pendingEventCount++) + ":" + eventName, eventData);
        }
    }

    public static void sendPendingEvents() {
        // Send any pending events to the CyderoPlatform GO
        synchronized (pendingEventsForUnity) {
            for (Map.Entry<String, String> pendingEvent : pendingEventsForUnity.entrySet()) {
                String key = pendingEvent.getKey();
                UnitySupport.invokeSendMessage("CyderoPlatform", key.substring(key.indexOf(':') + 1), pendingEvent.getValue());
            }
            // Clearing happens under the same lock as sending, so no event added in between is
            // dropped.
            pendingEventsForUnity.clear();
        }
    }
}
