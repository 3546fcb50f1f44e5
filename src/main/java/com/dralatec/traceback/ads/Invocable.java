package com.dralatec.traceback.ads;

/** A script-callable object (the same contract as BridgeHandler). */
public interface Invocable extends BridgeHandler {
}
