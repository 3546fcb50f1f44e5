package com.dralatec.traceback;

/** Receives a network's status as it is reported. */
public interface ConnectorStatusListener {

    void onStatusReceived(String key, String status, String value);
}
