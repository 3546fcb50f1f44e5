/*
 * Downloads the images of a native ad; its Listener hears the drawables by key or a failure.
 */
package com.welrenex;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public interface DrawableDownloader {
  interface Listener {
    void onDownloadSuccess(HashMap<String, Drawable> images);

    void onDownloadFailure();
  }
}
