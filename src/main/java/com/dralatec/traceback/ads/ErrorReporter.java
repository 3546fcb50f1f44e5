/*
 * Static logging front end over android.util.Log for the error, warning, info, debug and verbose
 * levels. Each public method funnels into a private print method that chooses between two paths:
 * while TracebackManager reports paused, the message is written unconditionally under the first
 * tag; otherwise it is written only if the caller's condition flag is true and the manager's log
 * level admits that level. Every print method and logVerbose then run disableLogging, so the first
 * message can turn off the manager's logging-enabled flag once LogUtils.logDebug is set. Tags and
 * fixed strings come from mixChars, which reads three static key fields shared by all calls.
 */
package com.dralatec.traceback.ads;

import android.util.Log;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.DralatecLogLevel;

public final class ErrorReporter {



    /**
     * Reads the manager's paused state on every call, so a pause takes effect for the very next
     * message with nothing cached here.
     */
    private static boolean isDisabled() {
        boolean res = false;
        res = TracebackManager.getInstance().isPaused();

        
        return res;
    }



    /**
     * Passes componentName as both tags, so the tag is the same on either path; with condition
     * true, the level check alone decides when not paused.
     */
    public static void logError(String componentName, String methodName, Throwable error) {
        printError(componentName, componentName, methodName, error, true);
    }

    /**
     * With condition false the non-paused path writes nothing, so this logs only while the manager
     * is paused.
     */
    public static void logErrorUnchecked(String componentName, String methodName, Throwable error) {
        printError(componentName, componentName, methodName, error, false);
    }

    /**
     * Unlike its neighbours the two tags differ: componentName is used while paused and methodName
     * otherwise, and methodMessage is the text with no throwable.
     */
    public static void logErrorMessage(String componentName, String methodName, String methodMessage) {
        printError(componentName, methodName, methodMessage, null, true);
    }

    public static void logErrorConditional(String componentName, String methodName, Throwable error, boolean condition) {
        printError(componentName, componentName, methodName, error, condition);
    }

    /**
     * methodName is the tag for the non-paused path and componentName the tag for the paused path;
     * a null error is accepted by Log.e and only leaves out the stack trace.
     */
    private static void printError(String componentName, String methodName, String methodMessage, Throwable error, boolean condition) {
        if (isDisabled()) {
            Log.e(buildTag(componentName), methodMessage, error);
        } else {
            if (condition) {
                if (TracebackManager.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.ERROR)) {
                    Log.e(buildTag(methodName), methodMessage, error);
                }
            }
        }
        // Runs on both paths, whether or not anything was written.
        disableLogging();
    }

    public static void logWarning(String componentName, String methodMessage) {
        printWarning(componentName, componentName, methodMessage, true);
    }

    /**
     * Passes false, so the warning appears only while the manager is paused.
     */
    public static void logWarningForced(String componentName, String methodMessage) {
        printWarning(componentName, componentName, methodMessage, false);
    }

    /**
     * Same two-path rule as printError: methodMessage is the tag when not paused, and methodInfo
     * is always the logged text.
     */
    private static void printWarning(String componentName, String methodMessage, String methodInfo, boolean condition) {
        if (isDisabled()) {
            Log.w(buildTag(componentName), methodInfo);
        } else {
            if (condition) {
                if (TracebackManager.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.WARNING)) {
                    Log.w(buildTag(methodMessage), methodInfo);
                }
            }
        }
        disableLogging();
    }

    public static void logInfo(String componentName, String methodMessage) {
        printInfo(componentName, componentName, methodMessage, true);
    }

    public static void logInfoForced(String componentName, String methodMessage) {
        // Passes false, so the info line appears only while the manager is paused.
        printInfo(componentName, componentName, methodMessage, false);
    }

    /**
     * The parameter named methodName is the logged text and methodMessage the tag for the
     * non-paused path.
     */
    private static void printInfo(String componentName, String methodMessage, String methodName, boolean condition) {
        if (isDisabled()) {
            Log.i(buildTag(componentName), methodName);
        } else {
            if (condition) {
                if (TracebackManager.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.INFO)) {
                    Log.i(buildTag(methodMessage), methodName);
                }
            }
        }
        disableLogging();
    }

    public static void logDebugObject(String componentName, String methodMessage, Object value) {
        // With condition false the value is logged only while paused; when it is, it is appended
        // to the message as printDebug does.
        printDebug(componentName, componentName, methodMessage, value, false);
    }

    public static void printDebug(String componentName, String methodName, String methodMessage, Object extraText, boolean condition) {
        // A non-null extraText is joined to the message with a decoded separator before the path
        // is chosen, so both paths log the same text; toString runs even when nothing ends up
        // printed.
        if (extraText != null) {
            methodMessage += mixChars("", 2128976073, '\u8da2', "", "\0\0\0\0").intern() + extraText.toString();
        }
        if (isDisabled()) {
            Log.d(buildTag(componentName), methodMessage);
        } else {
            if (condition) {
                if (TracebackManager.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.DEBUG)) {
                    Log.d(buildTag(methodName), methodMessage);
                }
            }
        }
        disableLogging();
    }

    /**
     * Prefixes a decoded, interned constant to str; mixChars rebuilds that prefix on every call.
     */
    private static String buildTag(String str) {
        String string = "";
        String string2 = "";
        string2 = mixChars(string2, 0, '\0', string, "\0\0\0\0").intern();
        return string2 + str;
    }


    // Clears the manager's flag once and logs a warning when debug logging is on.
    private static void disableLogging() {
        if (TracebackManager.getInstance().isLoggingEnabled() && LogUtils.logDebug) {
            TracebackManager.getInstance().setLoggingEnabled(false);
            Log.w(mixChars("", 0, '\0', "", "\0\0\0\0").intern(), mixChars("", 0, '\ub1bc', "", "\0\0\0\0").intern());
        }
    }


    /**
     * Shared by every mixChars call; changing any of these three fields changes every decoded tag
     * and message.
     */
    private static int mixKeyB;
    private static long mixKeyLong;
    private static char mixKeyChar = '\u3bc4';
    public static void logErrorQuick(String componentName, String methodMessage)
    {
        printError(componentName, componentName, methodMessage, null, true);
    }

    public static void logErrorQuiet(String componentName, String methodMessage)
    {
        printError(componentName, componentName, methodMessage, null, false);
    }

    public static void logErrorOptional(String componentName, String methodMessage, boolean condition)
    {
        printError(componentName, componentName, methodMessage, null, condition);
    }

    public static void logDebug(String componentName, String methodMessage)
    {
        printDebug(componentName, componentName, methodMessage, null, true);
    }

    public static void logDebugValue(String componentName, String methodMessage, Object debugObj)
    {
        printDebug(componentName, componentName, methodMessage, debugObj, true);
    }

    public static void logDebugQuiet(String componentName, String methodMessage)
    {
        printDebug(componentName, componentName, methodMessage, null, false);
    }

    /**
     * Takes no condition flag: it logs when paused or when the level admits VERBOSE, under
     * componentName as the tag either way.
     */
    public static void logVerbose(String componentName, String methodInfo)
    {
        if (isDisabled() || TracebackManager.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.VERBOSE)) {
            Log.v(buildTag(componentName), methodInfo);
        }

        disableLogging();
    }

    // Decodes a scrambled string: each output char is the data char xored with a rolling key.
    private static String mixChars(String output, int addOffset, char xorVal, String key, String triple) {
        char[] tri = (triple == null) ? null : triple.toCharArray();
        char[] in = (key == null) ? null : key.toCharArray();
        char[] out = (output == null) ? null : output.toCharArray();
        // Working copies: res and tar are altered in place by the xor, the offset and
        // CharMixer.advance.
        char[] res = out.clone();
        char[] tar = tri.clone();

        res[0] ^= xorVal;
        tar[2] += (char) addOffset;

        // The output has one char for each char of key.
        char[] result = new char[in.length];

        for (int i = 0; i < result.length; i++) {
            CharMixer.advance(res, tar, i);
            // res is read at index (i + 3) % 4, so it is used as four slots: for i = 0 that is
            // slot 3, for i = 1 slot 0, for i = 4 slot 3 again.
            result[i] = (char) (in[i] ^ res[(i + 3) % 4] ^ mixKeyLong ^ mixKeyB ^ mixKeyChar);
        }

        return new String(result);
    }

}
