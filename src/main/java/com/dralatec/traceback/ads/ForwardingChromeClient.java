/*
 * Sits between a WebView and two WebChromeClient instances, sending each browser callback to both.
 * Every overridden callback runs the same sequence. First the fallback client is called inside a
 * try that catches any Throwable and logs it through ErrorLogger.logDebug. Then the primary client
 * is called, or the WebChromeClient default when primary is null. Only the primary's or the
 * default's return value reaches the WebView, and the fallback's is always discarded. Log texts
 * are cut from a packed char table by decodeString, and invoke hands out either wrapped client by
 * a decoded method name.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * WebChromeClient shim that passes every callback first to the fallback client,
 * logging any failure there, and then to the primary client, or to the default
 * behaviour when there is no primary client.
 */
@SuppressWarnings("deprecation")
public final class ForwardingChromeClient extends WebChromeClient implements Invocable, AsyncStore.Callback3 {

    /**
     * Packed table of 1051 chars from which decodeString cuts every string used here. Slices lie
     * end to end: the message slice at offset 24, length 38 is followed by the one at 62 (24 +
     * 38). The last slice, at offset 1031 with length 20, ends exactly at 1051.
     */
    private static final char[] ENCODED_STRINGS;
    /**
     * XOR key that decodeString multiplies by each character's index; only the low 16 bits of the
     * product survive the final char cast.
     */
    private static final long STRING_KEY = 8330264648052482543L;

    static {
        // Runs once at class initialisation; if it throws, the class fails to load and later uses
        // of it fail as well.
        try {
            char[] chars = new char[1051];
            // The bytes are viewed as a CharBuffer, so each char is built from two consecutive
            // bytes in the buffer's default big-endian order, and exactly 1051 chars are copied
            // into the array.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1051);
            ENCODED_STRINGS = chars;
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java platform must support, and a static initialiser
            // may not throw a checked exception, so the exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * May be null; each callback then uses the WebChromeClient default implementation instead, and
     * invoke returns null for its name.
     */
    private WebChromeClient primaryClient;
    /**
     * Never null-checked: a null here makes every fallback call throw NullPointerException, which
     * the surrounding catch logs before the primary path still runs.
     */
    private WebChromeClient fallbackClient;

    /**
     * Stores both clients as given, with no validation, so the rules on the two fields above apply
     * from the first callback on.
     */
    public ForwardingChromeClient(WebChromeClient primaryClient, WebChromeClient fallbackClient) {
        this.primaryClient = primaryClient;
        this.fallbackClient = fallbackClient;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            // Called first and isolated: whatever it throws, including errors, is logged and
            // swallowed so the primary client is still notified.
            this.fallbackClient.onProgressChanged(view, newProgress);
        } catch (Throwable e) {
            // Every log call passes the same first slice, at offset 0 with length 24, plus a
            // message slice specific to the callback; here that slice is at offset 24 with length
            // 38.
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 24, 38).intern(), e);
        }

        // Exceptions from the primary client are not caught and propagate to the WebView caller,
        // unlike the fallback's.
        if (this.primaryClient != null) {
            this.primaryClient.onProgressChanged(view, newProgress);
        } else {
            // With no primary client the base WebChromeClient behaviour runs, so the WebView still
            // gets its default handling.
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        try {
            this.fallbackClient.onReceivedTitle(view, title);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 62, 36).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            this.fallbackClient.onReceivedIcon(view, icon);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 98, 35).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            this.fallbackClient.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 133, 43).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            this.fallbackClient.onShowCustomView(view, callback);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 176, 37).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        try {
            this.fallbackClient.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable e) {
            // Shares the message slice at offset 176, length 37 with the other onShowCustomView
            // overload, so both overloads log the same message text.
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 176, 37).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        try {
            this.fallbackClient.onHideCustomView();
        } catch (Throwable e) {
            // Unlike most calls this one passes a nonzero mask, which decodeString XORs into every
            // character of the slice; changing either the mask or the offset changes the decoded
            // text.
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\uc73c', 213, 37).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            // The fallback's boolean answer is ignored; whether a new window is reported as
            // created depends only on the value returned below.
            this.fallbackClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\u387c', 250, 35).intern(), e);
        }

        return this.primaryClient != null
                ? this.primaryClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        try {
            this.fallbackClient.onRequestFocus(view);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 285, 35).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onRequestFocus(view);
        } else {
            super.onRequestFocus(view);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        try {
            this.fallbackClient.onCloseWindow(window);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\u8eee', 320, 34).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onCloseWindow(window);
        } else {
            super.onCloseWindow(window);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            // As in the other boolean callbacks, the fallback's return is dropped, so only the
            // primary client or the default decides whether the alert counts as handled.
            this.fallbackClient.onJsAlert(view, url, message, result);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 354, 30).intern(), e);
        }

        return this.primaryClient != null
                ? this.primaryClient.onJsAlert(view, url, message, result)
                : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            this.fallbackClient.onJsConfirm(view, url, message, result);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\uc38f', 384, 32).intern(), e);
        }

        return this.primaryClient != null
                ? this.primaryClient.onJsConfirm(view, url, message, result)
                : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            this.fallbackClient.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 416, 31).intern(), e);
        }

        return this.primaryClient != null
                ? this.primaryClient.onJsPrompt(view, url, message, defaultValue, result)
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            this.fallbackClient.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\ufb87', 447, 37).intern(), e);
        }

        return this.primaryClient != null
                ? this.primaryClient.onJsBeforeUnload(view, url, message, result)
                : super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
            long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            // The same quotaUpdater object is handed to both clients, so either may act on it.
            this.fallbackClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 484, 44).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            this.fallbackClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 528, 45).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            this.fallbackClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 573, 55).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            this.fallbackClient.onGeolocationPermissionsHidePrompt();
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\ud6b5', 628, 55).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        try {
            // The same PermissionRequest object reaches both clients, so either may act on it
            // before the primary or default handler runs.
            this.fallbackClient.onPermissionRequest(request);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 683, 40).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            this.fallbackClient.onPermissionRequestCanceled(request);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 723, 48).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    @Override
    @Deprecated
    public boolean onJsTimeout() {
        try {
            this.fallbackClient.onJsTimeout();
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 771, 32).intern(), e);
        }

        return this.primaryClient != null
                ? this.primaryClient.onJsTimeout()
                : super.onJsTimeout();
    }

    @Override
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        try {
            this.fallbackClient.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 803, 37).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            // Both onConsoleMessage overloads log with the message slice at offset 803, length 37.
            this.fallbackClient.onConsoleMessage(consoleMessage);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 803, 37).intern(), e);
        }

        return this.primaryClient != null
                ? this.primaryClient.onConsoleMessage(consoleMessage)
                : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            // Any bitmap the fallback returns is discarded; only the primary's or the default's
            // poster is returned to the WebView.
            this.fallbackClient.getDefaultVideoPoster();
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 840, 42).intern(), e);
        }

        return this.primaryClient != null
                ? this.primaryClient.getDefaultVideoPoster()
                : super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        try {
            // Likewise, whatever view the fallback returns is discarded; the progress view comes
            // only from the primary client or the default.
            this.fallbackClient.getVideoLoadingProgressView();
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\0', 882, 48).intern(), e);
        }

        return this.primaryClient != null
                ? this.primaryClient.getVideoLoadingProgressView()
                : super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        try {
            this.fallbackClient.getVisitedHistory(callback);
        } catch (Throwable e) {
            // Both clients receive the same callback object, so both may deliver a history result
            // to it.
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\uee8a', 930, 38).intern(), e);
        }

        if (this.primaryClient != null) {
            this.primaryClient.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        try {
            // The same filePathCallback goes to both clients, and the fallback's boolean is
            // ignored. The condition below is written the other way round from the other methods
            // but selects the same way: primary when present, default otherwise.
            this.fallbackClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable e) {
            ErrorLogger.logDebug(decodeString('\0', 0, 24).intern(), decodeString('\u96c4', 968, 38).intern(), e);
        }

        return this.primaryClient == null 
                ? super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                : this.primaryClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /** Returns one of the wrapped clients for the named bridge call, or null for any other name. */
    @Override
    public Object invoke(String method, List<Object> args, ScriptContext context, AdRequest2 originalScope) {
        // The hash is compared first as a cheap filter, and equals then confirms the match, since
        // different strings can share a hash code.
        int hashCode = method.hashCode();
        // Matching this decoded name returns the primary client, which is null when none was
        // supplied.
        if (hashCode == 1442029578 && method.equals(decodeString('\u9c59', 1006, 25).intern())) {
            return primaryClient;
        }
        // Matching this second decoded name returns the fallback client; the remaining arguments
        // are not consulted for either name.
        if (hashCode == 1395849045 && method.equals(decodeString('\0', 1031, 20).intern())) {
            return fallbackClient;
        }
        // Any other name yields null, which a caller cannot tell apart from a null primary client
        // returned under the first name.
        return null;
    }

    /** Decodes a string of the given length from the packed table, starting at offset. */
    private static String decodeString(char mask, int offset, int length) {
        // Builds the result in a fresh array of exactly length chars. offset + length must not
        // exceed 1051, or the table read throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Operator precedence makes this table[offset + i] ^ (i * STRING_KEY) ^ mask, computed
            // as a long and then narrowed to its low 16 bits. At i = 0 the key term is 0, so the
            // first char is just the table char XOR mask, and with mask 0 it is copied unchanged.
            chars[i] = (char) (int) (ENCODED_STRINGS[offset + i] ^ i * STRING_KEY ^ mask);
        }
        // A new String is returned on every call; callers intern it, so repeated decodes of the
        // same slice end up sharing one canonical instance.
        return new String(chars);
    }
}
