/*
 * Wraps a single value given at construction and returns it unchanged through ValueProvider.
 */
package com.dralatec.traceback.ads;

public class ValueHolder<T> implements ValueProvider<T> {
    /**
     * Set only by the constructor and never reassigned.
     */
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T getValue() {
        return value;
    }
}
