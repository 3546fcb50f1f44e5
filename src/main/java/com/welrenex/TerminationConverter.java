/*
 * An AdFormat2 to JSON text and back: sourceId, slot, placements (array), lifetime and orderId.
 */
package com.welrenex;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts an AdFormat2 to and from JSON text. convert parses the object, copies the placements
 * array into a list of Integers and builds the AdFormat2; serialize writes the same five keys
 * back. Any failure in either direction is wrapped in a ConvertException.
 */
public class TerminationConverter implements Converter<String, AdFormat2> {
  @Override
  public AdFormat2 convert(String from) throws ConvertException {
    try {
      JSONObject json = new JSONObject(from);
      // placements, sourceId and lifetime are required, because getJSONArray, getInt and getLong
      // throw on a missing or wrongly typed key; slot and orderId fall back to null.
      JSONArray array = json.getJSONArray("placements");
      List<Integer> placements = new ArrayList<Integer>();
      for (int i = 0; i < array.length(); i++) {
        placements.add(array.getInt(i));
      }
      return new AdFormat2(json.getInt("sourceId"), json.optString("slot", null), placements,
          json.getLong("lifetime"), json.optString("orderId", null));
    } catch (Exception e) {
      // The raw input text goes into the message so a bad entry can be seen in the log.
      throw new ConvertException("not an ad format: " + from, e);
    }
  }

  @Override
  public String serialize(AdFormat2 to) throws ConvertException {
    try {
      JSONObject json = new JSONObject();
      json.put("sourceId", to.getSourceId());
      // In org.json, put with a null value removes the key, so a null slot or orderId is left out
      // and convert reads it back as null.
      json.put("slot", to.getSlotKey());
      json.put("placements", new JSONArray(to.getPlacementIds()));
      json.put("lifetime", to.getLifetime());
      json.put("orderId", to.getOrderId());
      return json.toString();
    } catch (Exception e) {
      throw new ConvertException("could not write ad format", e);
    }
  }
}
