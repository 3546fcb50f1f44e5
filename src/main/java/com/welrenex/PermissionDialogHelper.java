/*
 * Asks the user, in a dialog over the attached Activity, to let the app draw over other apps.
 * Without an attached Activity nothing is shown.
 */
package com.welrenex;

import android.app.Activity;
import android.app.AlertDialog;

import java.lang.ref.WeakReference;

public final class PermissionDialogHelper {
  public static final Logger log = LoggerFactory.getLogger(PermissionDialogHelper.class);
  public static volatile WeakReference<Activity> activity = new WeakReference<Activity>(null);

  public static void setActivity(Activity current) {
    activity = new WeakReference<Activity>(current);
  }

  public static void a(final String message, final PermissionCallback callback) {
    UiThread.run(() -> {
      Activity host = activity.get();
      if (host == null || host.isFinishing()) {
        log.warn("no activity for the permission dialog");
        return;
      }
      new AlertDialog.Builder(host).setMessage(message).setPositiveButton("OK", callback)
          .setNegativeButton("Cancel", null).show();
    });
  }
}
