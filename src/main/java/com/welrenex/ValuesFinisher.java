/*
 * When run, calls finish on every ConcurrentAdLoader held as a value in the map. The values are
 * cast unchecked.
 */
package com.welrenex;

import java.util.Collection;
import java.util.Map;

public class ValuesFinisher implements Runnable {
  public final Map map;
  public final LoaderGroup owner;
  
  public ValuesFinisher(final LoaderGroup pOwner, final Map pMap) {
    owner = pOwner;
    map = pMap;
  }
  
  @Override
  public void run() {
    for (final ConcurrentAdLoader ss : (Collection<ConcurrentAdLoader>) map.values()) {
      ss.finish();
    }
  }
}
