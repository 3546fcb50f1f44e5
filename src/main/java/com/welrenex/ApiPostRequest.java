/*
 * A post request to the ad API (marker).
 */
package com.welrenex;

public interface ApiPostRequest {
}
