// Stand-in for the Tapjoy SDK (not rebuilt): only the members the code calls.
package com.tapjoy;

public interface TJPlacementListener {
    void onClick(TJPlacement placement);
    void onContentDismiss(TJPlacement placement);
    void onContentReady(TJPlacement placement);
    void onContentShow(TJPlacement placement);
    void onPurchaseRequest(TJPlacement placement, TJActionRequest actionRequest, String text);
    void onRequestFailure(TJPlacement placement, TJError error);
    void onRequestSuccess(TJPlacement placement);
    void onRewardRequest(TJPlacement placement, TJActionRequest actionRequest, String text, int number);
}
