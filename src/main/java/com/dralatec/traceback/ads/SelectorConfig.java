package com.dralatec.traceback.ads;

/** One step selector of a page config. */
public final class SelectorConfig {
}
