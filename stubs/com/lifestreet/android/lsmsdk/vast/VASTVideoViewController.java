// Stand-in for the LifeStreet SDK (not rebuilt): only the members the code calls.
package com.lifestreet.android.lsmsdk.vast;

import android.view.View;

public class VASTVideoViewController {

    public interface VASTVideoViewControllerListener {
        void onClick();
        void onFail();
        void onFinish();
        void onSetContentView(View view);
        void onSetRequestedOrientation(int orientation);
        void onStartActivity();
    }
}
