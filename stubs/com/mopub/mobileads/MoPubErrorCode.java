// Stand-in for the MoPub SDK (an ad service, not rebuilt): the error codes its callbacks carry.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL, NETWORK_TIMEOUT, NETWORK_INVALID_STATE, VIDEO_NOT_AVAILABLE
}
