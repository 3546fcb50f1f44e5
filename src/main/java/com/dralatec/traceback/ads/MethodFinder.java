/*
 * Collects a class's methods that satisfy a ClassFilter's reflective criteria. collectMethods
 * wraps the filter in a new MethodFilter, and gatherMethods builds a candidate list from the class
 * and, when the criteria are enabled, from some superclasses. It keeps each candidate that matches
 * accepts. MethodFilter counts down a skip threshold across the whole run, so the order of
 * candidates decides which methods come back.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {
    public static List<Method> collectMethods(final Class baseClass, ClassFilter classFilter) {
        final List<Method> methods = new ArrayList<Method>();
        final MethodFilter methodFilter = new MethodFilter();
        methodFilter.setCriteria(classFilter);

        gatherMethods(baseClass, methodFilter, methods);

        return methods;
    }

    private static void gatherMethods(Class clazz, MethodFilter filter, List<Method> methods) {
        ScriptFunction scriptFunction = filter.getCriteria();

        List<Method> allMethods = null;
        // With enabled criteria the candidates are the declared and public methods of clazz and
        // its ancestors. Otherwise only methods declared by clazz itself are used, so inherited
        // ones are not seen.
        if (scriptFunction != null && scriptFunction.isEnabled()) {
            boolean includeAll = scriptFunction.isEnabled();
            // getIndex sets how many superclasses are added: 0 adds none and 2 adds the parent and
            // grandparent. A negative value never equals j, so the walk runs until getSuperclass
            // returns null.
            int maxDepth = scriptFunction.getIndex();

            Method[] methodList = new Method[0];

            if (clazz != null) {
                methodList = ReflectionHelper.concatMethods(clazz.getDeclaredMethods(), clazz.getMethods());
                if (includeAll) {
                    Class parentType = clazz.getSuperclass();

                    // Walks up the hierarchy until the configured depth is reached
                    for (int j = 0; parentType != null && j != maxDepth; j++) {
                        methodList = ReflectionHelper.concatMethods(ReflectionHelper.concatMethods(methodList, parentType.getDeclaredMethods()), parentType.getMethods());
                        parentType = parentType.getSuperclass();
                    }
                }
            }

            allMethods = Arrays.asList(methodList);
        } else
            allMethods = Arrays.< Method >asList(clazz.getDeclaredMethods());

        for (Method method : allMethods) {
            if (filter.matches(method))
                methods.add(method);
        }
    }

    static final class MethodFilter {
        private ClassFilter criteria;
        private int remaining;

        public final void setCriteria(ClassFilter criteria) {
            this.criteria = criteria;
            remaining = this.criteria.getThreshold();
        }

        public final ClassFilter getCriteria() {
            return criteria;
        }

        /**
         * Every bit of getOffset must be set in the modifiers, and no bit of getLength may be set.
         * With Modifier values, an offset of PUBLIC|STATIC (9) admits only public static methods.
         */
        public final boolean matches(Method method) {
            if (criteria == null || (method.getModifiers() & criteria.getOffset()) != criteria.getOffset())
                return false;

            if ((method.getModifiers() & criteria.getLength()) != 0)
                return false;

            if (criteria.getClasses().contains(method.getReturnType()))
                return false;

            Class[] parameterTypes = method.getParameterTypes();

            // -1 turns off the parameter-count check; any other value requires exactly that many
            // parameters.
            if (criteria.getMaxDepth() != -1 && criteria.getMaxDepth() != parameterTypes.length)
                return false;

            List<Class> ignoredClasses = criteria.getIgnoredClasses();

            // A non-null list demands an exact, ordered match of every parameter type, so an empty
            // list admits only no-argument methods.
            if (ignoredClasses != null) {
                if (ignoredClasses.size() != parameterTypes.length)
                    return false;

                for (int i = 0; i < ignoredClasses.size(); i++) {
                    if (!ignoredClasses.get(i).equals(parameterTypes[i]))
                        return false;
                }
            }

            boolean returnTypeMatches = true;

            // When enabled, the return type must equal the target exactly. Otherwise any return
            // type assignable to the target, such as a subclass, passes.
            if (criteria.getTargetClass() != null) {
                if (criteria.isEnabled())
                    returnTypeMatches = method.getReturnType().equals(criteria.getTargetClass());
                else
                    returnTypeMatches = criteria.getTargetClass().isAssignableFrom(method.getReturnType());
            }

            // Skips as many matching methods as the threshold allows before accepting one
            if (returnTypeMatches) {
                // With threshold 2, the first two matching methods are rejected and the third and
                // all later ones are accepted, because remaining stays at 0.
                if (remaining == 0)
                    return true;

                remaining--;
            }

            return false;
        }
    }
}
