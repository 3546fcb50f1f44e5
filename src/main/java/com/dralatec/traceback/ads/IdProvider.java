/*
 * Gives each install one random UUID, kept in a private preferences file: getInstance lazily makes
 * a single shared provider, and getId returns the stored id, making and saving one the first time.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The fallback advertising id: a random id made once per install and kept in preferences. */
final class IdProvider {

    private static IdProvider instance;

    private final SharedPreferences preferences;

    private IdProvider(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("IdProvider", Context.MODE_PRIVATE);
    }

    static synchronized IdProvider getInstance(Context context) {
        if (instance == null) {
            instance = new IdProvider(context);
        }
        return instance;
    }

    synchronized String getId() {
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // The id is saved synchronously while the lock is held, so later calls return this
            // same id.
            preferences.edit().putString("id", id).commit();
        }
        return id;
    }
}
