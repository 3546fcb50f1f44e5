// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk.view.vastplayer;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.controller.listener.PlayPauseListener;

public interface VpaidPlayerListener {
    void onAerServEvent(AerServEvent event);
    void onComplete();
    void onFailure();
    void onPlayPauseListenerCreated(PlayPauseListener playPauseListener);
    void onStop();
    void onTime(int totalTime, int currentTime, Integer remainingTime);
}
