/*
 * Single-method callback contract that receives one string message.
 */
package com.dralatec.traceback.ads;

public interface StringCallback {
    void onMessage(String message);
}
