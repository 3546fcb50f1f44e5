/*
 * What a service hands its work to (marker).
 */
package com.welrenex;

public interface ServiceDelegate {
}
