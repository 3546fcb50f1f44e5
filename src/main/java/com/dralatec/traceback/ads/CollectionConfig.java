package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * What the web-view collection looks at: whether client and chrome-client wrapping are on, and
 * the field names and search depths used to find a web view's clients.
 */
public final class CollectionConfig {

    private final boolean active;
    private final boolean visible;
    private final List<String> names;
    private final int count;
    private final List<String> labels;
    private final int size;

    public CollectionConfig(boolean active, boolean visible, List<String> names, int count,
                            List<String> labels, int size) {
        this.active = active;
        this.visible = visible;
        this.names = names;
        this.count = count;
        this.labels = labels;
        this.size = size;
    }

    /** Nothing collected until the server says otherwise. */
    static CollectionConfig none() {
        return new CollectionConfig(false, false, new ArrayList<String>(), 0, new ArrayList<String>(), 0);
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final List<String> getNames() {
        return names;
    }

    public final int getCount() {
        return count;
    }

    public final List<String> getLabels() {
        return labels;
    }

    public final int getSize() {
        return size;
    }
}
