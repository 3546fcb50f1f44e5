/*
 * Contract that takes a string and a JSON object and returns a JSON object.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public interface JsonHandler {
    JSONObject handle(String encryptedUri, JSONObject jsonObject);
}
