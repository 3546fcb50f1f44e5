/*
 * Options of one ad request.
 */
package com.welrenex;

public interface AdRequestOptions {
}
