// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): settings of full-screen ads.
package com.adsbynimbus.render;

public class BlockingAdRenderer {
    static int closeButtonDelayMillis;

    public static void setCloseButtonDelay(int millis) {
        closeButtonDelayMillis = millis;
    }

    public static void setDismissOnComplete(boolean dismiss) {
    }
}
