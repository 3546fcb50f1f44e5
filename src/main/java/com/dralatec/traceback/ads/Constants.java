/*
 * Shared event names and JSON keys as mutable static strings. Nothing in this class gives them a
 * value, so each reads as null until some other code assigns it. A caller using one as a map or
 * JSON key has to make sure it was set first.
 */
package com.dralatec.traceback.ads;

/**
 * Event names and JSON keys shared by the tracker, the connectors and the stores. Their text is
 * among the library's hidden strings and is not restored, so each stays unset (null), as
 * ParamKeys' keys do.
 */
public final class Constants {

    /**
     * Every field here is public, static and not final, so any code in the process can assign or
     * overwrite it, and every reader sees the change.
     */
    public static String EVENT_ACTIVITY_CREATED;
    public static String EVENT_ACTIVITY_DESTROYED;
    public static String EVENT_ACTIVITY_PAUSED;
    public static String EVENT_ACTIVITY_RESUMED;
    public static String EVENT_ACTIVITY_SAVE_INSTANCE_STATE;
    public static String EVENT_ACTIVITY_STARTED;
    public static String EVENT_ACTIVITY_STOPPED;
    public static String EVENT_AD_SHOWN;
    public static String EVENT_AD_FAILED;
    public static String EVENT_AD_BUFFERED;
    public static String EVENT_AD_CANCELLED;
    public static String EVENT_AD_CLICKED;
    public static String EVENT_AD_COMPLETED;
    public static String EVENT_AD_COUNTED;
    public static String EVENT_AD_COUNT_RESET;
    public static String EVENT_AD_DISMISSED;
    public static String EVENT_AD_DISPLAYED;
    public static String EVENT_AD_ENGAGED;
    public static String EVENT_AD_ERRORED;
    public static String EVENT_AD_EXPIRED;
    public static String EVENT_AD_FAILED_TO_LOAD;
    public static String EVENT_AD_IMPRESSION;
    public static String EVENT_AD_IMPRESSION_COUNTED;
    public static String EVENT_AD_INTERACTED;
    public static String EVENT_AD_LOADED;
    public static String EVENT_AD_OPENED;
    public static String EVENT_AD_PAUSED;
    public static String EVENT_AD_PRELOADED;
    public static String EVENT_AD_REFRESHED;
    public static String EVENT_AD_REQUESTED;
    public static String EVENT_AD_RESUMED;
    public static String EVENT_AD_RETRIED;
    public static String EVENT_AD_REWARDED;
    public static String EVENT_AD_SKIPPED;
    public static String EVENT_AD_STARTED;
    public static String EVENT_AD_STOPPED;
    public static String EVENT_AD_TIMEOUT;
    public static String EVENT_AD_USER_ACTION;
    public static String EVENT_AD_WATCHED;
    public static String EVENT_APP_RETURNED_TO_FOREGROUND;
    public static String EVENT_APP_SENT_TO_BACKGROUND;
    public static String EVENT_SESSION_RESET;

    /**
     * Keys used when building and reading configuration and report JSON; a null key cannot name a
     * JSON field, so these must hold text before they are used.
     */
    public static String KEY_AD_TYPE;
    public static String KEY_CONFIG_KEYS;
    public static String KEY_CONFIG_QUERY_PARAMS;
    public static String KEY_CONFIG_REGEX;
    public static String KEY_CONNECTOR_VERSION;
    public static String KEY_PROVIDER;
    public static String KEY_SDK_VERSION;
    /**
     * Further names and values of the same kind, grouped apart from the KEY_ fields; like the
     * rest, each one is null until it is assigned.
     */
    public static String EXTRA_KEY;
    public static String GAID;
    public static String HUAWEI;
    public static String LIMITED;
    public static String MANUAL;
    public static String MMLINK;
    public static String ORGANIC;
    public static String PENDING_KEY;
    public static String RAW_ADX;
    public static String SOURCE_ID_KEY;
    public static String VALUE;
    public static String VC_TIMESTAMP_KEY;

    /**
     * The private constructor means the class is never instantiated; it is only a holder of static
     * fields.
     */
    private Constants() {
    }
}
