package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** The MMSDK network's bridge: a plain bridge (see AdBridge2). */
final class AdDataAccessors extends AdBridge2 {

    AdDataAccessors(String name, IAgent agent) {
        super(name, agent);
    }
}
