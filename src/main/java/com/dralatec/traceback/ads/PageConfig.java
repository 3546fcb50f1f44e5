/*
 * Holds one configured ad entry. Title, parent kind and active flag are fixed at construction,
 * while the selector, step, action and handler collections start empty and are filled by callers
 * through the getters.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One configured ad entry: its selectors, steps, rules and script handlers, and its parent kind. */
public final class PageConfig {

    private final String title;
    private final String kind;
    private final boolean active;
    /**
     * The getters return these live collections, not copies, so callers add to them in place. They
     * are plain ArrayList and HashMap, with no locking.
     */
    private final List<String> selectors = new ArrayList<String>();
    private final List<SelectorConfig> steps = new ArrayList<SelectorConfig>();
    private final Map<String, ActionConfig> actions = new HashMap<String, ActionConfig>();
    private final Map<String, ActionDispatcher> handlers = new HashMap<String, ActionDispatcher>();

    public PageConfig(String title, String kind, boolean active) {
        this.title = title;
        this.kind = kind;
        this.active = active;
    }

    public final String getTitle() {
        return title;
    }

    public final String getKind() {
        return kind;
    }

    public final boolean getActive() {
        return active;
    }

    public final List<String> getSelectors() {
        return selectors;
    }

    public final List<SelectorConfig> getSteps() {
        return steps;
    }

    public final Map<String, ActionConfig> getActions() {
        return actions;
    }

    public final Map<String, ActionDispatcher> getHandlers() {
        return handlers;
    }
}
