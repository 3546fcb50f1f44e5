// Stand-in for the AdColony SDK (not rebuilt): only the members the code calls.
package com.adcolony.sdk;

public class AdColonyCustomMessage {
    public String getMessage() {
        return null;
    }

    public String getType() {
        return null;
    }
}
