// Stand-in for the MoPub SDK (an ad service, not rebuilt): one of the SDK's full-screen ad activities.
package com.mopub.mobileads;

import android.app.Activity;

public class MraidVideoPlayerActivity extends Activity {
}
