/*
 * Listens for one broadcast action, keeps a synchronized connected flag and tells registered
 * listeners when the network becomes available. The constructor registers the receiver with the
 * application context, and it stays registered until unregister is called. When a broadcast
 * arrives, onReceive reads a boolean extra: if it is true, the flag is cleared. Otherwise it asks
 * ConnectivityManager for the active network, and if that network is connected it sets the flag
 * and calls onDone on a snapshot of the listeners. Exceptions inside onReceive are logged and not
 * rethrown.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Set only by initStrings; decode reads both this and encodedChars, so initStrings has to run
     * before the first decode call.
     */
    private static long stringKey;
    private static char[] encodedChars;
    private static String logTag;

    private Context context;
    private Set<ConnectivityListener> listeners = new HashSet<>();
    private boolean connected = false;

    static {
        // Has to come before the logTag line, which already calls decode.
        initStrings();
        logTag = decode('\0', 187, 20).intern();
    }

    public ConnectivityReceiver(Context context) {
        // Keeping the application context means the registration is not tied to the lifetime of
        // the context that was passed in.
        this.context = context.getApplicationContext();

        ErrorReporter.logDebugQuiet(logTag, decode('\0', 0, 30).intern());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(decode('\0', 30, 36).intern());

        this.context.registerReceiver(this, intentFilter);
    }

    public final void unregister() {
        context.unregisterReceiver(this);
    }

    public final synchronized void addListener(ConnectivityListener listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    private synchronized Set<ConnectivityListener> copyListeners() {
        // Iterating over a copy lets listeners add or remove themselves during a callback without
        // a ConcurrentModificationException, and the lock is not held while callbacks run.
        return new HashSet<>(listeners);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals(decode('\0', 30, 36).intern())) {
                ErrorReporter.logDebug(logTag, decode('\u0e23', 66, 27).intern());

                // An absent extra yields false, so a broadcast without it falls through to the
                // live network check.
                boolean z = intent.getBooleanExtra(decode('\0', 93, 14).intern(), false);

                if (z) {
                    ErrorReporter.logDebug(logTag, decode('\ufe2e', 107, 31).intern());
                    for (ConnectivityListener listener : copyListeners()) {
                    }
                    setConnected(false);
                    return;
                }

                // Only this branch calls onDone; the other two outcomes just clear the flag.
                if (isNetworkAvailable()) {
                    setConnected(true);
                    for (ConnectivityListener listener : copyListeners()) {
                        listener.onDone();
                    }
                    return;
                }
                setConnected(false);
                Iterator<ConnectivityListener> iterator = copyListeners().iterator();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
        } catch (Exception e) {
            // This also catches a NullPointerException from a broadcast with no action, since
            // getAction() is dereferenced directly.
            Logger.logDebug(logTag, decode('\u39c5', 138, 18).intern(), e);
        }
    }

    public final synchronized boolean isConnected() {
        return connected;
    }

    private synchronized void setConnected(boolean z) {
        connected = z;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(decode('\0', 175, 12).intern());
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network; both that case and a
        // network that is not connected return false.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            String message = new StringBuilder()
                    .append(decode('\0', 156, 8).intern())
                    .append(activeNetworkInfo.getTypeName())
                    .append(decode('\0', 164, 11).intern())
                    .toString();
            ErrorReporter.logDebug(logTag, message);
            return true;
        }
        return false;
    }

    // Decodes a slice of the encoded character table using the given xor key.
    private static String decode(char xorKey, int offset, int length) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            // Each character is the table entry XORed with i times stringKey, truncated to a char,
            // and with xorKey; for i = 0 the product is 0, so the first character depends only on
            // the table entry and xorKey.
            chars[i] = (char) (encodedChars[offset + i] ^ i * stringKey ^ xorKey);
            i++;
        }
        return new String(chars);
    }

    static void initStrings() {
        encodedChars = new char[]{};
        stringKey = -4360184522862646140L;
    }
}
