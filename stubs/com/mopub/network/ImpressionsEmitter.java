// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.network;

public class ImpressionsEmitter {
    public static void addListener(ImpressionListener impressionListener) {
    }
}
