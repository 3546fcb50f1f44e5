/*
 * Keeps a stack of field lists, one per nesting level, and starts with one empty level at index 0.
 * push adds a fresh level on top, pop discards the top, and addField and removeField touch only
 * the top level.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldStack {
    private List<List<Field>> levels;
    private int depth;

    public FieldStack() {
        levels = new ArrayList<List<Field>>();
        // Starts at -1 so the push below puts the first level at index 0.
        depth = -1;

        push();
    }

    final void addField(Field field) {
        levels.get(depth).add(field);
    }

    final void removeField(Field field) {
        levels.get(depth).remove(field);
    }

    final void push() {
        depth++;
        levels.add(depth, new ArrayList<Field>());
    }

    final void pop() {
        levels.remove(depth);
        depth--;
    }

    final List<List<Field>> getLevels() {
        return levels;
    }
}
