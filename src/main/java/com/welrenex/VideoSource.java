/*
 * A source of video ads (marker).
 */
package com.welrenex;

public interface VideoSource {
}
