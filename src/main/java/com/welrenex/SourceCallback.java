/*
 * A source's callback (marker).
 */
package com.welrenex;

public interface SourceCallback {
}
