package com.dralatec.traceback.ads;

/**
 * The three adapters of one DetectorRegistry entry (between Tapjoy's and Verizon's); the first
 * commit tells neither their SDK classes nor a bridge that they would create.
 */
final class MultiSdkAdapters {

    private MultiSdkAdapters() {
    }

    static final class PrimaryAdapter extends SdkClassAdapter {
    }

    static final class SecondaryAdapter extends SdkClassAdapter {
    }

    static final class TertiaryAdapter extends SdkClassAdapter {
    }
}
