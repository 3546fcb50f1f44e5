/*
 * Factory that builds one AdModuleAdapter from the configuration's application context and the
 * provider source. Every getModule call returns that same adapter. It also reports the core
 * version and a fixed type id.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.engine.CoreValues;

import java.util.concurrent.ExecutorService;

public class AdManager2 implements AdModuleFactory {

	public static final Logger log = LoggerFactory.getLogger(AdManager2.class);
    public final ProviderSource provider;

    public final Context context;
	public final AdConfiguration config;
	public final AdModuleAdapter adapter;

	public AdManager2(AdConfiguration config, ProviderSource provider, ExecutorService notificationExecutor) {
		this.config = config;
        this.provider = provider;
		// The cast requires config to be an AdContext2; any other AdConfiguration throws
		// ClassCastException here.
		context = ((AdContext2)config).getAppContext();
		

		adapter = new AdModuleAdapter(context, config, provider);
	}

	public static void attachActivity(Activity activity) {
		AdModuleAdapter.setActivity(activity);
	}



	@Override
    public String getVersion() {
        return CoreValues.getCV();
    }

    @Override
	public AdModule getModule() {
		return adapter;
	}
	
	
	@Override
	public int getTypeId() {
		return 254;
	}
}
