/*
 * Links a campaign configuration to the listener framework. initialize first loads a web view
 * script from the settings entry. It then registers one AdContext listener for each item whose
 * getActive is false, and each listener carries a ScopeChain of items linked through their kinds,
 * plus the shared function bridge, bridge base and template. The getters read from the
 * configuration or the bridge base. broadcastToListeners passes each event to every registered
 * listener.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.DralatecConnector;

import java.util.Iterator;
import java.util.List;

/**
 * Connector that loads the configured web view script and registers an ad listener
 * for each configured ad entry.
 */
public final class WebViewConnector extends DralatecConnector {

    /**
     * Set once in the constructor and read by initialize, buildAdEntry and the getters.
     */
    private Campaign2 config;
    private FunctionBridge adPool;
    private BridgeBase sdkInfo;

    public WebViewConnector(Context context, Campaign2 configuration, IAgent manager,
                            FunctionBridge adRegistry, BridgeBase sdkResolver)
    {
        super(context, manager);
        this.config = configuration;
        this.adPool = adRegistry;
        this.sdkInfo = sdkResolver;
    }

    /** {@inheritDoc} */
    @Override
    public final void initialize() {
        // load the web view script, either by type or by name and url
        ConfigEntry webViewConfig = this.config.getSettings();
        // With no settings entry no script is loaded, but listeners are still registered below.
        if (webViewConfig != null) {
            // TextUtils.isEmpty treats null and "" alike; in that case null is passed as the type,
            // together with the name and url.
            if (TextUtils.isEmpty(webViewConfig.getType())) {
                loadWebViewJs(null, webViewConfig.getName(), webViewConfig.getUrl());
            } else {
                loadWebViewJs(webViewConfig.getType());
            }
        }

        // register a listener with its parent chain for every entry whose flag is not set
        for (String kind : this.config.getItems().keySet()) {
            PageConfig pageItem = this.config.getItems().get(kind);
            // Items reporting active are skipped, so one listener is added per inactive item.
            if (!pageItem.getActive()) {
                ScopeChain itemScope = buildAdEntry(pageItem);
                addAdListener(new AdContext(this, adPool, sdkInfo,
                                                itemScope, this.config.getTemplate()));
            }
        }
    }

    private ScopeChain buildAdEntry(PageConfig config) {
        if (config != null) {
            // The parent is the item keyed by this config's kind, and recursion ends when that
            // lookup is null; item A of kind "B", where B's kind has no entry, gives ScopeChain(A,
            // ScopeChain(B, null)).
            return new ScopeChain(config, buildAdEntry(this.config.getItems().get(config.getKind())));
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public final String getAppId() {
        return this.config.getId();
    }

    /** {@inheritDoc} */
    @Override
    public final String getAppName() {
        return this.config.getTitle();
    }

    /** {@inheritDoc} */
    @Override
    public final String getKind() {
        return this.config.getKind();
    }

    /** {@inheritDoc} */
    @Override
    public final String getName() {
        return this.sdkInfo.getName();
    }

    /** {@inheritDoc} */
    @Override
    public final String getFullSdkVersion() {
        // The bridge base's session id serves as the full SDK version.
        return this.sdkInfo.getSessionId();
    }

    /** {@inheritDoc} */
    @Override
    public final String resolveAlias() {
        String aliasKind = this.sdkInfo.getName();
        // A null or empty name, or one equal to what decryptString returns for an empty input,
        // gives null; any other name is looked up with findValue.
        if (!TextUtils.isEmpty(aliasKind) && !aliasKind.equals(decryptString("").intern())) {
            return this.config.findValue(this.sdkInfo.getName());
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public final String getLocale() {
        return this.config.getLocale();
    }

    /** {@inheritDoc} */
    @Override
    public final String getVersion() {
        return this.config.getVersion();
    }

    /** {@inheritDoc} */
    @Override
    public final List<String> getAdFields() {
        return this.config.getTags();
    }

    /** {@inheritDoc} */
    @Override
    public final void broadcastToListeners(String methodName, List<Object> p) {
        // Listeners run in the order getAdListeners iterates, each with the same method name and
        // argument list.
        Iterator<ConnectorAdListener> iterator = getAdListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next().broadcastEvent(methodName, p);
        }
    }

    /**
     * Passed to CharScrambler and also mixed into every output char in decryptString.
     */
    private static long xorKey = -7320064601967256242L;

    /**
     * Decodes an obfuscated string.
     *
     * @param id encoded string
     * @return decoded string
     */
    private static String decryptString(String id) {
        char chars[] = (id != null) ? id.toCharArray() : (char[]) null;
        char[] result = CharScrambler.scramble(xorKey, chars);
        // The first four scrambled chars act as a repeating mask: each char at index i of 4 or
        // more is XORed with result[i % 4] and with the low 16 bits of (i - 4) * xorKey. Only
        // chars from index 4 on form the result, so fewer than four chars makes the String
        // constructor throw.
        for (int index = 4; index < result.length; ++index) {
            result[index] = (char) (result[index] ^ result[index % 4] ^ (index - 4) * xorKey);
        }
        return new String(result, 4, result.length - 4);
    }
}
