/*
 * Stand-in for the Tapjoy SDK's request error (an ad SDK, not rebuilt).
 */
package com.tapjoy;

public class TJError {
}
