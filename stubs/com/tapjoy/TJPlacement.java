// Stand-in for the Tapjoy SDK (an ad service, not rebuilt). It delivers no content: a request
// answers on the main looper; without a connection it fails, else it succeeds and has content when
// the static field fill is true (a test sets it). Shown content has nothing on screen, so it is
// dismissed right after it is shown (in the next message on the main looper).
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    public static boolean fill;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentAvailable;
    private boolean contentReady;

    public TJPlacement(Context context, String name, TJPlacementListener listener) {
        this(name, listener);
    }

    public TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setMediationName(String mediationName) {
    }

    public void setAdapterVersion(String adapterVersion) {
    }

    public String getName() {
        return name;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void requestContent() {
        final boolean filled = fill;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!Tapjoy.isConnected()) {
                    listener.onRequestFailure(TJPlacement.this, new TJError(0, "Tapjoy is not connected"));
                    return;
                }
                contentAvailable = filled;
                listener.onRequestSuccess(TJPlacement.this);
                if (filled) {
                    contentReady = true;
                    listener.onContentReady(TJPlacement.this);
                }
            }
        });
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        contentAvailable = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onContentShow(TJPlacement.this);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onContentDismiss(TJPlacement.this);
                    }
                });
            }
        });
    }
}
