package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The report queue: each event is stored as a PayloadEnvelope through the SyncClient, then the
 * stored envelopes are posted to the report endpoint (Settings) and deleted once it answers.
 */
public class EventTracker {

    private static final String KEY_EVENT = "event";
    private static final String KEY_TYPE = "type";
    private static final String KEY_NAME = "name";
    private static final String KEY_LABEL = "label";
    private static final String KEY_DATA = "data";
    private static final String KEY_META = "meta";
    private static final int BATCH = 50;

    private final SyncClient client;
    private final Context context;
    private ContentLoader loader;
    private boolean flushing;
    private boolean flushAgain;
    private int inFlight;

    public EventTracker(SyncClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    /** The sender is made when the first batch goes out. */
    private synchronized ContentLoader loader() {
        if (loader == null) {
            loader = new ContentLoader(context);
        }
        return loader;
    }

    public void postEvent(String name, JSONObject json) {
        sendEvent(name, json, new JSONObject());
    }

    public void sendEvent(String name, JSONObject json, JSONObject meta) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(KEY_EVENT, name);
            payload.put(KEY_DATA, json);
            payload.put(KEY_META, meta);
        } catch (JSONException e) {
            ErrorReporter.logErrorQuiet(name, e.getMessage());
            return;
        }
        client.save(new PayloadEnvelope(payload), new Runnable() {
            @Override
            public void run() {
                flush();
            }
        });
    }

    /**
     * Posts the stored envelopes; each one is deleted when the endpoint accepts it. Without an
     * endpoint the loader answers no post, so nothing is loaded and no flush is left open.
     */
    public void flush() {
        if (TextUtils.isEmpty(Settings.getInstance().getReportEndpoint())) {
            return;
        }
        synchronized (this) {
            if (flushing) {
                flushAgain = true;
                return;
            }
            flushing = true;
        }
        client.loadItems(BATCH, new SyncClient.ItemsCallback() {
            @Override
            public void onItems(List<PayloadEnvelope> items) {
                synchronized (EventTracker.this) {
                    inFlight = items.size() + 1;
                }
                for (final PayloadEnvelope envelope : items) {
                    loader().loadFrom(Settings.getInstance().getReportEndpoint(), envelope.getPayload(), new ResponseListener() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            client.delete(envelope);
                            postDone();
                        }

                        @Override
                        public void onError(HttpResponse response, String message) {
                            ErrorReporter.logDebug(KEY_EVENT, message);
                            postDone();
                        }
                    });
                }
                postDone();
            }
        });
    }

    /** Ends the current flush once every post has been answered, running a queued one after it. */
    private void postDone() {
        boolean again;
        synchronized (this) {
            if (--inFlight > 0) {
                return;
            }
            flushing = false;
            again = flushAgain;
            flushAgain = false;
        }
        if (again) {
            flush();
        }
    }

    /** An event's JSON: its type, name, label and value, with the extra fields merged in. */
    public static JSONObject buildEvent(String type, String name, String label, String value, JSONObject extra) {
        JSONObject event = new JSONObject();
        try {
            event.put(KEY_TYPE, type);
            event.put(KEY_NAME, name);
            event.put(KEY_LABEL, label);
            event.put(KEY_DATA, value);
        } catch (JSONException e) {
            ErrorReporter.logErrorQuiet(name, e.getMessage());
        }
        if (extra != null) {
            JsonUtils2.mergeJson(event, extra);
        }
        return event;
    }
}
