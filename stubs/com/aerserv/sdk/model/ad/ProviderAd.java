// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk.model.ad;

public class ProviderAd {
    public AdType getAdType() {
        return null;
    }
}
