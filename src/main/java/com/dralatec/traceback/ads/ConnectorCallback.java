package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/** A callback a connector runs on its own thread or on the main thread. */
public abstract class ConnectorCallback extends SafeRunnable {
}
