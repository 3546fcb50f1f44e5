package com.cydero.functional;

import com.android.internal.util.Predicate;

/**
 * A function defined only where apply returns true; evaluate is called only there.
 */
public interface PartialFunction<T, U> extends Function<T, U>, Predicate<T> {
}
