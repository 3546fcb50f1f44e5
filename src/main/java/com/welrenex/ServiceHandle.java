/*
 * A handle on a service (marker).
 */
package com.welrenex;

public interface ServiceHandle {
}
