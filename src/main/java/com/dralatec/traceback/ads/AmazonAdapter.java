package com.dralatec.traceback.ads;

/** A network adapter that DetectorRegistry names; the first commit tells neither its SDK nor its bridge. */
final class AmazonAdapter extends SdkClassAdapter {
}
