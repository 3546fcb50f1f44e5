// Stand-in for the MoPub SDK (an ad service, not rebuilt): what is known of an impression, here
// only its ad unit.
package com.mopub.network;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionData {
    private final String adUnitId;

    public ImpressionData(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public JSONObject getJsonRepresentation() {
        try {
            return new JSONObject().put("adunit_id", adUnitId);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
