/*
 * A cache of streams kept as files: put copies at most maxSize bytes of the stream into a file in
 * the directory and stores that file in the file cache; get opens the stored file.
 */
package com.welrenex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCache implements Cache<String, InputStream> {
  public final File dir;
  public final Cache<String, File> files;
  public final int maxSize;

  public StreamCache(File dir, Cache<String, File> files, int maxSize) {
    this.dir = dir;
    this.files = files;
    this.maxSize = maxSize;
  }

  @Override
  public InputStream get(String key) throws ConvertException {
    File file = files.get(key);
    try {
      return file == null ? null : new FileInputStream(file);
    } catch (IOException e) {
      throw new ConvertException("could not open " + key, e);
    }
  }

  @Override
  public void put(String key, InputStream value) throws ConvertException {
    File temp = null;
    try (InputStream in = value) {
      dir.mkdirs();
      temp = File.createTempFile("stream", null, dir);
      try (OutputStream out = new FileOutputStream(temp)) {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) != -1;) {
          total += n;
          if (total > maxSize) {
            throw new ConvertException("stream for " + key + " is over " + maxSize + " bytes");
          }
          out.write(buffer, 0, n);
        }
      }
      files.put(key, temp);
    } catch (IOException e) {
      throw new ConvertException("could not store " + key, e);
    } finally {
      if (temp != null) {
        temp.delete();
      }
    }
  }
}
