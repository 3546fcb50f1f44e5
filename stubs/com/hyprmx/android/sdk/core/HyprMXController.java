// Stand-in for the HyprMX SDK (not rebuilt): only the members the code calls.
package com.hyprmx.android.sdk.core;

public class HyprMXController {
    public Object getPlacementController() {
        return null;
    }
}
