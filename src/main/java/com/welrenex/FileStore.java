/*
 * Keeps cache entries as files in a data directory, written first to a temp directory and then
 * moved in whole. An entry is read back in the form it was put: text (String), a stream (read back
 * as an InputStream on the file) or a file (moved in, read back as the File).
 */
package com.welrenex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileStore<V> implements Cache<String, V> {
  public static final String TEXT = ".txt";
  public static final String STREAM = ".bin";

  public final File dataDir;
  public final File tempDir;

  public FileStore(File dataDir, File tempDir) {
    this.dataDir = dataDir;
    this.tempDir = tempDir;
  }

  public File file(String key, String kind) {
    try {
      return new File(dataDir, URLEncoder.encode(key, "UTF-8") + kind);
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public V get(String key) throws ConvertException {
    try {
      if (file(key, TEXT).isFile()) {
        return (V) new String(Files.readAllBytes(file(key, TEXT).toPath()), StandardCharsets.UTF_8);
      }
      if (file(key, STREAM).isFile()) {
        return (V) new FileInputStream(file(key, STREAM));
      }
      return file(key, "").isFile() ? (V) file(key, "") : null;
    } catch (IOException e) {
      throw new ConvertException("could not read " + key, e);
    }
  }

  @Override
  public void put(String key, V value) throws ConvertException {
    try {
      dataDir.mkdirs();
      tempDir.mkdirs();
      if (value == null) {
        file(key, TEXT).delete();
        file(key, STREAM).delete();
        file(key, "").delete();
        return;
      }
      File temp = File.createTempFile("entry", null, tempDir);
      String kind;
      if (value instanceof String) {
        Files.write(temp.toPath(), ((String) value).getBytes(StandardCharsets.UTF_8));
        kind = TEXT;
      } else if (value instanceof InputStream) {
        try (InputStream in = (InputStream) value) {
          Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        kind = STREAM;
      } else {
        Files.copy(((File) value).toPath(), temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
        kind = "";
      }
      for (String other : new String[] {TEXT, STREAM, ""}) {
        if (!other.equals(kind)) {
          file(key, other).delete();
        }
      }
      Files.move(temp.toPath(), file(key, kind).toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException | ClassCastException e) {
      throw new ConvertException("could not store " + key, e);
    }
  }
}
