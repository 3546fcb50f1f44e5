/*
 * The process-wide ad session: one id.
 */
package com.welrenex;

import java.util.UUID;

public class Session {
  public static final Session instance = new Session();

  public final String id = UUID.randomUUID().toString();

  public static Session d() {
    return instance;
  }

  public String a() {
    return id;
  }
}
