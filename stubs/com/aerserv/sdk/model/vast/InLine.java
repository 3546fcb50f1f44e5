// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk.model.vast;

import java.util.List;

public class InLine {
    public List getImpressionUris() {
        return null;
    }
}
