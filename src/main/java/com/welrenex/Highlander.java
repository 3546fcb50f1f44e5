/*
 * Runs one schema for a load: load(format) opens a session for the format's schema entry, or
 * fails when the schema has none.
 */
package com.welrenex;

import android.content.Context;

import com.welrenex.android.configuration.AdSpec;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class Highlander {
  public final Context context;
  public final AdContext config;
  public final Map<AdSpec, SchemaEntry> schema;
  public final Map<String, String> params;
  public final ExecutorService executor;
  public final int volume;
  public final HighlanderListener listener;

  public Highlander(Context context, AdContext config, Map<AdSpec, SchemaEntry> schema, Map<String, String> params,
      ExecutorService executor, int volume, HighlanderListener listener) {
    this.context = context;
    this.config = config;
    this.schema = schema;
    this.params = params;
    this.executor = executor;
    this.volume = volume;
    this.listener = listener;
  }

  public HighlanderSession load(AdSpec format) throws AdRequestException {
    SchemaEntry entry = schema.get(format);
    if (entry == null) {
      throw new AdRequestException("schema has no " + format);
    }
    return new HighlanderSession(this, format, entry);
  }
}
