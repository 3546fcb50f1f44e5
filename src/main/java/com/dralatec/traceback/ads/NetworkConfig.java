package com.dralatec.traceback.ads;

/** A network's settings as its provider gives them. */
public final class NetworkConfig {

    private NetworkConfig() {
    }

    /** A network's key and value pair (one of the split cipher strings). */
    public static class Credentials extends SplitCipherString {

        public Credentials(String key, String value) {
            super(null, key, value, null, (byte) 0);
        }
    }
}
