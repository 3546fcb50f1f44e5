// Stand-in for the Verizon Ads SDK (not rebuilt): only the members the code calls.
package com.verizon.ads;

import java.util.Map;

public class AdContent {
    public String getContent() {
        return null;
    }

    public Map getMetadata() {
        return null;
    }
}
