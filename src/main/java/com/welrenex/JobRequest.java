/*
 * One job waiting in a JobQueue.
 */
package com.welrenex;

public class JobRequest {
  public final String name;

  public JobRequest(String name) {
    this.name = name;
  }
}
