/*
 * Turns a flat token list into a tree of statement nodes (RequestHandler) and expression nodes
 * (RequestSource) by recursive descent, driven by the instance cursor tokenIndex. nextToken
 * advances the cursor, and many methods step it back by one to un-read a lookahead token they did
 * not use. parse checks the opening token and hands off to parseBlock, which calls parseStatement
 * until the closing token. Statements descend through parseExpression, parseComparison,
 * parseAdditive, parseMultiplicative, parseUnary and parsePrimary, and each lower level binds
 * tighter. Every node built is looked up in one of two static maps and replaced by an equal cached
 * instance, so equal subtrees share one object. Keyword, delimiter and message texts come from
 * decode, and any mismatch goes to reportError, which logs and throws, ending the parse.
 */
package com.dralatec.traceback.ads;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 Recursive-descent parser that turns a token list into statement and expression
 nodes. Structurally equal nodes are shared through static caches.
 */
public final class ExprParser
{

    /////////////////////
    // String Decoding //
    /////////////////////

    private static char[] encodedStrings;
    /**
     * Multiplied by each char's position inside decode and XORed in, so one table char gives
     * different output at different positions. Only initStrings sets it.
     */
    private static long stringKey;

    /**
     * Table read backwards by decodeArgumentError. While this field is non-null, the short table
     * below is never consulted.
     */
    private static byte[] argumentErrorBytes = {};
    /**
     * Read by decodeArgumentError only when argumentErrorBytes is null. This class never assigns
     * it.
     */
    private static short[] argumentErrorShorts;
    /**
     * Added to the caller's lengthBias and again to a stored length. A sum of -1 selects the
     * stored-length path in decodeArgumentError.
     */
    private static int argumentErrorBias = 6;
    /**
     * Added to the caller's start to index the tables. The one call in this class passes start as
     * -1048717726, so the two cancel to 0 before the length adjustment.
     */
    private static int argumentErrorBase = 1048717726;
    /**
     * Added to the caller's firstChar to form the first char that decodeArgumentError emits.
     */
    private static int argumentErrorCharBase = 128003819;

    /**
     * Runs once when the class loads, before any parser method can call decode, so encodedStrings
     * and stringKey are filled first. If initStrings throws, the class fails to initialize.
     */
    static
    {
        initStrings();
    }

    /////////////////////
    // Other Variables //
    /////////////////////

    private String sourceFile;
    /**
     * Forms the class part of nearly every SourceLocation and, with sourceFile, the context prefix
     * of every logged error.
     */
    private String ownerClass;
    /**
     * Cursor shared by every parse method and the lambdas handed to parseDelimited. Because it
     * lives on the instance and parse resets it, one instance can run only one parse at a time.
     */
    private int tokenIndex = 0;

    /////////////////
    // Node Caches //
    /////////////////

    private static Map<RequestSource, RequestSource> nodeCache = new HashMap<RequestSource, RequestSource>();
    /**
     * Both caches are static, so every ExprParser shares them and they keep growing for the life
     * of the class; this class only adds entries. Hits depend on the node classes' equals and
     * hashCode. When an equal node is already present, the cached instance is returned and the new
     * one is dropped.
     */
    private static Map<RequestHandler, RequestHandler> statementCache = new HashMap<RequestHandler, RequestHandler>();

    /////////////////
    // Constructor //
    /////////////////

    public ExprParser(String source, String cls)
    {
        // sourceFile is used only in the log prefix written by reportError; the tokens are
        // supplied later to parse.
        sourceFile = source;
        ownerClass = cls;
    }

    ///////////////////
    // Parse Methods //
    ///////////////////

    public final SequenceRule parse(List<Tag> tokens)
    {
        // Rewinding the cursor lets the same instance parse several token lists one after another.
        tokenIndex = 0;
        String errorMessage1 = decode('\u34e9', 0, 1).intern();
        String errorMessage2 = decode('\0', 1, 42).intern();
        // The first token must equal the text that parseStatement treats as a nested block (kind
        // 7). It is consumed here, so parseBlock starts on the first statement and stops at the
        // matching closer.
        reportError(nextToken(tokens),
                    errorMessage1,
                    null,
                    errorMessage2);
        return parseBlock(tokens);
    }

    /**
     * Reads one keyword token and sorts its text into kinds 0 to 8. It then parses that statement
     * shape, calling itself for bodies and parseBlock for blocks. Text that matches no keyword
     * falls to the default branch as an expression statement.
     */
    private RequestHandler parseStatement(List<Tag> tokens)
    {
        String keyword = nextToken(tokens).getText();
        int statementKind = -1;
        // hashCode only narrows the candidate; equals against the decoded text confirms it. A
        // token whose hash collides but whose text differs keeps statementKind at -1 and goes to
        // the default branch.
        switch (keyword.hashCode()) {
            case -934396624:
                if (keyword.equals(decode('\0', 54, 6).intern())) {
                    statementKind = 4;
                }
                break;
            case -567202649:
                if (keyword.equals(decode('\0', 65, 8).intern())) {
                    statementKind = 6;
                }
                break;
            case 59:
                if (keyword.equals(decode('\0', 43, 1).intern())) {
                    statementKind = 0;
                }
                break;
            case 123:
                if (keyword.equals(decode('\u34e9', 0, 1).intern())) {
                    statementKind = 7;
                }
                break;
            case 3357:
                if (keyword.equals(decode('\ud387', 44, 2).intern())) {
                    statementKind = 1;
                }
                break;
            case 101577:
                if (keyword.equals(decode('\u42f0', 46, 3).intern())) {
                    statementKind = 2;
                }
                break;
            case 115131:
                if (keyword.equals(decode('\0', 73, 3).intern())) {
                    statementKind = 8;
                }
                break;
            case 94001407:
                if (keyword.equals(decode('\u24f0', 60, 5).intern())) {
                    statementKind = 5;
                }
                break;
            case 113101617:
                if (keyword.equals(decode('\u8251', 49, 5).intern())) {
                    statementKind = 3;
                }
                break;
        }

        switch (statementKind) {
            case 0: {
                // Kind 0 is a lone terminator, the same decoded text required after expression
                // statements. It is stored as a WrappedHandler with no expression.
                RequestHandler emptyStatement = new WrappedHandler((RequestSource) null);
                // Same lookup-or-insert step used for every node in this class: reuse an equal
                // cached instance, otherwise cache this one.
                RequestHandler emptyExisting = statementCache.get(emptyStatement);
                if (emptyExisting == null) {
                    statementCache.put(emptyStatement, emptyStatement);
                } else {
                    emptyStatement = emptyExisting;
                }
                return emptyStatement;
            }
            case 1: {
                String errorMessage1 = decode('\0', 107, 1).intern();
                String errorMessage2 = decode('\ude06', 108, 40).intern();
                // Kind 1 is an opener, a condition expression, a closer and one body statement.
                // The opener and closer are the same texts that wrap call arguments and grouped
                // expressions in parsePrimary.
                reportError(nextToken(tokens), errorMessage1, null, errorMessage2);
                RequestSource ifCondition = parseExpression(tokens);
                String errorMessage5 = decode('\0', 148, 1).intern();
                String errorMessage6 = decode('\u1083', 149, 44).intern();
                reportError(nextToken(tokens), errorMessage5, ifCondition, errorMessage6);
                RequestHandler ifBody = parseStatement(tokens);
                RequestHandler ifElse = null;
                // The alternative branch is optional. The hasMoreTokens test comes first because
                // peekToken returns null at end of input, and ifElse stays null when the next
                // token is anything else.
                if (hasMoreTokens(tokens) && peekToken(tokens).matches(decode('\0', 193, 4).intern())) {
                    // Consumes the matched token so the alternative statement starts on the token
                    // after it.
                    tokenIndex++;
                    ifElse = parseStatement(tokens);
                }
                RequestHandler ifStatement = new ConditionalHandler(ifCondition, ifBody, ifElse);
                RequestHandler ifExisting = statementCache.get(ifStatement);
                if (ifExisting == null) {
                    statementCache.put(ifStatement, ifStatement);
                } else {
                    ifStatement = ifExisting;
                }
                return ifStatement;
            }
            case 2: {
                String repeatMessage1 = decode('\0', 107, 1).intern();
                String repeatMessage2 = decode('\0', 197, 41).intern();
                // Kind 2 has three clauses between the opener and the closer. The first is
                // optional and ends at the terminator, the second is required and also ends at the
                // terminator, and the third is optional and ends at the closer. A body statement
                // follows.
                reportError(nextToken(tokens), repeatMessage1, null, repeatMessage2);
                // declareVariable consumes the terminator even when the clause is empty, so the
                // next token is the start of the middle expression.
                RequestSource repeatCollection = declareVariable(tokens, decode('\0', 43, 1).intern());
                RequestSource repeatIterator = parseExpression(tokens);
                String repeatMessage3 = decode('\0', 43, 1).intern();
                String repeatMessage4 = decode('\u0254', 238, 33).intern();
                reportError(nextToken(tokens), repeatMessage3, repeatIterator, repeatMessage4);
                RequestSource repeatWhile = declareVariable(tokens, decode('\0', 148, 1).intern());
                // The body is parsed after the closer has been consumed by the third clause, so
                // the token order is clauses, closer, body.
                RequestHandler loop = new RepeatRule(repeatCollection, repeatIterator, repeatWhile, parseStatement(tokens));
                RequestHandler loopExisting = statementCache.get(loop);
                if (loopExisting == null) {
                    statementCache.put(loop, loop);
                } else {
                    loop = loopExisting;
                }
                return loop;
            }
            case 3: {
                String chainMessage1 = decode('\0', 107, 1).intern();
                String chainMessage2 = decode('\0', 307, 43).intern();
                // Kind 3 is an opener, one expression, a closer and a body statement, combined
                // into a ChainedResolver. Unlike kind 1, no node is passed to the closer check.
                reportError(nextToken(tokens), chainMessage1, null, chainMessage2);
                RequestSource chainVariable = parseExpression(tokens);
                String chainMessage3 = decode('\0', 148, 1).intern();
                String chainMessage4 = decode('\0', 350, 47).intern();
                reportError(nextToken(tokens), chainMessage3, null, chainMessage4);
                RequestHandler chain = new ChainedResolver(chainVariable, parseStatement(tokens));
                RequestHandler chainExisting = statementCache.get(chain);
                if (chainExisting == null) {
                    statementCache.put(chain, chain);
                } else {
                    chain = chainExisting;
                }
                return chain;
            }
            case 4: {
                RequestHandler yieldStatement;
                RequestHandler yieldExisting;
                // Kind 4 takes an optional expression. Peeking for the terminator decides whether
                // to parse one, and the terminator is then consumed and verified below for both
                // shapes.
                if (peekToken(tokens).matches(decode('\0', 43, 1).intern())) {
                    yieldStatement = new TracedHandler(null);
                    yieldExisting = statementCache.get(yieldStatement);
                    if (yieldExisting == null) {
                        statementCache.put(yieldStatement, yieldStatement);
                    } else {
                        yieldStatement = yieldExisting;
                    }
                } else {
                    yieldStatement = new TracedHandler(parseExpression(tokens));
                    yieldExisting = statementCache.get(yieldStatement);
                    if (yieldExisting == null) {
                        statementCache.put(yieldStatement, yieldStatement);
                    } else {
                        yieldStatement = yieldExisting;
                    }
                }
                String yieldMessage1 = decode('\0', 43, 1).intern();
                String yieldMessage2 = decode('\u9f44', 652, 36).intern();
                // The node is cached before the terminator is verified; a mismatch still throws.
                reportError(nextToken(tokens), yieldMessage1, yieldStatement, yieldMessage2);
                return yieldStatement;
            }
            case 5: {
                String errorMessage1 = decode('\0', 43, 1).intern();
                String errorMessage2 = decode('\0', 688, 35).intern();
                // Kinds 5 and 6 are bare keywords that must be followed directly by the
                // terminator. Their nodes are built with no arguments.
                reportError(nextToken(tokens), errorMessage1, null, errorMessage2);
                RequestHandler textStatement = new TextRule();
                RequestHandler textExisting = statementCache.get(textStatement);
                if (textExisting == null) {
                    statementCache.put(textStatement, textStatement);
                } else {
                    textStatement = textExisting;
                }
                return textStatement;
            }
            case 6: {
                String errorMessage1 = decode('\0', 43, 1).intern();
                String errorMessage2 = decode('\0', 723, 38).intern();
                reportError(nextToken(tokens), errorMessage1, null, errorMessage2);
                RequestHandler returnStatement = new TerminalRule();
                RequestHandler returnExisting = statementCache.get(returnStatement);
                if (returnExisting == null) {
                    statementCache.put(returnStatement, returnStatement);
                } else {
                    returnStatement = returnExisting;
                }
                return returnStatement;
            }
            case 7:
                // The keyword token already consumed for kind 7 is the block opener, so parseBlock
                // only has to read the inner statements and the closer.
                return parseBlock(tokens);
            case 8: {
                String cMessage1 = decode('\u34e9', 0, 1).intern();
                String cMessage2 = decode('\0', 397, 44).intern();
                // Kind 8 reads a fixed sequence: block opener, block, a second keyword, an opener,
                // one identifier, a closer, a block opener and a second block. Each delimiter step
                // is a reportError check that throws on mismatch.
                reportError(nextToken(tokens), cMessage1, null, cMessage2);
                SequenceRule block = parseBlock(tokens);
                String cMessage3 = decode('\uc642', 441, 5).intern();
                String cMessage4 = decode('\0', 446, 53).intern();
                reportError(nextToken(tokens), cMessage3, null, cMessage4);
                String cMessage5 = decode('\0', 107, 1).intern();
                String cMessage6 = decode('\u3056', 499, 41).intern();
                reportError(nextToken(tokens), cMessage5, null, cMessage6);
                Tag catchIdentifier = nextToken(tokens);
                Tag.TokenKind identifierKind = Tag.TokenKind.IDENTIFIER;
                String fallbackErrorMessage = decode('\0', 540, 27).intern();
                // The identifier is checked by TokenKind rather than by text, and the first block
                // is passed to the message as context.
                if (!catchIdentifier.getKind().equals(identifierKind)) {
                    reportError(formatError(identifierKind.toString(),
                                            catchIdentifier.getKind().toString(),
                                            block,
                                            fallbackErrorMessage),
                                null);
                }
                String fallbackVariableName = catchIdentifier.getText();
                // The caught name becomes a StringLiteral located at the identifier token and
                // cached like any other node.
                SourceLocation fallbackLocation = SourceLocation.create(ownerClass, catchIdentifier.getPosition());
                StringLiteral fallbackVariable = new StringLiteral(fallbackVariableName, fallbackLocation);
                RequestSource existingCache = nodeCache.get(fallbackVariable);
                if (existingCache == null) {
                    nodeCache.put(fallbackVariable, fallbackVariable);
                } else {
                    fallbackVariable = (StringLiteral) existingCache;
                }
                String cMessage7 = decode('\0', 148, 1).intern();
                String cMessage8 = decode('\0', 567, 39).intern();
                reportError(nextToken(tokens), cMessage7, null, cMessage8);
                String cMessage9 = decode('\u34e9', 0, 1).intern();
                String cMessage10 = decode('\0', 606, 46).intern();
                reportError(nextToken(tokens), cMessage9, null, cMessage10);
                SequenceRule fallbackBlock = parseBlock(tokens);
                RequestHandler fallback = new FallbackHandler(block, fallbackBlock, fallbackVariable);
                RequestHandler fallbackExisting = statementCache.get(fallback);
                if (fallbackExisting == null) {
                    statementCache.put(fallback, fallback);
                } else {
                    fallback = fallbackExisting;
                }
                return fallback;
            }
            default: {
                // Not a statement keyword: the token is un-read so it can start an expression. The
                // expression must then be followed by the terminator and is wrapped in a
                // WrappedHandler.
                tokenIndex--;
                RequestSource expression = parseExpression(tokens);
                String errorMessage1 = decode('\0', 43, 1).intern();
                String errorMessage2 = decode('\0', 76, 31).intern();
                reportError(nextToken(tokens), errorMessage1, expression, errorMessage2);
                RequestHandler wrapped = new WrappedHandler(expression);
                RequestHandler existing = statementCache.get(wrapped);
                if (existing == null) {
                    statementCache.put(wrapped, wrapped);
                } else {
                    wrapped = existing;
                }
                return wrapped;
            }
        }
    }

    // Parses an optional expression that must be followed by the given delimiter.
    private RequestSource declareVariable(List<Tag> tokens, String delimiter)
    {
        RequestSource variable = null;
        // peekToken gives null at end of input, so this method needs at least one remaining token.
        // When the delimiter comes first, it is consumed and the method returns null.
        if (!peekToken(tokens).matches(delimiter)) {
            variable = parseExpression(tokens);
            // The message is a decoded prefix followed by the delimiter text itself.
            String errorMessage = decode('\ud2ec', 271, 36).intern() + delimiter;
            reportError(nextToken(tokens), delimiter, variable, errorMessage);
        } else {
            tokenIndex++;
        }
        return variable;
    }

    /**
     * Collects statements until the peeked token matches the closer, then consumes that closer.
     * The caller must already have consumed the opener. A block whose first token is the closer
     * gives an empty SequenceRule.
     */
    private SequenceRule parseBlock(List<Tag> tokens)
    {
        List<RequestHandler> statements = new ArrayList<RequestHandler>();
        Tag peek = peekToken(tokens);
        while (!peek.matches(decode('\0', 761, 1).intern())) {
            statements.add(parseStatement(tokens));
            peek = peekToken(tokens);
        }
        // Consumes the closer; without this step the enclosing statement would read the closer
        // again as its next token.
        tokenIndex++;
        RequestHandler block = new SequenceRule(statements);
        RequestHandler existing = statementCache.get(block);
        if (existing == null) {
            statementCache.put(block, block);
        } else {
            block = existing;
        }
        return (SequenceRule) block;
    }

    /**
     * Lowest precedence level: one comparison, optionally followed by one of two logical operators
     * whose right side is a full parseExpression. Chains therefore nest to the right: a OP b OP c
     * becomes OP(a, OP(b, c)).
     */
    public final RequestSource parseExpression(List<Tag> tokens)
    {
        RequestSource left = parseComparison(tokens);
        // At end of input there is no operator to read, and calling nextToken there would throw.
        if (!hasMoreTokens(tokens)) {
            return left;
        }
        // The node's location comes from the left operand's position, not from the operator token.
        SourceLocation location = SourceLocation.create(ownerClass, left.getPosition());
        String operator = nextToken(tokens).getText();
        switch (operator.hashCode()) {
            case 1216:
                if (operator.equals(decode('\0', 762, 2).intern())) {
                    RequestSource andNode = new AndExpression(left, parseExpression(tokens), location);
                    RequestSource andExisting = nodeCache.get(andNode);
                    if (andExisting == null) {
                        nodeCache.put(andNode, andNode);
                    } else {
                        andNode = andExisting;
                    }
                    return andNode;
                }
                break;
            case 3968:
                if (operator.equals(decode('\0', 764, 2).intern())) {
                    RequestSource orNode = new OrExpression(left, parseExpression(tokens), location);
                    RequestSource orExisting = nodeCache.get(orNode);
                    if (orExisting == null) {
                        nodeCache.put(orNode, orNode);
                    } else {
                        orNode = orExisting;
                    }
                    return orNode;
                }
                break;
        }
        // The token read as a possible operator was something else, such as a closer, the
        // terminator or a separator. Stepping back leaves it for the caller.
        tokenIndex--;
        return left;
    }

    /**
     * Six comparison operators, each built by calling parseComparison again for the right side.
     * Like parseExpression this groups to the right, so x, op, y, op, z gives op(x, op(y, z)). Its
     * operands come from parseAdditive.
     */
    private RequestSource parseComparison(List<Tag> tokens)
    {
        RequestSource left = parseAdditive(tokens);
        if (!hasMoreTokens(tokens)) {
            return left;
        }
        SourceLocation location = SourceLocation.create(ownerClass, left.getPosition());
        String operator = nextToken(tokens).getText();
        // The texts at offsets 770 and 771 are also the delimiters of the optional list in
        // parseMemberAccess. Member access is reached earlier through parseUnary, so that use is
        // settled before this level sees the token.
        switch (operator.hashCode()) {
            case 1952:
                if (operator.equals(decode('\0', 766, 2).intern())) {
                    RequestSource equalsNode = new EqualOperation(left, parseComparison(tokens), location);
                    RequestSource equalsExisting = nodeCache.get(equalsNode);
                    if (equalsExisting == null) {
                        nodeCache.put(equalsNode, equalsNode);
                    } else {
                        equalsNode = equalsExisting;
                    }
                    return equalsNode;
                }
                break;
            case 1084:
                if (operator.equals(decode('\u40c7', 768, 2).intern())) {
                    RequestSource notEqualsNode = new EqualityExpression(left, parseComparison(tokens), location);
                    RequestSource notEqualsExisting = nodeCache.get(notEqualsNode);
                    if (notEqualsExisting == null) {
                        nodeCache.put(notEqualsNode, notEqualsNode);
                    } else {
                        notEqualsNode = notEqualsExisting;
                    }
                    return notEqualsNode;
                }
                break;
            case 60:
                if (operator.equals(decode('\ud0ad', 770, 1).intern())) {
                    RequestSource lessNode = new LessThanOperation(left, parseComparison(tokens), location);
                    RequestSource lessExisting = nodeCache.get(lessNode);
                    if (lessExisting == null) {
                        nodeCache.put(lessNode, lessNode);
                    } else {
                        lessNode = lessExisting;
                    }
                    return lessNode;
                }
                break;
            case 62:
                if (operator.equals(decode('\u4d0d', 771, 1).intern())) {
                    RequestSource greaterNode = new RangeExpression(left, parseComparison(tokens), location);
                    RequestSource greaterExisting = nodeCache.get(greaterNode);
                    if (greaterExisting == null) {
                        nodeCache.put(greaterNode, greaterNode);
                    } else {
                        greaterNode = greaterExisting;
                    }
                    return greaterNode;
                }
                break;
            case 1921:
                if (operator.equals(decode('\0', 772, 2).intern())) {
                    RequestSource lessOrEqualNode = new NegativeCheckExpression(left, parseComparison(tokens), location);
                    RequestSource lessOrEqualExisting = nodeCache.get(lessOrEqualNode);
                    if (lessOrEqualExisting == null) {
                        nodeCache.put(lessOrEqualNode, lessOrEqualNode);
                    } else {
                        lessOrEqualNode = lessOrEqualExisting;
                    }
                    return lessOrEqualNode;
                }
                break;
            case 1983:
                if (operator.equals(decode('\0', 774, 2).intern())) {
                    RequestSource greaterOrEqualNode = new GreaterOrEqualOperation(left, parseComparison(tokens), location);
                    RequestSource greaterOrEqualExisting = nodeCache.get(greaterOrEqualNode);
                    if (greaterOrEqualExisting == null) {
                        nodeCache.put(greaterOrEqualNode, greaterOrEqualNode);
                    } else {
                        greaterOrEqualNode = greaterOrEqualExisting;
                    }
                    return greaterOrEqualNode;
                }
                break;
        }
        tokenIndex--;
        return left;
    }

    /**
     * Loops instead of recursing, so operators at this level group to the left. With x, op, y, op,
     * z where both operators select SubtractOperation, the result is
     * SubtractOperation(SubtractOperation(x, y), z). Each right operand comes from
     * parseMultiplicative, which binds tighter.
     */
    private RequestSource parseAdditive(List<Tag> tokens)
    {
        RequestSource left = parseMultiplicative(tokens);
        while (hasMoreTokens(tokens)) {
            // The location is recomputed each pass from the growing left node, whose position the
            // node classes supply.
            SourceLocation location = SourceLocation.create(ownerClass, left.getPosition());
            String operator = nextToken(tokens).getText();
            switch (operator.hashCode()) {
                case 43:
                    if (operator.equals(decode('\uf52b', 776, 1).intern())) {
                        RequestSource addNode = new AddExpression(left, parseMultiplicative(tokens), location);
                        RequestSource addExisting = nodeCache.get(addNode);
                        if (addExisting == null) {
                            nodeCache.put(addNode, addNode);
                        } else {
                            addNode = addExisting;
                        }
                        left = addNode;
                        // continue tries the next token as an operator against the combined node.
                        continue;
                    }
                    break;
                case 45:
                    if (operator.equals(decode('\0', 777, 1).intern())) {
                        RequestSource subtractNode = new SubtractOperation(left, parseMultiplicative(tokens), location);
                        RequestSource subtractExisting = nodeCache.get(subtractNode);
                        if (subtractExisting == null) {
                            nodeCache.put(subtractNode, subtractNode);
                        } else {
                            subtractNode = subtractExisting;
                        }
                        left = subtractNode;
                        continue;
                    }
                    break;
            }
            // An unmatched token is un-read and ends the chain. The return after the loop is
            // reached only when input runs out.
            tokenIndex--;
            return left;
        }
        return left;
    }

    /**
     * Same left-grouping loop as parseAdditive, for three operators that build MultiplyOperation,
     * DivideOperation or ModuloExpression, with parseUnary supplying each operand.
     */
    private RequestSource parseMultiplicative(List<Tag> tokens)
    {
        RequestSource other = parseUnary(tokens);
        while (hasMoreTokens(tokens)) {
            SourceLocation nodeLocation = SourceLocation.create(ownerClass, other.getPosition());
            String operator = nextToken(tokens).getText();
            switch (operator.hashCode()) {
                case 42:
                    if (operator.equals(decode('\0', 778, 1).intern())) {
                        RequestSource productNode = new MultiplyOperation(other, parseUnary(tokens), nodeLocation);
                        RequestSource productExisting = nodeCache.get(productNode);
                        if (productExisting == null) {
                            nodeCache.put(productNode, productNode);
                        } else {
                            productNode = productExisting;
                        }
                        other = productNode;
                        continue;
                    }
                    break;
                case 47:
                    if (operator.equals(decode('\u6bf7', 779, 1).intern())) {
                        RequestSource divisionNode = new DivideOperation(other, parseUnary(tokens), nodeLocation);
                        RequestSource divisionExisting = nodeCache.get(divisionNode);
                        if (divisionExisting == null) {
                            nodeCache.put(divisionNode, divisionNode);
                        } else {
                            divisionNode = divisionExisting;
                        }
                        other = divisionNode;
                        continue;
                    }
                    break;
                case 37:
                    if (operator.equals(decode('\u26fa', 780, 1).intern())) {
                        RequestSource moduloNode = new ModuloExpression(other, parseUnary(tokens), nodeLocation);
                        RequestSource moduloExisting = nodeCache.get(moduloNode);
                        if (moduloExisting == null) {
                            nodeCache.put(moduloNode, moduloNode);
                        } else {
                            moduloNode = moduloExisting;
                        }
                        other = moduloNode;
                        continue;
                    }
                    break;
            }
            tokenIndex--;
            return other;
        }
        return other;
    }

    /**
     * Handles postfix chains after a primary. It repeatedly consumes a member-access delimiter or
     * an index opener and wraps the operand, so accesses apply left to right, each to the result
     * of the one before.
     */
    private RequestSource parseUnary(List<Tag> tokens)
    {
        RequestSource operand = parsePrimary(tokens);

        while (hasMoreTokens(tokens)) {
            String delimiter = nextToken(tokens).getText();
            switch (delimiter.hashCode()) {
                case 46:
                    if (delimiter.equals(decode('\ua6b2', 781, 1).intern())) {
                        operand = parseMemberAccess(operand, tokens);
                        continue;
                    }
                    break;
                case 91:
                    if (delimiter.equals(decode('\0', 782, 1).intern())) {
                        operand = parseIndexAccess(operand, tokens);
                        continue;
                    }
                    break;
            }
            // Any other token ends the chain and is un-read for the binary-operator levels above.
            tokenIndex--;
            break;
        }
        return operand;
    }

    /**
     * Chooses a branch by the token's category in a fixed order: named, literal, identifier,
     * keyword, operator. A token in more than one category takes the first matching branch.
     */
    private RequestSource parsePrimary(List<Tag> tokens)
    {
        try {
            Tag token = nextToken(tokens);
            SourceLocation location = SourceLocation.create(ownerClass, token.getPosition());

            if (token.isNamed()) {
                String identifier = token.getText();
                // A named token needs one token of lookahead. The assignment mark builds an
                // Assignment, the call opener builds a CallNode, and anything else is un-read so
                // the name alone becomes a StringLiteral.
                Tag nextToken = nextToken(tokens);
                String delimiter = nextToken.getText();

                switch (delimiter.hashCode()) {
                    case 61:
                        if (delimiter.equals(decode('\uf6ee', 783, 1).intern())) {
                            StringLiteral stringLiteral = new StringLiteral(identifier, location);
                            RequestSource stringLiteral2 = nodeCache.get(stringLiteral);
                            if (stringLiteral2 == null) {nodeCache.put(stringLiteral, stringLiteral);}
                            else {stringLiteral = (StringLiteral) stringLiteral2;}

                            // The right side is a full parseExpression, so assignment binds looser
                            // than every operator and chained assignments nest to the right.
                            RequestSource nodeExpression = parseExpression(tokens);
                            RequestSource assignment = new Assignment(stringLiteral, nodeExpression, location);
                            RequestSource existingAssignment = nodeCache.get(assignment);
                            if (existingAssignment == null) {nodeCache.put(assignment, assignment);}
                            else {assignment = existingAssignment;}
                            return assignment;
                        }
                        break;
                    case 40:
                        if (delimiter.equals(decode('\0', 107, 1).intern())) {
                            // Arguments are parsed as expressions up to the call closer; when the
                            // closer comes straight away, the list is empty.
                            List<RequestSource> arguments = parseItems(tokens, decode('\0', 148, 1).intern());
                            RequestSource functionCall = new CallNode(identifier, arguments, location);
                            RequestSource functionExisting = nodeCache.get(functionCall);
                            if (functionExisting == null) {nodeCache.put(functionCall, functionCall);}
                            else {functionCall = functionExisting;}
                            return functionCall;
                        }
                        break;
                }

                tokenIndex--;
                RequestSource literalNode = new StringLiteral(identifier, location);
                RequestSource literalExisting = nodeCache.get(literalNode);
                if (literalExisting == null) {nodeCache.put(literalNode, literalNode);}
                else {literalNode = literalExisting;}
                return literalNode;
            }

            if (token.isLiteral()) {
                return parseLiteral(token);
            }
            if (token.isIdentifier()) {
                String variableName = token.getText();
                RequestSource variableReference = new VariableRef(variableName, location);
                RequestSource variableExisting = nodeCache.get(variableReference);
                if (variableExisting == null) {nodeCache.put(variableReference, variableReference);}
                else {variableReference = variableExisting;}
                return variableReference;
            }
            if (token.isKeyword()) {
                String keyword = token.getText();
                switch (keyword.hashCode()) {
                    case 3392903:
                        // Only two keyword texts are accepted here; any other keyword falls
                        // through to the null return below.
                        if (keyword.equals(decode('\u1ff6', 1011, 4).intern())) {
                            // Returned directly as a shared instance, so it does not go through
                            // nodeCache.
                            return EmptyRule.getInstance();
                        }
                        break;
                    case 109801339:
                        if (keyword.equals(decode('\u159a', 1015, 5).intern())) {
                            String errorMessage1 = decode('\ua6b2', 781, 1).intern();
                            String errorMessage2 = decode('\u5b0b', 1020, 47).intern();
                            // This keyword must be followed by the member-access delimiter that
                            // parseUnary also uses. The keyword's own text then becomes a
                            // StringLiteral target for parseMemberAccess.
                            reportError(nextToken(tokens), errorMessage1, token, errorMessage2);
                            String propertyIdentifier = decode('\u159a', 1015, 5).intern();
                            SourceLocation propertyLocation = SourceLocation.create(ownerClass, token.getPosition());
                            RequestSource identifierNode = new StringLiteral(propertyIdentifier, propertyLocation);
                            RequestSource identifierExisting = nodeCache.get(identifierNode);
                            if (identifierExisting == null) {nodeCache.put(identifierNode, identifierNode);}
                            else {identifierNode = identifierExisting;}
                            return parseMemberAccess(identifierNode, tokens);
                        }
                        break;
                }
                return null;
            }

            if (token.isOperator()) {
                String operator = token.getText();
                switch (operator.hashCode()) {
                    case 40:
                        if (operator.equals(decode('\0', 107, 1).intern())) {
                            RequestSource groupedExpression = parseExpression(tokens);
                            RequestSource groupNode = new Grouping(groupedExpression, location);
                            RequestSource groupingExisting = nodeCache.get(groupNode);
                            if (groupingExisting == null) {nodeCache.put(groupNode, groupNode);}
                            else {groupNode = groupingExisting;}
                            String closingParen = decode('\0', 148, 1).intern();
                            String closingParenMessage = decode('\0', 785, 19).intern();
                            // The grouping node is cached before its closer is checked, and the
                            // closer must directly follow the inner expression.
                            reportError(nextToken(tokens), closingParen, groupNode, closingParenMessage);
                            return groupNode;
                        }
                        break;
                    case 91:
                        if (operator.equals(decode('\0', 782, 1).intern())) {
                            // Array elements run up to the same closer that ends an index access
                            // in parseIndexAccess.
                            List<RequestSource> arrayElements = parseItems(tokens, decode('\0', 804, 1).intern());
                            RequestSource arrayNode = new ArrayNode(arrayElements, location);
                            RequestSource arrayExisting = nodeCache.get(arrayNode);
                            if (arrayExisting == null) {nodeCache.put(arrayNode, arrayNode);}
                            else {arrayNode = arrayExisting;}
                            return arrayNode;
                        }
                        break;
                    case 123:
                        if (operator.equals(decode('\u34e9', 0, 1).intern())) {
                            // Object-literal entries run up to the same closer that ends a block.
                            Map<String, RequestSource> objectMap = parseMapLiteral(tokens);
                            RequestSource mapNode = new ObjectNode(objectMap, location);
                            RequestSource mapExisting = nodeCache.get(mapNode);
                            if (mapExisting == null) {nodeCache.put(mapNode, mapNode);}
                            else {mapNode = mapExisting;}
                            return mapNode;
                        }
                        break;
                    case 33:
                        if (operator.equals(decode('\0', 784, 1).intern())) {
                            // The operand is a whole postfix chain from parseUnary, so the prefix
                            // applies to that chain and binds tighter than every binary operator.
                            RequestSource operand = parseUnary(tokens);
                            RequestSource notNode = new NotExpression(operand, location);
                            RequestSource notExisting = nodeCache.get(notNode);
                            if (notExisting == null) {nodeCache.put(notNode, notNode);}
                            else {notNode = notExisting;}
                            return notNode;
                        }
                        break;
                    case 45:
                        if (operator.equals(decode('\0', 777, 1).intern())) {
                            // Negation is parsed as a subtraction from zero.
                            Integer zero = 0;
                            // The zero operand takes the prefix token's location and goes through
                            // the same cache lookup as parsed integer literals.
                            RequestSource zeroLiteral = new IntegerLiteral(zero, location);
                            RequestSource integerExisting = nodeCache.get(zeroLiteral);
                            if (integerExisting == null) {nodeCache.put(zeroLiteral, zeroLiteral);}
                            else {zeroLiteral = integerExisting;}

                            RequestSource negationNode = parseUnary(tokens);

                            RequestSource negationResult = new SubtractOperation(zeroLiteral, negationNode, location);
                            RequestSource subtractionExisting = nodeCache.get(negationResult);
                            if (subtractionExisting == null) {nodeCache.put(negationResult, negationResult);}
                            else {negationResult = subtractionExisting;}
                            return negationResult;
                        }
                        break;
                }
                // An operator token that cannot start an expression ends the parse, with its text
                // in the message.
                reportError(new StringBuilder().append(decode('\0', 805, 20).intern()).append(token.getText()).toString(), null);
                return null;
            }
            // Reached only when the token is in none of the checked categories; the whole Tag is
            // appended through its toString.
            reportError(new StringBuilder().append(decode('\u8f15', 825, 17).intern()).append(token).toString(), null);
        } catch (Exception e) {
            // Also catches the RuntimeException that reportError throws inside this try or deeper
            // in the recursion. It is logged again here and rethrown wrapped, so nested primaries
            // add one log entry per level.
            reportError(decode('\0', 842, 16).intern(), e);
        }

        // reportError always throws, so a null result reaches callers only from the
        // unmatched-keyword branch.
        return null;
    }

    /**
     * Tries an int first, then a long. For example, text 3000000000 exceeds 2147483647, so
     * Integer.parseInt throws, Long.parseLong succeeds and a LongLiteral is returned. Text beyond
     * the long range skips both and drops to the text literal at the end.
     */
    private RequestSource parseLiteral(Tag tag)
    {
        SourceLocation location = SourceLocation.create(ownerClass, tag.getPosition());
        if (tag.isInteger()) {
            try {
                RequestSource intLiteral = new IntegerLiteral(Integer.parseInt(tag.getText()), location);

                RequestSource intExisting = nodeCache.get(intLiteral);
                if (intExisting != null) {
                    intLiteral = intExisting;
                } else {
                    nodeCache.put(intLiteral, intLiteral);
                }
                return intLiteral;
            } catch (Exception e) {
                try {
                    RequestSource longLiteral = new LongLiteral(Long.parseLong(tag.getText()), location);

                    RequestSource longExisting = nodeCache.get(longLiteral);
                    if (longExisting != null) {
                        longLiteral = longExisting;
                    } else {
                        nodeCache.put(longLiteral, longLiteral);
                    }
                    return longLiteral;
                } catch (Exception ignored) {}
            }
        } else {
            if (tag.isDecimal()) {
                // Exceptions from Double.parseDouble are not caught here; they propagate to the
                // catch in parsePrimary.
                RequestSource doubleLiteral = new DoubleLiteral(Double.parseDouble(tag.getText()), location);

                RequestSource doubleExisting = nodeCache.get(doubleLiteral);
                if (doubleExisting == null) {
                    nodeCache.put(doubleLiteral, doubleLiteral);
                } else {
                    doubleLiteral = doubleExisting;
                }
                return doubleLiteral;
            }
            if (tag.isBoolean()) {
                // Boolean.parseBoolean yields true only for the text true, ignoring case, so any
                // other boolean-tagged text becomes false.
                RequestSource booleanLiteral = new BooleanLiteral(Boolean.parseBoolean(tag.getText()), location);

                RequestSource booleanExisting = nodeCache.get(booleanLiteral);
                if (booleanExisting == null) {
                    nodeCache.put(booleanLiteral, booleanLiteral);
                } else {
                    booleanLiteral = booleanExisting;
                }
                return booleanLiteral;
            }
        }

        // Used for tokens that are neither integer, decimal nor boolean, and for integers too long
        // for a long. The raw text goes into StringLiteral2, a different class from the
        // StringLiteral used for names.
        RequestSource textLiteral = new StringLiteral2(tag.getText(), location);

        RequestSource textExisting = nodeCache.get(textLiteral);
        if (textExisting == null) {
            nodeCache.put(textLiteral, textLiteral);
        } else {
            textLiteral = textExisting;
        }
        return textLiteral;
    }

    /**
     * The member name must be a named token. An optional list may follow between the texts
     * parseComparison treats as less and greater, and then the call opener, parameters and call
     * closer are required. The list holds only names, checked by parseArgumentList.
     */
    private RequestSource parseMemberAccess(RequestSource target, List<Tag> tokens)
    {
        Tag methodTag = nextToken(tokens);
        // reportError throws, so the name is read only from a named token.
        if (!methodTag.isNamed()) {
            reportError(new StringBuilder().append(decode('\0', 858, 28).intern()).append(methodTag).toString(), null);
        }
        List<RequestSource> arguments = null;
        String methodName = methodTag.getText();
        Tag argumentDelimiterTag = nextToken(tokens);
        // When the optional list is present, its arguments run to the closing text, and the call
        // opener must follow it.
        if (argumentDelimiterTag.matches(decode('\ud0ad', 770, 1).intern())) {
            arguments = parseArgumentList(tokens);
            String errorMessage1 = decode('\0', 107, 1).intern();
            String errorMessage2 = decode('\0', 886, 63).intern();
            reportError(nextToken(tokens), errorMessage1, arguments, errorMessage2);
        } else if (!argumentDelimiterTag.matches(decode('\0', 107, 1).intern())) {
            reportError(new StringBuilder().append(decode('\uaaef', 949, 27).intern()).append(argumentDelimiterTag).toString(), null);
        }
        // Parameters are parsed after the opener, up to the call closer, whether or not the
        // optional list appeared; arguments stays null when it did not.
        List<RequestSource> parameterList = parseItems(tokens, decode('\0', 148, 1).intern());
        // This location uses the member name where other nodes use ownerClass, together with the
        // position of the token after the name.
        RequestSource methodCall = new FunctionCall(target, methodName, arguments, parameterList, SourceLocation.create(methodName, argumentDelimiterTag.getPosition()));
        RequestSource callExisting = nodeCache.get(methodCall);
        if (callExisting == null) {
            nodeCache.put(methodCall, methodCall);
        } else {
            methodCall = callExisting;
        }
        return methodCall;
    }

    /**
     * The index opener is already consumed by parseUnary. The index expression must be followed by
     * its closer, and the token after that closer decides between a write and a read.
     */
    private RequestSource parseIndexAccess(RequestSource target, List<Tag> tokens)
    {
        RequestSource index = parseExpression(tokens);
        String errorMessage1 = decode('\0', 804, 1).intern();
        String errorMessage2 = decode('\uecb4', 976, 35).intern();
        reportError(nextToken(tokens), errorMessage1, index, errorMessage2);
        // This read needs one more token after the closer, because nextToken throws at end of
        // input.
        Tag afterIndex = nextToken(tokens);
        SourceLocation operationLocation = SourceLocation.create(ownerClass, afterIndex.getPosition());
        if (afterIndex.matches(decode('\uf6ee', 783, 1).intern())) {
            RequestSource value = parseExpression(tokens);
            RequestSource setNode = new SetValueOperation(target, index, value, operationLocation);
            RequestSource setExisting = nodeCache.get(setNode);
            if (setExisting == null) {
                nodeCache.put(setNode, setNode);
            } else {
                setNode = setExisting;
            }
            return setNode;
        }
        // Not the assignment mark, so the token is un-read and a read-only IndexAccess is built.
        tokenIndex--;
        RequestSource indexAccess = new IndexAccess(target, index, operationLocation);
        RequestSource indexExisting = nodeCache.get(indexAccess);
        if (indexExisting == null) {
            nodeCache.put(indexAccess, indexAccess);
        } else {
            indexAccess = indexExisting;
        }
        return indexAccess;
    }

    /**
     * Each entry is a string-token key, a separator and a value expression; entries end at the
     * block closer. In the HashMap a repeated key keeps its last value, and source order is not
     * kept.
     */
    private Map<String, RequestSource> parseMapLiteral(List<Tag> tokens)
    {
        Map<String, RequestSource> map = new HashMap<String, RequestSource>();
        Iterator<Pair<String, RequestSource>> entries = parseDelimited(tokens, decode('\0', 761, 1).intern(), entryTokens -> {
            Tag keyTag = nextToken(entryTokens);
            if (!keyTag.isString()) {
                reportError(new StringBuilder().append(decode('\0', 1067, 24).intern()).append(keyTag).toString(), null);
            }
            String key = keyTag.getText();
            String errorMessage2 = decode('\u80b4', 1091, 1).intern();
            String errorMessage3 = decode('\u9752', 1092, 48).intern();
            reportError(nextToken(entryTokens), errorMessage2, key, errorMessage3);
            return new Pair<String, RequestSource>(key, parseExpression(entryTokens));
        }).iterator();

        while (entries.hasNext()) {
            Pair<String, RequestSource> pair = entries.next();
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /**
     * Each element is parsed by parsePrimary and must come back as a VariableRef or StringLiteral.
     * Any other node ends the parse, and the null after reportError is never returned.
     */
    private List<RequestSource> parseArgumentList(List<Tag> tokens)
    {
        return parseDelimited(tokens, decode('\u4d0d', 771, 1).intern(), argumentTokens -> {
            RequestSource node = parsePrimary(argumentTokens);

            if (node instanceof VariableRef || node instanceof StringLiteral) {
                return node;
            }
            // The message prefix comes from decodeArgumentError instead of decode, and the
            // rejected node is appended through its toString.
            reportError(new StringBuilder().append(decodeArgumentError((byte) -113, (short) 33, -1048717726, -7, -128003750).intern())
                        .append(node).toString(), null);
            return null;
        });
    }

    /**
     * Each element is a full expression, separated and closed as parseDelimited requires.
     */
    private List<RequestSource> parseItems(List<Tag> items, String delimiterType)
    {
        return parseDelimited(items, delimiterType, itemTokens -> parseExpression(itemTokens));
    }

    /**
     * When the first token is the closer, it is consumed and the list is empty. Otherwise the
     * token is un-read, one element is extracted, and more are extracted while each following
     * token is the separator. The token that ends the loop must be the closer: elements a,
     * separator, b, closer give [a, b]. A separator directly before the closer makes the extractor
     * run on the closer.
     */
    private <T> List<T> parseDelimited(List<Tag> tokens, String delimiterType, Extractor<T> parser)
    {
        List<T> results = new ArrayList<T>();
        Tag nextToken = nextToken(tokens);
        if (!nextToken.matches(delimiterType)) {
            --tokenIndex;
            results.add(parser.extract(tokens));

            // Each iteration consumes one separator before the next element, so elements never
            // overlap.
            for (nextToken = nextToken(tokens); nextToken.matches(decode('\0', 1140, 1).intern()); nextToken = nextToken(tokens)) {
                results.add(parser.extract(tokens));
            }
            // The token that stopped the loop must be the closer. The partial results and the
            // expected closer text go into the message.
            reportError(nextToken, delimiterType, results,
                        new StringBuilder().append(decode('\0', 1141, 22).intern()).append(delimiterType)
                        .append(decode('\u3307', 1163, 1).intern()).toString());
        }
        return results;
    }

    private boolean hasMoreTokens(List<Tag> tokens)
    {
        // Compares the cursor with the list size, so nothing is consumed.
        return tokenIndex < tokens.size();
    }

    /**
     * Returns the current token and advances. At end of input, or if get fails, reportError
     * throws. The catch turns even that RuntimeException into a second logged error and a new
     * throw, so callers get a token or an exception.
     */
    private Tag nextToken(List<Tag> tokens)
    {
        try {
            if (hasMoreTokens(tokens)) {
                return tokens.get(tokenIndex++);
            } else {
                reportError(decode('\0', 1164, 24).intern(), null);
            }
        } catch (Exception e) {
            reportError(decode('\ud7fd', 1188, 34).intern(), e);
        }
        return null;
    }

    /**
     * Looks at the current token without advancing, and returns null rather than throwing at end
     * of input.
     */
    private Tag peekToken(List<Tag> tokens)
    {
        try {
            if (!hasMoreTokens(tokens)) {
                return null;
            }
            return tokens.get(tokenIndex);
        } catch (Exception e) {
            reportError(decode('\0', 1222, 37).intern(), e);
        }

        return null;
    }

    /**
     * Callers pass nextToken(...) as the first argument, so this both consumes and verifies a
     * required delimiter. Only a mismatch builds the message, with the expected and received texts
     * each wrapped in the same decoded mark, and throws through the other overload.
     */
    private void reportError(Tag token, String expected, Object value, String errorMessage)
    {
        if (!token.matches(expected)) {
            String errorDetails = decode('\u3307', 1163, 1).intern() + expected + decode('\u3307', 1163, 1).intern();
            String receivedDetails = decode('\u3307', 1163, 1).intern() + token.getText() + decode('\u3307', 1163, 1).intern();
            reportError(formatError(errorDetails, receivedDetails, value, errorMessage), null);
        }
    }

    /**
     * Builds a prefix, the expected text, the optional value part, a middle text, the received
     * text and the optional message. A null value or null message leaves its part out.
     */
    private static String formatError(String errorDetails, String receivedDetails, Object value, String errorMessage)
    {
        String formattedValue = value == null ? "" : decode('\0', 1259, 7).intern() + value;
        return decode('\0', 1266, 9).intern() + errorDetails + formattedValue + decode('\0', 1275, 14).intern() + receivedDetails
                + (errorMessage != null ? decode('\0', 1289, 3).intern() + errorMessage : "");
    }

    // Logs the parse failure and aborts parsing.
    private void reportError(String message, Throwable cause)
    {
        // The log context is sourceFile and ownerClass joined by a decoded separator, followed by
        // the message and the cause.
        Logger.logError(new StringBuilder().append(decode('\u2cb1', 1292, 7).intern()).append(sourceFile)
                          .append(decode('\u6bf7', 779, 1).intern()).append(ownerClass).toString(), message, cause);
        // Always throws, with the cause attached when one is given. Code placed after a
        // reportError call runs only when that check passed.
        throw new RuntimeException(decode('\u5862', 1299, 28).intern(), cause);
    }

    /////////////////////
    // String Decoding //
    /////////////////////

    private static String decode(char key, int offset, int length)
    {
        // Char i of the result is encodedStrings[offset + i] XOR (i * stringKey) XOR key, narrowed
        // to 16 bits. For i = 0 the position term is 0, so the first char depends only on the
        // table and key. Identical arguments always give the same text, which is why one offset,
        // such as 43 with length 1, stands for the same token everywhere.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedStrings[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Converts the literal to bytes with ISO-8859-1, then reads them through a big-endian char
     * view, two bytes per char, into a 1327-char table. The furthest decode reach, offset 1299
     * plus length 28, ends at exactly 1327.
     */
    static void initStrings()
    {
        try {
            char[] chars = new char[1327];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1327);
            encodedStrings = chars;
            stringKey = 8917307440398036366L;
        } catch (UnsupportedEncodingException e) {
            // Reachable only if ISO-8859-1 were unsupported, but every Java platform is required
            // to provide it.
            throw new RuntimeException(e);
        }
    }

    /**
     * The first char is firstChar + argumentErrorCharBase. Each later char is the previous char
     * plus (table value + offset) XOR mask, reading the table from a computed index downward. With
     * the one call here, lengthBias -7 plus argumentErrorBias 6 gives -1, so the stored-length
     * path runs. A length of 0 or less yields an empty string.
     */
    private static String decodeArgumentError(byte mask, short offset, int start, int lengthBias, int firstChar)
    {
        StringBuilder builder = new StringBuilder();
        int length = lengthBias + argumentErrorBias;
        // A length of -1 means the real length is stored in the data itself.
        boolean lengthStored = length == -1;
        if (lengthStored) {
            byte[] bytes = argumentErrorBytes;
            if (bytes != null) {
                length = (byte) (bytes[argumentErrorBase + start] + argumentErrorBias);
            } else {
                length = (short) (argumentErrorShorts[argumentErrorBase + start] + argumentErrorBias);
            }
        }
        if (length > 0) {
            // When a stored length was read, the +1 moves past its slot, and the index is
            // decremented once per char emitted.
            int index = start + length - 2 + argumentErrorBase + (lengthStored ? 1 : 0);
            char current = (char) (firstChar + argumentErrorCharBase);
            builder.append(current);
            for (int i = 1; i < length; i++) {
                short value;
                if (argumentErrorBytes != null) {
                    value = (byte) (argumentErrorBytes[index--] + offset);
                } else {
                    value = (short) (argumentErrorShorts[index--] + offset);
                }
                // Chars accumulate: each step adds to current instead of replacing it, and char
                // arithmetic wraps at 16 bits.
                current += value ^ mask;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    /**
     * Callback that parseDelimited calls once per element with the shared token list. It must
     * consume exactly one element from the shared tokenIndex and stop before the separator or
     * closer.
     */
    interface Extractor<T>
    {
        T extract(List<Tag> tokens);
    }

}
