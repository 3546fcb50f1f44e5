package com.cydero.ads.networks;

import com.cydero.ads.utils.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Why a network's load or show failed, as the game receives it.
 */
public enum AdFailureReason {
    UNSPECIFIED,
    NO_FILL,
    NETWORK_ERROR;

    /**
     * {"reason": the reason's name, "message": message}.
     */
    public static String createJsonString(AdFailureReason reason, String message) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("reason", reason.name());
        map.put("message", message);
        return JsonUtils.toJsonString(map);
    }
}
