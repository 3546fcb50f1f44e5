package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A compiled script function: parameter names and a body run in a frame of its own. */
public final class ActionDispatcher {

    private final List<String> parameters;
    private final RequestHandler body;

    public ActionDispatcher(List<String> parameters, RequestHandler body) {
        this.parameters = parameters;
        this.body = body;
    }

    /** Binds the arguments to the parameters in a new frame under request and runs the body. */
    public final AdResult evaluate(AdRequest2 request, AdContext context, List<Object> args) {
        Map<String, Object> bindings = new HashMap<String, Object>();
        for (int i = 0; i < parameters.size(); i++) {
            bindings.put(parameters.get(i), i < args.size() ? args.get(i) : null);
        }
        return body.handle(new AdRequest2(bindings, request), context);
    }
}
