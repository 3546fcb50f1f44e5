// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): a purchase or reward request from content.
package com.tapjoy;

public interface TJActionRequest {
    void completed();
    void cancelled();
    String getRequestId();
    String getToken();
}
