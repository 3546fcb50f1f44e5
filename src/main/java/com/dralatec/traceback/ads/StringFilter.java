/*
 * Accepts an accessor only when its current value is a String, so null is rejected.
 */
package com.dralatec.traceback.ads;

final class StringFilter
        implements FieldFilter {
    StringFilter() {
    }

    @Override
    public final boolean accept(FieldAccessor fieldAccessor) {
        return fieldAccessor.getValue() instanceof String;
    }
}
