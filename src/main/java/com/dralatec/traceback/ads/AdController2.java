/*
 * Manages the ad network connectors and is the IAgent they and their bridges call. The constructor
 * starts a connector thread and wires one event pipeline behind the logger, the ad event sender
 * and the status batcher; start asks the attribution sources on the caller's thread, then queues
 * the init task. Tasks reach the private state through the static access methods, registering
 * network statuses, loading connectors per adapter, recording started ids and re-running each
 * connector's state task when the config is renewed. Only the fetch cache is locked; the broadcast
 * and JSON exports iterate over copies.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.VideoView;

import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The manager of the networks: it starts a connector per network present, keeps their status
 * batch, their ad JSON and error details, runs them on the connector thread and is the IAgent the
 * connectors and bridges use. The access methods are the tasks' way in.
 */
public class AdController2 implements IAgent {

    private static final String KEY_USER_ID = "userId";

    final Context context;
    private final HandlerThread connectorThread;
    private final Handler connectorHandler;
    private final EventTracker eventTracker;
    private final AdEventTracker adEventSender;
    private final StatusBatcher statusBatcher;
    private final Set<NetworkAdapter> startedAdapters = new HashSet<NetworkAdapter>();
    private final Set<String> startedKeys = new HashSet<String>();
    private final Map<String, JSONObject> jsonByAdId = new LinkedHashMap<String, JSONObject>();
    private final Map<String, String> details = new LinkedHashMap<String, String>();
    private final Map<String, WebViewConnector> connectors = new LinkedHashMap<String, WebViewConnector>();
    private final Map<String, Campaign2> campaigns = new HashMap<String, Campaign2>();
    private final Map<String, String> fetched = new HashMap<String, String>();
    final List<Reporter> adUnits = new ArrayList<Reporter>();
    private DralatecConnector.AdsCustomData adsCustomData;
    private JSONObject commonConfig = new JSONObject();
    private JSONObject lastTouch = new JSONObject();

    AdController2(Context context) {
        // Only the application context is kept, so this long-lived object does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.connectorThread = new HandlerThread("traceback-connector");
        this.connectorThread.start();
        // The thread is started first because getLooper on a thread that is not alive returns
        // null.
        this.connectorHandler = new Handler(connectorThread.getLooper());
        // One tracker, fed through a SyncClient backed by an AsyncStore on the app context, sits
        // behind the dispatcher, the ad event sender and the status batcher.
        this.eventTracker = new EventTracker(new SyncClient("events", "event_", new AsyncStore(this.context, "traceback_", "events")),
                this.context);
        EventDispatcher dispatcher = new EventDispatcher(eventTracker);
        this.adEventSender = new AdEventTracker(dispatcher);
        Logger.setListener(dispatcher);
        this.statusBatcher = new StatusBatcher(new StatusBatcher.PayloadCallback() {
            @Override
            public void accept(JSONObject json) {
                // Each payload the batcher hands back is posted as a session reset event.
                eventTracker.postEvent(Constants.EVENT_SESSION_RESET, json);
            }
        });
    }

    /** Scans the network names: each network present gets a connector, once the server config is in. */
    void start() {
        // The attribution sources are asked synchronously here, before the init task is queued for
        // the connector thread.
        requestAttribution();
        connectorHandler.post(new AdInitTask(this, context, null));
    }

    /** Asks each attribution source for the install referrer; each answer is queued as an event. */
    private void requestAttribution() {
        // One reporter serves every source: it copies the props, adds the user id and posts the
        // JSON under the event name, still posting if adding the id fails.
        final Reporter3 reporter = new Reporter3() {
            @Override
            public void report(String event, Map<String, String> props, String userId) {
                JSONObject json = new JSONObject(props);
                try {
                    json.put(KEY_USER_ID, userId);
                } catch (JSONException e) {
                    ErrorReporter.logErrorQuiet(event, e.getMessage());
                }
                eventTracker.postEvent(event, json);
            }
        };
        for (final ReferrerSource source : new ReferrerSource[] {
                new ReferrerReceiver(), new AttributionManager(), new AdjustAttributionProvider()}) {
            // Each source gets its own SafeRunnable, so one that throws is logged and the
            // remaining sources are still asked.
            new SafeRunnable() {
                @Override
                public void safeRun() {
                    source.requestReferrer(context, reporter);
                }
            }.run();
        }
    }

    /** Sets the config a network's connector is built from. */
    public final void addCampaign(String key, Campaign2 campaign) {
        // A second call with the same key replaces the earlier campaign.
        campaigns.put(key, campaign);
    }

    final Campaign2 campaignFor(String key) {
        Campaign2 campaign = campaigns.get(key);
        // An unknown key gets a placeholder campaign that uses the key for its first three fields
        // and null for the other two.
        return campaign != null ? campaign : new Campaign2(key, key, key, null, null);
    }

    public final void setAdsCustomData(DralatecConnector.AdsCustomData data) {
        this.adsCustomData = data;
    }

    final EventTracker getEventTracker() {
        return eventTracker;
    }

    // ----- the tasks' access methods -----

    static Collection<NetworkAdapter> access$6000(AdController2 c) {
        // This and the other accessors here hand out the live fields, not copies, so tasks that
        // change them change this controller.
        return c.startedAdapters;
    }

    static DralatecConnector.AdsCustomData access$6100(AdController2 c) {
        return c.adsCustomData;
    }

    static Collection<String> access$6200(AdController2 c) {
        return c.startedKeys;
    }

    static StatusBatcher access$6300(AdController2 c) {
        return c.statusBatcher;
    }

    static AdController2 access$6400(AdController2 c) {
        return c;
    }

    static Map<String, JSONObject> access$6500(AdController2 c) {
        return c.jsonByAdId;
    }

    static Map<String, String> access$6600(AdController2 c) {
        return c.details;
    }

    /** A connector's metadata: its name, versions and ids. */
    static JSONObject access$6700(WebViewConnector connector) {
        return buildAdJson(connector);
    }

    /** The server config arrived: its common part becomes the connectors' base config. */
    static void access$6800(AdController2 c, JSONObject current) {
        // A null config keeps the previous one, so getCommonConfig never returns null.
        if (current != null) {
            c.commonConfig = current;
        }
    }

    /** True when the connector has its config and can be set up. */
    static boolean access$6900(WebViewConnector connector) {
        return connector.getAppId() != null;
    }

    /** True while the server config has not arrived. */
    static boolean access$7000(AdController2 c) {
        return ServiceLocator.getInstance().getCurrent() == null;
    }

    /** Records a network the server does not know. */
    static void access$7200(AdController2 c, String key, JSONObject meta) throws JSONException {
        meta.put(Constants.KEY_PROVIDER, key);
        meta.put(Constants.VALUE, false);
    }

    /** True when a connector with this id runs already. */
    static boolean access$7300(AdController2 c, String id) {
        return c.startedKeys.contains(id);
    }

    /** Registers each present network's status and loads its connector. */
    static void access$7700(AdController2 c, Context context, List<String> names, Runnable callback) {
        for (String name : names) {
            // Status registration happens at once for each name; only the load work is deferred to
            // the connector thread.
            c.statusBatcher.register(name);
            // A name with no detectors gets an empty list rather than null.
            List<NetworkAdapter> adapters = DetectorRegistry.hasDetector(name)
                    ? DetectorRegistry.getDetectors(name) : new ArrayList<NetworkAdapter>();
            c.connectorHandler.post(new AdStoreSyncTask(c, name, context, name, adapters));
        }
        if (callback != null) {
            // The callback is posted once every task is queued, not once they have run, so
            // connectors may still be loading when it fires.
            ThreadUtil.postToMainThread(callback);
        }
    }

    /** The config was renewed: every running connector is flushed again. */
    static void access$7800(AdController2 c) {
        // Iterates a copy so changes to the connector map while posting cannot break the loop;
        // each connector gets its own state task.
        for (WebViewConnector connector : new ArrayList<WebViewConnector>(c.connectors.values())) {
            // The cast requires this object to be an AdController, the type the tasks take;
            // otherwise it throws ClassCastException.
            c.connectorHandler.post(new AdStateTask((AdController) c, connector, connector.getId(), connector.getKind()));
        }
    }

    /** Loads a connector for each of the network's adapters whose SDK is present. */
    static void access$7900(AdController2 c, Context context, String eventName, String key, List entries) {
        for (Object entry : entries) {
            NetworkAdapter adapter = (NetworkAdapter) entry;
            // Adapters that report no SDK class are skipped; each other one gets a load task with
            // a client the adapter creates for this controller.
            if (adapter.getSdkClass() != null) {
                c.connectorHandler.post(new AdLoadTask((AdController) c, context, key, adapter.createClient(c),
                        eventName, key, adapter));
            }
        }
    }

    /** Loads a network's connector from a config url. */
    static void access$8000(AdController2 c, Context context, String url, String eventName, List entries) {
        for (Object entry : entries) {
            NetworkAdapter adapter = (NetworkAdapter) entry;
            // Each adapter issues its own fetch with its own callback; with a null url getConfig
            // returns null and fetches nothing.
            c.getConfig(null, url, new AdLoadCallback((AdController) c, context, adapter.createClient(c), eventName, url, adapter));
        }
    }

    /** Starts a connector: its state is checked and it is flushed on the connector thread. */
    static void access$8300(AdController2 c, WebViewConnector connector, String adType) {
        // The id is recorded before the state task runs, so access$7300 already sees it; a later
        // connector with the same id replaces this one in the map.
        c.startedKeys.add(connector.getId());
        c.connectors.put(connector.getId(), connector);
        // Unlike the renewal path, this state task runs at once on the calling thread instead of
        // being posted.
        new AdStateTask((AdController) c, connector, connector.getId(), adType).run();
    }

    /** Sends an event to the ad listeners of every running connector. */
    public final void dispatchEvent(String name, List<Object> args) {
        // Broadcasts over a copy in insertion order, so connectors added meanwhile are not reached
        // by this event.
        for (WebViewConnector connector : new ArrayList<WebViewConnector>(connectors.values())) {
            connector.broadcastToListeners(name, args);
        }
    }

    /** The networks' states for device info. */
    final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Copies the map first; an entry whose put fails is logged and left out while the rest are
        // still added.
        for (Map.Entry<String, JSONObject> entry : new LinkedHashMap<String, JSONObject>(jsonByAdId).entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                ErrorReporter.logErrorQuiet(entry.getKey(), e.getMessage());
            }
        }
        return json;
    }

    /** The networks' error details for device info. */
    final JSONObject toExtraJson() {
        // Built from a copy of the details map taken when this is called.
        return new JSONObject(new LinkedHashMap<String, String>(details));
    }

    static JSONObject buildAdJson(Reporter reporter) {
        JSONObject json = new JSONObject();
        try {
            // A null version leaves its key out, since org.json's put with a null value removes
            // the key; a failed put is logged and the partial object returned.
            json.put(Constants.KEY_PROVIDER, reporter.getName());
            json.put(Constants.KEY_SDK_VERSION, reporter.getVersion());
        } catch (JSONException e) {
            ErrorReporter.logErrorQuiet(reporter.getName(), e.getMessage());
        }
        return json;
    }

    // ----- IAgent -----

    @Override
    public final AdEventTracker getAdEventSender() {
        return adEventSender;
    }

    @Override
    public final Handler getConnectorHandler() {
        return connectorHandler;
    }

    @Override
    public final JSONObject copyJSONObject(JSONObject json) {
        return JsonUtils2.copyJson(json);
    }

    @Override
    public final JSONObject copyJSONObject(JSONObject json, boolean deep) {
        return JsonUtils2.copyJsonStrippingKey(json, deep);
    }

    @Override
    public final void copyJSONEntries(JSONObject target, JSONObject source) {
        JsonUtils2.mergeJson(target, source);
    }

    @Override
    public final JSONObject getCommonConfig() {
        return commonConfig;
    }

    @Override
    public final String getWebViewJs(String version, String url, StringCallback callback) {
        // Scripts and configs share one cache keyed only by the url.
        return fetch(url, callback);
    }

    @Override
    public final String getConfig(String version, String url, StringCallback callback) {
        return fetch(url, callback);
    }

    /** The last text fetched from url, if any; a fresh fetch runs in the background and calls back. */
    private String fetch(final String url, final StringCallback callback) {
        // A null url returns null at once and starts no fetch.
        if (url == null) {
            return null;
        }
        // The fetch runs in the background while this call returns at once, so a first call for a
        // url returns null unless the fetch finishes before the cache is read, and later calls
        // return the last body cached; the callback runs on the background thread and only when a
        // body arrives.
        ThreadUtil.postToBackground(new SafeRunnable() {
            @Override
            public void safeRun() {
                HttpResponse response = HttpClient.fetch(url);
                String body = response == null ? null : HttpClient.bodyOf(response);
                if (body != null) {
                    // The lock guards the cache, written on the background thread and read on the
                    // caller's.
                    synchronized (fetched) {
                        fetched.put(url, body);
                    }
                    callback.onMessage(body);
                }
            }
        });
        synchronized (fetched) {
            return fetched.get(url);
        }
    }

    @Override
    public final void setupFrameListener(VoidCallback listener) {
        FrameDispatcher.getInstance().addListener(listener);
    }

    @Override
    public final void removeFrameListener(VoidCallback listener) {
        FrameDispatcher.getInstance().removeListener(listener);
    }

    @Override
    public final String getFirstKey(JSONObject json, JSONArray keys) {
        return JsonUtils2.findFirstKey(json, keys);
    }

    @Override
    public final String getFirstRegexMatch(String text, JSONArray regexes) {
        return Clock.findFirstInArray(text, regexes);
    }

    @Override
    public final boolean matchesOne(String text, JSONArray regexes) {
        return JsonUtils2.matchesAny(text, regexes);
    }

    @Override
    public final String getFirstQueryParam(String url, JSONArray params) {
        // A null params array returns null without looking at the url.
        return params == null ? null : Clock.extractFirstFromArray(url, params);
    }

    @Override
    public final MediaPlayer getMediaPlayer(VideoView view) {
        return ListenerReflector.getMediaPlayer(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T getObject(Class cls, Object instance, ClassSpec spec, T defaultValue) throws Exception {
        // No matching field, or a null value in the instance, gives back the default.
        Field field = new ReflectiveListeners().findFieldMatching(cls, spec);
        if (field == null) {
            return defaultValue;
        }
        // setAccessible lets non-public fields be read; the cast is unchecked, so a value of the
        // wrong type fails only where the caller uses it as T.
        field.setAccessible(true);
        Object value = field.get(instance);
        return value == null ? defaultValue : (T) value;
    }

    @Override
    public final void sendErrorForIntegration(String tag, String message, String integration, Exception e) {
        Logger.logWarning(tag, message, integration, e);
    }

    @Override
    public final String getFirstString(Class cls, String regex) {
        return ReflectiveListeners.findStaticStringField(cls, regex);
    }

    @Override
    public final Field getFirstFieldOfType(Class cls, Class type) {
        // Passes 0 for both the required and excluded arguments.
        return getFirstFieldOfType(cls, type, 0, 0);
    }

    @Override
    public final Field getFirstFieldOfType(Class cls, Class type, int required, int excluded) {
        return new ReflectiveListeners().findFieldWithQuery(cls, type, 0, false, required, excluded, true, 0);
    }

    @Override
    public final List<Field> getFields(Class cls, ClassSpec spec) {
        return new ReflectiveListeners().listFieldsMatching(cls, spec);
    }

    @Override
    public final ClassSpec.ClassSpecBuilder createFieldDefBuilder() {
        return ReflectiveListeners.newQueryBuilder();
    }

    @Override
    public final long currentTimeInMilis() {
        return Clock.getCurrentTimeMillis();
    }

    @Override
    public final JSONObject getLastTouch() {
        return copyJSONObject(lastTouch);
    }

    @Override
    public final Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }
}
