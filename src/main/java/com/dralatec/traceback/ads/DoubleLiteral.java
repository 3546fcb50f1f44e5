/*
 * Wraps a Double value and its source location as a literal.
 */
package com.dralatec.traceback.ads;

public final class DoubleLiteral extends Literal<Double> {

    public DoubleLiteral(Double value, SourceLocation startLocation) {
        super(value, startLocation);
    }

}
