/*
 * Relays activity resume and pause to a ReportOverlay, which it reaches through both its own track
 * methods and the platform lifecycle callbacks. For each incoming event, it copies the JSON on a
 * background thread, turns the int field under ParamKeys.decodedText044 into an
 * Advertising.AdType, and hands the copy to the overlay. The foreground, background, create,
 * start, stop, destroy and save-state callbacks do nothing.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEvent2 extends LocalEvent implements AppForegroundListener {
    /**
     * Built once in the constructor from the metadata; every attach, detach and submitReport call
     * in this class goes to this instance.
     */
    ReportOverlay tracker;

    public AdEvent2(JSONObject metadata) {
        this.tracker = new ReportOverlay(metadata);
    }

    @Override
    public final void trackResume(Activity activity) {
        this.tracker.attach(activity);
    }

    @Override
    public final void trackPause(Activity activity) {
        this.tracker.detach(activity);
    }

    @Override
    public final void onAppReturnedToForeground(Activity activity) {
    }

    @Override
    public final void onAppSentToBackground(Activity activity) {
    }

    @Override
    public final void onEvent(final JSONObject jSONObject, Object... objArr) {
        ThreadUtil.postToBackground(new SafeRunnable() {

            @Override
            public final void safeRun() {
                try {
                    // Round-tripping through toString gives a separate object, so the replacement
                    // below never changes the caller's JSON. A parse failure lands in the outer
                    // catch and the event is dropped without a report.
                    final JSONObject copy = new JSONObject(jSONObject.toString());
                    if (copy.has(ParamKeys.decodedText044)) {
                        // optInt falls back to UNKNOWN's value when the field is not a number, so
                        // fromInt always gets an int.
                        Advertising.AdType fromInt = Advertising.AdType.fromInt(copy.optInt(ParamKeys.decodedText044, Advertising.AdType.UNKNOWN.getValue()));
                        try {
                            copy.putOpt(ParamKeys.decodedText044, fromInt);
                        } catch (JSONException unused) {
                        }
                    }
                    // Runs on the background thread posted above, never on the caller's thread.
                    AdEvent2.this.tracker.submitReport(copy);
                } catch (JSONException unused2) {
                }
            }
        });
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // Same routing as trackResume, so either entry point reaches attach.
        this.tracker.attach(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.tracker.detach(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
