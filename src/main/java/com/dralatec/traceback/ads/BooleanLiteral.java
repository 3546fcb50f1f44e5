/*
 * Holds a fixed Boolean that evaluates to itself through Literal.
 */
package com.dralatec.traceback.ads;

/**
 * Represents a boolean literal.
 */
public final class BooleanLiteral extends Literal<Boolean> {
    public BooleanLiteral(Boolean value, SourceLocation location) {
        super(value, location);
    }
}
