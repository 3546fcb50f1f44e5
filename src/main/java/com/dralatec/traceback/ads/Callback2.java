package com.dralatec.traceback.ads;

/** Run once the server config is ready. */
public interface Callback2 {

    void execute();
}
