// Stand-in for the Verizon Ads SDK (not rebuilt): only the members the code calls.
package com.verizon.ads.vastcontroller;

public class VASTController {
    public void setListener(VASTController.VASTControllerListener vASTControllerListener) {
    }

    public interface VASTControllerListener {
        void close();
        void onAdLeftApplication();
        void onClicked();
        void onVideoComplete();
    }
}
