// Stand-in for the Verizon Ads SDK (not rebuilt): only the members the code calls.
package com.verizon.ads.inlineplacement;

import com.verizon.ads.AdSession;
import com.verizon.ads.ErrorInfo;
import java.util.Map;

public class InlineAdView {
    /**
     * Both return null here; Verizon Ads returns the view's session and placement ID.
     */
    public AdSession getAdSession() {
        return null;
    }

    public String getPlacementId() {
        return null;
    }

    public interface InlineAdListener {
        void onAdLeftApplication(InlineAdView view);
        void onAdRefreshed(InlineAdView view);
        void onClicked(InlineAdView view);
        void onCollapsed(InlineAdView view);
        void onError(InlineAdView view, ErrorInfo info);
        void onEvent(InlineAdView inlineAdView, String text1, String text2, Map<String, Object> map);
        void onExpanded(InlineAdView view);
        void onResized(InlineAdView view);
    }
}
