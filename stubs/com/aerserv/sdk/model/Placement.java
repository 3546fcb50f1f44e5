// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk.model;

import java.util.Map;

public class Placement {
    public String getAdMarkup() {
        return null;
    }

    public Map getTrackingEvents() {
        return null;
    }
}
