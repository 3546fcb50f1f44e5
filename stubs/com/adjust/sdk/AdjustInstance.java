// Stand-in for the Adjust SDK (not rebuilt): only the members the code calls.
package com.adjust.sdk;

public class AdjustInstance {
    public AdjustAttribution getAttribution() {
        return null;
    }
}
