/*
 * A Serializable value to bytes (Java serialization) and back.
 */
package com.welrenex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ByteArrayCodec<V> implements Converter<V, byte[]> {
  @Override
  public byte[] convert(V from) throws ConvertException {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
        out.writeObject(from);
      }
      return bytes.toByteArray();
    } catch (Exception e) {
      throw new ConvertException("could not write " + from, e);
    }
  }

  @Override
  public V serialize(byte[] to) throws ConvertException {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(to))) {
      return (V) in.readObject();
    } catch (Exception e) {
      throw new ConvertException("could not read value", e);
    }
  }
}
