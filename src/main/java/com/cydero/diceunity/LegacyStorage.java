/*
 * Reads account and settings data kept by an earlier build of the app and returns it as plain
 * strings. getDisplayName and getLegacyFtueStates read through a CoherentStorageManager obtained
 * with the shared salt, each first turning off cache-miss errors and clearing the excluded types.
 * getLegacyUserInfo reads the default SharedPreferences directly. getDisplayName and
 * getLegacyUserInfo catch any exception, log it and return their fallback (null or an empty
 * string), while getLegacyFtueStates lets exceptions propagate.
 */
package com.cydero.diceunity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.cydero.coherentstorage.CoherentStorageManager;
import com.withbuddies.core.home.api.v3.User;

import java.util.ArrayList;
import java.util.Map;

public class LegacyStorage {
    /**
     * Passed to both CoherentStorageManager.getInstance calls below.
     */
    private static final String coherentStorageSalt = "BjkTOnQ0XzoveXEFUlENCzxOJTgsJiAUFQRUEUpqHwMGGzVlABIXKA==";

    @SuppressWarnings("CanBeFinal")
    private static String TAG = LegacyStorage.class.getCanonicalName();

    /**
     * Preference keys; the trailing comments give the stored type, which must match the getter
     * used, since a SharedPreferences getter throws ClassCastException when the stored type
     * differs.
     */
    private static final String USERNAME = "Name";
    private static final String EMAIL = "Email";
    private static final String USER_ID = "UserId";
    private static final String PASSWORD = "Password";
    private static final String FACEBOOK_ID = "facebookId";
    private static final String FACEBOOK_ACCESS_TOKEN = "facebookAccessToken";
    private static final String GOOGLE_ACCESS_TOKEN = "googleAccessToken";
    private static final String SESSION_TOKEN = "SessionToken";
    private static final String SESSION_ID = "SessionId";
    private static final String PICTURE_URL_SMALL = "PictureUrlSmall";
    private static final String PICTURE_URL_MEDIUM = "PictureUrlMedium";
    private static final String PICTURE_URL_LARGE = "PictureUrlLarge";
    private static final String GUEST_MODE = "guest_mode";//boolean
    private static final String FINISHED_TUTORIAL = "FinishedTutorial";//boolean
    private static final String SHOW_ADS = "show_ads";//boolean
    private static final String PROMOTED_BUDDIES_ENABLED = "promotedBuddiesPref";//boolean
    private static final String REMOVE_ADS_PURCHASED = "remove_ads_purchased";//boolean
    private static final String NAME_AUTO_GENERATED = "name_auto_generated";//boolean
    private static final String OPPONENT_DICE_ENABLED = "opponentDicePref";//boolean
    private static final String PUSH_REGISTRATION_TOKEN = "push_registration_token";
    private static final String SYNCED_GOOGLE_ACHIEVEMENTS = "syncedGoogleAchievements"; //boolean
    private static final String SYNCED_GOOGLE_LEADERBOARD = "syncedGoogleLeaderboard"; //boolean
    private static final String GOOGLE_PLAY_GAMES_SIGNED_IN = "googlePlayGamesSignedIn"; //boolean
    private static final String ACCOUNT_CREATED_DATE = "account_created_date"; //long
    private static final String ACCOUNT_LINKED_DATE = "account_linked_date"; //long

    /**
     * Looks up the User cached under the numeric id and returns its display name. Returns null
     * when no user is stored, and also when the lookup throws, after logging a warning.
     */
    public static String getDisplayName(long id,Activity activity) {
        String displayName = null;
        try {
            CoherentStorageManager coherentStorageManager = CoherentStorageManager.getInstance(activity, coherentStorageSalt);
            coherentStorageManager.setErrorIfCacheMiss(false);
            coherentStorageManager.setExcludedTypes(new ArrayList<>());
            User user = coherentStorageManager.get(id, User.class);
            if (null != user) {
                displayName = user.getDisplayName();
            }
        } catch (Exception ex) {
            Log.w(TAG, "Error getting user display name", ex);
        }
        return displayName;
    }

    /**
     * Joins 25 legacy fields with '|' in a fixed order, so a consumer must split them by position.
     * Returns an empty string when there is no UserId entry, or when any read throws.
     */
    public static String getLegacyUserInfo(Activity activity) {
        String result = "";
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            // Uses the literal "UserId", which is the same key as USER_ID; the remaining fields
            // are read only when this entry is present.
            if (sharedPreferences.contains("UserId")) {
                String email = sharedPreferences.getString(EMAIL, "");
                String Name = sharedPreferences.getString(USERNAME, "");
                String facebookId = sharedPreferences.getString(FACEBOOK_ID, "");
                String faceBookAccessToken = sharedPreferences.getString(FACEBOOK_ACCESS_TOKEN, "");
                String googleAccesstoken = sharedPreferences.getString(GOOGLE_ACCESS_TOKEN, "");

                //USER_ID may be stored as a long or as a string; both are handled here

                String userIdString;
                try {
                    // getLong throws ClassCastException when the id was stored as a string, so the
                    // fallback parses the string instead; for example, a stored "42" yields "42".
                    // A non-numeric string makes Long.valueOf throw NumberFormatException, which
                    // the outer catch handles, leaving the whole result empty.
                    userIdString = Long.valueOf(sharedPreferences.getLong(USER_ID, -1)).toString();
                } catch (ClassCastException cc) {
                    userIdString = Long.valueOf(sharedPreferences.getString(USER_ID, "")).toString();
                }
                String sessionToken = sharedPreferences.getString(SESSION_TOKEN, "");
                // These four default to null, so a missing entry appears as the text "null" in the
                // joined string, unlike the empty-string defaults above.
                String sessionId = sharedPreferences.getString(SESSION_ID, null);
                String smallPictureUrl = sharedPreferences.getString(PICTURE_URL_SMALL, null);
                String mediumPictureUrl = sharedPreferences.getString(PICTURE_URL_MEDIUM, null);
                String largePictureUrl = sharedPreferences.getString(PICTURE_URL_LARGE, null);

                // Booleans and longs are turned into "true"/"false" or decimal digits. Defaults
                // differ by key: ads, promoted buddies, sound and opponent dice default to true.
                String wasTutorialFinished = Boolean.valueOf(sharedPreferences.getBoolean(FINISHED_TUTORIAL, false)).toString();
                String sessionWasInGuestMode = Boolean.valueOf(sharedPreferences.getBoolean(GUEST_MODE, false)).toString();
                String shouldShowAds = Boolean.valueOf(sharedPreferences.getBoolean(SHOW_ADS, true)).toString();
                String promotedBuddiesEnabledByUser = Boolean.valueOf(sharedPreferences.getBoolean(PROMOTED_BUDDIES_ENABLED, true)).toString();
                String adsWereRemovedViaPurchase = Boolean.valueOf(sharedPreferences.getBoolean(REMOVE_ADS_PURCHASED, false)).toString();
                String autoGeneratedName = Boolean.valueOf(sharedPreferences.getBoolean(NAME_AUTO_GENERATED, false)).toString();
                // Read by its literal key, since no constant is declared for it.
                String soundEnabled = Boolean.valueOf(sharedPreferences.getBoolean("soundsPref", true)).toString();
                String shouldShowOpponentDice = Boolean.valueOf(sharedPreferences.getBoolean(OPPONENT_DICE_ENABLED, true)).toString();
                String googlePlayGamesSignedIn = Boolean.valueOf(sharedPreferences.getBoolean(GOOGLE_PLAY_GAMES_SIGNED_IN, false)).toString();
                String googleAchievementsSynced = Boolean.valueOf(sharedPreferences.getBoolean(SYNCED_GOOGLE_ACHIEVEMENTS, false)).toString();
                String googleLeaderBoardSynced = Boolean.valueOf(sharedPreferences.getBoolean(SYNCED_GOOGLE_LEADERBOARD, false)).toString();
                // A missing date becomes "0".
                String createdDate = Long.valueOf(sharedPreferences.getLong(ACCOUNT_CREATED_DATE, 0)).toString();
                String linkedDate = Long.valueOf(sharedPreferences.getLong(ACCOUNT_LINKED_DATE, 0)).toString();
                String password = sharedPreferences.getString(PASSWORD, "");

                String delimiter = "|";

                // Adding, removing or reordering a field shifts every later position for whatever
                // splits this string; the password is the last field.
                result = email +delimiter+Name+delimiter+facebookId+delimiter+faceBookAccessToken+delimiter+
                        googleAccesstoken+delimiter+userIdString+delimiter+sessionToken+delimiter+sessionId+delimiter+
                        smallPictureUrl+delimiter+mediumPictureUrl+delimiter+
                        largePictureUrl+delimiter+wasTutorialFinished+delimiter+sessionWasInGuestMode+delimiter+
                        shouldShowAds+delimiter+promotedBuddiesEnabledByUser+delimiter+adsWereRemovedViaPurchase+delimiter+
                        autoGeneratedName+delimiter+soundEnabled+delimiter+shouldShowOpponentDice+delimiter+googlePlayGamesSignedIn+delimiter+googleAchievementsSynced+delimiter+
                        googleLeaderBoardSynced+delimiter+createdDate+delimiter+linkedDate+delimiter+password;
            }
        } catch (Exception ex) {
            // result is assigned only after every read succeeds, so any failure returns the empty
            // string and no partial data.
            Log.w(TAG, "Failed to migrate legacy settings",ex);
        }
        return result;
    }

    /**
     * Builds one "key=value" line, ending in a newline, for each key in the
     * "SharedPreferencesString" file that starts with wb_limited_events. Only the key names come
     * from SharedPreferences; each value is read from the CoherentStorageManager instead. Lines
     * follow the map's iteration order and are not sorted. Returns an empty string when no key
     * matches.
     */
    public static String getLegacyFtueStates(Activity activity) {
        CoherentStorageManager coherentStorageManager = CoherentStorageManager.getInstance(activity, coherentStorageSalt);
        coherentStorageManager.setErrorIfCacheMiss(false);
        coherentStorageManager.setExcludedTypes(new ArrayList<>());
        StringBuilder result = new StringBuilder();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("SharedPreferencesString",Activity.MODE_PRIVATE);
        Map<String,?> values = sharedPreferences.getAll();
        for (Object key : values.keySet()) {
            if (!(key instanceof String)) {
                continue;
            }
            String k = (String) key;
            if (k.startsWith("wb_limited_events")) {
                result.append(k);
                result.append("=");
                // A null value is appended as the text "null".
                result.append(coherentStorageManager.get(k,String.class));
                result.append("\n");
            }
        }
        return result.toString();
    }
}
