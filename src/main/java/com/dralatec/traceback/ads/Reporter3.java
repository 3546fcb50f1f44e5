/*
 * Callback contract for reporting a named event with string properties and a user id.
 */
package com.dralatec.traceback.ads;

import java.util.Map;

public interface Reporter3 {

    void report(String event,
                Map<String, String> props,
                String userId);
}
