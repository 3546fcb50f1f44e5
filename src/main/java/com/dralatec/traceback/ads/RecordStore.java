/*
 * Keeps handlers an ad bridge registered, each with a JSON condition, and replays them whenever an
 * activity resumes. The first record of any kind adds the store to ActivityTracker, once. On
 * resume the lists are snapshotted under the lock. Activity handlers then get their condition
 * merged with per-activity JSON, window trackers get the decor view, and view handlers get each
 * accepted view. Each flush empties one list but leaves the store registered.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity, window-view and view handlers an ad bridge has set up. When an activity resumes,
 * each activity handler gets it, each window handler gets its decor view, and each view handler
 * is shown every view of the window its filter accepts. Each event's JSON starts as a copy of the
 * handler's condition.
 */
final class RecordStore extends AppStateListener {

    interface ActivityJson {
        JSONObject build(Activity activity);
    }

    private static final class Trace {
        JSONObject condition;
        WebViewHandler handler;
        ActivityJson json;
    }

    private static final class Page {
        JSONObject condition;
        ViewAdHandler handler;
        ViewFilter filter;
    }

    private final List<Trace> traces = new ArrayList<Trace>();
    /**
     * Parallel to events: index i here belongs to index i there, so both are added and cleared
     * together.
     */
    private final List<JSONObject> eventConditions = new ArrayList<JSONObject>();
    private final List<WebViewTracker> events = new ArrayList<WebViewTracker>();
    private final List<Page> pages = new ArrayList<Page>();
    /**
     * Set once by register and never reset, even after every list is flushed.
     */
    private boolean registered;

    synchronized void recordTrace(JSONObject condition, WebViewHandler handler, ActivityJson json) {
        Trace trace = new Trace();
        trace.condition = condition;
        trace.handler = handler;
        trace.json = json;
        traces.add(trace);
        register();
    }

    synchronized void recordEvent(JSONObject condition, WebViewTracker handler) {
        eventConditions.add(condition);
        events.add(handler);
        register();
    }

    void recordPage(JSONObject condition, ViewAdHandler handler) {
        recordPage(condition, handler, null);
    }

    synchronized void recordPage(JSONObject condition, ViewAdHandler handler, ViewFilter filter) {
        Page page = new Page();
        page.condition = condition;
        page.handler = handler;
        page.filter = filter;
        pages.add(page);
        register();
    }

    synchronized void flushTraces() {
        traces.clear();
    }

    synchronized void flushEvents() {
        eventConditions.clear();
        events.clear();
    }

    synchronized void flushPages() {
        pages.clear();
    }

    /**
     * Only the synchronized record methods call this, which keeps the check-and-set on registered
     * atomic.
     */
    private void register() {
        if (!registered) {
            registered = true;
            ActivityTracker.getInstance().addListener(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        List<Trace> traceList;
        List<JSONObject> conditions;
        List<WebViewTracker> eventList;
        List<Page> pageList;
        // Copies are taken under the lock and handlers run outside it, so a handler can record or
        // flush without deadlock or ConcurrentModificationException.
        synchronized (this) {
            traceList = new ArrayList<Trace>(traces);
            conditions = new ArrayList<JSONObject>(eventConditions);
            eventList = new ArrayList<WebViewTracker>(events);
            pageList = new ArrayList<Page>(pages);
        }
        for (Trace trace : traceList) {
            // The condition is copied before merging so the stored condition stays unchanged
            // across resumes.
            JSONObject data = JsonUtils2.copyJson(trace.condition);
            JsonUtils2.mergeJson(data, trace.json.build(activity));
            trace.handler.onAdActivity(data, activity);
        }
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < eventList.size(); i++) {
            eventList.get(i).onWindowView(JsonUtils2.copyJson(conditions.get(i)), decor, activity);
        }
        for (Page page : pageList) {
            showViews(page, decor, activity);
        }
    }

    private static void showViews(Page page, View decor, Activity activity) {
        List<View> views = new ArrayList<View>();
        // The tree is collected anew for each page, so three pages walk the decor tree three
        // times.
        ViewFinder.collectViewTree(decor, View.class, false, true, null, views);
        for (View view : views) {
            if (page.filter == null || page.filter.accept(view)) {
                // Each dispatch gets its own copy of the condition, so changes made for one view
                // do not reach the next view's event.
                page.handler.dispatchShown(JsonUtils2.copyJson(page.condition), view, activity);
            }
        }
    }
}
