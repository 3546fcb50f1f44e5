/*
 * Creates one ReflectiveListeners and one ReferenceFinder with the holder and returns those same
 * instances from its getters.
 */
package com.dralatec.traceback.ads;

public final class ComponentHolder {

    /**
     * No code here reassigns these fields, so repeated getter calls share one instance.
     */
    private ReflectiveListeners sessionState = new ReflectiveListeners();
    private ReferenceFinder eventLog = new ReferenceFinder();

    public final ReflectiveListeners getSessionState() {
        return sessionState;
    }

    public final ReferenceFinder getEventLog() {
        return eventLog;
    }
}
