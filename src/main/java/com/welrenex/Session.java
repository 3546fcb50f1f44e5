/*
 * The process-wide ad session: one id and the time it began.
 */
package com.welrenex;

import java.util.UUID;

public class Session {
  public static final Session instance = new Session();

  public final String id = UUID.randomUUID().toString();
  public final long timestamp = System.currentTimeMillis();

  public static Session getInstance() {
    return instance;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getId() {
    return id;
  }
}
