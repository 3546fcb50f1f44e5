package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.verizon.ads.VASAds;

/** The Verizon ads network: detected by the SDK's entry class, tracked by VerizonAdapter. */
final class VasAdsAdapter extends SdkClassAdapter {

    @Override
    public final Class getSdkClass() {
        return VASAds.class;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        return new VerizonAdapter(getAdapterName(), agent);
    }
}
