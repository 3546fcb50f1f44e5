// Stand-in for the Singular SDK (not rebuilt): only the members the code calls.
package net.singular.sdk;

import org.json.JSONObject;

public interface AttributionDataHandler {
    void handle(JSONObject data);
}
