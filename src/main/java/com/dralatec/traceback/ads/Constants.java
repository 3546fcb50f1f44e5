package com.dralatec.traceback.ads;

/** Event names and JSON keys shared by the tracker, the connectors and the stores. */
public final class Constants {

    public static final String EVENT_ACTIVITY_CREATED = "activityCreated";
    public static final String EVENT_ACTIVITY_DESTROYED = "activityDestroyed";
    public static final String EVENT_ACTIVITY_PAUSED = "activityPaused";
    public static final String EVENT_ACTIVITY_RESUMED = "activityResumed";
    public static final String EVENT_ACTIVITY_SAVE_INSTANCE_STATE = "activitySaveInstanceState";
    public static final String EVENT_ACTIVITY_STARTED = "activityStarted";
    public static final String EVENT_ACTIVITY_STOPPED = "activityStopped";
    public static final String EVENT_AD_SHOWN = "adShown";
    public static final String EVENT_AD_FAILED = "adFailed";
    public static final String EVENT_AD_BUFFERED = "adBuffered";
    public static final String EVENT_AD_CANCELLED = "adCancelled";
    public static final String EVENT_AD_CLICKED = "adClicked";
    public static final String EVENT_AD_COMPLETED = "adCompleted";
    public static final String EVENT_AD_COUNTED = "adCounted";
    public static final String EVENT_AD_COUNT_RESET = "adCountReset";
    public static final String EVENT_AD_DISMISSED = "adDismissed";
    public static final String EVENT_AD_DISPLAYED = "adDisplayed";
    public static final String EVENT_AD_ENGAGED = "adEngaged";
    public static final String EVENT_AD_ERRORED = "adErrored";
    public static final String EVENT_AD_EXPIRED = "adExpired";
    public static final String EVENT_AD_FAILED_TO_LOAD = "adFailedToLoad";
    public static final String EVENT_AD_IMPRESSION = "adImpression";
    public static final String EVENT_AD_IMPRESSION_COUNTED = "adImpressionCounted";
    public static final String EVENT_AD_INTERACTED = "adInteracted";
    public static final String EVENT_AD_LOADED = "adLoaded";
    public static final String EVENT_AD_OPENED = "adOpened";
    public static final String EVENT_AD_PAUSED = "adPaused";
    public static final String EVENT_AD_PRELOADED = "adPreloaded";
    public static final String EVENT_AD_REFRESHED = "adRefreshed";
    public static final String EVENT_AD_REQUESTED = "adRequested";
    public static final String EVENT_AD_RESUMED = "adResumed";
    public static final String EVENT_AD_RETRIED = "adRetried";
    public static final String EVENT_AD_REWARDED = "adRewarded";
    public static final String EVENT_AD_SKIPPED = "adSkipped";
    public static final String EVENT_AD_STARTED = "adStarted";
    public static final String EVENT_AD_STOPPED = "adStopped";
    public static final String EVENT_AD_TIMEOUT = "adTimeout";
    public static final String EVENT_AD_USER_ACTION = "adUserAction";
    public static final String EVENT_AD_WATCHED = "adWatched";
    public static final String EVENT_APP_RETURNED_TO_FOREGROUND = "appReturnedToForeground";
    public static final String EVENT_APP_SENT_TO_BACKGROUND = "appSentToBackground";
    public static final String EVENT_SESSION_RESET = "sessionReset";

    public static final String KEY_AD_TYPE = "adType";
    public static final String KEY_CONFIG_KEYS = "configKeys";
    public static final String KEY_CONFIG_QUERY_PARAMS = "configQueryParams";
    public static final String KEY_CONFIG_REGEX = "configRegex";
    public static final String KEY_CONNECTOR_VERSION = "connectorVersion";
    public static final String KEY_PROVIDER = "provider";
    public static final String KEY_SDK_VERSION = "sdkVersion";
    public static final String EXTRA_KEY = "extra";
    public static final String GAID = "gaid";
    public static final String HUAWEI = "huawei";
    public static final String LIMITED = "limited";
    public static final String MANUAL = "manual";
    public static final String MMLINK = "mmlink";
    public static final String ORGANIC = "organic";
    public static final String PENDING_KEY = "pending";
    public static final String RAW_ADX = "rawAdx";
    public static final String SOURCE_ID_KEY = "sourceId";
    public static final String VALUE = "value";
    public static final String VC_TIMESTAMP_KEY = "vcTimestamp";

    private Constants() {
    }
}
