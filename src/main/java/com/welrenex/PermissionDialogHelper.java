/*
 * Asks the user, in a dialog over the attached Activity (AdModuleAdapter's), to let the app draw
 * over other apps. Without an attached Activity nothing is shown.
 */
package com.welrenex;

import android.app.Activity;
import android.app.AlertDialog;

public final class PermissionDialogHelper {
  public static final Logger log = LoggerFactory.getLogger(PermissionDialogHelper.class);

  public static void show(final String message, final PermissionCallback callback) {
    UiThread.run(() -> {
      Activity host = AdModuleAdapter.activity.get();
      if (host == null || host.isFinishing()) {
        log.warn("no activity for the permission dialog");
        return;
      }
      new AlertDialog.Builder(host).setMessage(message).setPositiveButton("OK", callback)
          .setNegativeButton("Cancel", null).show();
    });
  }
}
