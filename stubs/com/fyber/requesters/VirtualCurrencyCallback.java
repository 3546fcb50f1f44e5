// Stand-in for the Fyber SDK (not rebuilt): only the members the code calls.
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
    void onError(VirtualCurrencyErrorResponse errorResponse);
    void onRequestError(RequestError requestError);
    void onSuccess(VirtualCurrencyResponse response);
}
