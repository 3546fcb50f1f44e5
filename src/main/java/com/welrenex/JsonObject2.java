/*
 * A JSON object (org.json) whose failures are JsonExceptions.
 */
package com.welrenex;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObject2 {
  public final JSONObject json;

  public JsonObject2() {
    json = new JSONObject();
  }

  public JsonObject2(String text) throws JsonException {
    try {
      json = new JSONObject(text);
    } catch (JSONException e) {
      throw new JsonException("not a JSON object", e);
    }
  }

  public JsonObject2(JSONObject json) {
    this.json = json;
  }

  public int getInt(String key) throws JsonException {
    try {
      return json.getInt(key);
    } catch (JSONException e) {
      throw new JsonException(key, e);
    }
  }

  public long getLong(String key) throws JsonException {
    try {
      return json.getLong(key);
    } catch (JSONException e) {
      throw new JsonException(key, e);
    }
  }

  public String getString(String key) throws JsonException {
    try {
      return json.getString(key);
    } catch (JSONException e) {
      throw new JsonException(key, e);
    }
  }

  public JsonObject2 getJsonObject(String key) throws JsonException {
    try {
      return new JsonObject2(json.getJSONObject(key));
    } catch (JSONException e) {
      throw new JsonException(key, e);
    }
  }

  public JsonObject2 put(String key, Object value) throws JsonException {
    try {
      json.put(key, value instanceof JsonObject2 ? ((JsonObject2) value).json : value);
      return this;
    } catch (JSONException e) {
      throw new JsonException(key, e);
    }
  }

  @Override
  public String toString() {
    return json.toString();
  }
}
