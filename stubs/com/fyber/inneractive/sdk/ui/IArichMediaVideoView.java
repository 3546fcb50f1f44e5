// Stand-in for the Inneractive SDK (not rebuilt): only the members the code calls.
package com.fyber.inneractive.sdk.ui;

public class IArichMediaVideoView {

    public static class BaseVideoViewListener {
    }
}
