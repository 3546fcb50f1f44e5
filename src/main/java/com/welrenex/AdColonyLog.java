/*
 * The AdColony adapter's logger, and the application context its views are built with.
 */
package com.welrenex;

import android.content.Context;

public final class AdColonyLog {
  public static final Logger log = LoggerFactory.getLogger(AdColonyLog.class);

  public static Logger getLog() {
    return log;
  }

  public static Context forContext(Context context) {
    return context.getApplicationContext() == null ? context : context.getApplicationContext();
  }
}
