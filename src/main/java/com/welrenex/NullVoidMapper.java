/*
 * Callback that ignores its input and always returns null; the owner is only stored.
 */
package com.welrenex;

public class NullVoidMapper implements Callback2<Void, Void> {
  public final ConfigStore owner;
  
  public NullVoidMapper(final ConfigStore pOwner) {
    owner = pOwner;
  }
  
  @Override
  public Void apply(final Void pValue) {
    return null;
  }
}
