/*
 * Declares a reporter's identity and endpoint getters, plus batch sending, flushing and shutdown
 * operations.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface Reporter {

    void shutdown();

    String getApiKey();

    String getSecret();

    String getUrl();

    String getTag();

    void sendBatch(String str, List<Object> list);

    String getVersion();

    String getEndpoint();

    void flush();

    String getName();
}
