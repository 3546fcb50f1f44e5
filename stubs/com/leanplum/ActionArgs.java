// Stand-in for the Leanplum SDK (not rebuilt): the arguments an action is defined with, kept in order.
package com.leanplum;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionArgs {
    final Map<String, Object> values = new LinkedHashMap<>();

    public <T> ActionArgs with(String name, T defaultValue) {
        values.put(name, defaultValue);
        return this;
    }

    public ActionArgs withAction(String name, String defaultValue) {
        values.put(name, defaultValue);
        return this;
    }

    public ActionArgs withAsset(String name, String defaultFilename) {
        values.put(name, defaultFilename);
        return this;
    }
}
