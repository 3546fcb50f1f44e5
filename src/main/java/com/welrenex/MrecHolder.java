/*
 * Owner of an Mrec (marker).
 */
package com.welrenex;

public interface MrecHolder {
}
