// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk;

public class AerServConfig {
    public String getPlc() {
        return null;
    }
}
