/*
 * Supplies a timing value as text for TimeStampEngine's tracking-URL macros.
 */
package com.welrenex;

public interface ResponseTimeProvider extends ValueProvider<String> {
}
