// Stand-in for the Leanplum SDK (not rebuilt): keeps defined actions; trigger plays the part of the
// service delivering a message.
package com.leanplum;

import com.leanplum.callbacks.ActionCallback;

import java.util.HashMap;
import java.util.Map;

public class Leanplum {
    public static final int ACTION_KIND_MESSAGE = 1;
    public static final int ACTION_KIND_ACTION = 2;

    private static final Map<String, ActionArgs> definedArgs = new HashMap<>();
    private static final Map<String, ActionCallback> definedCallbacks = new HashMap<>();

    public static void defineAction(String name, int kind, ActionArgs args, ActionCallback callback) {
        definedArgs.put(name, args);
        definedCallbacks.put(name, callback);
    }

    /**
     * Delivers the defined action with the given values; false when no such action is defined.
     */
    public static boolean trigger(String name, String messageId, Map<String, Object> values) {
        ActionCallback callback = definedCallbacks.get(name);
        if (callback == null) {
            return false;
        }
        return callback.onResponse(new ActionContext(name, definedArgs.get(name), values, messageId));
    }
}
