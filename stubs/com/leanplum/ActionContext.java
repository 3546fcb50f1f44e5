// Stand-in for the Leanplum SDK (not rebuilt): one triggered action with its argument values.
package com.leanplum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a triggered action's arguments, overrides replacing defaults; runTrackedActionNamed only
 * lists the name, unlike Leanplum, which runs and tracks that action.
 */
public class ActionContext {
    private final String name;
    private final String messageId;
    private final Map<String, Object> values = new HashMap<>();
    private final List<String> trackedActions = new ArrayList<>();

    public ActionContext(String name, ActionArgs args, Map<String, Object> overrides, String messageId) {
        this.name = name;
        this.messageId = messageId;
        if (args != null) {
            values.putAll(args.values);
        }
        if (overrides != null) {
            values.putAll(overrides);
        }
    }

    public String actionName() {
        return name;
    }

    public String getMessageId() {
        return messageId;
    }

    public String stringNamed(String argName) {
        Object value = values.get(argName);
        return value != null ? value.toString() : null;
    }

    public Number numberNamed(String argName) {
        Object value = values.get(argName);
        return value instanceof Number ? (Number) value : 0.0;
    }

    public Boolean booleanNamed(String argName) {
        Object value = values.get(argName);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void runTrackedActionNamed(String actionName) {
        trackedActions.add(actionName);
    }

    public List<String> getTrackedActions() {
        return trackedActions;
    }
}
