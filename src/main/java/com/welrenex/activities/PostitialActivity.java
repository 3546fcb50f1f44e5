/*
 * The screen of a postitial ad. It takes the slot and listener registered under its int extra
 * LOADED_AD and presents the slot's loaded ad through AdViewPresenter: the network's view goes into
 * the ad container above a Close button, and the presenter reports adShown. Closing reports
 * adDismissed. The presented ad is spent: the slot is not loaded again until its next load.
 * Without a registered slot or a loaded ad it closes at once. Its manifest entry handles rotation and
 * size changes in place, since a re-created screen would find the registration already taken.
 */
package com.welrenex.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welrenex.AdLoader3;
import com.welrenex.AdViewPresenter;
import com.welrenex.LoadedAd;
import com.welrenex.LoadedAdRegistry;
import com.welrenex.Logger;
import com.welrenex.LoggerFactory;
import com.welrenex.ResIds;

public class PostitialActivity extends Activity {
  public static final Logger log = LoggerFactory.getLogger(PostitialActivity.class);

  public LoadedAdRegistry loaded;
  public boolean dismissed;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loaded = LoadedAdRegistry.take(getIntent().getIntExtra("LOADED_AD", -1));
    AdLoader3 loader = loaded == null ? null : loaded.space.getLoader();
    if (loader == null || !(loader.result instanceof LoadedAd)) {
      log.warn("no postitial ad for " + getIntent().getIntExtra("LOADED_AD", -1));
      loaded = null;
      finish();
      return;
    }

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.BLACK);

    FrameLayout container = new FrameLayout(this);
    container.setId(ResIds.adContainer);
    root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

    Button close = new Button(this);
    close.setText("Close");
    close.setOnClickListener(v -> finish());
    root.addView(close);

    setContentView(root);
    loaded.space.holder = root;
    loaded.space.postitialActivity = this;
    LoadedAd ad = (LoadedAd) loader.result;
    new AdViewPresenter(loaded.space, ad.getRefreshedAd().view, ad.getRefreshedAd(), ad).run();
    loader.cancel();
  }

  @Override
  public void finish() {
    if (loaded != null && !dismissed) {
      dismissed = true;
      loaded.listener.adDismissed();
    }
    super.finish();
  }
}
