package com.dralatec.traceback.ads;

import java.util.List;

/** What a script hands to the objects it calls: a way back to dispatch callbacks. */
public interface ScriptContext {

    void dispatchCallback(String eventName, List<Object> arguments);
}
