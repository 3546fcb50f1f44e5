/*
 * The screen of a postitial ad. It takes the slot and listener registered under its int extra
 * LOADED_AD, shows the ad (its ad unit id as text, tappable) with a Close button, and reports the
 * ad shown, clicked and dismissed. Without a registered slot it closes at once.
 */
package com.welrenex.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenex.LoadedAdRegistry;
import com.welrenex.Logger;
import com.welrenex.LoggerFactory;

public class PostitialActivity extends Activity {
  public static final Logger log = LoggerFactory.getLogger(PostitialActivity.class);

  public LoadedAdRegistry loaded;
  public boolean dismissed;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loaded = LoadedAdRegistry.take(getIntent().getIntExtra("LOADED_AD", -1));
    if (loaded == null) {
      log.warn("no postitial ad for " + getIntent().getIntExtra("LOADED_AD", -1));
      finish();
      return;
    }

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setGravity(Gravity.CENTER);
    root.setBackgroundColor(Color.BLACK);

    TextView ad = new TextView(this);
    ad.setText(loaded.space.a());
    ad.setTextColor(Color.WHITE);
    ad.setOnClickListener(v -> loaded.listener.adClicked());
    root.addView(ad);

    Button close = new Button(this);
    close.setText("Close");
    close.setOnClickListener(v -> finish());
    root.addView(close);

    setContentView(root);
    loaded.listener.adShown();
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
