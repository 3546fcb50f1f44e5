/*
 * An app-install native ad for AdMob mediation: its icon and images, and the callback told whether its images are ready (true) or missing (false).
 */
package com.welrenex;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

public class AppInstallAdMapping {
  public final Callback2<Void, Boolean> imagesCallback;
  public NativeAd.Image icon;
  public List<NativeAd.Image> images;

  public AppInstallAdMapping(Callback2<Void, Boolean> imagesCallback) {
    this.imagesCallback = imagesCallback;
  }

  public void setIcon(NativeAd.Image icon) {
    this.icon = icon;
  }

  public void setImages(List<NativeAd.Image> images) {
    this.images = images;
  }
}
