/*
 * When run, passes the stored completed flag to the listener of the video ad unit in the owner's
 * session.
 */
package com.welrenex;

public class VideoCompletedRunnable implements Runnable {
  public final VideoEventListener owner;
  public final boolean completed;
  
  public VideoCompletedRunnable(VideoEventListener pOwner, boolean pCompleted) {
    owner = pOwner;
    completed = pCompleted;
  }

  @Override
  public void run() {
    VideoAdUnit.getListener(owner.session.ad).videoCompleted(completed);
  }
}
