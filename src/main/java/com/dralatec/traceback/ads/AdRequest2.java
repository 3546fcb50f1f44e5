package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

/** A script's variable frame: its own names, then its parent's. */
public final class AdRequest2 {

    private final Map<String, Object> values;
    private final AdRequest2 parent;

    public AdRequest2() {
        this(new HashMap<String, Object>(), null);
    }

    public AdRequest2(AdRequest2 parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public AdRequest2(Map<String, Object> values, AdRequest2 parent) {
        this.values = values;
        this.parent = parent;
    }

    /** The value of a name in this frame or the nearest parent that holds it. */
    public final Object get2(String name) {
        for (AdRequest2 frame = this; frame != null; frame = frame.parent) {
            if (frame.values.containsKey(name)) {
                return frame.values.get(name);
            }
        }
        return null;
    }

    /** Sets a name where it is already held, else in this frame. */
    public final void put(String name, Object value) {
        for (AdRequest2 frame = this; frame != null; frame = frame.parent) {
            if (frame.values.containsKey(name)) {
                frame.values.put(name, value);
                return;
            }
        }
        values.put(name, value);
    }
}
