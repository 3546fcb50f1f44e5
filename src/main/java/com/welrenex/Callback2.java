/*
 * One-argument callback. Implementations override one of apply, a or invoke; each default hands on
 * to the next (invoke to apply, apply to a, a to invoke), so a call by any name reaches the one
 * that is overridden.
 */
package com.welrenex;

public interface Callback2<R, P> {
  default R invoke(P param) {
    return apply(param);
  }

  default R apply(P param) {
    return a(param);
  }

  default R a(P param) {
    return invoke(param);
  }
}
