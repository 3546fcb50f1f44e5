package com.cydero.ads.banner.interfaces;

/**
 * A handle on a created banner.
 */
public interface AdBanner {
    void destroy();
}
