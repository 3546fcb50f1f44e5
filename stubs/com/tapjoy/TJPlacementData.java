// Stand-in for the Tapjoy SDK (not rebuilt): only the members the code calls.
package com.tapjoy;

public class TJPlacementData {
    public String getHttpResponse() {
        return null;
    }

    public String getPlacementName() {
        return null;
    }

    public String getUrl() {
        return null;
    }
}
