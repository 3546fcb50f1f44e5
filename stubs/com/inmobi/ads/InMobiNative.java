/*
 * Stand-in for the InMobi SDK's native ad (an ad SDK, not rebuilt): it serves no ads. load answers
 * on the main looper with a load only when the static field fill is true (a test sets it), else
 * with a failure; the loaded ad's view is empty. Reporting a click opens nothing.
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

public class InMobiNative {
  public static boolean fill;

  private final NativeAdEventListener listener;

  public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
    this.listener = listener;
  }

  public void load() {
    final boolean filled = fill;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (filled) {
        listener.onAdLoadSucceeded(this);
      } else {
        listener.onAdLoadFailed(this, new InMobiAdRequestStatus("NO_FILL"));
      }
    });
  }

  public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
    return new FrameLayout(context);
  }

  public void setVideoEventListener(VideoEventListener listener) {
  }

  public void reportAdClickAndOpenLandingPage() {
  }
}
