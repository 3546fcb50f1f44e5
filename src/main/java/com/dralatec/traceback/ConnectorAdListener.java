package com.dralatec.traceback;

import java.util.List;

/** What a connector tells each ad listener it holds. */
public interface ConnectorAdListener {

    void onLoaded();

    void release();

    void unregisterFromAllEvents();

    void broadcastEvent(String name, List<Object> args);
}
