/*
 * Carries the mutable state of one traversal: its SearchConfig, a FieldStack for the current field
 * path, a set of visited objects and a set of results. The getters return the live collections, so
 * callers change them directly. enabled starts false and can only be switched on.
 */
package com.dralatec.traceback.ads;

import java.util.HashSet;
import java.util.Set;

public final class TraversalContext<T> {
    private FieldStack stack;
    private Set<Object> visited;
    private SearchConfig config;
    private Set<T> results;

    private boolean enabled;

    public TraversalContext(SearchConfig config) {
        this.config = config;
        stack = new FieldStack();
        visited = new HashSet<Object>();
        results = new HashSet<T>();
    }

    public final SearchConfig getConfig() {
        return config;
    }

    public final FieldStack getStack() {
        return stack;
    }

    public final Set<Object> getVisited() {
        return visited;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final TraversalContext enable() {
        enabled = true;
        return this;
    }

    public final void addResult(T result) {
        results.add(result);
    }

    public final Set<T> getResults() {
        return results;
    }
}
