// Stand-in for the Tapjoy SDK (not rebuilt): only the members the code calls.
package com.tapjoy;

public interface TJActionRequest {
    void cancelled();
    void completed();
    String getRequestId();
    String getToken();
}
