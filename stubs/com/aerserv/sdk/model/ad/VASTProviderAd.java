// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk.model.ad;

import com.aerserv.sdk.model.vast.VAST;

public class VASTProviderAd {
    public VAST getVast() {
        return null;
    }
}
