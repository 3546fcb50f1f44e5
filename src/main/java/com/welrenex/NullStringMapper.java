/*
 * Callback that ignores its Boolean input and always returns null.
 */
package com.welrenex;

public final class NullStringMapper implements Callback2<String, Boolean> {
  
  @Override
  public String apply(final Boolean pValue) {
    return null;
  }
  
}
