// Stand-in for the Five SDK (not rebuilt): only the members the code calls.
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd instance = new FiveAd();

    public static String getSdkVersion() {
        return null;
    }

    public static FiveAd getSingleton() {
        return instance;
    }
}
