/*
 * The AdModule that AdManager2 gives: loads through an AdLoader2 built on the configuration (an
 * AdContext2) with the core version values. setActivity keeps the Activity ads are shown from.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.android.configuration.AdSpec;
import com.welrenex.engine.CoreValues;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executors;

public class AdModuleAdapter implements AdModule {
  public static volatile WeakReference<Activity> activity = new WeakReference<Activity>(null);

  public final Context context;
  public final AdConfiguration config;
  public final ProviderSource provider;
  public final AdLoader2 loader;

  public AdModuleAdapter(Context context, AdConfiguration config, ProviderSource provider) {
    this.context = context;
    this.config = config;
    this.provider = provider;
    loader = new AdLoader2(context, (AdContext) config, provider, CoreValues.getCV(), CoreValues.getPI(),
        Executors.newSingleThreadExecutor());
  }

  public static void setActivity(Activity current) {
    activity = new WeakReference<Activity>(current);
  }

  @Override
  public AdLoadResult loadAd(AdSpec format, Map<String, String> trackings) {
    return loader.loadAd(format, trackings);
  }
}
