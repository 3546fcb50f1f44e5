package com.dralatec.traceback.ads;

import org.json.JSONObject;

/** The persisted data a storage starts from. */
public final class StorageConfig {

    private final JSONObject data;

    public StorageConfig(JSONObject data) {
        this.data = data;
    }

    public final JSONObject getData() {
        return data;
    }
}
