/*
 * Matches any field whose type's fully qualified name starts with the given text, ignoring case.
 * It ignores the base filter's query and match index.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

final class NameFieldFilter extends ReflectiveListeners.FieldFilter {
    private String prefix;

    NameFieldFilter(String partialName) {
        this.prefix = partialName;
    }

    @Override
    public final boolean matches(Field field) {
        return field.getType().getName().toLowerCase().startsWith(this.prefix.toLowerCase());
    }
}
