// Stand-in for the Amazon Ads SDK (not rebuilt): only the members the code calls.
package com.amazon.device.ads;

import android.app.Activity;
import android.content.res.Configuration;

public class AdActivity {

    public interface AdActivityAdapter {
        boolean onBackPressed();
        void onConfigurationChanged(Configuration configuration);
        void onCreate();
        void onDestroy();
        void onPause();
        void onResume();
        void onStop();
        void onWindowFocusChanged();
        void preOnCreate();
        void setActivity(Activity activity);
    }
}
