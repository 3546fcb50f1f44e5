// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk.view.vastplayer;

import com.aerserv.sdk.controller.listener.PlayPauseListener;
import com.aerserv.sdk.model.vast.MediaFile;

public interface VastPlayerListener {
    void onCollapsed();
    void onExpanded();
    void onFailure(String message);
    void onMediaFileFound(MediaFile mediaFile);
    void onPlayPauseListenerCreated(PlayPauseListener playPauseListener);
    void onPrepared();
    void onSuccess(boolean flag);
    void onTime(int totalTime, int currentTime);
    void onTouch();
}
