/*
 * Declares a function taking two non-null arguments of different types and returning a non-null
 * result.
 */
package com.cydero.functional;

import org.jetbrains.annotations.NotNull;

public interface BinaryOperator<T,U,V> {
    @NotNull
    public V evaluate(@NotNull T arg1,@NotNull U arg2);
}
