/*
 * Adapts BaseConnector to a smaller set of abstract methods: flush runs initialize again,
 * sendBatch broadcasts to the listeners, and the key, secret, url, tag and endpoint getters return
 * the app id, alias, locale, kind and app name. Its id, provider and integration names all come
 * from the base name, and the script and config getters forward to the base class's script and
 * combined config.
 */
package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.ads.BaseConnector;

import org.json.JSONObject;

import java.util.List;

/**
 * A network's connector: its identity, its scripts and config, and the ad listeners it drives.
 * The Reporter2 members are the same operations under the reporter's names.
 */
public abstract class DralatecConnector extends BaseConnector {

    /** Per-impression custom data the app hands in. */
    public interface AdsCustomData {
        JSONObject getImpressionCustomData(String provider, Advertising.AdType adType, JSONObject adValues);
    }

    /**
     * Null until the app sets it; the getter returns whatever was last set, null included.
     */
    private AdsCustomData adsCustomData;

    protected DralatecConnector(Context context, IAgent agent) {
        super(context, agent);
    }

    public abstract void initialize();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getKind();

    public abstract String resolveAlias();

    public abstract String getLocale();

    public abstract void broadcastToListeners(String name, List<Object> args);

    /**
     * Because these three getters share getName, overriding getName in a subclass changes all of
     * them together.
     */
    public String getId() {
        return getName();
    }

    public String getProviderName() {
        return getName();
    }

    public String getIntegrationName() {
        return getName();
    }

    public String getConnectorVersion() {
        return getVersion();
    }

    public String getWebViewJs() {
        return getWebViewJs2();
    }

    public JSONObject getRemoteConfig() {
        return getCombinedConfig();
    }

    public AdsCustomData getAdsCustomData() {
        return adsCustomData;
    }

    public void setAdsCustomData(AdsCustomData data) {
        this.adsCustomData = data;
    }

    @Override
    public void flush() {
        // Flushing runs the whole initialize again, so a subclass's initialize has to allow being
        // called more than once.
        initialize();
    }

    @Override
    public void sendBatch(String name, List<Object> args) {
        broadcastToListeners(name, args);
    }

    @Override
    public String getApiKey() {
        return getAppId();
    }

    @Override
    public String getSecret() {
        return resolveAlias();
    }

    @Override
    public String getUrl() {
        return getLocale();
    }

    @Override
    public String getTag() {
        return getKind();
    }

    @Override
    public String getEndpoint() {
        return getAppName();
    }
}
