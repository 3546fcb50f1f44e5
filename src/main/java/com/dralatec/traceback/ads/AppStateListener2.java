package com.dralatec.traceback.ads;

/** Told when the app goes to the background and comes back. */
public interface AppStateListener2 {

    void onAppSentToBackground();

    void onAppReturnedToForeground();
}
