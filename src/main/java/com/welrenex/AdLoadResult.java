/*
 * What an AdModule's loadAd returns: a LoadedAd, or one of the result classes naming why no ad
 * came back.
 */
package com.welrenex;

public interface AdLoadResult {
}
