/*
 * Stand-in for the Tapjoy SDK's purchase or reward request (an ad SDK, not rebuilt).
 */
package com.tapjoy;

public interface TJActionRequest {
}
