// Stand-in for the Singular SDK (not rebuilt): only the members the code calls.
package net.singular.sdk;

public class Singular {
    public static void getAttributionData(AttributionDataHandler handler) {
    }
}
