/*
 * One load of a schema entry: its parameters are the load's parameters with the entry's settings
 * over them; start marks it running from now. request loads the ad from the network the entry
 * names ("network": adcolony, applovin, tapjoy or inmobi; "placement" is the network's zone,
 * placement name or placement id; AdColony also takes "app_id", Tapjoy "sdk_key"). The network
 * answers once, with the ad it filled or with none, and the callback hears the answer. A network
 * with no loader here, or an InMobi entry whose placement is not a number, answers with none at
 * once.
 */
package com.welrenex;

import android.app.Application;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.android.context.module.inmobi.InMobiRefreshedNativeAd;

import java.util.HashMap;
import java.util.Map;

public class HighlanderSession {
  public static final Logger log = LoggerFactory.getLogger(HighlanderSession.class);

  public final Highlander highlander;
  public final AdSpec format;
  public final Map<String, String> params;
  public volatile long startedAtMs;
  public volatile Callback2<Void, HighlanderSession> callback;
  public volatile boolean answered;
  public volatile BaseAd ad;

  public HighlanderSession(Highlander highlander, AdSpec format, SchemaEntry entry) {
    this.highlander = highlander;
    this.format = format;
    params = new HashMap<String, String>(highlander.params);
    params.putAll(entry.params);
  }

  public Map<String, String> getParams() {
    return params;
  }

  public void start() {
    startedAtMs = System.currentTimeMillis();
  }

  public void request(Callback2<Void, HighlanderSession> whenAnswered) {
    callback = whenAnswered;
    Context context = highlander.context;
    String network = params.get("network");
    String placement = params.get("placement");
    if ("adcolony".equals(network)) {
      AdColony.configure((Application) context.getApplicationContext(), params.get("app_id"), placement);
      new BannerLoader(context, new Holder<Object>() {
        @Override
        public synchronized void push(Object outcome) {
          super.push(outcome);
          if (outcome instanceof PostitialManager) {
            answer(new ColonyAd((PostitialManager) outcome));
          } else {
            ((Runnable) outcome).run();
            answer(null);
          }
        }
      }).load(placement);
    } else if ("applovin".equals(network)) {
      new AppLovinHolder(context, this).load();
    } else if ("tapjoy".equals(network)) {
      new AdHolder(placement, false, false).load(context, params.get("sdk_key"), this);
    } else if ("inmobi".equals(network)) {
      try {
        InMobiRefreshedNativeAd.load(context, Long.parseLong(placement), this);
      } catch (NumberFormatException e) {
        log.warn("inmobi placement is not a number: " + placement);
        answer(null);
      }
    } else {
      log.warn("no loader for network " + network);
      answer(null);
    }
  }

  public void answer(BaseAd filled) {
    synchronized (this) {
      if (answered) {
        return;
      }
      answered = true;
      ad = filled;
    }
    log.debug("network " + params.get("network") + " answered " + filled);
    callback.apply(this);
  }
}
