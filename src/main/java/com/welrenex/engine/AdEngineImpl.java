/*
 * The postitial engine of one AdContext2. It registers each slot's settings, loads its ad on a
 * background thread through AdLoader3, answers whether it is loaded, cancels, starts the
 * first-session permission check (FirstSessionTask), resets a slot's session and, when the ad is
 * loaded and the slot not hidden, shows the blanking overlay. The first-session state lives in the
 * shared preferences "welrenex_postitial".
 */
package com.welrenex.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrenex.AdContext2;
import com.welrenex.AdItem;
import com.welrenex.AdLoader3;
import com.welrenex.AdResult2;
import com.welrenex.BlankingManager;
import com.welrenex.ConfigEntry;
import com.welrenex.ConfigStore;
import com.welrenex.FirstSessionTask;
import com.welrenex.Logger;
import com.welrenex.LoggerFactory;
import com.welrenex.MessageResourceLoader;
import com.welrenex.PostitialSpace;
import com.welrenex.Retriever;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdEngineImpl {
  public static final Logger log = LoggerFactory.getLogger(AdEngineImpl.class);
  public static final Map<AdContext2, AdEngineImpl> engines = new WeakHashMap<AdContext2, AdEngineImpl>();

  public final AdContext2 adContext;
  public final ConfigStore results = new ConfigStore();
  public final SharedPreferences prefs;
  public final Retriever<String, List<AdItem>> messages = new MessageResourceLoader();
  public final Map<String, List<AdItem>> messageCache = new HashMap<String, List<AdItem>>();
  public final ExecutorService executor = Executors.newSingleThreadExecutor();

  public AdEngineImpl(AdContext2 adContext) {
    this.adContext = adContext;
    prefs = adContext.getAppContext().getSharedPreferences("welrenex_postitial", Context.MODE_PRIVATE);
  }

  public static synchronized AdEngineImpl getInstance(AdContext2 adContext) {
    AdEngineImpl engine = engines.get(adContext);
    if (engine == null) {
      engine = new AdEngineImpl(adContext);
      engines.put(adContext, engine);
    }
    return engine;
  }

  public static Logger getLog() {
    return log;
  }

  public static ConfigStore getResults(AdEngineImpl engine) {
    return engine.results;
  }

  public static SharedPreferences getPrefs(AdEngineImpl engine) {
    return engine.prefs;
  }

  public static Retriever<String, List<AdItem>> getMessages(AdEngineImpl engine) {
    return engine.messages;
  }

  public static Map<String, List<AdItem>> getMessageCache(AdEngineImpl engine) {
    return engine.messageCache;
  }

  public void loadAd(PostitialSpace space) {
    adContext.entries.put(space.getId(), new ConfigEntry(space.config));
    results.put(space.getId(), new AdResult2(adContext.lookupEntry(space.getId()), space.getId()));
    AdLoader3 loader = new AdLoader3(space, executor);
    space.loader = loader;
    executor.execute(loader);
  }

  public void cancel(PostitialSpace space) {
    AdLoader3 loader = space.getLoader();
    if (loader != null) {
      loader.cancel();
    }
  }

  public boolean isAdLoaded(PostitialSpace space) {
    AdLoader3 loader = space.getLoader();
    return loader != null && loader.isLoaded();
  }

  public void requestPermission(PostitialSpace space) {
    executor.execute(new FirstSessionTask(this, space));
  }

  /** Starts a new session for the slot: the first-session check runs again and the ad reloads. */
  public void resetSession(PostitialSpace space) {
    prefs.edit().remove(ConfigStore.askedKey(space.getId())).apply();
    cancel(space);
    loadAd(space);
  }

  public void presentIfLoaded(PostitialSpace space) {
    if (isAdLoaded(space) && !space.hidden) {
      BlankingManager.getInstance().showBlanking();
    }
  }
}
