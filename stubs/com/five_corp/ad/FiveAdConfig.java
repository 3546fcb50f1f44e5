// Stand-in for the Five SDK (not rebuilt): only the members the code calls.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
