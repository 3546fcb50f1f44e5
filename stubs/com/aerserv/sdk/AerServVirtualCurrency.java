// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk;

import java.math.BigDecimal;

public class AerServVirtualCurrency {
    public BigDecimal getAmount() {
        return null;
    }

    public String getBuyerName() {
        return null;
    }

    public BigDecimal getBuyerPrice() {
        return null;
    }

    public String getName() {
        return null;
    }

    public boolean isEnabled() {
        return false;
    }
}
