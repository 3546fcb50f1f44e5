// Stand-in for the Fyber SDK (not rebuilt): only the members the code calls.
package com.fyber.currency;

public class VirtualCurrencyResponse {
    public String getCurrencyId() {
        return null;
    }

    public String getCurrencyName() {
        return null;
    }

    public double getDeltaOfCoins() {
        return 0;
    }
}
