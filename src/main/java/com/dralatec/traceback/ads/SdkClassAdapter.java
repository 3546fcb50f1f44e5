package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Base of the network adapters that DetectorRegistry names and the first commit lacks. They hold
 * none of the encoded names, keys and credentials that the other adapters decode: network id,
 * credentials and adapter name are null. The SDK class is the one
 * the network's bridge itself uses; an adapter whose network the first commit does not tell names
 * none and detects nothing.
 */
abstract class SdkClassAdapter implements NetworkAdapter {

    @Override
    public Class getSdkClass() {
        throw new UnsupportedOperationException("the first commit names no SDK class for this network");
    }

    @Override
    public final String getNetworkId() {
        return null;
    }

    @Override
    public final SplitCipherString getCredentials() {
        return null;
    }

    @Override
    public final String getAdapterName() {
        return null;
    }

    /** Detection only, unless the network's bridge exists. */
    @Override
    public BridgeBase createClient(IAgent agent) {
        return null;
    }
}
