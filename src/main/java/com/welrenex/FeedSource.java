/*
 * A source of feed ads (marker).
 */
package com.welrenex;

public interface FeedSource {
}
