/*
 * Launches postitial ads: a verdict on whether to launch, launch (shows the ad for how the user left) and the launcher that cancels one (the ad's load).
 */
package com.welrenex;

import java.util.Map;

public final class LaunchManager {
  public enum Verdict {
    INSPECT,
    DEFINITELY
  }

  public static final Logger log = LoggerFactory.getLogger(LaunchManager.class);

  public static Logger logger() {
    return log;
  }

  public static void launch(PostitialAd host, AdView2 view, Map<String, String> options) {
    log.debug("launching " + view + " " + options);
    host.triggerShow(view);
  }

  public static Launcher getLauncher(PostitialAd host) {
    return new Launcher(host);
  }

  public static class Launcher {
    public final PostitialAd host;

    public Launcher(PostitialAd host) {
      this.host = host;
    }

    public void cancel() {
      host.cancel2();
    }
  }
}
