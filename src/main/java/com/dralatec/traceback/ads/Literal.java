/*
 * Wraps a constant value as a leaf of the expression tree. evaluate ignores the request and
 * context and returns the value in a new AdResult on each call. toString, equals and hashCode all
 * work from the stored value and handle null explicitly.
 */
package com.dralatec.traceback.ads;

/**
 * Represents a literal in an expression.
 */
public class Literal<T> extends RequestSource {
    private T value;

    public Literal(T value, SourceLocation location) {
        super(location);
        this.value = value;
    }

    @Override
    public final AdResult evaluate(AdRequest2 request, AdContext context) {
        return new AdResult(value);
    }

    @Override
    public String toString() {
        // A null value renders as "null".
        return new StringBuilder("").append(value).toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Requires the exact same class, so a BooleanLiteral never equals a plain Literal holding
        // the same value.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final Literal l = (Literal) other;

        return (this.value != null) ? this.value.equals(l.value) : (l.value == null);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which keeps hashCode consistent with equals, where two null
        // values count as equal.
        return value != null ? value.hashCode() : 0;
    }
}
