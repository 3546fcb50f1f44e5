package com.dralatec.traceback.ads;

/**
 * The library's settings: where reports go and how long a status batch waits. The report
 * endpoint comes from the system property traceback.endpoint unless the app sets it.
 */
public final class Settings {

    private static Settings instance;

    private String reportEndpoint = System.getProperty("traceback.endpoint");
    private long batchTimeout = 10000;

    public static synchronized Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    public final String getReportEndpoint() {
        return reportEndpoint;
    }

    public final void setReportEndpoint(String url) {
        this.reportEndpoint = url;
    }

    public final long getBatchTimeout() {
        return batchTimeout;
    }
}
