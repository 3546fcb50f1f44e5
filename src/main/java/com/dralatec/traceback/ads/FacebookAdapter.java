package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.facebook.ads.internal.settings.AdSdkVersion;

/** The Facebook Audience Network: detected by the SDK's version class, tracked by FacebookAdBridge. */
final class FacebookAdapter extends SdkClassAdapter {

    @Override
    public final Class getSdkClass() {
        return AdSdkVersion.class;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        return new FacebookAdBridge(getAdapterName(), agent);
    }
}
