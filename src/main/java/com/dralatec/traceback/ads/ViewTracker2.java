/*
 * Adapts the Object-typed JsonFieldWriter callbacks to typed View and Activity hooks, each of
 * which does nothing until a subclass overrides it. Every callback casts its second argument to
 * View and its last to Activity, so a wrong type throws ClassCastException while null passes
 * through as null. In the four-argument forms the third argument is handed on uncast as the id.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/** Empty View hooks for subclasses; the interface callbacks cast their arguments and forward here. */
public class ViewTracker2 implements JsonFieldWriter {
    /**
     * The defaults ignore every argument, so overriding a hook is the only way to act on its
     * callback.
     */
    public void onViewAttachedHook(JSONObject context, View view, Activity activity) {}

    public void onViewDetachedHook(JSONObject context, View view, Activity activity) {}

    public void onViewShownHook(JSONObject context, View view, Activity activity) {}
    public void onViewShownWithHook(JSONObject context, View view, Object id, Activity activity) {}

    public void onViewHiddenHook(JSONObject context, View view, Activity activity) {}
    public void onViewHiddenWithHook(JSONObject context, View view, Object id, Activity activity) {}

    public void onViewTappedHook(JSONObject context, View view, Activity activity) {}
    public void onViewTappedWithHook(JSONObject context, View view, Object id, Activity activity) {}

    @Override
    public void putValue(JSONObject value, Object _self, Object _root) {
        onViewShownHook(value, (View) _self, (Activity) _root);
    }

    @Override
    public void putValue(JSONObject value, Object _self, Object _root, Object _activity) {
        onViewShownWithHook(value, (View) _self, _root, (Activity) _activity);
    }

    @Override
    public void putIfAbsent(JSONObject value, Object _self, Object _root) {
        onViewHiddenHook(value, (View) _self, (Activity) _root);
    }

    /**
     * The four-argument putIfAbsent goes to the tapped-with hook, while its three-argument form
     * goes to onViewHiddenHook.
     */
    @Override
    public void putIfAbsent(JSONObject value, Object _self, Object _root, Object _activity) {
        onViewTappedWithHook(value, (View) _self, _root, (Activity) _activity);
    }

    @Override
    public void putNested(JSONObject value, Object _self, Object _root) {
        onViewDetachedHook(value, (View) _self, (Activity) _root);
    }

    /**
     * The four-argument putNested reaches onViewHiddenWithHook, whereas the three-argument form
     * reaches the detached hook.
     */
    @Override
    public void putNested(JSONObject value, Object _self, Object _root, Object _activity) {
        onViewHiddenWithHook(value, (View) _self, _root, (Activity) _activity);
    }

    /**
     * putRaw is the only callback that reaches the attached hook.
     */
    @Override
    public void putRaw(JSONObject value, Object _self, Object _root) {
        onViewAttachedHook(value, (View) _self, (Activity) _root);
    }

    @Override
    public void putSafe(JSONObject value, Object _self, Object _root) {
        onViewTappedHook(value, (View) _self, (Activity) _root);
    }
}
