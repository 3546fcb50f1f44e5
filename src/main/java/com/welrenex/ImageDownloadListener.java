/*
 * Finishes loading the images of an app-install ad. On success it gives the mapping an icon and a
 * one-item image list built from the downloaded drawables, then reports the outcome on the main
 * thread. A failed download only posts the failure runnable.
 */
package com.welrenex;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageDownloadListener implements DrawableDownloader.Listener {
  public final AppInstallAdMapping owner;
  public final Uri iconUri;
  public final Double iconScale;
  public final Uri imageUri;
  public final Double imageScale;
  
  public ImageDownloadListener(final AppInstallAdMapping pOwner, final Uri pIconUri, final Double pIconScale,
                               final Uri pImageUri, final Double pImageScale) {
    owner = pOwner;
    iconUri = pIconUri;
    iconScale = pIconScale;
    imageUri = pImageUri;
    imageScale = pImageScale;
  }
  
  @Override
  public void onDownloadFailure() {
    new UiHandler(Looper.getMainLooper()).post(new DownloadFailedRunnable(this));
  }
  
  @Override
  public void onDownloadSuccess(final HashMap<String, Drawable> pImages) {
    final Drawable iconDraw = pImages.get("icon_key");
    owner.setIcon(new DrawableImage(iconDraw, iconUri, iconScale));
    
    Drawable imageDraw = pImages.get("image_key");
    final List<NativeAd.Image> allImages = new ArrayList<NativeAd.Image>();
    // The image entry is added even when its drawable is missing. imageScale is unboxed here, so
    // it must not be null.
    allImages.add(new DrawableImage(imageDraw, imageUri, imageScale.doubleValue()));
    owner.setImages(allImages);
    
    // The no-images runnable is posted only when both drawables are missing; either drawable alone
    // takes the ready path.
    if (iconDraw == null && imageDraw == null) {
      final UiHandler h = new UiHandler(Looper.getMainLooper());
      h.post(new NoImagesRunnable(this));
    } else {
      final UiHandler h = new UiHandler(Looper.getMainLooper());
      h.post(new ImagesReadyRunnable(this));
    }
  }
}
