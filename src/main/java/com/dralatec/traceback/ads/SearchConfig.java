/*
 * Holds the settings of a field search: a FieldFilter, an optional FieldProvider, field names, a
 * maximum depth and numeric thresholds kept in an inner Options object. A Builder creates one
 * SearchConfig and writes its setters straight into that object's Options. build then fills in the
 * remaining fields and returns the object. Each threshold query tests depth >= limit, so -1 lets
 * every non-negative value pass and Integer.MAX_VALUE lets only MAX_VALUE itself pass.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public final class SearchConfig {
    private FieldFilter filter;
    private FieldProvider handler;
    private Options options;

    private SearchConfig() {
        options = new Options();
    }

    public final FieldFilter getFilter() {
        return filter;
    }

    public final FieldProvider getHandler() {
        return handler;
    }

    /**
     * Returns the list passed to build, not a copy, so later changes to that list show here.
     */
    public final List<String> getNames() {
        return options.names;
    }

    public final int getMaxDepth() {
        return options.maxDepth;
    }

    public final boolean meetsMinDepth(int depth) {
        return isAtLeast(depth, options.minDepth);
    }

    /**
     * With depthLimit 3 and returnValue 5, depth 2 gives 0 and depth 3 gives 5. With the defaults,
     * every non-negative depth yields -1.
     */
    public final int valueForDepth(int depth) {
        return isAtLeast(depth, options.depthLimit) ? options.returnValue : 0;
    }

    public final boolean meetsMinCount(int level) {
        return isAtLeast(level, options.minCount);
    }

    /**
     * maxCount and maxLevel default to Integer.MAX_VALUE, so by default these two return true only
     * for MAX_VALUE.
     */
    public final boolean meetsMaxCount(int level) {
        return isAtLeast(level, options.maxCount);
    }

    public final boolean meetsMaxLevel(int level) {
        return isAtLeast(level, options.maxLevel);
    }

    public final boolean isStrict() {
        return options.strict;
    }

    private static boolean isAtLeast(int depth, int limit) {
        return depth >= limit;
    }

    /**
     * Holds the scalar settings plus the classes of the filter, handler and target. Equality and
     * hashing cover all of them, so two configs whose filters are different instances of one class
     * compare equal here.
     */
    static final class Options {
        private Class targetClass;
        private Class filterClass;
        private Class handlerClass;

        /**
         * These -1 defaults make the minDepth, depthLimit and minCount checks pass for any
         * non-negative value.
         */
        private int minDepth = -1;
        private int maxDepth;
        private int depthLimit = -1;
        private int minCount = -1;
        private int returnValue = -1;

        private int maxLevel = Integer.MAX_VALUE;
        private int maxCount = Integer.MAX_VALUE;

        private List<String> names;
        private boolean strict = false;

        private Object extra;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Options options = (Options) o;

            if (maxDepth != options.maxDepth) return false;
            if (minDepth != options.minDepth) return false;
            if (depthLimit != options.depthLimit) return false;
            if (returnValue != options.returnValue) return false;
            if (minCount != options.minCount) return false;
            if (maxLevel != options.maxLevel) return false;
            if (maxCount != options.maxCount) return false;
            if (strict != options.strict) return false;
            if (targetClass != null ? !targetClass.equals(options.targetClass) : options.targetClass != null)
                return false;
            if (filterClass != null ? !filterClass.equals(options.filterClass) : options.filterClass != null)
                return false;
            if (handlerClass != null ? !handlerClass.equals(options.handlerClass) : options.handlerClass != null)
                return false;
            if (names != null ? !names.equals(options.names) : options.names != null) return false;
            return extra != null ? extra.equals(options.extra) : options.extra == null;
        }

        @Override
        public final int hashCode() {
            // Uses the same fields as equals, so equal Options always hash alike.
            int result = targetClass != null ? targetClass.hashCode() : 0;
            result = 31 * result + (filterClass != null ? filterClass.hashCode() : 0);
            result = 31 * result + (handlerClass != null ? handlerClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + maxDepth;
            result = 31 * result + minDepth;
            result = 31 * result + depthLimit;
            result = 31 * result + returnValue;
            result = 31 * result + minCount;
            result = 31 * result + maxLevel;
            result = 31 * result + maxCount;
            result = 31 * result + (strict ? 1 : 0);
            result = 31 * result + (extra != null ? extra.hashCode() : 0);
            return result;
        }
    }

    public final static class Builder {
        private SearchConfig config;

        /**
         * Each builder owns one SearchConfig, and build returns that same instance. Setter calls
         * made after build still change it, and a second build overwrites its fields.
         */
        public Builder() {
            config = new SearchConfig();
        }

        public final Builder setMinDepth(int minDepth) {
            config.options.minDepth = minDepth;
            return this;
        }

        public final Builder setDepthLimit(int depthLimit) {
            config.options.depthLimit = depthLimit;
            return this;
        }

        public final Builder setReturnValue(int returnValue) {
            config.options.returnValue = returnValue;
            return this;
        }

        public final Builder setMinCount(int minCount) {
            config.options.minCount = minCount;
            return this;
        }

        public final Builder setMaxCount(int maxCount) {
            config.options.maxCount = maxCount;
            return this;
        }

        public final Builder setMaxLevel(int maxLevel) {
            config.options.maxLevel = maxLevel;
            return this;
        }

        public final Builder setStrict(boolean strict) {
            config.options.strict = strict;
            return this;
        }

        public final Builder setExtra(Object extra) {
            config.options.extra = extra;
            return this;
        }

        public final SearchConfig build(FieldFilter filter, List<String> fieldNames, int maxDepth) {
            return build(filter, null, fieldNames, maxDepth);
        }

        /**
         * fieldFilter must not be null because its class is read. A null fieldProvider is allowed
         * and leaves handlerClass null.
         */
        public final SearchConfig build(FieldFilter fieldFilter, FieldProvider fieldProvider, List<String> fieldNames, int maxDepth) {
            config.filter = fieldFilter;
            config.handler = fieldProvider;
            config.options.names = fieldNames;
            config.options.maxDepth = maxDepth;

            config.options.filterClass = fieldFilter.getClass();
            config.options.handlerClass = fieldProvider != null ? fieldProvider.getClass() : null;

            return config;
        }

        /**
         * true stores -1, so every non-negative depth passes valueForDepth's check. false stores
         * MAX_VALUE, so only MAX_VALUE passes and valueForDepth returns 0 for every other depth.
         */
        public final Builder setDepthUnlimited(boolean depthUnlimited) {
            config.options.depthLimit = depthUnlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Makes the same -1 or MAX_VALUE choice as setDepthUnlimited, here for minCount.
         */
        public final Builder setMinCountUnlimited(boolean minCountUnlimited) {
            config.options.minCount = minCountUnlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * For maxCount and maxLevel, true replaces the MAX_VALUE default with -1, which makes
         * meetsMaxCount or meetsMaxLevel true for every non-negative level.
         */
        public final Builder setMaxCountUnlimited(boolean maxCountUnlimited) {
            config.options.maxCount = maxCountUnlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMaxLevelUnlimited(boolean maxLevelUnlimited) {
            config.options.maxLevel = maxLevelUnlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }
    }

    /**
     * Sets targetClass on the live Options and returns that object; the Builder has no setter for
     * it. targetClass takes part in Options equality.
     */
    public final Options setTargetClass(Class targetClass) {
        options.targetClass = targetClass;

        return options;
    }
}
