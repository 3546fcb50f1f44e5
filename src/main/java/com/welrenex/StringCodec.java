/*
 * Text to bytes and back in ISO-8859-1, where every byte is one character, so any bytes survive
 * the trip through text.
 */
package com.welrenex;

import java.nio.charset.StandardCharsets;

public class StringCodec implements Converter<String, byte[]> {
  @Override
  public byte[] convert(String from) {
    return from.getBytes(StandardCharsets.ISO_8859_1);
  }

  @Override
  public String serialize(byte[] to) {
    return new String(to, StandardCharsets.ISO_8859_1);
  }
}
