/*
 * Reads mediation schemas. A schema is the JSON file schema_<id>.json among the AdContext's cache
 * files: one object per ad format name, each holding that format's settings as text values. Each
 * schema is read once and kept.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns schema files into maps keyed by ad format. create returns a Loader that parses
 * schema_<id>.json from the cache files on the first request for an id. It then keeps that
 * unmodifiable result per id in a map owned by that loader.
 */
public final class SchemaCache {
  public interface Loader {
    Map<AdSpec, SchemaEntry> get(String schemaId) throws ConvertException;
  }

  public static Loader create(final AdContext context) {
    final Map<String, Map<AdSpec, SchemaEntry>> read = new ConcurrentHashMap<String, Map<AdSpec, SchemaEntry>>();
    return schemaId -> {
      Map<AdSpec, SchemaEntry> schema = read.get(schemaId);
      if (schema == null) {
        // A failed parse throws before put, so nothing is stored and the next call for the same id
        // reads the file again.
        schema = parse(context.getCacheFile("schema_" + schemaId + ".json"));
        read.put(schemaId, schema);
      }
      return schema;
    };
  }

  public static Map<AdSpec, SchemaEntry> parse(File file) throws ConvertException {
    try {
      JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
      Map<AdSpec, SchemaEntry> schema = new EnumMap<AdSpec, SchemaEntry>(AdSpec.class);
      for (Iterator<String> formats = json.keys(); formats.hasNext();) {
        String format = formats.next();
        JSONObject settings = json.getJSONObject(format);
        Map<String, String> params = new HashMap<String, String>();
        for (Iterator<String> keys = settings.keys(); keys.hasNext();) {
          String key = keys.next();
          params.put(key, settings.getString(key));
        }
        // AdSpec.valueOf throws for a key that names no constant, and getJSONObject throws when a
        // format's value is not an object; both end as ConvertException, so one bad format rejects
        // the whole schema.
        schema.put(AdSpec.valueOf(format), new SchemaEntry(params));
      }
      // The EnumMap keeps entries in AdSpec declaration order, whatever order the JSON keys came
      // in.
      return Collections.unmodifiableMap(schema);
    } catch (Exception e) {
      throw new ConvertException("could not read schema " + file.getName(), e);
    }
  }
}
