package com.cydero.messages;

import com.cydero.unity.CyderoUnityApplication;

import java.io.File;

/**
 * Where file variables of in-app messages are kept: under the app's files folder, by name.
 */
public class FileManagerCustom {
    /**
     * The local path of the file named by value, or defaultValue when value is empty or the app
     * has not started.
     */
    public static String fileValue(String value, String defaultValue, Boolean valueIsInside) {
        CyderoUnityApplication app = CyderoUnityApplication.getInstance();
        if (value == null || value.isEmpty() || app == null) {
            return defaultValue;
        }
        return new File(app.getFilesDir(), value).getAbsolutePath();
    }
}
