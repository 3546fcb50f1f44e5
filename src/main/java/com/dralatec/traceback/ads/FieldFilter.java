/*
 * Predicate that decides whether a field accessor is accepted during a search.
 */
package com.dralatec.traceback.ads;

public interface FieldFilter {
    boolean accept(FieldAccessor propertyAccessor);
}
