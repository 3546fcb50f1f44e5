package com.dralatec.traceback.ads;

import org.json.JSONObject;

/** Base of the stores that read their persisted JSON from a StorageConfig. */
public abstract class BaseStorage {

    private JSONObject data = new JSONObject();

    protected final void initialize(StorageConfig config) {
        if (config != null && config.getData() != null) {
            this.data = config.getData();
        }
    }

    protected final JSONObject getData() {
        return data;
    }
}
