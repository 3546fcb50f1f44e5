/*
 * Holds the state one ad connector shares with its agent: the application context, the web-view
 * script, the remote JSON config and the ad listeners. The script and the config are each loaded
 * in three steps. The local string is applied first, then the value the agent returns, then
 * whatever the agent's callback later delivers. When the script callback fires, each listener also
 * gets onLoaded. getCombinedConfig builds a config from the agent's common config plus the remote
 * entries, and shutdown releases the listeners before emptying their list on the main thread.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Connector base class
 */
@SuppressWarnings("ConstantConditions")
public abstract class BaseConnector
    implements Reporter
{
public static final String TAG = "";
    private static int counter = 1;
    private static int shadow;
    private static long decodeKey = -4495875985146190107L;
    /**
     * Keeps the application context rather than the one passed in, so the connector does not hold
     * on to a shorter-lived context.
     */
    private Context context;
    private IAgent agent;
    private String webViewJs;
    /**
     * Starts as an empty object so getCombinedConfig can run before any config arrives. Each valid
     * parse replaces it whole and does not merge into it.
     */
    private JSONObject remoteConfig;
    /**
     * Additions and the callback loop use this live list without the instance lock, while
     * getAdListeners copies it under the lock.
     */
    private List<ConnectorAdListener> adListeners;

    protected BaseConnector(Context context, IAgent agent) {
        // A null context fails here with a NullPointerException, because getApplicationContext is
        // called on it.
        this.context = context.getApplicationContext();
        this.agent = agent;
        this.adListeners = new ArrayList<ConnectorAdListener>();

        this.remoteConfig = new JSONObject();
    }

    public Context getContext() {
        shadow = (counter + 77) % 128;
        Context result;
        if (shadow % 2 != 1) {
            result = this.context;
        } else {
            result = this.context;
            int length = 93 / 0;
        }
        shadow = (counter + 79) % 128;
        int i = shadow % 2;
        return result;
    }

    public IAgent getAgent() {
        IAgent result;
        counter = (shadow + 105) % 128;
        if ((counter % 2 == 0 ? (char) 7 : '=') != 7) {
            result = this.agent;
        } else {
            result = this.agent;
            throw new NullPointerException();
        }
        return result;
    }

    /**
     * Listeners are appended with no duplicate check, so a listener added twice gets onLoaded and
     * release twice.
     */
    public void addAdListener(ConnectorAdListener listener) {
        counter = (shadow + 85) % 128;
        int i = counter % 2;
        this.adListeners.add(listener);
        shadow = (counter + 9) % 128;
        boolean mathX = (shadow % 2 != 0 ? (char) 28 : 'O') != 'O';
        if (mathX) {
            int length = ((Object[]) null).length;
        }
    }

    public void loadWebViewJs(String js) {
        boolean mathX;
        shadow = (counter + 71) % 128;
        if (shadow % 2 != 0) {
            mathX = false;
        } else {
            mathX = true;
        }

        if (mathX) {
            this.setWebViewJs(js);
        } else {
            this.setWebViewJs(js);
            int length = 54 / 0;
        }
        shadow = (counter + 25) % 128;
        int i = shadow % 2;
    }

    /**
     * The local script is stored first so a usable script exists even if the agent returns an
     * empty string. setWebViewJs ignores empty values, so a later empty result never wipes an
     * earlier good one.
     */
    public void loadWebViewJs(String js, String version, String analyticsUrl) {
        this.setWebViewJs(js);

        // The agent's return value is applied at once. The callback may apply a newer script later
        // and then notify every listener currently in the list.
        this.setWebViewJs(getAgent().getWebViewJs(version, analyticsUrl, new StringCallback() {
            @Override
            public final void onMessage(String message) {
                setWebViewJs(message);
                for (final ConnectorAdListener listener : adListeners) {
                    listener.onLoaded();
                }
            }
        }));

        counter = (shadow + 99) % 128;
        if ((counter % 2 == 0)) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns null until a non-empty script has been stored.
     */
    protected final synchronized String getWebViewJs2() {
        String result;
        counter = (shadow + 115) % 128;
        if ((counter % 2 == 0 ? (char) '+' : '^') != '+') {
            result = this.webViewJs;
        } else {
            result = this.webViewJs;
            throw new NullPointerException();
        }
        shadow = (counter + 55) % 128;
        int i = shadow % 2;
        return result;
    }

    /**
     * Follows the same order as loadWebViewJs. The local JSON, then the agent's returned config,
     * then the callback's config each replace the remote config, but only when they parse.
     */
    public void loadRemoteConfig(String json, String version, String analyticsUrl) {
        parseRemoteConfig(json);
        parseRemoteConfig(getAgent().getConfig(version, analyticsUrl, new StringCallback() {
            @Override
            public final void onMessage(String config) {
                parseRemoteConfig(config);
            }
        }));

        shadow = (counter + 95) % 128;
        if ((shadow % 2 != 0 ? (char) 4 : 26) != 26) {
            throw new NullPointerException();
        }
    }

    /**
     * Passes a copyJSONObject of the agent's common config to copyJSONEntries together with
     * remoteConfig, and returns that object. Callers therefore get a freshly built config on each
     * call.
     */
    protected final synchronized JSONObject getCombinedConfig() {
        JSONObject config;

        counter = (shadow + 39) % 128;
        int i = counter % 2;
        config = getAgent().copyJSONObject(getAgent().getCommonConfig());
        getAgent().copyJSONEntries(config, this.remoteConfig);
        counter = (shadow + 31) % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return config;
    }

    @Override
    public void shutdown() {
        // Listeners are unregistered and released on the calling thread. The list is emptied only
        // when the posted task runs on the main thread, so until then getAdListeners still returns
        // the released listeners.
        for (final ConnectorAdListener listener : adListeners) {
            counter = (shadow + 7) % 128;
            int i = counter % 2;
            listener.unregisterFromAllEvents();
            listener.release();
        }

        ThreadUtil.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                adListeners.clear();
            }
        });

        shadow = (counter + 65) % 128;
        boolean z = shadow % 2 != 0;
        if (z) {
            int length = 28 / 0;
        }
    }

    /**
     * Returns the value of getVersion unchanged.
     */
    public String getFullSdkVersion() {
        String version;

        counter = (shadow + 113) % 128;
        if ((counter % 2 == 0 ? 'N' : '.') != 'N') {
            version = getVersion();
        } else {
            version = getVersion();
            throw new NullPointerException();
        }

        counter = (shadow + 85) % 128;
        int i = counter % 2;
        return version;
    }

    /**
     * Returns a new empty list on each call, so a caller that modifies it does not affect later
     * calls.
     */
    public List<String> getAdFields() {
        List<String> adFields = new ArrayList<String>(0);

        shadow = ((counter + 75) % 128);
        if ((shadow % 2 != 0 ? '\'' : (char) 17) != 17) {
            throw new NullPointerException();
        }

        return adFields;
    }

    /**
     * Null or empty input leaves the current script in place. For example, storing "a" and then ""
     * keeps "a".
     */
    private synchronized void setWebViewJs(String js) {
        counter = (shadow + 81) % 128;
        int i = counter % 2;
        if ((!TextUtils.isEmpty(js) ? '\b' : (char) 31) != 31) {
            this.webViewJs = js;
        }
        shadow = ((counter + 97) % 128);
        if ((shadow % 2 != 0 ? (char) 16 : 20) != 16) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Null or empty input and malformed JSON all keep the previous config. Only a string that
     * parses as a JSON object replaces it.
     */
    private synchronized void parseRemoteConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                this.remoteConfig = new JSONObject(json);
                shadow = (counter + 39) % 128;
                int i = shadow % 2;
                return;
            } catch (JSONException e) {
                // The parse failure is logged at debug level with its exception and then
                // swallowed, so loading continues.
                Logger.logDebug(decodeString("").intern()
                    , decodeString("").intern(), e);
            }
        }
        counter = (shadow + 35) % 128;
        boolean z = counter % 2 == 0;
        if (z) {
            int i = 6 / 0;
        }
    }

    /**
     * Returns a copy taken under the lock, so a caller iterating it is unaffected by later
     * additions or by the clear that shutdown posts.
     */
    protected final synchronized List<ConnectorAdListener> getAdListeners() {
        List<ConnectorAdListener> result;
        shadow = (counter + 71) % 128;
        int i = shadow % 2;
        if (this.adListeners != null) {
            List<ConnectorAdListener> clone = new ArrayList<ConnectorAdListener>(this.adListeners);

            counter = (shadow + 99) % 128;
            boolean z2 = counter % 2 == 0;
            if (z2) {
                throw new NullPointerException();
            }
            result = clone;
        } else {
            result = new ArrayList<ConnectorAdListener>();
        }
        return result;
    }

    /**
     * Turns the input into a char array and unscrambles it with decodeKey through CharScrambler.
     * It then rewrites characters from index 4 onward and returns only the text after the first
     * four characters.
     */
    private static String decodeString(String string) {
        Object obj = string;
        shadow = (counter + 59) % 128;
        if ((shadow % 2 != 0 ? '*' : '?') != '?') {
            throw new NullPointerException();
        } else if ((string != null ? 26 : '/') != '/') {
            obj = string.toCharArray();
        }
        char[] chars = (char[]) obj;
        char[] decoded = CharScrambler.unscramble(decodeKey, chars);
        int index = 4;
        while (true) {
            if ((index >= decoded.length ? (char) 15 : (char) 20) == 20) {
                shadow = (counter + 65) % 128;
                if (shadow % 2 == 0) {
                    decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * decodeKey);
                    index++;
                } else {
                    decoded[index] = (char) ((decoded[index] | decoded[index >>> 3]) & (index + 5 ^ decodeKey));
                    index += 2;
                }
            } else {
                String str = new String(decoded, 4, decoded.length - 4);
                shadow = (counter + 55) % 128;
                int mathX = shadow % 2;

                return str;
            }
        }
    }
}
