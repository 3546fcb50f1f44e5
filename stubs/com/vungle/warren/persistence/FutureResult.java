// Stand-in for the Vungle SDK (not rebuilt): the result Repository.load hands back.
package com.vungle.warren.persistence;

public class FutureResult<T> {
    private final T value;

    public FutureResult(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
