/*
 * Contract for running a named call with arguments, context and request.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface AdInvoker {
    Object call(AdContext context, String name, List<Object> args, AdRequest2 request);
}
