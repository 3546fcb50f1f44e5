/*
 * A plain request to the ad API (marker).
 */
package com.welrenex;

public interface ApiRequest {
}
