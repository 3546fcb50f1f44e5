/*
 * String keys for user and app attributes, such as age, birthday, gender, IDs, location tracking
 * and version, each holding the same text as its field name.
 */
package com.cydero.ads.utils.keywords;

public class Keywords {

    public static final String age = "age";
    public static final String birthday = "birthday";
    public static final String gender = "gender";
    public static final String applicationId = "applicationId";
    public static final String userId = "userId";
    public static final String locationTracking = "locationTracking";
    public static final String versionCode = "versionCode";
    public static final String version = "version";

}
