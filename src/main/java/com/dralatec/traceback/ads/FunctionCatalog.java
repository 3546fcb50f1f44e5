/*
 * Resolves a script call by name. call scans each listed class's public methods for a static one
 * with that name whose parameters bind to the context and argument list, then invokes the first
 * one that binds. standard builds the catalog from SdkBridgeUtils and FieldDefFactory.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The static helpers a script may call by name, found by reflection on FunctionBase classes. */
public final class FunctionCatalog {

    private final List<Class<? extends FunctionBase>> classes;

    public FunctionCatalog(List<Class<? extends FunctionBase>> classes) {
        this.classes = classes;
    }

    /** Calls the static method named name; an AdContext or List parameter gets the context or the arguments. */
    public final Object call(AdContext context, String name, List<Object> args, AdRequest2 request) {
        // Classes are tried in list order and methods in getMethods order, which Java does not
        // fix, so when two overloads both bind, either may be the one chosen.
        for (Class<? extends FunctionBase> cls : classes) {
            for (Method method : cls.getMethods()) {
                if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                Object[] values = bind(method.getParameterTypes(), context, args);
                if (values == null) {
                    continue;
                }
                try {
                    // Any exception from invoke, whether the helper threw or the reflection
                    // failed, is rethrown unchecked with its cause kept, and the search ends
                    // there.
                    return method.invoke(null, values);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Reached when no method binds. The message is the name followed by the list's text; for
        // example, name foo with args [1, x] gives "foo[1, x]".
        throw new IllegalArgumentException(new StringBuilder().append(name).append(args).toString());
    }

    /**
     * Fills parameters in order: an AdContext parameter gets the context, a List takes every
     * argument, and any other type takes the next argument. It returns null if the arguments run
     * out or some are left over. Example: (AdContext, String) with ["a"] gives [context, "a"], but
     * with ["a", "b"] next stops at 1, so the result is null. No types are checked here, so a
     * mismatch only fails inside invoke, and args must not be null.
     */
    private static Object[] bind(Class<?>[] types, AdContext context, List<Object> args) {
        List<Object> values = new ArrayList<Object>();
        int next = 0;
        for (Class<?> type : types) {
            if (type == AdContext.class) {
                values.add(context);
            } else if (type == List.class) {
                values.add(args);
                // A List parameter counts all arguments as used, so a later plain parameter finds
                // none left and the binding fails.
                next = args.size();
            } else if (next < args.size()) {
                values.add(args.get(next++));
            } else {
                return null;
            }
        }
        return next == args.size() ? values.toArray() : null;
    }

    /** The catalog of the library's own script helpers. */
    static FunctionCatalog standard() {
        return new FunctionCatalog(Arrays.<Class<? extends FunctionBase>>asList(SdkBridgeUtils.class, FieldDefFactory.class));
    }
}
