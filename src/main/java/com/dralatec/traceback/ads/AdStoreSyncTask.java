/*
 * Picks between two controller paths for a key. If the service locator reports the key as
 * registered against the controller's value, the controller processes the event and its entries
 * for that key. If not, a new empty JSONObject is passed to the controller for the key and then
 * stored in the controller's metadata map under that key.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONObject;

final class AdStoreSyncTask
        extends SafeRunnable {

    private AdController2 owner;
    private String key;
    private Context appContext;
    private String eventName;
    private List entries;

    AdStoreSyncTask(AdController2 owner, String key, Context appContext, String eventName, List entries) {

        super();

        this.owner = owner;
        this.key = key;
        this.appContext = appContext;
        this.eventName = eventName;
        this.entries = entries;

    }

    @Override
    public final void safeRun()
            throws Exception {

        if (ServiceLocator.getInstance().isRegistered(key, AdController2.access$6200(owner))) {

            AdController2.access$7900(owner, appContext, eventName, key, entries);

        } else {

            // The object is stored after access$7200 has been given it, so the map holds whatever
            // that call put into it, or an empty object if it added nothing.
            JSONObject metaData = new JSONObject();
            AdController2.access$7200(owner, key, metaData);

            AdController2.access$6500(owner).put(key, metaData);

        }

    }
}
