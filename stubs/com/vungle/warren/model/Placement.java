// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren.model;

public class Placement {
    public boolean isIncentivized() {
        return false;
    }
}
