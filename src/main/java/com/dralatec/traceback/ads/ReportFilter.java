package com.dralatec.traceback.ads;

import org.json.JSONObject;

/** The overlay's report filter: when the config names a field and its values, only those reports show. */
public final class ReportFilter {

    private final TracebackConfig config;

    public ReportFilter(TracebackConfig config) {
        this.config = config;
    }

    public final boolean isEnabled() {
        return config.isValid();
    }

    public final boolean accepts(JSONObject report) {
        return report != null && config.getItems().contains(report.optString(config.getId()));
    }

    /*
     * The two adapters of one DetectorRegistry entry, which names them under this class; the first
     * commit tells neither their SDK nor a bridge.
     */
    static final class PrimaryAdapter extends SdkClassAdapter {
    }

    static final class AlternateAdapter extends SdkClassAdapter {
    }
}
