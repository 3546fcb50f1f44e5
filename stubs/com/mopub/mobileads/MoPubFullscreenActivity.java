// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.mobileads;

public class MoPubFullscreenActivity {
}
