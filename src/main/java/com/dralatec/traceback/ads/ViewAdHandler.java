/*
 * Bridges untyped callbacks to typed hooks: each dispatch method casts its view to View and its
 * activity to Activity, then calls the matching onView method, whose empty body a subclass
 * overrides. The With variants pass the extra object through without a cast. A null view or
 * activity passes the cast as null, while an object of another type throws ClassCastException
 * before any hook runs.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/** Handler of a tracked view's events: dispatchX casts the view and activity and calls the onViewX hook. */
public class ViewAdHandler {

    public void dispatchShown(JSONObject data, Object view, Object activity) {
        // The cast happens before the call, so an overridden hook never receives a view of the
        // wrong type.
        onViewShown(data, (View) view, (Activity) activity);
    }

    public void dispatchHidden(JSONObject data, Object view, Object activity) {
        onViewHidden(data, (View) view, (Activity) activity);
    }

    public void dispatchAttached(JSONObject data, Object view, Object activity) {
        onViewAttached(data, (View) view, (Activity) activity);
    }

    public void dispatchTapped(JSONObject data, Object view, Object activity) {
        onViewTapped(data, (View) view, (Activity) activity);
    }

    public void dispatchHiddenWith(JSONObject data, Object view, Object extra, Object activity) {
        onViewHiddenWith(data, (View) view, extra, (Activity) activity);
    }

    public void dispatchAttachedWith(JSONObject data, Object view, Object extra, Object activity) {
        onViewAttachedWith(data, (View) view, extra, (Activity) activity);
    }

    public void dispatchTappedWith(JSONObject data, Object view, Object extra, Object activity) {
        onViewTappedWith(data, (View) view, extra, (Activity) activity);
    }

    /**
     * Hooks do nothing by default, so a subclass overrides only the events it needs.
     */
    public void onViewShown(JSONObject data, View view, Activity activity) {
    }

    public void onViewHidden(JSONObject data, View view, Activity activity) {
    }

    public void onViewAttached(JSONObject data, View view, Activity activity) {
    }

    public void onViewDetached(JSONObject data, View view, Activity activity) {
    }

    public void onViewTapped(JSONObject data, View view, Activity activity) {
    }

    public void onViewHiddenWith(JSONObject data, View view, Object extra, Activity activity) {
    }

    public void onViewAttachedWith(JSONObject data, View view, Object extra, Activity activity) {
    }

    public void onViewTappedWith(JSONObject data, View view, Object extra, Activity activity) {
    }
}
