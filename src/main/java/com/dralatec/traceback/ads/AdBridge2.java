package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * A bridge for a network whose provider names one but has no bridge code of its own (AdMob, and
 * the MMSDK, Inneractive and Heyzap bridges that extend it): no handlers beyond BridgeBase's own,
 * classes loaded by their names, no SDK version.
 */
class AdBridge2 extends BridgeBase {

    AdBridge2(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    final Class loadClassByName(String name) {
        return ReflectionHelper.loadClass(name, false);
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        return new HashMap<>();
    }

    @Override
    public final String getDefaultSessionId() {
        return null;
    }
}
