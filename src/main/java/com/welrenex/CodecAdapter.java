/*
 * Turns a codec of T to bytes around: converts bytes into T and T back into bytes.
 */
package com.welrenex;

public class CodecAdapter<T> implements Converter<byte[], T> {
  public final Converter<T, byte[]> codec;

  public CodecAdapter(Converter<T, byte[]> codec) {
    this.codec = codec;
  }

  @Override
  public T convert(byte[] from) throws ConvertException {
    return codec.serialize(from);
  }

  @Override
  public byte[] serialize(T to) throws ConvertException {
    return codec.convert(to);
  }
}
