/*
 * Callbacks fired alternately by ControlBar's right button, starting with onMinimize.
 */
package com.dralatec.traceback.ads;

public interface MinimizeListener {
    void onMinimize();

    void onRestore();
}
