package com.dralatec.traceback.ads;

/** One action rule of a page config. */
public final class ActionConfig {
}
