/*
 * Evaluates a binary comparison. It resolves the left operand source and then the right one
 * against the same request and context, and compares their values as BigDecimal numbers.
 * Subclasses decide which compareTo outcomes count as true and how non-numeric values match.
 */
package com.dralatec.traceback.ads;

import java.math.BigDecimal;

public abstract class ComparisonOperation extends InfixExpression {

    public ComparisonOperation(RequestSource left, RequestSource right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    @Override
    public final AdResult evaluate(AdRequest2 request, AdContext context) {
        AdResult lhs = getLeft().resolve(request, context);
        final Object lhsValue = lhs.getValue();
        AdResult rhs = getRight().resolve(request, context);
        final Object rhsValue = rhs.getValue();
        try {
            // If either value's text is not a valid number, the BigDecimal constructor throws
            // NumberFormatException. A null value throws NullPointerException at toString. Both
            // cases reach valuesEqual.
            final BigDecimal left = new BigDecimal(lhsValue.toString());
            final BigDecimal right = new BigDecimal(rhsValue.toString());
            int comparison = left.compareTo(right);
            return new AdResult(checkResult(comparison));
        } catch (Exception e) {
            // Non-numeric operands fall back to an object comparison.
            return new AdResult(valuesEqual(lhsValue, rhsValue));
        }
    }

    abstract boolean checkResult(int comparison);

    abstract boolean valuesEqual(Object object1, Object object2);

}
