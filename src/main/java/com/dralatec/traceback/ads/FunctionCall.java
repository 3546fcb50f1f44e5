/*
 * Evaluates a call of a named function on a target node. Positional argument values come from
 * evaluateArgs; keyword nodes and the name go to CallNode; an optional list of type nodes chooses
 * an exact reflective overload. evaluate tries four routes in order: a policy found by name when
 * the target is a particular string literal, a BridgeHandler, an AdInvoker, and finally Java
 * reflection on the resolved target. Lookup failures and most reflective errors become a
 * RuntimeException, but access and argument errors are only logged and give null.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class FunctionCall extends CallNode {
    /**
     * Node whose resolved value receives the call, or whose literal text picks the policy route.
     */
    private RequestSource target;
    /**
     * Type nodes, each of which must resolve to a Class; null means no explicit overload was
     * given.
     */
    private RequestSource[] arguments;
    private static int cursor = 1;
    private static int seed = 197;
    private static int tally;

    public FunctionCall(RequestSource target, String name, List<RequestSource> arguments, List<RequestSource> keywords, SourceLocation location) {
        super(name, keywords, location);
        this.target = target;
        // A null list leaves the array null, which evaluate reads as "find a method by the runtime
        // arguments" and formatArguments prints as nothing.
        if (arguments != null) {
            this.arguments = new RequestSource[arguments.size()];
            arguments.toArray(this.arguments);
        }
    }

    @Override
    public final AdResult evaluate(AdRequest2 adRequest, AdContext renderContext) {
        int i = tally + 123;
        cursor = i % 128;
        List<Object> call;
        notStored: {
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                call = evaluateArgs(adRequest, renderContext);
                boolean isLiteral = this.target instanceof StringLiteral;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
                if (!isLiteral) {
                    break notStored;
                }
            } else {
                call = evaluateArgs(adRequest, renderContext);
                if ((this.target instanceof StringLiteral ? 47 : 16) == 16) {
                    break notStored;
                }
            }
            // The literal's text only chooses this route; the policy itself is looked up by the
            // call's name, not by that text.
            if (((StringLiteral) this.target).getValue().equals(decodeText(3, 5, "", 308, true).intern())) {
                int i2 = cursor + 97;
                tally = i2 % 128;
                int i3 = i2 % 2;
                // The target is never resolved on this route, and the policy's result has
                // setPreserved(false) applied before it is returned.
                return renderContext.getSettings().findPolicy(getName()).evaluate(adRequest, renderContext, call).setPreserved(false);
            }
        }
        // Resolving the target here happens only for the bridge, invoker and reflection routes.
        Object resolved = this.target.resolve(adRequest, renderContext).getValue();
        if (resolved instanceof BridgeHandler) {
            // Bridge handlers receive the name, the evaluated arguments, the context's factory and
            // the request, and their return value is wrapped unchanged.
            Object invoke = ((BridgeHandler) resolved).invoke(getName(), call, renderContext.getFactory(), adRequest);
            return new AdResult(invoke);
        }
        if (resolved instanceof AdInvoker) {
            AdInvoker invoker = (AdInvoker) resolved;
            String name = getName();
            renderContext.getFactory();
            // Invokers get the context itself rather than the factory; the result is wrapped the
            // same way as for bridges.
            Object invoke = invoker.call(renderContext, name, call, adRequest);
            AdResult result = new AdResult(invoke);
            int i4 = cursor + 95;
            tally = i4 % 128;
            int i5 = i4 % 2;
            return result;
        }
        try {
            Method method;
            // With type nodes present, each is resolved and cast to Class; a value that is not a
            // Class throws ClassCastException, which the generic catch below wraps.
            if (this.arguments != null) {
                RequestSource[] argNodes = this.arguments;
                List<Class> types = new ArrayList<>();
                for (RequestSource resolveTypeArg : argNodes) {
                    types.add((Class) resolveTypeArg.resolve(adRequest, renderContext).getValue());
                }
                // Exact lookup matches the declared parameter types, so overloads are picked by
                // these types, not by the argument values.
                method = ReflectionHelper.findExactMethod(resolved, getName(), types);
            } else {
                // Without type nodes, the method is chosen from the runtime argument list instead.
                method = ReflectionHelper.findMethod(resolved, getName(), call);
            }
            // The same message is built twice, once for the log and once for the exception; the
            // thrown NoSuchMethodException is caught by the last handler below and wrapped.
            if (method == null) {
                LogHelper.logError(renderContext.getLogTag(), new StringBuilder().append(decodeText(5, 7, "", 288, true).intern()).append(getName()).append(formatArguments()).append(decodeText(15, 20, "", 286, false).intern()).append(call).toString(), null);
                String message = new StringBuilder().append(decodeText(5, 7, "", 288, true).intern()).append(getName()).append(formatArguments()).append(decodeText(15, 20, "", 286, false).intern()).append(call).toString();
                throw new NoSuchMethodException(message);
            }
            // The evaluated argument list is spread as the invocation's parameters, in order.
            Object invoke = method.invoke(resolved, call.toArray());
            return new AdResult(invoke);
        } catch (IllegalAccessException e) {
            LogHelper.logError(renderContext.getLogTag(), new StringBuilder().append(decodeText(7, 23, "", 294, true).intern()).append(this).toString(), e);
        } catch (IllegalArgumentException e2) {
            LogHelper.logError(renderContext.getLogTag(), new StringBuilder().append(decodeText(7, 23, "", 294, true).intern()).append(this).toString(), e2);
        } catch (Exception e3) {
            // Every other failure, including the missing-method case above and exceptions thrown
            // inside the invoked method, is rethrown unchecked.
            throw new RuntimeException(e3);
        }
        return null;
    }

    @Override
    public final String toString() {
        String result;
        int i = tally + 75;
        cursor = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            result = format(getArgs());
        } else {
            result = format(getArgs());
            try {
                ((FunctionCall) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return result;
    }

    @Override
    final String format(Object[] args) {
        String result = new StringBuilder().append(this.target).append(decodeText(1, 1, "", 243, true).intern()).append(getName()).append(formatArguments()).append(decodeText(1, 1, "", 237, false).intern()).append(join(args)).append(decodeText(1, 1, "", 238, true).intern()).toString();
        int i = tally + 9;
        cursor = i % 128;
        int i2 = i % 2;
        return result;
    }

    /**
     * Gives an empty string when no type nodes exist; otherwise it wraps their joined text in a
     * pair of one-character marks.
     */
    private String formatArguments() {
        int i = tally + 49;
        cursor = i % 128;
        int i2 = i % 2;
        if (this.arguments != null) {
            String str = new StringBuilder().append(decodeText(1, 1, "", 257, true).intern()).append(join(this.arguments)).append(decodeText(1, 1, "", 259, true).intern()).toString();
            int i3 = cursor + 35;
            tally = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }
        return "";
    }

    @Override
    public final boolean equals(Object obj) {
        if ((this == obj ? 14 : 87) != 87) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            // If the parent's fields differ, the target and type nodes are never examined.
            if ((!super.equals(obj) ? 0 : 1) != 1) {
                return false;
            }
            FunctionCall that = (FunctionCall) obj;
            RequestSource target = this.target;
            if (target != null) {
                int i2 = tally + 75;
                cursor = i2 % 128;
                int i3;
                if (i2 % 2 == 0) {
                    boolean equals = target.equals(that.target);
                    try {
                        int i4 = 50 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (!equals) {
                        i3 = tally + 107;
                        cursor = i3 % 128;
                        int i4 = i3 % 2;
                        return false;
                    }
                } else if (!target.equals(that.target)) {
                    i3 = tally + 107;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    return false;
                }
            } else if ((that.target != null ? 0 : 1) != 1) {
                return false;
            }
            if (this.arguments != null) {
                return this.arguments.equals(that.arguments);
            }
            // With no type nodes on this side, the calls are equal only if the other has none too.
            if (that.arguments == null) {
                int i5 = tally + 39;
                cursor = i5 % 128;
                if (i5 % 2 == 0) {
                    try {
                        int i6 = 27 / 0;
                        return true;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return true;
            }
            return false;
        }
        int i = cursor + 99;
        tally = i % 128;
        if ((i % 2 != 0 ? 74 : 40) != 74) {
            return false;
        }
        try {
            ((FunctionCall) null).superHashCode();
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final int hashCode() {
        int base = super.hashCode() * 31;
        int targetHash;
        if ((this.target != null ? 1 : 0) != 1) {
            targetHash = 0;
        } else {
            int i = cursor + 75;
            tally = i % 128;
            int i2 = i % 2;
            targetHash = this.target.hashCode();
        }
        int hashCode = (base + targetHash) * 31;
        int hashCode2;
        if ((this.arguments != null ? 0 : 1) != 1) {
            int i3 = tally + 7;
            cursor = i3 % 128;
            int i4 = i3 % 2;
            hashCode2 = this.arguments.hashCode();
            int i5 = tally + 121;
            cursor = i5 % 128;
            if (i5 % 2 == 0) {
            }
        } else {
            hashCode2 = 0;
        }
        return hashCode + hashCode2;
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(int shift, int length, String encoded, int offset, boolean reversed) {
        Object source = encoded;
        int k = 0;
        if ((encoded != null ? 0 : 1) != 1) {
            int i = tally + 17;
            cursor = i % 128;
            int i2 = i % 2;
            source = encoded.toCharArray();
        }
        char[] data = (char[]) source;
        char[] iArr = new char[length];
        for (int i5 = 0; (i5 < length ? 0 : 1) == 0; i5++) {
            int i6 = cursor + 21;
            tally = i6 % 128;
            int i7 = i6 % 2;
            iArr[i5] = (char) (data[i5] + offset);
            iArr[i5] -= seed;
        }
        // Left rotation by shift, through a copy, as in the other expression classes: length 4
        // with shift 1 turns "abcd" into "bcda".
        if (shift > 0) {
            int i7 = tally + 117;
            cursor = i7 % 128;
            int i8 = i7 % 2;
            char[] compilerData = new char[length];
            System.arraycopy(iArr, 0, compilerData, 0, length);
            int split = length - shift;
            System.arraycopy(compilerData, 0, iArr, split, shift);
            System.arraycopy(compilerData, shift, iArr, 0, split);
        }
        char[] charArray2;
        // Without the flag, the rotated array is used as-is; with it, a reversed copy is made.
        if ((reversed ? 16 : 20) != 16) {
            charArray2 = iArr;
        } else {
            charArray2 = new char[length];
            int i9 = tally + 113;
            cursor = i9 % 128;
            int i10 = i9 % 2;
            for (; k < length; k++) {
                charArray2[k] = iArr[length - k - 1];
            }
        }
        return new String(charArray2);
    }

    /**
     * Exposes the inherited hashCode, skipping this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
