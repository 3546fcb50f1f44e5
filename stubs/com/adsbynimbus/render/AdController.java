// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): a full-screen ad with nothing on
// screen. Started, it reports LOADED on the main looper, and it closes (DESTROYED) as soon as its
// close button would show, after BlockingAdRenderer's close-button delay.
package com.adsbynimbus.render;

import android.os.Handler;
import android.os.Looper;

import com.adsbynimbus.NimbusError;

import java.util.ArrayList;
import java.util.List;

public class AdController {
    public interface Listener {
        void onAdEvent(AdEvent event);
        void onError(NimbusError error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private boolean destroyed;

    public List<Listener> listeners() {
        return listeners;
    }

    public void setVolume(int volume) {
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(AdEvent.LOADED);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                destroy();
            }
        }, BlockingAdRenderer.closeButtonDelayMillis);
    }

    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            dispatch(AdEvent.DESTROYED);
        }
    }

    private void dispatch(AdEvent event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onAdEvent(event);
        }
    }
}
