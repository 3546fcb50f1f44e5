/*
 * Decides whether a field accessor passes a rule built through Builder, which stores at most one
 * type matcher and an optional target name. Each call to subtypeOf, exactType or instanceOf
 * replaces the matcher set by the one before it. evaluate applies the matcher first and only then
 * looks up the named action in the given AdContext. The three matchers differ in what they
 * inspect: ExactTypeMatcher and SubtypeMatcher read the field's declared type, while
 * InstanceMatcher reads the runtime class of its current value.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * A matcher chain that validates a field accessor against a registered type, subtype or
 * instance type.
 *
 * This chain also accepts an optional action name. When the type check passes and an action
 * is registered under that name, the chain returns the result of that action; otherwise it
 * returns true.
 */
public final class RuleChain {

    private TypeMatcher typeMatcher;
    private String targetName;

    public final boolean evaluate(FieldAccessor field, AdRequest2 scope,
                                  AdContext dispatcher, List<Object> args) {
        // A chain built with no type call has a null matcher, so the type check is skipped and
        // only the named action can reject the field.
        if (typeMatcher != null && !typeMatcher.matches(field)) {
            return false;
        }

        if (targetName != null) {
            ActionDispatcher action = dispatcher.getAdDefinition(targetName);
            if (action != null) {
                // The caller's list is copied rather than changed, and the field is put first:
                // args [a, b] reach the action as [field, a, b].
                List<Object> rebased = new ArrayList<>(args);
                rebased.add(0, field);
                return action.evaluate(scope, dispatcher, rebased).asBoolean();
            }
        }
        return true;
    }

    public static final class Builder {
        /**
         * build hands out this same instance, so builder calls made after build still change the
         * chain already returned.
         */
        private RuleChain rule = new RuleChain();

        public final Builder subtypeOf(Class type) {
            this.rule.typeMatcher = new SubtypeMatcher(type);
            return this;
        }

        public final Builder exactType(Class type) {
            this.rule.typeMatcher = new ExactTypeMatcher(type);
            return this;
        }

        public final Builder instanceOf(Class type) {
            this.rule.typeMatcher = new InstanceMatcher(type);
            return this;
        }

        public final Builder named(String targetName) {
            this.rule.targetName = targetName;
            return this;
        }

        public final RuleChain build() {
            return this.rule;
        }
    }

    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class type) {
            super(type);
        }

        @Override
        final boolean matches(FieldAccessor field) {
            // Uses the runtime class of the value, not the declared type, so a null value never
            // matches.
            return getType().isInstance(field.getValue());
        }
    }

    static final class ExactTypeMatcher extends TypeMatcher {
        ExactTypeMatcher(Class type) {
            super(type);
        }

        public final boolean matches(FieldAccessor field) {
            // Needs the declared type to equal type exactly: a field declared Integer fails for
            // type Number here but passes SubtypeMatcher.
            return getType().equals(field.getField().getType());
        }
    }

    static final class SubtypeMatcher extends TypeMatcher {
        SubtypeMatcher(Class type) { super(type); }
        public final boolean matches(FieldAccessor field) {
            // Holds when the declared type equals type or extends or implements it; for example,
            // type Number matches a field declared Integer.
            return getType().isAssignableFrom(field.getField().getType());
        }
    }

    abstract static class TypeMatcher {
        TypeMatcher(Class impl) {
            this.type = impl;
        }
        abstract boolean matches(FieldAccessor field);
        private Class type;
        final Class getType() {
            return this.type;
        }
    }
}
