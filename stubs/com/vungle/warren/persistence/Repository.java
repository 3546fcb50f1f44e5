// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren.persistence;

public class Repository {
    public <T> FutureResult<T> load(String id, Class<T> type) {
        return new FutureResult<>(null);
    }
}
