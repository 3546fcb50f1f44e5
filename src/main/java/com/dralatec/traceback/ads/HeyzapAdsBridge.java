package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** The Heyzap network's bridge: a plain bridge (see AdBridge2). */
final class HeyzapAdsBridge {

    private HeyzapAdsBridge() {
    }

    static final class InneractiveBridge extends AdBridge2 {

        InneractiveBridge(String name, IAgent agent) {
            super(name, agent);
        }
    }
}
