/*
 * Keeps one process-wide list of analytics listeners and hands each posted event to all of them,
 * synchronously on the posting thread.
 */
package com.cydero.ads.utils.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hands each posted event to every registered listener.
 */
public class AdEventManager {
    private static final List<AdEventListener> listeners = new ArrayList<>();

    /**
     * A listener registered twice is kept once.
     */
    public static synchronized void registerListener(AdEventListener listener) {
        // Listeners are compared with equals, and unregisterListener removes by the same test.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregisterListener(AdEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * The list is copied under the class lock and the listeners run outside it. A listener may
     * therefore register or unregister while an event is being delivered; the change takes effect
     * from the next post.
     */
    public static void postEvent(String eventName, Map<String, String> parameters) {
        List<AdEventListener> toNotify;
        synchronized (AdEventManager.class) {
            toNotify = new ArrayList<>(listeners);
        }
        for (AdEventListener listener : toNotify) {
            listener.onAdEvent(eventName, parameters);
        }
    }
}
