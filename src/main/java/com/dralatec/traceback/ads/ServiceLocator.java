package com.dralatec.traceback.ads;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds what the server last told the library: the config, its clock, the networks it knows, the
 * token, the poll interval and the collection config. Callbacks wait for the first config
 * (whenReady) or run on every config (afterReady, register).
 */
public final class ServiceLocator {

    /** Sampling of reported events. */
    public static final class Sampling {

        private boolean forceSend;
        private boolean fullSampling = true;
        private double sampleRate = 100;

        public final boolean isForceSend() {
            return forceSend;
        }

        public final boolean isFullSampling() {
            return fullSampling;
        }

        public final double getSampleRate() {
            return sampleRate;
        }
    }

    private static ServiceLocator instance;
    private static final Sampling sampling = new Sampling();

    private JSONObject current;
    private ServerConfig serverConfig = new ServerConfig(0, 0, 0);
    private CollectionConfig collectionConfig = CollectionConfig.none();
    private JSONObject agentInfo = new JSONObject();
    private List<String> knownNetworks = new ArrayList<String>();
    private String token;
    private long intervalMs = 60000;
    private final List<Callback2> waiting = new ArrayList<Callback2>();
    private final List<Callback2> listeners = new ArrayList<Callback2>();

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public static Sampling getConfig() {
        return sampling;
    }

    /** The server config, or null before the first one. */
    public final synchronized JSONObject getCurrent() {
        return current;
    }

    /** A new server config: first-time waiters run once, listeners every time. */
    public final void update(JSONObject config, ServerConfig clock, CollectionConfig collection,
                             List<String> networks, String token) {
        List<Callback2> run;
        synchronized (this) {
            this.current = config;
            this.serverConfig = clock;
            this.collectionConfig = collection;
            this.knownNetworks = new ArrayList<String>(networks);
            this.token = token;
            run = new ArrayList<Callback2>(waiting);
            waiting.clear();
            run.addAll(listeners);
        }
        for (Callback2 callback : run) {
            callback.execute();
        }
    }

    public final void whenReady(Callback2 callback) {
        synchronized (this) {
            if (current == null) {
                waiting.add(callback);
                return;
            }
        }
        callback.execute();
    }

    public final synchronized void afterReady(Callback2 callback) {
        listeners.add(callback);
    }

    public final synchronized void register(Callback2 callback) {
        listeners.add(callback);
    }

    /** True when the server knows the network and the app has not already started it. */
    public final synchronized boolean isRegistered(String key, Collection<String> started) {
        return knownNetworks.contains(key) && !started.contains(key);
    }

    public final synchronized JSONObject getAgentInfo() {
        return agentInfo;
    }

    public final synchronized ServerConfig getServerConfig() {
        return serverConfig;
    }

    public final synchronized CollectionConfig getCollectionConfig() {
        return collectionConfig;
    }

    public final synchronized long getIntervalMs() {
        return intervalMs;
    }

    public final synchronized String getToken() {
        return token;
    }
}
