/*
 * Holds a fixed Integer that evaluates to itself through Literal.
 */
package com.dralatec.traceback.ads;

/**
 * Represents an integer literal.
 */
public final class IntegerLiteral extends Literal<Integer> {
    public IntegerLiteral(Integer value, SourceLocation location) {
        super(value, location);
    }
}
