/*
 * Maps ad source ids to display names read from a bundled JSON asset. The map is static and
 * shared: the first constructor loads it under a lock, and every later instance reuses it.
 */
package com.welrenex;

import android.content.Context;
import android.util.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class AdSourceNameMapper {
  public static final SdkLogger log = SdkLoggerFactory.getLogger(AdSourceNameMapper.class);
  // Holds Map<sourceTypeId, sourceTypeName>
  public static Map<Integer, String> mapping;
  public static final Object lock = new Object();

  public final Context context;

  /**
   * Returns null before any instance exists and for ids missing from the map.
   */
  public static String getSourceName(int sourceId) {
    return mapping == null ? null : mapping.get(sourceId);
  }

  /**
   * Creates a mapping of ad source id to human readable name of adsource, Load the mapping from the
   * json file. This is only loaded when the first instance
   * of the AdSourceNameMapper is created. All following instantiations return the same mapping
   * instance.
   * 
   * @param context The context.
   */
  public AdSourceNameMapper(Context context) {
    this.context = context;
    synchronized (lock) {
      // A failed load stores an empty map, so later constructors do not retry and every lookup
      // returns null.
      if (mapping == null) {
        try {
          mapping = loadMapping();
        } catch (Exception e) {
          mapping = new HashMap<Integer, String>();
        }
      }
    }
  }

  /**
   * Gets the mapping from ad source id to human readable name of add source. The mapping is stored
   * in a file named "adsourceid_mapping.json" and is in the assets directory.
   * 
   * @return The mapping from ad source id to human readable name of addsource.
   */
  public final Map<Integer, String> loadMapping() throws Exception {
    InputStream stream;
    try {
      stream = context.getAssets().open("adsourceid_mapping.json");
    } catch (Exception e) {
      log.error("sourceTypeId to sourceTypeName mapping file not found: "
          + "adsourceid_mapping.json");
      // Open failures are wrapped in a plain Exception; the constructor catches it and falls back
      // to an empty map.
      throw new Exception(e);
    }

    JsonReader reader = null;

    try {
      Map<Integer, String> map = new HashMap<Integer, String>();
      reader = new JsonReader(new InputStreamReader(stream, "UTF-8"));
      // The expected form is an array of objects: [{"AdSourceId":5,"AdSourceName":"Foo"}] yields 5
      // mapped to Foo. Other keys are skipped.
      reader.beginArray();

      while (reader.hasNext()) {
        // An object without AdSourceId is stored under -1, and one without AdSourceName maps to
        // null. A repeated id keeps the last name.
        int adSourceId = -1;
        String adSourceName = null;

        reader.beginObject();

        while (reader.hasNext()) {
          String key = reader.nextName();
          if (key.equals("AdSourceId")) {
            adSourceId = reader.nextInt();
          } else if (key.equals("AdSourceName")) {
            adSourceName = reader.nextString();
          } else {
            reader.skipValue();
          }
        }

        reader.endObject();

        map.put(adSourceId, adSourceName);
      }

      reader.endArray();
      return map;
    } catch (Exception e) {
      log.logError("JsonReader error reading json sourceTypeName inputstream " + e.getMessage(), e);
      throw new Exception(e);
    } finally {
      try {
        // Closing the reader also closes the underlying asset stream.
        reader.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
