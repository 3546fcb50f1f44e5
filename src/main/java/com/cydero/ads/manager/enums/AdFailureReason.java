package com.cydero.ads.manager.enums;

/**
 * Why a load or show failed, as the Ads listeners receive it.
 */
public enum AdFailureReason {
    NO_ACTIVITY,
    NETWORK_ERROR,
    NO_AD_AVAILABLE,
    UNSPECIFIED
}
