/*
 * Single-method callback contract invoked with no arguments on completion.
 */
package com.dralatec.traceback.ads;

public interface VoidCallback {
    void onComplete();
}
