// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.network;

public interface ImpressionListener {
    void onImpression(String adUnitId, ImpressionData impressionData);
}
