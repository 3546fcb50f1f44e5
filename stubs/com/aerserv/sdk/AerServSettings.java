// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk;

public class AerServSettings {
    public static String getSiteId() {
        return null;
    }
}
