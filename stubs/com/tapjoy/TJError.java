// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): a failed request's code and message.
package com.tapjoy;

public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
