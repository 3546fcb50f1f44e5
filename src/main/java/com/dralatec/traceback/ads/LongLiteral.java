/*
 * Wraps a Long value and its source location as a literal.
 */
package com.dralatec.traceback.ads;

public final class LongLiteral extends Literal<Long> {

    public LongLiteral(Long value, SourceLocation startLocation) {
        super(value, startLocation);
    }

}
