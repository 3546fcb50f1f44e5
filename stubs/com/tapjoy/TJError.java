// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): a failed request's code and message.
package com.tapjoy;

public class TJError {
    public TJError(int code, String message) {
    }
}
