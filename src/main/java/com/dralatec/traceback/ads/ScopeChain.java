/*
 * Links PageConfig scopes into a chain in which each scope has an optional parent, and lookups
 * fall back from the innermost scope toward the root. getNames and getEntries put the current
 * scope's items before those of all its ancestors. findRule and findPolicy return the first
 * non-null match found on the way up. create is a static factory that picks the direct or
 * reflective AdStateManager according to Prode.useDirectLookup().
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ScopeChain {

    private PageConfig data;
    private ScopeChain parent;

    public ScopeChain() {
    }

    public static AdStateManager create(Context ctx, EventTracker tracker) {
        return (com.dralatec.traceback.ads.Prode.useDirectLookup()) ?
                new AdStateManager.DirectManager(ctx, tracker) :
                new AdStateManager.ReflectiveManager(ctx, tracker);
    }

    public ScopeChain(PageConfig data, ScopeChain parent) {
        this.data = data;
        this.parent = parent;
    }

    public final String getName() { return data.getTitle(); }

    public final ScopeChain getParent() {
        return parent;
    }

    /**
     * The recursion makes the result innermost-first. For a child with [a] and a parent with [b,
     * c], the result is [a, b, c]. Duplicates are kept.
     */
    public final List<String> getNames() {
        List<String> result = new ArrayList<>(data.getSelectors());
        if (parent != null) result.addAll(parent.getNames());
        return result;
    }

    public final List<SelectorConfig> getEntries() {
        List<SelectorConfig> result = new ArrayList<>(data.getSteps());
        if (parent != null) result.addAll(parent.getEntries());
        return result;
    }

    /**
     * A key mapped to null counts as absent, and the search moves on to the parent. The method
     * returns null when no scope in the chain has the selector.
     */
    public final ActionConfig findRule(String sel) {
        ScopeChain c = this;
        ActionConfig m = null;
        do {
            ActionConfig config = c.data.getActions().get(sel);
            if (config != null) { m = config; break; }
            c = c.parent;
        } while (c != null);
        return m;
    }

    /**
     * Works like findRule but reads each scope's handlers by network name. The closest scope wins,
     * and the result is null if none matches.
     */
    public final ActionDispatcher findPolicy(String nw) {
        ScopeChain c = this;
        ActionDispatcher m = null;
        do {
            ActionDispatcher dispatcher = c.data.getHandlers().get(nw);
            if (dispatcher != null) { m = dispatcher; break; }
            c = c.parent;
        } while (c != null);
        return m;
    }
}
