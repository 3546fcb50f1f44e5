/*
 * A loaded ad that has not been shown yet.
 */
package com.welrenex;

public interface UnusedAd {
}
