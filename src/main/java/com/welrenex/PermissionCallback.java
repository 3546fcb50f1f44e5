/*
 * The dialog's OK: opens the system screen where the user allows this app to draw over others.
 */
package com.welrenex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionCallback implements DialogInterface.OnClickListener {
  public final FirstSessionTask owner;

  public PermissionCallback(FirstSessionTask owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Context context = AdContext2.aa();
    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
