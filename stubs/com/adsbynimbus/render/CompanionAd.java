// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): a companion ad's size.
package com.adsbynimbus.render;

public class CompanionAd {
    public final int width;
    public final int height;

    private CompanionAd(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static CompanionAd end(int width, int height) {
        return new CompanionAd(width, height);
    }
}
