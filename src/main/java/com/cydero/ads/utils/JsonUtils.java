package com.cydero.ads.utils;

import org.json.JSONObject;

import java.util.Map;

public class JsonUtils {
    /**
     * A JSON object with the map's entries as string members; null values are left out.
     */
    public static String toJsonString(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
