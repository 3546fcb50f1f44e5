/*
 * Adapts the JsonHandler callback to an ActionDispatcher. The request and context are fixed when
 * the adapter is built. Each handle call evaluates them again, passing the key and body as a
 * two-element argument list in that order.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;

import org.json.JSONObject;

// JSON 콜백을 ActionDispatcher 호출로 전달하는 어댑터
final class JsonCallbackAdapter implements JsonHandler {
    private ActionDispatcher invoker;
    private AdRequest2 fieldDescriptor;
    private AdContext context;

    JsonCallbackAdapter(ActionDispatcher invoker, AdRequest2 fieldDescriptor, AdContext context) {
        this.invoker = invoker;
        this.fieldDescriptor = fieldDescriptor;
        this.context = context;
    }

    @Override
    public final JSONObject handle(String key, JSONObject body) {
        // The value of the evaluation result is cast to JSONObject, so any result of another type
        // throws ClassCastException here.
        return (JSONObject) this.invoker.evaluate(this.fieldDescriptor, this.context, Arrays.asList(new Object[]{key, body})).getValue();
    }
}
