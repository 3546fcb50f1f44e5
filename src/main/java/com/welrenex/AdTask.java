/*
 * A unit of ad work (marker).
 */
package com.welrenex;

public interface AdTask {
}
