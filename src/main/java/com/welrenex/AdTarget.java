/*
 * What an ad state listener watches (marker).
 */
package com.welrenex;

public interface AdTarget {
}
