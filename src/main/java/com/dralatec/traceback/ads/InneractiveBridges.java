package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** The Inneractive network's two bridges, picked by its provider: plain bridges (see AdBridge2). */
final class InneractiveBridges {

    private InneractiveBridges() {
    }

    /** Used when the SDK's video view listener is missing. */
    static final class FallbackBridge extends AdBridge2 {

        FallbackBridge(String name, IAgent agent) {
            super(name, agent);
        }
    }

    /** Used when the SDK's video view listener is present. */
    static final class ListenerBridge extends AdBridge2 {

        ListenerBridge(String name, IAgent agent) {
            super(name, agent);
        }
    }
}
