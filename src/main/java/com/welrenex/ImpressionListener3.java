/*
 * Forwards each AdView2 impression to the owning ImpressionTracker's impression handler after a
 * debug log. Start and end events are ignored.
 */
package com.welrenex;

public class ImpressionListener3 implements AdViewListener {
  public final ImpressionTracker owner;
  
  public ImpressionListener3(final ImpressionTracker pOwner) {
    owner = pOwner;
  }
  
  @Override
  public void onImpression(final AdView2 pAd) {
    ImpressionTracker.logger().debug("post impresssion");
    ImpressionTracker.getImpressionHandler(owner).handle(pAd);
  }
  
  @Override
  public void onStart(final AdView2 pAd) {
  }
  
  @Override
  public void onEnd(final AdView2 pAd) {
  }
}
