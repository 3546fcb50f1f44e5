// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.network;

import org.json.JSONObject;

public class ImpressionData {
    public JSONObject getJsonRepresentation() {
        return null;
    }
}
