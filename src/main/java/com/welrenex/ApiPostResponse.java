/*
 * The answer to an ApiPostRequest (marker).
 */
package com.welrenex;

public interface ApiPostResponse {
}
