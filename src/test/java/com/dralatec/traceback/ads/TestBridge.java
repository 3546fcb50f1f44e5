package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/** Test helper: a network bridge with no handlers (the real bridges need their SDKs). */
final class TestBridge extends BridgeBase {

    TestBridge(IAgent agent) {
        super("testnet", agent);
    }

    @Override
    Class loadClassByName(String name) {
        return null;
    }

    @Override
    Map<String, Handler2> getHandlers() {
        return new HashMap<String, Handler2>();
    }

    @Override
    public String getDefaultSessionId() {
        return "1.0";
    }
}
