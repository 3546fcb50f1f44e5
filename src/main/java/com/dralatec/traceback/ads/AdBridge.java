/*
 * Connects an ad integration, reached through a DralatecConnector, to the tracking agent; a
 * subclass supplies initialize(), which the constructor calls after registering with
 * ActivityTracker. Integration code registers activity, window-view and view handlers, which go
 * with their conditions into a RecordStore, and named LocalEvent listeners, which are kept in
 * eventListeners and looked up when lifecycle or view events fire. Ad events reported through
 * sendEvent get connector metadata added and are forwarded by name to the agent's ad event sender.
 * Handler work is split across threads: hooks passed as fail run on the calling thread, success
 * handlers go through the connector thread's handler, and listener replacements on views and
 * players go through the main thread. The remaining helpers read lists from the remote config and
 * resolve objects through the agent, returning a default when that fails.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecConnector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives activity lifecycle and app foreground/background callbacks through the two listener
 * interfaces and forwards each one to the LocalEvent stored under the matching event name, if
 * there is one.
 */
public abstract class AdBridge implements LifecycleListener, AppForegroundListener {
    /**
     * Called from the AdBridge constructor after the fields here are set, but before any subclass
     * constructor body or field initializer runs, so subclass fields still hold their default
     * values inside it.
     */
    public abstract void initialize();

    private DralatecConnector connector;
    /**
     * Taken from the agent once, at construction; sendEvent forwards each recognised event through
     * this instance.
     */
    private AdEventTracker adEventSender;
    /**
     * Holds the handlers added by the setup methods in three categories (activity, window view,
     * view); each clear method empties one category and leaves the other two.
     */
    private RecordStore adHandlers;
    /**
     * Maps an event name to exactly one LocalEvent; a second registration under the same name
     * replaces the first. Keys include lifecycle constants, the type strings used by the
     * deprecated listeners and the composed names looked up by dispatchViewEvent.
     */
    Map<String, LocalEvent> eventListeners;

    /**
     * Set and read only through setCurrentJson and getCurrentJson, both of which route it through
     * the agent's copyJSONObject.
     */
    private JSONObject currentJson;

    @SuppressWarnings("WeakerAccess")
    protected AdBridge(DralatecConnector connector) {
        this.connector = connector;
        // The sender is fetched here rather than on first use, so the connector must already
        // return a working agent when the bridge is constructed.
        this.adEventSender = connector.getAgent().getAdEventSender();
        this.eventListeners = new HashMap<>();
        this.adHandlers = new RecordStore();
        // Registration happens before initialize() runs, so lifecycle callbacks can reach this
        // object as soon as the tracker dispatches, even before the subclass constructor has
        // finished.
        ActivityTracker.getInstance().addListener(this);
        initialize();
    }

    public DralatecConnector getConnector() {
        return connector;
    }

    public Context getContext() {
        return getConnector().getContext();
    }

    public IAgent getAgent() {
        return getConnector().getAgent();
    }

    /**
     * Goes through the agent's current sender rather than the adEventSender field captured at
     * construction.
     */
    public void addEventExpander(JsonHandler expander) {
        getAgent().getAdEventSender().addExpander(expander);
    }

    // Ads Event Logic
    @Deprecated
    public void setupActivityListener(JSONObject json) {
        // The type string is read once, at setup time, and optString gives an empty string when
        // the entry is missing. The listener itself is looked up in eventListeners each time an
        // activity event fires, so a listener registered under this type later still receives it.
        final String type = json.optString(decodeString('\u0e36', 0, 14).intern());
        // The listener goes in the fail slot with a null success, so it is invoked directly on the
        // calling thread rather than being handed to the connector thread.
        setupActivityAdHandler(json, null, new WebViewHandler() {
            @Override
            public void onAdActivity(JSONObject data, Activity activity) {
                LocalEvent listener = eventListeners.get(type);
                if (listener != null) listener.onEvent(data, activity);
            }
        });
    }

    @Deprecated
    public void removeActivityListener(JSONObject json) {
        // The json argument is ignored; every activity handler is cleared, including ones not
        // added through this listener.
        clearActivityAdHandlers();
    }

    @Deprecated
    public void setupWindowViewListener(JSONObject json) {
        final String type = json.optString(decodeString('\u0e36', 0, 14).intern());
        // As with activities, the listener sits in the fail slot and so runs synchronously when a
        // window view matches.
        setupWindowViewAdHandler(json, null, new WebViewTracker() {
            @Override
            public void onWindowView(JSONObject data, View view, Activity activity) {
                LocalEvent listener = eventListeners.get(type);
                if (listener != null) listener.onEvent(data, view, activity);
            }
        });
    }

    @Deprecated
    public void removeWindowViewListener(JSONObject json) {
        // Clears every window-view handler whatever json holds.
        clearWindowViewAdHandlers();
    }

    @Deprecated
    public void setupViewListeners(JSONObject json) {
        setupViewListeners(json, null);
    }

    @Deprecated
    public void setupViewListeners(JSONObject json, ViewFilter filter) {
        final String type = json.optString(decodeString('\u0e36', 0, 14).intern());
        // Only onViewHidden is overridden, so the registered listener hears about hidden views
        // only; the other callbacks fall through to the base ViewAdHandler methods.
        setupViewAdsHandler(json, null, new ViewAdHandler() {
            @Override
            public void onViewHidden(JSONObject data, View view, Activity activity) {
                LocalEvent listener = eventListeners.get(type);
                if (listener != null) listener.onEvent(data, view, activity);
            }
        }, filter);
    }

    @Deprecated
    public void removeViewListeners(JSONObject json) {
        // Clears every view handler whatever json holds.
        clearViewAdsHandlers();
    }

    public void setupFrameListener(VoidCallback handler) {
        getAgent().setupFrameListener(handler);
    }

    public void removeFrameListener(VoidCallback handler) {
        getAgent().removeFrameListener(handler);
    }

    public void setupActivityAdHandler(JSONObject condition, WebViewHandler success) {
        setupActivityAdHandler(condition, success, null);
    }

    public void setupActivityAdHandler(JSONObject condition, WebViewHandler success, WebViewHandler fail) {
        // Null handlers are swapped for fresh base instances so the wrapper below can call both
        // without null checks.
        final WebViewHandler successRef = success == null ? new WebViewHandler() : success;
        final WebViewHandler failRef = fail == null ? new WebViewHandler() : fail;
        // The wrapper calls the fail handler synchronously first, then passes the success handler
        // to runOnConnectorThread, which runs it inline when already on the connector thread and
        // posts it otherwise. The trailing function gives recordTrace a way to build an activity's
        // JSON through buildActivityJson.
        adHandlers.recordTrace(condition, new WebViewHandler() {
            @Override
            public void onAdActivity(final JSONObject data, final Activity activity) {
                failRef.onAdActivity(data, activity);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        successRef.onAdActivity(data, activity);
                    }
                });
            }
        }, activity -> buildActivityJson(activity));
    }

    public void clearActivityAdHandlers() {
        // Empties only the activity category of the store.
        adHandlers.flushTraces();
    }

    public void setupWindowViewAdHandler(JSONObject condition, WebViewTracker success) {
        setupWindowViewAdHandler(condition, success, null);
    }

    public void setupWindowViewAdHandler(JSONObject condition, WebViewTracker success, WebViewTracker fail) {
        final WebViewTracker successRef = success == null ? new WebViewTracker() : success;
        final WebViewTracker failRef = fail == null ? new WebViewTracker() : fail;
        // Same order as the activity handler: fail runs on the caller's thread, success goes
        // through runOnConnectorThread.
        adHandlers.recordEvent(condition, new WebViewTracker() {
            @Override
            public void onWindowView(final JSONObject data, final View view, final Activity activity) {
                failRef.onWindowView(data, view, activity);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        successRef.onWindowView(data, view, activity);
                    }
                });
            }
        });
    }

    public void clearWindowViewAdHandlers() {
        adHandlers.flushEvents();
    }

    public void setupViewAdsHandler(JSONObject condition, ViewAdHandler success) {
        // The cast is needed because a bare null would fit both the overload taking a fail handler
        // and the one taking a ViewFilter, making the call ambiguous.
        setupViewAdsHandler(condition, success, (ViewAdHandler) null);
    }

    public void setupViewAdsHandler(JSONObject condition, ViewAdHandler success, ViewAdHandler fail) {
        // Registers without a filter; the four-argument overload below passes its filter on to
        // recordPage.
        adHandlers.recordPage(condition, wrapViewHandlers(success, fail));
    }

    public void setupViewAdsHandler(JSONObject condition, ViewAdHandler success, ViewFilter filter) {
        setupViewAdsHandler(condition, success, null, filter);
    }

    public void setupViewAdsHandler(JSONObject condition, ViewAdHandler success, ViewAdHandler fail,
                                    ViewFilter filter) {
        adHandlers.recordPage(condition, wrapViewHandlers(success, fail), filter);
    }

    public void clearViewAdsHandlers() {
        adHandlers.flushPages();
    }

    public JSONObject getCurrentJson() {
        return getAgent().copyJSONObject(currentJson);
    }

    public void setCurrentJson(JSONObject currentJson) {
        this.currentJson = getAgent().copyJSONObject(currentJson, true);
    }

    /**
     * Dispatches by exact string comparison against the event constants. A name that matches none
     * of them is dropped without error, and a null event throws NullPointerException at the first
     * equals call.
     */
    public void sendEvent(String event, JSONObject json) {
        // buildEventJson returns a new object, so the event is sent on that object and not on the
        // caller's json.
        final JSONObject dj = getAgent().copyJSONObject(buildEventJson(json));

        if (event.equals(Constants.EVENT_SESSION_RESET)) {
            // A session reset only restarts the sender's session timer; the built payload is not
            // forwarded anywhere.
            adEventSender.resetSessionTimer();
        } else if (event.equals(Constants.EVENT_AD_IMPRESSION)) {
            JSONObject jCustomdData = null;
            try
            {
                // Custom data is attached only when the connector exposes a custom-data source and
                // a non-empty list of ad field names.
                if (getConnector() != null && getConnector().getAdsCustomData() != null) {
                    // A missing or non-numeric ad type becomes -1 before AdType.fromInt maps it.
                    Advertising.AdType adType = Advertising.AdType.fromInt(dj.optInt(Constants.KEY_AD_TYPE, -1));
                    String adProvider = dj.optString(Constants.KEY_PROVIDER);
                    List<String> adFields = getConnector().getAdFields();
                    if (adFields != null && !adFields.isEmpty()) {
                        JSONObject adValues = new JSONObject();
                        // Copies only the listed fields present in the payload, because opt
                        // returns null for absent keys and those are skipped. For fields [a, b]
                        // and a payload holding only a=1, adValues becomes {a: 1}.
                        for (String key: adFields) {
                            Object value = dj.opt(key);
                            if (value != null) adValues.put(key, value);
                        }
                        jCustomdData = getConnector().getAdsCustomData().getImpressionCustomData(adProvider, adType, adValues);
                    }
                }
                // A null or empty result leaves the payload unchanged; putOpt is reached only when
                // the result holds at least one entry.
                if (jCustomdData != null && jCustomdData.length() > 0)
                    dj.putOpt(decodeString('\u7a8c', 14, 3).intern(), jCustomdData);
            }
            catch (JSONException exception)
            {
                // A JSON failure is logged, and the impression is still forwarded below, possibly
                // without custom data.
                ErrorReporter.logErrorQuick(decodeString('\0', 17, 27).intern(),
                        decodeString('\0', 44, 44).intern() + exception.getMessage());
            }
            adEventSender.onAdImpression(dj);
        } else if (event.equals(Constants.EVENT_AD_REQUESTED)) {
            adEventSender.onAdRequested(dj);
        } else if (event.equals(Constants.EVENT_AD_DISPLAYED)) {
            adEventSender.onAdDisplayed(dj);
        } else if (event.equals(Constants.EVENT_AD_LOADED)) {
            adEventSender.onAdLoaded(dj);
        } else if (event.equals(Constants.EVENT_AD_FAILED_TO_LOAD)) {
            adEventSender.onAdFailedToLoad(dj);
        } else if (event.equals(Constants.EVENT_AD_OPENED)) {
            adEventSender.onAdOpened(dj);
        } else if (event.equals(Constants.EVENT_AD_IMPRESSION_COUNTED)) {
            adEventSender.onAdImpressionCounted(dj);
        } else if (event.equals(Constants.EVENT_AD_DISMISSED)) {
            adEventSender.onAdDismissed(dj);
        } else if (event.equals(Constants.EVENT_AD_WATCHED)) {
            adEventSender.onAdWatched(dj);
        } else if (event.equals(Constants.EVENT_AD_STARTED)) {
            adEventSender.onAdStarted(dj);
        } else if (event.equals(Constants.EVENT_AD_STOPPED)) {
            adEventSender.onAdStopped(dj);
        } else if (event.equals(Constants.EVENT_AD_REWARDED)) {
            adEventSender.onAdRewarded(dj);
        } else if (event.equals(Constants.EVENT_AD_COMPLETED)) {
            adEventSender.onAdCompleted(dj);
        } else if (event.equals(Constants.EVENT_AD_INTERACTED)) {
            adEventSender.onAdInteracted(dj);
        } else if (event.equals(Constants.EVENT_AD_COUNTED)) {
            adEventSender.onAdCounted(dj);
        } else if (event.equals(Constants.EVENT_AD_COUNT_RESET)) {
            adEventSender.onAdCountReset(dj);
        } else if (event.equals(Constants.EVENT_AD_ENGAGED)) {
            adEventSender.onAdEngaged(dj);
        } else if (event.equals(Constants.EVENT_AD_PAUSED)) {
            adEventSender.onAdPaused(dj);
        } else if (event.equals(Constants.EVENT_AD_RESUMED)) {
            adEventSender.onAdResumed(dj);
        } else if (event.equals(Constants.EVENT_AD_USER_ACTION)) {
            adEventSender.onAdUserAction(dj);
        } else if (event.equals(Constants.EVENT_AD_BUFFERED)) {
            adEventSender.onAdBuffered(dj);
        } else if (event.equals(Constants.EVENT_AD_SKIPPED)) {
            adEventSender.onAdSkipped(dj);
        } else if (event.equals(Constants.EVENT_AD_PRELOADED)) {
            adEventSender.onAdPreloaded(dj);
        } else if (event.equals(Constants.EVENT_AD_EXPIRED)) {
            adEventSender.onAdExpired(dj);
        } else if (event.equals(Constants.EVENT_AD_ERRORED)) {
            adEventSender.onAdErrored(dj);
        } else if (event.equals(Constants.EVENT_AD_TIMEOUT)) {
            adEventSender.onAdTimeout(dj);
        } else if (event.equals(Constants.EVENT_AD_CANCELLED)) {
            adEventSender.onAdCancelled(dj);
        } else if (event.equals(Constants.EVENT_AD_CLICKED)) {
            adEventSender.onAdClicked(dj);
        } else if (event.equals(Constants.EVENT_AD_REFRESHED)) {
            adEventSender.onAdRefreshed(dj);
        } else if (event.equals(Constants.EVENT_AD_RETRIED)) {
            adEventSender.onAdRetried(dj);
        }
    }

    /**
     * Starts from a fresh object holding provider name, connector version and full SDK version,
     * hands it and the caller's json to copyJSONEntries, and returns the fresh object.
     */
    public JSONObject buildEventJson(JSONObject json) {
        JSONObject userJson = new JSONObject();

        try {
            userJson.put(Constants.KEY_PROVIDER, getConnector().getProviderName());
            userJson.put(Constants.KEY_CONNECTOR_VERSION, getConnector().getConnectorVersion());
            userJson.put(Constants.KEY_SDK_VERSION, getConnector().getFullSdkVersion());
        } catch (JSONException e) {
            ErrorReporter.logErrorQuiet(decodeString('\0', 17, 27).intern(),
                    decodeString('\u3e63', 88, 27).intern() + e.getLocalizedMessage());
        }

        getAgent().copyJSONEntries(userJson, json);

        return userJson;
    }

    public void registerForEvent(String event, final LocalEvent handler) {
        // Wraps the handler so that its body runs on the connector thread whatever thread
        // dispatches the event; the json and varargs are captured unchanged for the deferred call.
        registerForEventOnMainThread(event, new LocalEvent() {
            @Override
            public void onEvent(final JSONObject json, final Object... args) {
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        handler.onEvent(json, args);
                    }
                });
            }
        });
    }

    /**
     * Stores the handler without wrapping, so it runs on whichever thread dispatches the event. It
     * is synchronized on this bridge, as is unregisterFromAllEvents.
     */
    public synchronized void registerForEventOnMainThread(String event, final LocalEvent handler) {
        eventListeners.put(event, handler);
    }

    /**
     * Also detaches from ActivityTracker, so lifecycle callbacks stop arriving; handlers held in
     * adHandlers are left in place.
     */
    public synchronized void unregisterFromAllEvents() {
        eventListeners.clear();
        ActivityTracker.getInstance().removeListener(this);
    }

    public void onCallbackReceived(final ConnectorCallback event) {
        onCallbackReceived(event, false);
    }

    /**
     * The event is posted, never run inline. With onUI set, it first passes through the main
     * thread's queue, so it reaches the connector thread only after work already queued on the
     * main thread.
     */
    public void onCallbackReceived(final ConnectorCallback event, boolean onUI) {
        if(onUI) {
            postOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    postOnConnectorThread(event);
                }
            });
        } else {
            postOnConnectorThread(event);
        }
    }

    public void runOnMainThread(SafeRunnable runnable) {
        ThreadUtil.runOnMainThread(runnable);
    }

    public void postOnMainThread(SafeRunnable runnable) {
        ThreadUtil.postToMainThread(runnable);
    }

    /**
     * Misspelled alias kept next to postDelayedOnMainThread; both delegate to the same ThreadUtil
     * call.
     */
    @Deprecated
    public void postDeplayedOnMainThread(SafeRunnable runnable, long delay) {
        ThreadUtil.postDelayedOnMainThread(runnable, delay);
    }

    public void postDelayedOnMainThread(SafeRunnable runnable, long delay) {
        ThreadUtil.postDelayedOnMainThread(runnable, delay);
    }

    public void runOnConnectorThread(SafeRunnable event) {
        // Looper.myLooper() is null on a thread without a looper, which never equals the connector
        // looper, so such callers always post. When the caller is already on the connector thread,
        // the task runs at once instead of waiting behind queued work.
        if(Looper.myLooper() != getAgent().getConnectorHandler().getLooper()) {
            postOnConnectorThread(event);
        } else {
            event.run();
        }
    }

    public void postOnConnectorThread(SafeRunnable event) {
        // Queued on the agent's connector handler, so it runs after tasks already posted there.
        getAgent().getConnectorHandler().post(event);
    }

    public void postDelayedOnConnectorThread(SafeRunnable event, long delay) {
        getAgent().getConnectorHandler().postDelayed(event, delay);
    }

    public String getWebViewJs() {
        return getConnector().getWebViewJs();
    }

    public JSONObject getRemoteConfig() {
        return getConnector().getRemoteConfig();
    }

    public JSONObject getConfigRegexJson() {
        // has() guards the lookup, but optJSONObject still returns null when the entry exists and
        // is not an object, so callers can receive null.
        return (getRemoteConfig().has(Constants.KEY_CONFIG_REGEX)) ?
                getRemoteConfig().optJSONObject(Constants.KEY_CONFIG_REGEX) :
                new JSONObject();
    }

    public JSONArray getConfigRegexArray(String key) {
        // An absent key yields a new empty array; an entry that is present but not an array yields
        // null from optJSONArray.
        return (getConfigRegexJson().has(key)) ?
                getConfigRegexJson().optJSONArray(key) : new JSONArray();
    }

    public JSONObject getConfigQueryParamsJson() {
        return (getRemoteConfig().has(Constants.KEY_CONFIG_QUERY_PARAMS)) ?
                getRemoteConfig().optJSONObject(Constants.KEY_CONFIG_QUERY_PARAMS) :
                new JSONObject();
    }

    public JSONArray getConfigQueryParamArray(String key) {
        return (getConfigQueryParamsJson().has(key)) ?
                getConfigQueryParamsJson().optJSONArray(key) : new JSONArray();
    }

    public JSONObject getConfigKeysJson() {
        return (getRemoteConfig().has(Constants.KEY_CONFIG_KEYS)) ?
                getRemoteConfig().optJSONObject(Constants.KEY_CONFIG_KEYS) :
                new JSONObject();
    }

    public JSONArray getConfigKeyArray(String key) {
        return (getConfigKeysJson().has(key)) ?
                getConfigKeysJson().optJSONArray(key) : new JSONArray();
    }

    /**
     * Reads the configured list of candidate key names stored under keysArrayName, lets the agent
     * choose one for json, and returns that entry as a string; optString gives an empty string
     * when the entry is absent.
     */
    public String getFirstValueForArrayKey(JSONObject json, String keysArrayName) {
        JSONArray keys = getConfigKeyArray(keysArrayName);
        return json.optString(getAgent().getFirstKey(json, keys));
    }

    public String getFirstMatchForRegexArrayKey(String text, String regexArrayName) {
        JSONArray regexes = getConfigRegexArray(regexArrayName);
        return getAgent().getFirstRegexMatch(text, regexes);
    }

    public boolean matchesOneFromRegexJson(String text, String groupName) {
        // Unlike getConfigRegexArray, this reads the group directly with no has() check, so a
        // missing group passes null to matchesOne.
        return getAgent().matchesOne(text, getConfigRegexJson().optJSONArray(groupName));
    }

    public String getFirstQueryParamForArrayKey(String text, String paramsArrayName) {
        JSONArray params = getConfigQueryParamArray(paramsArrayName);
        return getAgent().getFirstQueryParam(text, params);
    }

    public void replaceOnClickListener(final View view, final View.OnClickListener replacement) {
        // The listener is set through ThreadUtil.runOnMainThread, so the change is applied on the
        // main thread whatever the caller's thread.
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                view.setOnClickListener(replacement);
            }
        });
    }

    public void replaceOnTouchListener(final View view, final View.OnTouchListener replacement) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                view.setOnTouchListener(replacement);
            }
        });
    }

    @Deprecated
    public void replaceOnMediaCompletionListener(final View view, final MediaPlayer.OnCompletionListener replacement) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                ((VideoView) view).setOnCompletionListener(replacement);
            }
        });
    }

    /**
     * Acts on the player directly, so no cast is involved, unlike the deprecated View overload.
     */
    public void replaceOnMediaCompletionListener(final MediaPlayer player, final MediaPlayer.OnCompletionListener replacement) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                player.setOnCompletionListener(replacement);
            }
        });
    }

    @Deprecated
    public void replaceOnMediaPreparedListener(final View view, final MediaPlayer.OnPreparedListener replacement) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                ((VideoView) view).setOnPreparedListener(replacement);
            }
        });
    }

    public void replaceOnMediaPreparedListener(final MediaPlayer player, final MediaPlayer.OnPreparedListener replacement) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                player.setOnPreparedListener(replacement);
            }
        });
    }

    public void replaceOnMediaInfoListener(final MediaPlayer player, final MediaPlayer.OnInfoListener replacement) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                player.setOnInfoListener(replacement);
            }
        });
    }

    public MediaPlayer getMediaPlayer(VideoView videoView) {
        return getAgent().getMediaPlayer(videoView);
    }

    public <T> T getObject(Class cls, ClassSpec spec) {
        // The (Object) cast selects the default-value overload, since a bare null third argument
        // would also fit the overload that takes a target object; the result is cast back to T
        // without a check.
        return (T) getObject(cls, spec, (Object) null);
    }

    public <T> T getObject(Class cls, ClassSpec spec, T defaultValue) {
        return getObject(cls, null, spec, defaultValue);
    }

    public <T> T getObject(Class cls, Object o, ClassSpec spec) {
        return getObject(cls, o, spec, null);
    }

    /**
     * Any exception from the agent is reported through sendErrorForIntegration, with the spec's
     * type, the class and the integration name, and the caller's default value is returned in
     * place of a result.
     */
    public <T> T getObject(Class cls, Object o, ClassSpec spec, T defaultValue) {
        try {
            return getAgent().getObject(cls, o, spec, defaultValue);
        } catch (Exception ex) {
            getAgent().sendErrorForIntegration(decodeString('\0', 17, 27).intern(),
                    decodeString('\0', 115, 14).intern() + spec.getType()
                            + decodeString('\0', 129, 11).intern() + cls
                            + decodeString('\0', 140, 6).intern(),
                    getConnector().getIntegrationName(),
                    ex
            );
        }
        return defaultValue;
    }

    /**
     * Empty generic class with a private constructor, which the enclosing AdBridge can still call;
     * the seven classes after it follow the same pattern, and wrapViewHandlers creates one of them
     * in each view callback.
     */
    @SuppressWarnings({"WeakerAccess"})
    final class TouchTracker<K, T> {
        private TouchTracker() {}
    }

    @SuppressWarnings({"WeakerAccess"})
    final class ClickTracker<K, T> {
        private ClickTracker() {}
    }

    @SuppressWarnings({"WeakerAccess"})
    final class ImpressionTracker<K, T> {
        private ImpressionTracker() {}
    }

    @SuppressWarnings({"WeakerAccess"})
    final class FrameTracker<K, T> {
        private FrameTracker() {}
    }

    @SuppressWarnings({"WeakerAccess"})
    final class MediaTracker<K, T> {
        private MediaTracker() {}
    }

    @SuppressWarnings({"WeakerAccess"})
    final class WindowTracker<K, T> {
        private WindowTracker() {}
    }

    @SuppressWarnings({"WeakerAccess"})
    final class ViewTracker<K, T> {
        private ViewTracker() {}
    }

    @SuppressWarnings({"WeakerAccess"})
    final class AttachTracker<K, T> {
        private AttachTracker() {}
    }

    // The fail handler is called directly, the success handler on the connector thread.
    private ViewAdHandler wrapViewHandlers(ViewAdHandler success, ViewAdHandler fail) {
        // success becomes viewRef and fail becomes hookRef; nulls are replaced by base instances,
        // so neither needs a null check later.
        final ViewAdHandler viewRef = success == null? new ViewAdHandler(): success;
        final ViewAdHandler hookRef = fail == null? new ViewAdHandler(): fail;
        return new ViewAdHandler() {
            @Override
            public void dispatchShown(JSONObject data, Object view, Object activity) {
                onViewShown(data, (View) view, (Activity) activity);
            }

            @Override
            public void dispatchTappedWith(JSONObject data, Object view, Object obj, Object activity) {
                onViewTappedWith(data, (View) view, obj, (Activity) activity);
            }

            @Override
            public void dispatchHidden(JSONObject data, Object view, Object activity) {
                onViewHidden(data, (View) view, (Activity) activity);
            }

            @Override
            public void dispatchAttachedWith(JSONObject data, Object view, Object obj, Object activity) {
                onViewAttachedWith(data, (View) view, obj, (Activity) activity);
            }

            @Override
            public void dispatchAttached(JSONObject data, Object view, Object activity) {
                onViewAttached(data, (View) view, (Activity) activity);
            }

            @Override
            public void dispatchHiddenWith(JSONObject data, Object view, Object obj, Object activity) {
                onViewHiddenWith(data, (View) view, obj, (Activity) activity);
            }

            @Override
            public void dispatchTapped(JSONObject data, Object view, Object activity) {
                onViewTapped(data, (View) view, (Activity) activity);
            }

            @Override
            public void onViewAttached(final JSONObject data, final View view, final Activity activity) {
                // The fail hook is called first and synchronously. The success handler then goes
                // through runOnConnectorThread, so on the connector thread it finishes before this
                // method returns, and on any other thread it runs later.
                hookRef.onViewAttached(data, view, activity);
                final AttachTracker<JSONObject, View> track = new AttachTracker<>();
                final ViewAdHandler onView = viewRef;
                AdBridge.this.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() { onView.onViewAttached(data, view, activity); }
                });
            }

            @Override
            public void onViewDetached(final JSONObject data, final View view, final Activity activity) {
                // Same order as onViewAttached: the hook runs inline, the success handler goes
                // through runOnConnectorThread.
                hookRef.onViewDetached(data, view, activity);
                final ViewTracker<JSONObject, View> track = new ViewTracker<>();
                final ViewAdHandler onView = viewRef;
                AdBridge.this.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() { onView.onViewDetached(data, view, activity); }
                });
            }

            @Override
            public void onViewAttachedWith(final JSONObject data, final View view, final Object obj, final Activity activity) {
                hookRef.onViewAttachedWith(data, view, obj, activity);
                final WindowTracker<JSONObject, View> track = new WindowTracker<>();
                final ViewAdHandler onView = viewRef;
                AdBridge.this.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() { onView.onViewAttachedWith(data, view, obj, activity); }
                });
            }

            @Override
            public void onViewHiddenWith(final JSONObject data, final View view, final Object obj, final Activity activity) {
                // The obj argument is passed unchanged to both the hook and the deferred success
                // call.
                hookRef.onViewHiddenWith(data, view, obj, activity);
                final MediaTracker<JSONObject, View> track = new MediaTracker<>();
                final ViewAdHandler onView = viewRef;
                AdBridge.this.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() { onView.onViewHiddenWith(data, view, obj, activity); }
                });
            }

            @Override
            public void onViewHidden(final JSONObject data, final View view, final Activity activity) {
                hookRef.onViewHidden(data, view, activity);
                final FrameTracker<JSONObject, View> track = new FrameTracker<>();
                final ViewAdHandler onView = viewRef;
                AdBridge.this.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() { onView.onViewHidden(data, view, activity); }
                });
            }

            @Override
            public void onViewTapped(final JSONObject data, final View view, final Activity activity) {
                hookRef.onViewTapped(data, view, activity);
                final ImpressionTracker<JSONObject, View> track = new ImpressionTracker<>();
                final ViewAdHandler onView = viewRef;
                AdBridge.this.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() { onView.onViewTapped(data, view, activity); }
                });
            }

            @Override
            public void onViewTappedWith(final JSONObject data, final View view, final Object obj, final Activity activity) {
                hookRef.onViewTappedWith(data, view, obj, activity);
                final ClickTracker<JSONObject, View> track = new ClickTracker<>();
                final ViewAdHandler onView = viewRef;
                AdBridge.this.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() { onView.onViewTappedWith(data, view, obj, activity); }
                });
            }

            @Override
            public void onViewShown(final JSONObject data, final View view, final Activity activity) {
                hookRef.onViewShown(data, view, activity);
                final TouchTracker<JSONObject, View> track = new TouchTracker<>();
                final ViewAdHandler onView = viewRef;
                AdBridge.this.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() { onView.onViewShown(data, view, activity); }
                });
            }
        };
    }

    private void dispatchLifecycleEvent(String lifecycle, Activity activity, Bundle savedState) {
        // Lifecycle events with no registered listener are ignored.
        LocalEvent listener = eventListeners.get(lifecycle);
        if (listener == null) return;

        // Listeners receive an empty JSON object, then the activity and the saved state; the state
        // is null for every lifecycle event except created and save-instance-state.
        listener.onEvent(new JSONObject(), activity, savedState);
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
        dispatchLifecycleEvent(Constants.EVENT_APP_SENT_TO_BACKGROUND, activity, null);
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
        dispatchLifecycleEvent(Constants.EVENT_APP_RETURNED_TO_FOREGROUND, activity, null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatchLifecycleEvent(Constants.EVENT_ACTIVITY_CREATED, activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchLifecycleEvent(Constants.EVENT_ACTIVITY_STARTED, activity, null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchLifecycleEvent(Constants.EVENT_ACTIVITY_RESUMED, activity, null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchLifecycleEvent(Constants.EVENT_ACTIVITY_PAUSED, activity, null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchLifecycleEvent(Constants.EVENT_ACTIVITY_STOPPED, activity, null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        dispatchLifecycleEvent(Constants.EVENT_ACTIVITY_SAVE_INSTANCE_STATE, activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchLifecycleEvent(Constants.EVENT_ACTIVITY_DESTROYED, activity, null);
    }

    /**
     * Builds the same base fields as buildEventJson and adds the activity's fully qualified class
     * name.
     */
    private JSONObject buildActivityJson(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.KEY_PROVIDER, getConnector().getProviderName());
            json.put(Constants.KEY_CONNECTOR_VERSION, getConnector().getConnectorVersion());
            json.put(Constants.KEY_SDK_VERSION, getConnector().getFullSdkVersion());
            json.put(decodeString('\0', 147, 7).intern(), activity.getClass().getName());
        } catch (JSONException exception) {
            // A failed put is logged quietly and the partly filled object is returned.
            ErrorReporter.logErrorQuiet(decodeString('\0', 17, 27).intern(), decodeString('\0', 162, 30).intern());
        }
        return json;
    }

    // Notifies the listener registered under the ad type joined with the event name.
    void dispatchViewEvent(String type, String event, JSONObject json, View view, Object extra) {
        LocalEvent listener = eventListeners.get(type + decodeString('\u343f', 146, 1).intern() + event);
        if (listener != null) {
            listener.onEvent(json, view, extra);
        }
    }

    /**
     * Same lookup as the overload above, but the listener receives detail as a fourth argument
     * after json, view and extra.
     */
    void dispatchViewEvent(String type, String event, JSONObject json, View view, Object extra, Object detail) {
        LocalEvent listener = eventListeners.get(type + decodeString('\u343f', 146, 1).intern() + event);
        if (listener != null) {
            listener.onEvent(json, view, extra, detail);
        }
    }

    /**
     * Character table read by decodeString, indexed from an offset the caller gives.
     */
    private static char[] decodeKeys = {};
    /**
     * Multiplier that decodeString folds into each character together with its index.
     */
    private static long decodeSeed = -4498716295260967584L;

    /**
     * Each output character is the table entry at seed + idx XORed with idx * decodeSeed and with
     * key; the long result is cut to its low 16 bits by the char cast. For seed 17 and length 27,
     * entries 17 through 43 are read. Callers intern the result so equal strings share one
     * instance.
     */
    static String decodeString(char key, int seed, int length) {
        char[] builder = new char[length];
        for (int idx = 0; idx < length; idx++) {
            builder[idx] = (char)(decodeKeys[seed + idx] ^ idx * decodeSeed ^ key);
        }
        return new String(builder);
    }
}
