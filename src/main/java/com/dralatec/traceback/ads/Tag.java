/*
 * Holds one script token, with its kind, text and position, for ExprParser; the predicates test
 * only the kind, so a parser can branch on token class without comparing enum values itself.
 */
package com.dralatec.traceback.ads;

/** One token of a script, as ExprParser reads it. */
public final class Tag {

    public enum TokenKind {
        IDENTIFIER, GLOBAL, KEYWORD, OPERATOR, INTEGER, DECIMAL, BOOLEAN, STRING
    }

    private final TokenKind kind;
    private final String text;
    private final int position;

    public Tag(TokenKind kind, String text, int position) {
        this.kind = kind;
        this.text = text;
        this.position = position;
    }

    public final String getText() {
        return text;
    }

    public final TokenKind getKind() {
        return kind;
    }

    public final int getPosition() {
        return position;
    }

    /** True for an operator or keyword token with this text. */
    public final boolean matches(String value) {
        // Identifiers, globals and literals never match, even with equal text; for example, an
        // INTEGER token "1" gives false for matches("1").
        return (kind == TokenKind.OPERATOR || kind == TokenKind.KEYWORD) && text.equals(value);
    }

    /**
     * isNamed is true for IDENTIFIER tokens, while isIdentifier below is true only for GLOBAL
     * tokens; callers must go by these kinds, not by the method names.
     */
    public final boolean isNamed() {
        return kind == TokenKind.IDENTIFIER;
    }

    public final boolean isIdentifier() {
        return kind == TokenKind.GLOBAL;
    }

    public final boolean isKeyword() {
        return kind == TokenKind.KEYWORD;
    }

    public final boolean isOperator() {
        return kind == TokenKind.OPERATOR;
    }

    public final boolean isInteger() {
        return kind == TokenKind.INTEGER;
    }

    public final boolean isDecimal() {
        return kind == TokenKind.DECIMAL;
    }

    public final boolean isBoolean() {
        return kind == TokenKind.BOOLEAN;
    }

    public final boolean isString() {
        return kind == TokenKind.STRING;
    }

    /**
     * Covers the four literal kinds; identifiers, globals, keywords and operators are not
     * literals.
     */
    public final boolean isLiteral() {
        return isInteger() || isDecimal() || isBoolean() || isString();
    }

    @Override
    public final String toString() {
        return text;
    }
}
