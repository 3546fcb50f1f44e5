// Stand-in for the Verizon Ads SDK (not rebuilt): only the members the code calls.
package com.verizon.ads.support;

import com.verizon.ads.CreativeInfo;

public class VASPlacement {
    public CreativeInfo getCreativeInfo() {
        return null;
    }
}
