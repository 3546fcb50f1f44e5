/*
 * Supplies a timing value as text for TimeStampEngine's tracking-URL macros.
 */
package com.welrenex;

public interface ShowTimeProvider extends ValueProvider<String> {
}
