package com.welrenex;

/**
 * Supplies a provider of AdFormat2 values to callers that need the ad format.
 */
public interface ProviderSource {
    ValueProvider<AdFormat2> getFormatProvider();
}
