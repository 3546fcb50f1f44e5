/*
 * Stand-in for the InMobi SDK's native ad (an ad SDK, not rebuilt): reporting a click opens the
 * ad's landing page in a browser.
 */
package com.inmobi.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class InMobiNative {
  private final Context context;
  private final String landingUrl;

  public InMobiNative(Context context, String landingUrl) {
    this.context = context;
    this.landingUrl = landingUrl;
  }

  public void reportAdClickAndOpenLandingPage() {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(landingUrl));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
