package com.dralatec.traceback.ads;

/** The two adapters of one DetectorRegistry entry; the first commit tells neither their SDK nor a bridge. */
final class SmaatoAdapters {

    private SmaatoAdapters() {
    }

    static final class SmaatoValuesAdapter extends SdkClassAdapter {
    }

    static final class SmaatoSdkAdapter extends SdkClassAdapter {
    }
}
