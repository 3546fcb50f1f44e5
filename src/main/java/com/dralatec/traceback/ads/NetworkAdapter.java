/*
 * Describes an ad network: its SDK class, name, credentials and id, and a factory for its bridge.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;

public interface NetworkAdapter {
    Class getSdkClass();

    String getAdapterName();

    SplitCipherString getCredentials();

    String getNetworkId() throws UnsupportedEncodingException;

    BridgeBase createClient(IAgent agent);
}
