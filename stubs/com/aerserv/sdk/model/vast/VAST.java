// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk.model.vast;

import java.util.TreeSet;

public class VAST {
    public TreeSet getAds() {
        return null;
    }
}
