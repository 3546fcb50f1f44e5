/*
 * Base for named bridges that dispatch script calls by method name to a table of handlers and turn
 * class names into Class objects. A subclass supplies the handler map, loading a class by name,
 * and a default session id. registerHandlers must run before invoke, because invoke reads the map
 * it stores; it also adds three built-in entries that set the session id, test whether one is set,
 * and resolve a class. Failures in handlers, lookups and messages are logged under the bridge's
 * name and end in a null result instead of an exception. Handler keys and log text are decoded at
 * run time by decryptString.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class BridgeBase extends FunctionBase implements Invocable {
    private static char[] keyChars = {};
    private static long xorKey = -5604561425742722386L;
    private IAgent agent;
    /**
     * Method name to handler; null until registerHandlers runs, so invoke before that throws
     * NullPointerException.
     */
    private Map<String, Handler2> handlers;
    private String name;
    /**
     * Explicit session id; null means unset, and getSessionId then falls back to the subclass
     * default.
     */
    private String sessionId;

    interface Handler2 {
        Object call(List<Object> list, AdContext adContext);
    }

    abstract Class loadClassByName(String str);

    abstract Map<String, Handler2> getHandlers();

    public abstract String getDefaultSessionId();

    public BridgeBase(String name, IAgent agent) {
        this.name = name;
        this.agent = agent;
    }

    /**
     * Adopts the subclass map as the live table and adds three entries to it, replacing any
     * subclass handlers under the same keys, so that map must accept put.
     */
    public final void registerHandlers() {
        this.handlers = getHandlers();
        final BridgeBase self = this;
        this.handlers.put(decryptString('\0', 0, 17).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                // Stores the first argument, read as a String through getArgument, as the session
                // id and returns the value just stored.
                self.setSessionId((String) getArgument(args, 0, String.class));
                return self.sessionId;
            }
        });
        this.handlers.put(decryptString('\ue32d', 17, 19).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return Boolean.valueOf(self.hasSessionId());
            }
        });
        this.handlers.put(decryptString('\0', 36, 8).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                // fail is false, so an unresolvable name gives null without being logged.
                return self.resolveClass((String) args.get(0), false);
            }
        });
    }

    /**
     * An explicit id wins; with none set, the subclass default is returned, which hasSessionId
     * does not count as set.
     */
    public String getSessionId() {
        if (this.sessionId != null) {
            return this.sessionId;
        }
        return getDefaultSessionId();
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean hasSessionId() {
        return this.sessionId != null;
    }

    @Override
    public final Object invoke(String methodName, List<Object> args, ScriptContext context, AdRequest2 scope) {
        Handler2 handler = this.handlers.get(methodName);
        Exception error;
        if (handler != null) {
            try {
                return handler.call(args, (AdContext) context);
            } catch (Exception e) {
                error = e;
            }
        } else {
            // If logging the unknown-name message itself throws, control falls through to the
            // second log call with that exception.
            try {
                LogHelper.logError(this.name, new StringBuilder().append(decryptString('\0', 44, 31).intern()).append(methodName).append(decryptString('\u5d3a', 75, 23).intern()).toString(), null);
                return null;
            } catch (Exception e) {
                error = e;
            }
        }
        LogHelper.logError(this.name, new StringBuilder().append(decryptString('\0', 44, 31).intern()).append(methodName).append(decryptString('\0', 98, 1).intern()).toString(), error);
        return null;
    }

    public final Class loadClass(String name) {
        try {
            // When enabled, the subclass loader is used directly, so primitive names are not
            // mapped; any Throwable from either path gives null.
            if (Prode.isEnabled()) {
                return loadClassByName(name);
            }
            return resolveClass(name, false);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Same resolution as the fallback in loadClass, except that failures are logged before null is
     * returned.
     */
    public final Class findClass(String name) {
        return resolveClass(name, true);
    }

    // Primitive type names map to their classes; other names are loaded through the bridge.
    private Class resolveClass(String name, boolean fail) {
        try {
            // A name containing the decoded marker goes straight to ReflectionHelper with the same
            // fail flag and skips the primitive table.
            if (name.contains(decryptString('\ua57d', 99, 1).intern())) {
                return ReflectionHelper.loadClass(name, fail);
            }
            // The hash picks a case and equals confirms it, so a hash collision with different
            // text leaves kind at -1; for example a name hashing to 104431 that matches sets kind
            // 0 and returns int.class.
            int kind = -1;
            switch (name.hashCode()) {
                case -1325958191:
                    if (name.equals(decryptString('\0', 107, 6).intern())) {
                        kind = 2;
                    }
                    break;
                case 104431:
                    if (name.equals(decryptString('\0', 100, 3).intern())) {
                        kind = 0;
                    }
                    break;
                case 3029738:
                    if (name.equals(decryptString('\u524c', 118, 4).intern())) {
                        kind = 4;
                    }
                    break;
                case 3039496:
                    if (name.equals(decryptString('\0', 126, 4).intern())) {
                        kind = 6;
                    }
                    break;
                case 3052374:
                    if (name.equals(decryptString('\ue457', 122, 4).intern())) {
                        kind = 5;
                    }
                    break;
                case 3327612:
                    if (name.equals(decryptString('\ub1ca', 103, 4).intern())) {
                        kind = 1;
                    }
                    break;
                case 3625364:
                    if (name.equals(decryptString('\0', 130, 4).intern())) {
                        kind = 7;
                    }
                    break;
                case 97526364:
                    if (name.equals(decryptString('\0', 113, 5).intern())) {
                        kind = 3;
                    }
                    break;
                case 109413500:
                    if (name.equals(decryptString('\u3c32', 134, 5).intern())) {
                        kind = 8;
                    }
                    break;
                default:
                    break;
            }
            switch (kind) {
                case 0:
                    return int.class;
                case 1:
                    return long.class;
                case 2:
                    return double.class;
                case 3:
                    return float.class;
                case 4:
                    return boolean.class;
                case 5:
                    return char.class;
                case 6:
                    return byte.class;
                case 7:
                    return void.class;
                case 8:
                    return short.class;
                default:
                    // kind -1, from any name not matched above, is passed to the subclass loader.
                    return loadClassByName(name);
            }
        } catch (Throwable th) {
            // Only callers passing fail=true, such as findClass, get a log entry; all others get a
            // silent null.
            if (fail) {
                LogHelper.logError(this.name, new StringBuilder().append(decryptString('\u4c96', 139, 6).intern()).append(name).append(decryptString('\0', 145, 10).intern()).toString(), th);
            }
            return null;
        }
    }

    final void sendMessage(ValueProvider sender, AdContext adContext, String command, Object... params) {
        try {
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before the
            // sender is inserted at index 0.
            List<Object> args = new ArrayList<>(Arrays.asList(params));
            args.add(0, sender);
            adContext.invoke(command, args);
        } catch (Throwable th) {
            // The failure is logged with this bridge's toString and not rethrown, so callers never
            // see send errors.
            LogHelper.logError(this.name, new StringBuilder().append(decryptString('\0', 155, 9).intern()).append(this).toString(), th);
        }
    }

    public final String getName() {
        return this.name;
    }

    final IAgent getAgent() {
        return this.agent;
    }

    // Decodes a string stored in the shared character table.
    private static String decryptString(char mask, int offset, int len) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (keyChars[offset + i] ^ i * xorKey ^ mask);
        }
        return new String(chars);
    }
}
