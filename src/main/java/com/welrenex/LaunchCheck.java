/*
 * Checks one launch request; LaunchCallback acts on the verdict.
 */
package com.welrenex;

public class LaunchCheck {
  public final LaunchRequest parent;

  public LaunchCheck(LaunchRequest parent) {
    this.parent = parent;
  }
}
