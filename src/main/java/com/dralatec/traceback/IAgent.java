/*
 * Declares what the core lends connectors and bridges: the ad event sender and the connector
 * thread's handler, JSON copying and merging, script and config fetches that answer through a
 * callback, frame listeners, lookups of keys, regexes and query parameters against JSON arrays,
 * reflective access to fields and their values, the clock, the last touch and the current
 * activity.
 */
package com.dralatec.traceback;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.VideoView;

import com.dralatec.traceback.ads.AdEventTracker;
import com.dralatec.traceback.ads.ClassSpec;
import com.dralatec.traceback.ads.StringCallback;
import com.dralatec.traceback.ads.VoidCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.List;

/** What the library's core offers the connectors and bridges. */
public interface IAgent {

    AdEventTracker getAdEventSender();

    Handler getConnectorHandler();

    JSONObject copyJSONObject(JSONObject json);

    JSONObject copyJSONObject(JSONObject json, boolean deep);

    void copyJSONEntries(JSONObject target, JSONObject source);

    JSONObject getCommonConfig();

    String getWebViewJs(String version, String url, StringCallback callback);

    String getConfig(String version, String url, StringCallback callback);

    void setupFrameListener(VoidCallback listener);

    void removeFrameListener(VoidCallback listener);

    String getFirstKey(JSONObject json, JSONArray keys);

    String getFirstRegexMatch(String text, JSONArray regexes);

    boolean matchesOne(String text, JSONArray regexes);

    String getFirstQueryParam(String url, JSONArray params);

    MediaPlayer getMediaPlayer(VideoView view);

    <T> T getObject(Class cls, Object instance, ClassSpec spec, T defaultValue) throws Exception;

    void sendErrorForIntegration(String tag, String message, String integration, Exception e);

    String getFirstString(Class cls, String regex);

    Field getFirstFieldOfType(Class cls, Class type);

    Field getFirstFieldOfType(Class cls, Class type, int required, int excluded);

    List<Field> getFields(Class cls, ClassSpec spec);

    /**
     * Returns a builder for the ClassSpec that getFields and getObject take.
     */
    ClassSpec.ClassSpecBuilder createFieldDefBuilder();

    long currentTimeInMilis();

    JSONObject getLastTouch();

    Activity getCurrentActivity();
}
