package com.dralatec.traceback.ads;

/**
 * The status of one network in a status batch: its mode (waiting or loaded), its result kind,
 * the connector it ran with, and when it started and ended. Each change is reported to the batcher.
 */
public final class Outcome {

    public enum Mode {
        NONE, PENDING, LOADED
    }

    public enum Kind {
        NONE, ONE, TWO, LOADED, FAILED, SKIPPED, ERROR
    }

    private final String key;
    private final StatusBatcher batcher;
    private final long offset;
    private Mode mode = Mode.NONE;
    private Kind kind = Kind.NONE;
    private boolean silent;
    private String target;
    private String label;
    private String extra;
    private long start;
    private long end;

    public Outcome(String key, StatusBatcher batcher) {
        this.key = key;
        this.batcher = batcher;
        this.offset = Clock.getCurrentTimeMillis();
    }

    public final String getKey() {
        return key;
    }

    /** Waiting until a result kind other than the attach kinds is set, or the mode is LOADED. */
    public final boolean isPending() {
        return mode != Mode.LOADED && (kind == Kind.NONE || kind == Kind.ONE || kind == Kind.TWO);
    }

    public final String getStatus() {
        return (kind != Kind.NONE ? kind : mode).name();
    }

    public final String getValue() {
        return key + ':' + getStatus();
    }

    public final boolean isSilent() {
        return silent;
    }

    public final Mode getMode() {
        return mode;
    }

    public final int getModeValue() {
        return mode.ordinal();
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        if (mode == Mode.PENDING) {
            start = Clock.getCurrentTimeMillis();
        } else if (mode == Mode.LOADED) {
            end = Clock.getCurrentTimeMillis();
        }
        report();
    }

    public final Kind getKind() {
        return kind;
    }

    public final void setKind(Kind kind) {
        this.kind = kind;
        end = Clock.getCurrentTimeMillis();
        report();
    }

    public final String getTarget() {
        return target;
    }

    public final String getLabel() {
        return label;
    }

    public final String getExtra() {
        return extra;
    }

    public final long getStart() {
        return start;
    }

    public final long getOffset() {
        return offset;
    }

    public final long getEnd() {
        return end;
    }

    /** The network's connector is known: its name, SDK version and config version are recorded. */
    public final void attach(WebViewConnector connector, boolean silent) {
        this.silent = silent;
        this.target = connector.getName();
        this.label = connector.getFullSdkVersion();
        this.extra = connector.getVersion();
        this.kind = extra == null ? Kind.ONE : Kind.TWO;
        report();
    }

    private void report() {
        batcher.onStatusReceived(key, getStatus(), getValue());
    }
}
