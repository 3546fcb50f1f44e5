// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk.model.ad;

import com.aerserv.sdk.model.vast.VAST;

public enum AdType {
    EXPANDED_MRAID, HTML, MRAID, THIRD_PARTY, VAST, VIDEO, VIDEO_WITH_END_CARD
}
