// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): renders a response full screen.
package com.adsbynimbus.render;

import android.content.Context;

import com.adsbynimbus.request.NimbusResponse;

public class Renderer {
    public static AdController loadBlockingAd(NimbusResponse response, Context context) {
        return new AdController();
    }
}
