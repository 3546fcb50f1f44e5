package com.dralatec.traceback.ads;

/** The server's clock as last reported: its time, the offset it gave and when the report expires. */
public final class ServerConfig {

    private final long timestamp;
    private final long offset;
    private final long expiry;

    public ServerConfig(long timestamp, long offset, long expiry) {
        this.timestamp = timestamp;
        this.offset = offset;
        this.expiry = expiry;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final long getOffset() {
        return offset;
    }

    public final long getExpiry() {
        return expiry;
    }
}
