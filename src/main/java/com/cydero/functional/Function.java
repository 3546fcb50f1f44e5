package com.cydero.functional;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a T to a U.
 */
public interface Function<T, U> {
    public U evaluate(@NotNull T t);
}
