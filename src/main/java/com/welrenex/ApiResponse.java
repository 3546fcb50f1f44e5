/*
 * The answer to an ApiRequest (marker).
 */
package com.welrenex;

public interface ApiResponse {
}
