package com.dralatec.traceback.ads;

/** Where a connector's web-view script comes from: given inline (type), or by name and url. */
public final class ConfigEntry {

    private final String type;
    private final String name;
    private final String url;

    public ConfigEntry(String type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }

    public final String getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }
}
