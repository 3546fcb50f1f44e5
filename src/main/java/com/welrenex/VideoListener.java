/*
 * Hears a presented InMobi native ad's video and logs its end.
 */
package com.welrenex;

import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.VideoEventListener;

public class VideoListener extends VideoEventListener {
  public final AdViewPresenter presenter;

  public VideoListener(AdViewPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onVideoCompleted(InMobiNative ad) {
    PostitialSpace.getLogger().debug("video completed " + presenter.host.getId());
  }
}
