// Stand-in for the Tapjoy SDK (not rebuilt): only the members the code calls.
package com.tapjoy;

public interface TJPlacementListener {
    void onClick(TJPlacement tjPlacement);
    void onContentDismiss(TJPlacement tjPlacement);
    void onContentReady(TJPlacement tjPlacement);
    void onContentShow(TJPlacement tjPlacement);
    void onPurchaseRequest(TJPlacement placement, TJActionRequest actionRequest, String text);
    void onRequestFailure(TJPlacement tjPlacement, TJError tjError);
    void onRequestSuccess(TJPlacement tjPlacement);
    void onRewardRequest(TJPlacement placement, TJActionRequest actionRequest, String text, int number);
}
