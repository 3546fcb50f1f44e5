package com.dralatec.traceback.ads;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectionHelper {
    private static char[] chars;
    private static Map<MethodKey, Method> methodCache;

    static void initChars() {
        chars = new char[]{};
    }

    static {
        initChars();
        methodCache = new ConcurrentHashMap<>();
    }

    public static Class loadClass(String name, boolean shouldLog) {
        try {
            return Class.forName(name);
        } catch (Throwable th) {
            if (shouldLog) {
                LogHelper.logError(decodeString("", new int[]{}, false).intern(),
                        decodeString("", new int[]{}, true).intern() + name
                                + decodeString("", new int[]{}, false).intern(), th);
            }
            return null;
        }
    }

    public static Object instantiate(Class clazz, List<Object> args, Class... argsClasses) throws Exception {
        return clazz.getConstructor(argsClasses).newInstance(args.toArray());
    }

    public static Object createInstance(Class target, List<Object> args) throws Exception {
        Constructor result = null;
        Constructor[] constructors = target.getConstructors();
        int i = 0;
        int i2 = constructors.length;
        while (i < i2) {
            Constructor candidate = constructors[i];
            if (candidate.getParameterTypes().length == args.size() && constructorMatches(candidate, args)) {
                result = candidate;
                break;
            }
            i++;
        }
        return result.newInstance(args.toArray());
    }

    public static Method findMethod(Object target, String methodName, List<Object> args) {
        MethodKey cacheKey = new MethodKey(target, methodName, toClasses(args));
        Method method = methodCache.get(cacheKey);
        if (method != null) {
            if (argsMatch(method.getParameterTypes(), args)) {
                return method;
            }
            LogHelper.logError(decodeString("", new int[]{}, false).intern(),
                    decodeString("", new int[]{}, true).intern() + cacheKey, null);
        }
        Method result;
        if (target instanceof Class) {
            result = findMethodIn((Class) target, methodName, args, true);
            if (result == null) {
                // fall back to the instance methods of java.lang.Class itself
                result = findMethodIn(Class.class, methodName, args);
            }
        } else {
            result = findMethodIn(target, methodName, args);
        }
        if (result != null) {
            methodCache.put(cacheKey, result);
        }
        return result;
    }

    private static List<Class> toClasses(List<Object> args) {
        List<Class> classes = new ArrayList<Class>();
        for (Object arg : args) {
            if (arg != null) {
                classes.add(arg.getClass());
            } else {
                classes.add(Object.class);
            }
        }
        return classes;
    }

    private static Method findMethodIn(Object target, String methodName, List<Object> args) {
        return findMethodIn(target.getClass(), methodName, args, false);
    }

    private static Method findMethodIn(Class clazz, String methodName, List<Object> args, boolean justStatic) {
        Method[] allMethods = clazz.getMethods();
        for (int i = 0; i < allMethods.length; i++) {
            Method m = allMethods[i];
            if (m.getName().equals(methodName)
                    && m.getParameterTypes().length == args.size()
                    && Modifier.isStatic(m.getModifiers()) == justStatic
                    && paramsMatch(m, args)) {
                return m;
            }
        }
        return null;
    }

    private static boolean paramsMatch(Method m, List<Object> args) {
        return argsMatch(m.getParameterTypes(), args);
    }

    private static boolean constructorMatches(Constructor c, List<Object> args) {
        return argsMatch(c.getParameterTypes(), args);
    }

    private static boolean argsMatch(Class[] paramTypes, List<Object> args) {
        for (int i = 0; i < paramTypes.length; i++) {
            Object arg = args.get(i);
            if (arg == null) {
                if (!Object.class.isAssignableFrom(paramTypes[i])) {
                    return false;
                }
            }
            if (arg != null && !isCompatible(paramTypes[i], arg)) {
                return false;
            }
        }
        return true;
    }

    // Accepts boxed arguments for primitive parameters, including widening conversions.
    private static boolean isCompatible(Class parameterType, Object arg) {
        Class argClass = arg.getClass();
        boolean result = false;
        if (parameterType.isAssignableFrom(Byte.TYPE) && argClass.isAssignableFrom(Byte.class)) {
            result = true;
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Short.TYPE) && argClass.isAssignableFrom(Byte.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Short.TYPE) && argClass.isAssignableFrom(Short.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Integer.TYPE) && argClass.isAssignableFrom(Byte.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Integer.TYPE) && argClass.isAssignableFrom(Short.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Integer.TYPE) && argClass.isAssignableFrom(Integer.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Long.TYPE) && argClass.isAssignableFrom(Byte.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Long.TYPE) && argClass.isAssignableFrom(Short.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Long.TYPE) && argClass.isAssignableFrom(Integer.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Long.TYPE) && argClass.isAssignableFrom(Long.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Float.TYPE) && argClass.isAssignableFrom(Byte.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Float.TYPE) && argClass.isAssignableFrom(Short.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Float.TYPE) && argClass.isAssignableFrom(Integer.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Float.TYPE) && argClass.isAssignableFrom(Long.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Float.TYPE) && argClass.isAssignableFrom(Float.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Double.TYPE) && argClass.isAssignableFrom(Byte.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Double.TYPE) && argClass.isAssignableFrom(Short.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Double.TYPE) && argClass.isAssignableFrom(Integer.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Double.TYPE) && argClass.isAssignableFrom(Long.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Double.TYPE) && argClass.isAssignableFrom(Float.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Double.TYPE) && argClass.isAssignableFrom(Double.class)) {
                result = true;
            }
        }
        if (!result) {
            if (parameterType.isAssignableFrom(Boolean.TYPE) && argClass.isAssignableFrom(Boolean.class)) {
                result = true;
            }
        }
        if (parameterType != null && parameterType.isAssignableFrom(argClass)) {
            return true;
        }
        return result;
    }

    public static Method findExactMethod(Object target, String methodName, List<Class> argsClasses) {
        try {
            Class[] argTypes = new Class[argsClasses.size()];
            for (int i = 0; i < argsClasses.size(); i++) {
                argTypes[i] = argsClasses.get(i);
            }
            if (!(target instanceof Class)) {
                return target.getClass().getMethod(methodName, argTypes);
            }
            try {
                return ((Class) target).getMethod(methodName, argTypes);
            } catch (NoSuchMethodException e) {
                // fall back to the methods of java.lang.Class itself
                return Class.class.getMethod(methodName, argTypes);
            }
        } catch (NoSuchMethodException e) {
            LogHelper.logError(decodeString("", new int[]{}, false).intern(),
                    decodeString("\u0001\u0001\u0001\u0001", new int[]{}, true).intern() + methodName
                            + decodeString("", new int[]{}, true).intern() + target, e);
            return null;
        }
    }

    public static Method findStaticMethod(Class clazz, String methodName, List<Object> args) {
        return findMethodIn(clazz, methodName, args, true);
    }

    /** True when the class's name is one of the names. */
    public static boolean containsClass(Class clazz, List<String> names) {
        return names != null && names.contains(clazz.getName());
    }

    public static Field[] concatFields(Field[] a, Field[] b) {
        int aLen = a.length;
        int bLen = b.length;
        Field[] c = new Field[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    public static Method[] concatMethods(Method[] a, Method[] b) {
        int aLen = a.length;
        int bLen = b.length;
        Method[] c = new Method[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    public static boolean isAllowed(Class destClazz, List<String> permittedPackages) {
        if (destClazz != null) {
            if (permittedPackages == null) {
                return true;
            }
            if (permittedPackages.isEmpty()) {
                return true;
            }
            for (String permittedPackage : permittedPackages) {
                if (permittedPackage.equals("")) {
                    Package destPackage = destClazz.getPackage();
                    if (destPackage == null) {
                        return true;
                    }
                    if (destPackage.getName().equals("")) {
                        return true;
                    }
                }
                if (!permittedPackage.equals("") && destClazz.getName().startsWith(permittedPackage)) {
                    return true;
                }
            }
            if (ReflectionHelper.class.getName().startsWith(decodeString("", new int[]{}, false).intern())) {
                return false;
            }
            Package clazzPackage = ReflectionHelper.class.getPackage();
            Package targetPackage = destClazz.getPackage();
            if (clazzPackage == null && targetPackage == null) {
                return true;
            }
            if (clazzPackage != null && clazzPackage.equals(targetPackage)) {
                return true;
            }
            return false;
        }
        return false;
    }

    // Rebuilds a string from the character table: optional mask step, rotation, reversal and shift.
    private static String decodeString(String mask, int[] params, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = new char[length];
            System.arraycopy(chars, offset, source, 0, length);
            char[] decoded;
            if (maskBytes != null) {
                decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (maskBytes[i] != 1) {
                        decoded[i] = (char) ((source[i] << 1) - previous);
                    } else {
                        decoded[i] = (char) ((source[i] << 1) + 1 - previous);
                    }
                    previous = decoded[i];
                }
            } else {
                decoded = source;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    result[i] -= params[2];
                }
            }
            return new String(result);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class MethodKey {
        private static short[] keyShorts;
        private static byte[] keyBytes = {};
        private static int lengthBias = 5;
        private static int indexBase = 1597513278;
        private static int charBase = 1964262444;
        private Class type;
        private String name;
        private List<Class> params;

        public MethodKey(Object target, String name, List<Class> params) {
            if (target instanceof Class) {
                this.type = (Class) target;
            } else {
                this.type = target.getClass();
            }
            this.name = name;
            this.params = params;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && getClass() == o.getClass()) {
                MethodKey methodKey = (MethodKey) o;
                if (!type.equals(methodKey.type)) {
                    return false;
                }
                if (name.equals(methodKey.name)) {
                    return params.equals(methodKey.params);
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return (type.hashCode() * 31 + name.hashCode()) * 31 + params.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder(decode((byte) -77, (short) 0, -1597513278, 12, -1964262367).intern()).append(decode((byte) 86, (short) 0, -1597513262, 8, -1964262335).intern()).append(type).append(decode((byte) 51, (short) 0, -1597513250, 10, -1964262400).intern()).append(name).append("'").append(decode((byte) -4, (short) 0, -1597513236, 9, -1964262400).intern()).append(params).append("}").toString();
        }

        // Builds a string from running character deltas read backwards from the key table.
        private static String decode(byte xorKey, short addend, int index, int length, int firstChar) {
            StringBuilder key = new StringBuilder();
            int count = length + lengthBias;
            boolean lookupLength = count == -1;
            if (lookupLength) {
                if (keyBytes != null) {
                    count = (byte) (keyBytes[indexBase + index] + lengthBias);
                } else {
                    count = (short) (keyShorts[indexBase + index] + lengthBias);
                }
            }
            if (count > 0) {
                int position = index + count - 2 + indexBase + (lookupLength ? 1 : 0);
                char currentChar = (char) (firstChar + charBase);
                key.append(currentChar);
                for (int i = 1; i < count; i++) {
                    short delta;
                    if (keyBytes != null) {
                        delta = (byte) (keyBytes[position] + addend);
                    } else {
                        delta = (short) (keyShorts[position] + addend);
                    }
                    position--;
                    currentChar += delta ^ xorKey;
                    key.append(currentChar);
                }
            }
            return key.toString();
        }
    }
}
