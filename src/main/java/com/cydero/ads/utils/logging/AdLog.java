/*
 * Collects ad system events in a static in-memory list and fans each one out to registered
 * AdLogger listeners. Every entry is appended to the list before any logger sees it, and the list
 * grows until a dump succeeds and clears it. Dumping serializes the whole list to a JSON file
 * under the app's files directory. All state is static, so every caller shares one list and one
 * logger set.
 */
package com.cydero.ads.utils.logging;

import android.content.Context;
import android.util.Pair;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.cydero.ads.manager.enums.AdFailureReason;
import com.cydero.ads.utils.logging.enums.AdNetwork;
import com.cydero.ads.utils.logging.enums.AdType;
import com.cydero.ads.utils.logging.enums.EventType;
import com.cydero.ads.utils.logging.enums.SystemLayer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdLog {

    public final static String REASON_EXTRA_KEY = "Reason";

    /**
     * A HashSet, so registering the same logger twice (by equals) still delivers each entry once,
     * and the order in which loggers are called is not defined.
     */
    private static Set<AdLogger> loggers = new HashSet<>();
    private static List<LogEntry> log = new ArrayList<>();


    /*
     *  Public API
     */

    //  Just a convenience shortcut
    public static void log(SystemLayer systemLayer,
                           AdNetwork adNetwork,
                           AdType adType,
                           EventType eventType,
                           Pair<String, Object>... extras) {
        // Stamps the entry with the current time at the moment of this call.
        log(new LogEntry(new Date(), systemLayer, adNetwork, adType, eventType, extras));
    }

    /**
     * The main log method, used to pass event details to be collected by the ad system
     *
     * @param entry
     */
    public static void log(LogEntry entry) {
        AdLog.log.add(entry);
        for (AdLogger logger : loggers) {
            logger.log(entry);
        }
    }

    /**
     * Registers a new logger to receive all log events
     *
     * @param logger
     */
    public static void registerAdLogger(AdLogger logger) {
        loggers.add(logger);
    }

    /**
     * Removes the given logger to receive log events
     *
     * @param logger
     */
    public static void unregisterAdLogger(AdLogger logger) {
        loggers.remove(logger);
    }


    private static void dumpLog(Context context) {
        // Names each dump by the current epoch milliseconds inside a logs folder of the app's
        // files directory; mkdirs creates that folder on first use.
        String filename = String.format("com/cydero/ads/logs/%d.adlog", new Date().getTime());

        File file = new File(context.getFilesDir(), filename);
        file.getParentFile().mkdirs();

        try {
            FileWriter writer = new FileWriter(file);
            new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                    .toJson(log, new TypeToken<List<LogEntry>>() {
                    }.getType(), writer);
            writer.close();

            // The list is cleared only after the write has finished; if writing throws
            // IOException, the entries stay in memory for a later dump.
            log.clear();
        } catch (IOException e) {

        }
    }

    public static List<LogEntry> getLog() {
        // Returns the live list, so callers see later entries and any clear made by a dump.
        return log;
    }


    /*
     *  Convenience methods for extras fields
     */

    public static Pair<String, Object> reasonExtra(AdFailureReason failureReason) {
        return new Pair<String, Object>(REASON_EXTRA_KEY, failureReason);
    }

}
