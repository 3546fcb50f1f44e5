/*
 * Builds expression and statement nodes by hand and resolves them against AdRequest2 frames. The
 * tests check number promotion, modulo, comparisons, short-circuiting, scoped assignment, loops
 * and early exits. Most checks go through eval, which uses a fresh empty frame. Tests that need
 * variables build their own frames and keep them, so that they can read back what the nodes wrote.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules of the script language, with nodes built as ExprParser builds them (its own string
 * tables are blank in the first commit, so it cannot parse text).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScriptRulesTest {

    /**
     * One location shared by every node; no test checks it.
     */
    private static final SourceLocation AT = SourceLocation.create("script", 1);

    /**
     * Chooses the literal by boxed type: Integer gives IntegerLiteral, Long gives LongLiteral, and
     * anything else is cast to Double, so a Float or String argument throws ClassCastException.
     */
    private static RequestSource num(Object value) {
        if (value instanceof Integer) {
            return new IntegerLiteral((Integer) value, AT);
        }
        if (value instanceof Long) {
            return new LongLiteral((Long) value, AT);
        }
        return new DoubleLiteral((Double) value, AT);
    }

    /**
     * In these tests StringLiteral2 is a text value, while StringLiteral, used by var and assign,
     * names a variable.
     */
    private static RequestSource text(String value) {
        return new StringLiteral2(value, AT);
    }

    /**
     * Reading a StringLiteral yields the variable's value from the frame, as the count and sum
     * tests show.
     */
    private static RequestSource var(String name) {
        return new StringLiteral(name, AT);
    }

    private static RequestSource assign(String name, RequestSource value) {
        return new Assignment(new StringLiteral(name, AT), value, AT);
    }

    /**
     * Resolves in a new empty frame with a null second argument and unwraps the value, so nodes
     * evaluated here can read no variables.
     */
    private static Object eval(RequestSource node) {
        return node.resolve(new AdRequest2(), null).getValue();
    }

    @Test
    public void addPromotesNumbersAndConcatenatesText() {
        // Integer plus Integer stays Integer (5). A Long operand promotes the result to 5L and a
        // Double to 2.5. Text on either side concatenates with the number's text, giving a1 and
        // 1a.
        assertEquals(5, eval(new AddExpression(num(2), num(3), AT)));
        assertEquals(5L, eval(new AddExpression(num(2), num(3L), AT)));
        assertEquals(2.5, eval(new AddExpression(num(2), num(0.5), AT)));
        assertEquals("a1", eval(new AddExpression(text("a"), num(1), AT)));
        assertEquals("1a", eval(new AddExpression(num(1), text("a"), AT)));
        assertEquals(-1, eval(new SubtractOperation(num(2), num(3), AT)));
        assertEquals(6.0, eval(new MultiplyOperation(num(2), num(3.0), AT)));
        // Integer division truncates: 7 / 2 gives 3.
        assertEquals(3, eval(new DivideOperation(num(7), num(2), AT)));
    }

    @Test
    public void moduloFollowsTheLeftSignAndFailsOnIntegerZero() {
        // The result takes the sign of the left operand, as Java's % does: 7 % -3 is 1 and -7 % 3
        // is -1.
        assertEquals(1, eval(new ModuloExpression(num(7), num(-3), AT)));
        assertEquals(-1, eval(new ModuloExpression(num(-7), num(3), AT)));
        // With a double left operand, modulo by zero gives NaN. With integers, the next case
        // throws ArithmeticException.
        assertTrue(Double.isNaN((Double) eval(new ModuloExpression(num(7.0), num(0), AT))));
        try {
            eval(new ModuloExpression(num(7), num(0), AT));
            fail("integer modulo by zero");
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void comparisonsUseNumericValue() {
        // EqualOperation compares numeric value, so 2 equals 2.0.
        assertEquals(true, eval(new EqualOperation(num(2), num(2.0), AT)));
        // EqualityExpression gives false for 2 and 2L and true for 2 and 3, so it acts as
        // not-equal.
        assertEquals(false, eval(new EqualityExpression(num(2), num(2L), AT)));
        assertEquals(true, eval(new EqualityExpression(num(2), num(3), AT)));
        assertEquals(true, eval(new LessThanOperation(num(2), num(3), AT)));
        assertEquals(false, eval(new LessThanOperation(num(3), num(3), AT)));
        // RangeExpression is true for 4 against 3, and NegativeCheckExpression is true for two
        // equal operands.
        assertEquals(true, eval(new RangeExpression(num(4), num(3), AT)));
        assertEquals(true, eval(new NegativeCheckExpression(num(3), num(3), AT)));
        assertEquals(false, eval(new GreaterOrEqualOperation(num(2), num(3), AT)));
    }

    @Test
    public void andOrShortCircuit() {
        // This node writes touched into the frame only if it is ever evaluated.
        RequestSource setsFlag = assign("touched", new BooleanLiteral(true, AT));
        AdRequest2 frame = new AdRequest2();
        // Both nodes share one frame, so the later null check proves that neither AND after false
        // nor OR after true evaluated its right side.
        Object and = new AndExpression(new BooleanLiteral(false, AT), setsFlag, AT).resolve(frame, null).getValue();
        Object or = new OrExpression(new BooleanLiteral(true, AT), setsFlag, AT).resolve(frame, null).getValue();
        assertEquals(false, and);
        assertEquals(true, or);
        assertNull(frame.get2("touched"));
        assertEquals(false, eval(new NotExpression(new BooleanLiteral(true, AT), AT)));
    }

    @Test
    public void assignmentWritesTheFrameThatHoldsTheName() {
        AdRequest2 outer = new AdRequest2();
        outer.put("count", 1);
        // The inner frame has outer as its parent.
        AdRequest2 inner = new AdRequest2(outer);
        // count exists only in outer, so the assignment writes there: 1 + 1 gives 2. local exists
        // in no frame, so it is created in inner.
        assign("count", new AddExpression(var("count"), num(1), AT)).resolve(inner, null);
        assign("local", num(9)).resolve(inner, null);
        assertEquals(2, outer.get2("count"));
        assertNull(outer.get2("local"));
        assertEquals(9, inner.get2("local"));
    }

    @Test
    public void whileAndForLoopsRunUntilTheConditionFails() {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("i", 0);
        values.put("sum", 0);
        // Seeds the frame with i and sum at 0 and no parent.
        AdRequest2 frame = new AdRequest2(values, null);
        RequestHandler body = new SequenceRule(Arrays.<RequestHandler>asList(
                new WrappedHandler(assign("sum", new AddExpression(var("sum"), var("i"), AT))),
                new WrappedHandler(assign("i", new AddExpression(var("i"), num(1), AT)))));
        // ChainedResolver acts as a while loop: it runs for i = 0 to 3, so sum is 0+1+2+3 = 6.
        new ChainedResolver(new LessThanOperation(var("i"), num(4), AT), body).handle(frame, null);
        assertEquals(6, frame.get2("sum"));

        RequestHandler add = new WrappedHandler(assign("sum", new AddExpression(var("sum"), var("i"), AT)));
        // RepeatRule takes init, condition, step and body like a for loop: i runs 10, 11, 12,
        // adding 33 to the 6 already there.
        new RepeatRule(assign("i", num(10)), new LessThanOperation(var("i"), num(13), AT),
                assign("i", new AddExpression(var("i"), num(1), AT)), add).handle(frame, null);
        assertEquals(6 + 10 + 11 + 12, frame.get2("sum"));
    }

    @Test
    public void returnBreakAndIfStopWhereTheyShould() {
        AdRequest2 frame = new AdRequest2();
        frame.put("x", 0);
        // The false condition runs the else branch (x = 2). The TracedHandler returns 42 and stops
        // the sequence, so x = 3 never runs.
        AdResult result = new SequenceRule(Arrays.<RequestHandler>asList(
                new ConditionalHandler(new BooleanLiteral(false, AT),
                        new WrappedHandler(assign("x", num(1))), new WrappedHandler(assign("x", num(2)))),
                new TracedHandler(num(42)),
                new WrappedHandler(assign("x", num(3))))).handle(frame, null);
        assertEquals(42, result.getValue());
        // The returned result is flagged as preserved, which separates a return from a plain
        // value.
        assertTrue(result.isPreserved());
        assertEquals(2, frame.get2("x"));

        frame.put("x", 0);
        // The body increments x and then breaks through TextRule once x equals 3, which is the
        // only way out of the loop that follows, whose condition is always true.
        RequestHandler loopBody = new SequenceRule(Arrays.<RequestHandler>asList(
                new WrappedHandler(assign("x", new AddExpression(var("x"), num(1), AT))),
                new ConditionalHandler(new EqualOperation(var("x"), num(3), AT), new TextRule(), null)));
        new ChainedResolver(new BooleanLiteral(true, AT), loopBody).handle(frame, null);
        assertEquals(3, frame.get2("x"));
        assertFalse(new TerminalRule().handle(frame, null).isTerminal());
    }
}
