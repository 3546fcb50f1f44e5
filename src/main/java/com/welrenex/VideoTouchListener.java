/*
 * When a finger lifts off the video, reports the click to a tracking URL and covers the player
 * with a black layer and a loading view. It then posts a task that opens the creative's click URL
 * in a browser. Every object is reached through the owner chain down to the creative and its
 * player.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class VideoTouchListener implements View.OnTouchListener {
  public final VideoOverlayBuilder owner;
  
  public VideoTouchListener(final VideoOverlayBuilder pOwner) {
    owner = pOwner;
  }
  
  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      VideoAdPresenter.logger().debug("derpderp clicked vid");
      
      final PingClient vta = new PingClient(VideoAdPresenter.getContext(owner.parent.parent.ad.creative.player.video));
      
      // The tracking URL goes through the presenter's formatter and is pinged with the USER_AGENT
      // value from the video's properties.
      UrlPinger.ping(vta, VideoAdPresenter.getUrlFormatter(owner.parent.parent.ad.creative.player.video)
                                          .format(VideoAdPresenter.getTrackingInfo(owner.parent.parent.ad.creative.player.video).getUrl()),
             (String) owner.parent.parent.ad.creative.player.video.getProperties().get("USER_AGENT"));
      final RelativeLayout relativeLayout = (RelativeLayout) new LoadingView(
                                                                     VideoAdPresenter.getContext(owner.parent.parent.ad.creative.player.video)).getView();
      final RelativeLayout overlaylayout = new RelativeLayout(VideoAdPresenter.getContext(owner.parent.parent.ad.creative.player.video));
      overlaylayout.setBackgroundColor(Color.BLACK);
      // The black layer is added first, so the loading view sits above it.
      VideoAdPresenter.getContainer(owner.parent.parent.ad.creative.player.video).addView(overlaylayout);
      VideoAdPresenter.getContainer(owner.parent.parent.ad.creative.player.video).addView(relativeLayout);
      
      final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.parent.parent.ad.creative.clickUrl));
      // Starting an activity from a context that is not an Activity requires
      // FLAG_ACTIVITY_NEW_TASK. The other flags keep the browser out of recents and history.
      if (!(VideoAdPresenter.getContext(owner.parent.parent.ad.creative.player.video) instanceof Activity)) {
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      }
      
      final UiHandler inter = new UiHandler();
      inter.postDelayed(new OpenBrowserTask(this, browserIntent), 100);
      
      return true;
    }
    
    // Only ACTION_UP is consumed; every other action returns false.
    return false;
  }
}
