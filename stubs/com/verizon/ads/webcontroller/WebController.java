// Stand-in for the Verizon Ads SDK (not rebuilt): only the members the code calls.
package com.verizon.ads.webcontroller;

import com.verizon.ads.ErrorInfo;

public class WebController {

    public interface WebControllerListener {
        void close();
        void expand();
        void onAdLeftApplication();
        void onClicked();
        void onError(ErrorInfo info);
        void resize();
        void unload();
    }
}
