package com.dralatec.traceback.ads;

import java.util.List;

/** An object whose methods a script calls by name. */
public interface BridgeHandler {

    Object invoke(String name, List<Object> args, ScriptContext context, AdRequest2 request);
}
