package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import jp.maio.sdk.android.MaioAds;

/** The maio network: detected by the SDK's entry class, tracked by MaioAdsBridge. */
final class SdkAdapterC extends SdkClassAdapter {

    @Override
    public final Class getSdkClass() {
        return MaioAds.class;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        return new MaioAdsBridge(getAdapterName(), agent);
    }
}
