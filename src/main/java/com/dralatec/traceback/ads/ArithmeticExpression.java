/*
 * Base for two-operand nodes whose operands are numbers: evaluate resolves both sides against the
 * same request and context, converts each with asNumber, and wraps the subclass's apply result in
 * an AdResult.
 */
package com.dralatec.traceback.ads;

public abstract class ArithmeticExpression extends InfixExpression {
    public abstract Number apply(Number number, Number number2);

    public ArithmeticExpression(RequestSource left, RequestSource right, SourceLocation location) {
        super(left, right, location);
    }

    /**
     * Final, so every subclass evaluates left then right this same way and only apply differs.
     */
    @Override
    public final AdResult evaluate(AdRequest2 AdRequest, AdContext renderContext) {
        return new AdResult(apply(getLeft().resolve(AdRequest, renderContext).asNumber(), getRight().resolve(AdRequest, renderContext).asNumber()));
    }
}
