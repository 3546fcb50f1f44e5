package com.cydero.unity;

import org.json.JSONObject;

/**
 * The push message listener's helpers: wrap turns a message extra into a value JSON can hold.
 */
public class UnityGcmListenerService {
    public static Object wrap(Object o) {
        return JSONObject.wrap(o);
    }
}
