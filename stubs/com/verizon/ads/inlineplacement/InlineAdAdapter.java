// Stand-in for the Verizon Ads SDK (not rebuilt): only the members the code calls.
package com.verizon.ads.inlineplacement;

import com.verizon.ads.ErrorInfo;

public class InlineAdAdapter {

    public interface InlineAdAdapterListener {
        void onAdLeftApplication();
        void onClicked();
        void onCollapsed();
        void onError(ErrorInfo info);
        void onExpanded();
        void onResized();
    }
}
