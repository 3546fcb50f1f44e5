/*
 * Owner of a NotifyingQueue of events.
 */
package com.welrenex;

public class EventLoop {
}
