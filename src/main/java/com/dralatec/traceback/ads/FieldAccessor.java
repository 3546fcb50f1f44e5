/*
 * Read and write handle on one value reached through a reflected field.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

public interface FieldAccessor<T> {
    void setValue(T value);

    T getValue();

    Field getField();
}
