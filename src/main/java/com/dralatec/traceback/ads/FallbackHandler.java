/*
 * Runs a primary SequenceRule and, if it throws anything, runs a fallback SequenceRule with the
 * thrown value bound under a given name. Both calls receive a new AdRequest2 built from the
 * incoming request, and the fallback's AdRequest2 also takes the binding map. When the primary is
 * null, or it throws and there is no fallback, the result is an AdResult holding null.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles try-catch logic for sequences.
 * If primary sequence throws, fallback sequence is executed instead.
 */
public final class FallbackHandler extends RequestHandler {

    private SequenceRule primary;
    private SequenceRule fallback;
    private StringLiteral exceptionBinding;


    public FallbackHandler(SequenceRule primary, SequenceRule fallback, StringLiteral exceptionBinding) {
        this.primary = primary;
        this.fallback = fallback;
        this.exceptionBinding = exceptionBinding;
    }

    @Override
    public final AdResult handle(AdRequest2 request, AdContext context) {
        // Catching Throwable means errors as well as exceptions from the primary trigger the
        // fallback, and with no fallback they end in the null result rather than propagating.
        try {
            if (null != primary) {
                return primary.handle(new AdRequest2(request), context);
            }
        } catch (Throwable error) {
            if (fallback != null) {
                // The map stays empty when no binding name is given, so the fallback still runs,
                // just without access to the error.
                Map<String, Object> bindings = new HashMap<>();
                if (null != exceptionBinding) {
                    // Bind the exception to the given variable name
                    bindings.put(StringPool.intern(exceptionBinding.getValue()), error);
                }

                return fallback.handle(new AdRequest2(bindings, request), context);
            }
        }

        // Nothing handled the request: empty result
        return new AdResult(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FallbackHandler that = (FallbackHandler) o;

        // Null-aware pairwise comparison of all three fields, the same fields hashCode combines
        // with multiplier 31.
        if (primary != null ? !primary.equals(that.primary) : that.primary != null) return false;
        if (fallback != null ? !fallback.equals(that.fallback) : that.fallback != null) return false;
        return !(exceptionBinding != null ? !exceptionBinding.equals(that.exceptionBinding) : that.exceptionBinding != null);
    }

    @Override
    public final int hashCode() {
        int result = (primary != null ? primary.hashCode() : 0);
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        result = 31 * result + (exceptionBinding != null ? exceptionBinding.hashCode() : 0);
        return result;
    }
}
