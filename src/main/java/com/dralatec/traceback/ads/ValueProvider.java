/*
 * A read-only source of one value of type T, fetched through a single accessor.
 */
package com.dralatec.traceback.ads;

public interface ValueProvider<T> {
    T getValue();
}
