/*
 * Captures one mediation log event as fixed fields plus an ordered map of named extras, and
 * serializes the whole object to JSON with Gson for log output.
 */
package com.cydero.ads.utils.logging;

import android.util.Pair;

import com.google.gson.Gson;
import com.cydero.ads.utils.logging.enums.AdNetwork;
import com.cydero.ads.utils.logging.enums.AdType;
import com.cydero.ads.utils.logging.enums.EventType;
import com.cydero.ads.utils.logging.enums.SystemLayer;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One ad event: when, in which layer, for which network and ad type, what happened, and named
 * extras such as the failure reason.
 */
public class LogEntry {
    private final Date date;
    private final SystemLayer systemLayer;
    private final AdNetwork adNetwork;
    private final AdType adType;
    private final EventType eventType;
    private final Map<String, Object> extras = new LinkedHashMap<>();

    public LogEntry(Date date, SystemLayer systemLayer, AdNetwork adNetwork, AdType adType,
                    EventType eventType, Pair<String, Object>... extras) {
        this.date = date;
        this.systemLayer = systemLayer;
        this.adNetwork = adNetwork;
        this.adType = adType;
        this.eventType = eventType;
        // Extras go into a LinkedHashMap in argument order; a repeated key keeps its first
        // position but takes the later value.
        for (Pair<String, Object> extra : extras) {
            this.extras.put(extra.first, extra.second);
        }
    }

    public String toLogString() {
        // Gson writes the private fields under their field names, enums by constant name, and by
        // default leaves out null fields.
        return new Gson().toJson(this);
    }
}
