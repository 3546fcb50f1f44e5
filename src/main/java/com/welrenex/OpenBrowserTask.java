/*
 * Opens the click URL from the video's context.
 */
package com.welrenex;

/**
 * Starts the held intent from the Context of the video player, reached through the touch
 * listener's chain of owners.
 */
public class OpenBrowserTask implements Runnable {
  public final VideoTouchListener owner;
  public final android.content.Intent intent;

  public OpenBrowserTask(VideoTouchListener owner, android.content.Intent intent) {
    this.owner = owner;
    this.intent = intent;
  }

  @Override
  public void run() {
    VideoAdPresenter.getContext(owner.owner.parent.parent.ad.creative.player.video).startActivity(intent);
  }
}
