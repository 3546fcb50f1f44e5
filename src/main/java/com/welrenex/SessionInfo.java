/*
 * What is known about one ad session (marker).
 */
package com.welrenex;

public interface SessionInfo {
}
