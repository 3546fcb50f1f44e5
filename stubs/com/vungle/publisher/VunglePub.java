// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.publisher;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();

    public void addEventListeners(EventListener[] eventListeners) {
    }

    public static VunglePub getInstance() {
        return instance;
    }
}
