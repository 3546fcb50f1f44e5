/*
 * Adds nothing to AdRequestOptions; it only gives the same contract a second type name.
 */
package com.welrenex;

public interface AdRequestCallback2 extends AdRequestOptions {
}
