/*
 * Converts between two forms: convert turns F into T, serialize turns T back into F.
 */
package com.welrenex;

public interface Converter<F, T> {
  T convert(F from) throws ConvertException;

  F serialize(T to) throws ConvertException;
}
