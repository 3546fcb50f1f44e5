/*
 * Activates the Open Measurement SDK with the application context and registers a partner on the
 * owner when activation succeeds. It then records the WebView user agent on the owner. Exceptions
 * in the measurement steps are only logged, so the user-agent step runs even when activation
 * fails. That step sits outside the try and builds a WebView, so this runnable has to run on the
 * main thread, and any exception it throws escapes.
 */
package com.welrenex;

import android.content.Context;
import android.webkit.WebView;

import com.iab.omid.library.iqzone.Omid;
import com.iab.omid.library.iqzone.adsession.Partner;

public class OmidActivator implements Runnable {
    public final AdContext2 owner;
    public final Context context;

    public OmidActivator(AdContext2 pOwner, Context pContext) {
        owner = pOwner;
        context = pContext;
    }

    @Override
    public void run() {
        try {
            AdContext2.logger().debug("DEBUG OMSDK Omid.getVersion() = " + Omid.getVersion());
            AdContext2.logger().debug("DEBUG OMSDK Omid.isCompatibleWithOmidApiVersion(Omid.getVersion()) = " + Omid.isCompatibleWithOmidApiVersion(Omid.getVersion()));

            AdContext2.logger().debug("DEBUG OMSDK Omid.isActive() BEFORE = " + Omid.isActive());
            
            // *** ACTIVATE THE OMID SDK ***
            if (Omid.activateWithOmidApiVersion(Omid.getVersion(), context.getApplicationContext())) {
                try {
                    // *** CREATE PARTNER ***
                    AdContext2.setPartner(owner, Partner.createPartner("SamplePartner", "1"));
                } catch (IllegalArgumentException exception) {
                    AdContext2.logger().debug("DEBUG OMSDK exception 1: " + exception);
                }

            } else {
                AdContext2.logger().debug("DEBUG OMSDK failed to activate");
            }
            
            AdContext2.logger().debug("DEBUG OMSDK Omid.isActive() AFTER = " + Omid.isActive());
        } catch (Exception ex){
            AdContext2.logger().debug("DEBUG OMSDK exception 2: " + ex);
        }

        // *** READ THE WEBVIEW USER AGENT STRING ***
        AdContext2.setUserAgent(owner, new WebView(context).getSettings().getUserAgentString());
    }
}
