// Stand-in for the Tapjoy SDK (not rebuilt): only the members the code calls.
package com.tapjoy;

public class TJAdUnit {

    public interface TJAdUnitVideoListener {
        void onVideoCompleted();
        void onVideoError(String errorCode);
        void onVideoStart();
    }

    public interface TJAdUnitWebViewListener {
        void onClick();
        void onClosed();
        void onContentReady();
    }
}
