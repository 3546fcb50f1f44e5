/*
 * Loads the ad of one postitial slot through the mediation module (CoreValuesProvider's
 * AdLoader2) as a STATIC_INTERSTITIAL, with the slot's settings, GDPR values and placement id as
 * tracking values, and tells the slot's listener whether it loaded once the network has answered
 * (no fill is an EmptyResult). The ad stays loaded for the slot format's lifetime unless the load
 * is cancelled (as it is once the ad has been shown). getPriority() is the loaded ad's PRIORITY setting.
 * The static fetchMessages() fetches the permission texts of a slot, once per URL.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AdLoader3 implements Runnable {
  public static final Logger log = LoggerFactory.getLogger(AdLoader3.class);

  public final PostitialSpace space;
  public final ExecutorService executor;
  public volatile AdLoadResult result;
  public volatile long loadedAtMs;
  public volatile long lifetimeMs;
  public volatile boolean cancelled;

  public AdLoader3(PostitialSpace space, ExecutorService executor) {
    this.space = space;
    this.executor = executor;
  }

  public static List<AdItem> fetchMessages(Retriever<String, List<AdItem>> messages, Map<String, List<AdItem>> cache, String url)
      throws ConvertException {
    synchronized (cache) {
      List<AdItem> items = cache.get(url);
      if (items == null) {
        items = messages.get(url);
        items = items == null ? new ArrayList<AdItem>() : items;
        cache.put(url, items);
      }
      return items;
    }
  }

  @Override
  public void run() {
    AdLoadResult loaded;
    try {
      lifetimeMs = space.getFormatProvider().get().getLifetime();
      Map<String, String> trackings = new HashMap<String, String>(space.config);
      trackings.put("GDPR", String.valueOf(space.gdpr));
      trackings.put("GDPR_CONSENT", String.valueOf(space.gdprConsent));
      trackings.put("PLACEMENT_ID", String.valueOf(space.placementId));
      AdModule module = new CoreValuesProvider(space.adContext, space, executor).getService();
      loaded = module.loadAd(AdSpec.STATIC_INTERSTITIAL, trackings);
      if (loaded instanceof LoadedAd && !((LoadedAd) loaded).awaitAnswer()) {
        loaded = new EmptyResult();
      }
    } catch (Throwable t) {
      log.warn("ERROR:", t);
      loaded = new EmptyResult();
    }
    log.debug("postitialLog load result " + loaded);
    if (cancelled) {
      return;
    }
    result = loaded;
    if (loaded instanceof LoadedAd) {
      loadedAtMs = System.currentTimeMillis();
      space.callback.adLoaded();
    } else {
      space.callback.adFailedToLoad();
    }
  }

  public void cancel() {
    cancelled = true;
    result = null;
  }

  public boolean isLoaded() {
    return !cancelled && result instanceof LoadedAd && System.currentTimeMillis() - loadedAtMs < lifetimeMs;
  }

  public int getPriority() {
    AdLoadResult r = result;
    if (!(r instanceof LoadedAd)) {
      return -1;
    }
    String priority = ((LoadedAd) r).params.get("PRIORITY");
    try {
      return priority == null ? 0 : Integer.parseInt(priority);
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
