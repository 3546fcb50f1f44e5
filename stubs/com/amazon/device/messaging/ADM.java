// Stand-in for Amazon Device Messaging (a device service, not rebuilt): registering gives the app
// a registration id, kept in the app's private preferences.
package com.amazon.device.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ADM {
    private static final String PREFS = "adm_stand_in";
    private final SharedPreferences prefs;

    public ADM(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getRegistrationId() {
        return prefs.getString("registration_id", null);
    }

    public void startRegister() {
        prefs.edit().putString("registration_id", "amzn1.adm-registration." + UUID.randomUUID()).commit();
    }
}
