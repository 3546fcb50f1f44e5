// Stand-in for the Tapjoy SDK (not rebuilt): only the members the code calls.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoComplete(TJPlacement placement);
    void onVideoError(TJPlacement placement, String errorCode);
    void onVideoStart(TJPlacement placement);
}
