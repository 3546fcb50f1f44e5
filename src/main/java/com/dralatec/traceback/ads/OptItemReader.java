package com.dralatec.traceback.ads;

import org.json.JSONArray;

// Reads raw array items without conversion
final class OptItemReader implements JsonUtils2.JsonItemReader {
    @Override
    public Object readItem(JSONArray json, int index) {
        return json.opt(index);
    }
}
