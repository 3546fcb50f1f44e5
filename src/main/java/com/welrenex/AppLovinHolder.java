/*
 * Owner of an AppLovin ad view (marker).
 */
package com.welrenex;

public interface AppLovinHolder {
}
