package com.dralatec.traceback;

import android.app.Activity;
import android.content.BroadcastReceiver;

import org.json.JSONObject;

/** A listener for an in-process event: the event's JSON and its arguments. */
public abstract class LocalEvent {

    private BroadcastReceiver broadcastReceiver;

    public abstract void onEvent(JSONObject json, Object... args);

    public void trackResume(Activity activity) {
    }

    public void trackPause(Activity activity) {
    }

    /** The receiver that delivers this event while it is registered. */
    public BroadcastReceiver getBroadcastReceiver() {
        return broadcastReceiver;
    }

    public void setBroadcastReceiver(BroadcastReceiver receiver) {
        this.broadcastReceiver = receiver;
    }
}
