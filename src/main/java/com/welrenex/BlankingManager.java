/*
 * Process-wide controller of a full-screen black overlay shown around ad display. init builds the
 * overlay, a main-looper handler, a controller, and the watchers for home screen, interstitial,
 * dismissal and unit events. Until init runs with a non-null context, every show, hide and
 * ad-shown call returns at once. Show work always reaches the main thread. A registered postitial
 * ad must still exist and be loaded before the overlay may appear.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

public class BlankingManager {
  public static final SdkLogger log = SdkLoggerFactory.getLogger(BlankingManager.class);
  /**
   * Set once by init under the instance lock; gates show, hide and ad-shown calls.
   */
  public boolean started;
  public BlankingOverlay blankingView;
  public UiHandler handler;
  public BlankingController blankingController;
  /**
   * Incremented only by a show that passes every check. Each ShowBlankingTask receives the value
   * current when it was created.
   */
  public int showCount;
  public HomeScreenWatcher homeScreenManager;
  public InterstitialWatcher interstitialManager;
  public DismissWatcher dismissManager;
  public UnitWatcher unitManager;
  public Set<String> homeScreenIds = new HashSet<String>();
  /**
   * Weak, so this manager does not keep the postitial alive; null means no postitial gate.
   */
  public WeakReference<PostitialAd> postitialRef = null;
  
  public static final BlankingManager instance = new BlankingManager();
  
  public static BlankingManager getInstance() {
    return instance;
  }
  
  public static SdkLogger logger() {
    return log;
  }
  
  public static WeakReference getPostitialRef(final BlankingManager pManager) {
    return pManager.postitialRef;
  }
  
  public static WeakReference setPostitialRef(final BlankingManager pManager, final WeakReference pRef) {
    pManager.postitialRef = pRef;
    return pRef;
  }
  
  public static void doHideBlanking(final BlankingManager pManager) {
    pManager.hideBlanking();
  }
  
  public static void doShowBlanking(final BlankingManager pManager) {
    pManager.showBlanking();
  }
  
  public static Set getHomeScreenIds(final BlankingManager pManager) {
    return pManager.homeScreenIds;
  }
  
  public static BlankingOverlay getBlankingView(final BlankingManager pManager) {
    return pManager.blankingView;
  }
  
  public static int getShowCount(final BlankingManager pManager) {
    return pManager.showCount;
  }
  
  public static UiHandler getHandler(final BlankingManager pManager) {
    return pManager.handler;
  }
  
  public BlankingManager init(final Context pContext) {
    if (pContext == null) {
      return this;
    }
    // Only the first caller with a context builds the views; later calls return the existing
    // instance.
    synchronized (this) {
      if (started) {
        return this;
      }
      started = true;
    }
    
    final ExecutorHandler handler = new ExecutorHandler(Executors.newSingleThreadExecutor());
    
    final ViewGroup mFullScreenVideoFrame = new RelativeLayout(pContext);
    mFullScreenVideoFrame.setBackgroundColor(Color.BLACK);
    mFullScreenVideoFrame.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                          ViewGroup.LayoutParams.MATCH_PARENT));
    blankingView = new BlankingOverlay(pContext, mFullScreenVideoFrame,
                                     BlankingOverlay.Mode.TOUCHABLE_NOT_TRANSPARENT, true,
                                     handler, new OverlayListener(this));
    
    blankingView.setX(0);
    blankingView.setY(0);
    blankingView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    blankingView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    
    this.handler = new UiHandler(Looper.getMainLooper());
    
    blankingController = new DefaultBlankingController(this);
    
    // The interstitial, dismiss and unit watchers all report through the same homeScreenManager,
    // which drives blankingController.
    homeScreenManager = new HomeScreenWatcher(blankingController);
    interstitialManager = new InterstitialWatcher(pContext, homeScreenManager);
    dismissManager = new DismissWatcher(pContext, new DismissCallback(this), homeScreenManager);
    unitManager = new UnitWatcher(pContext, homeScreenManager);
    
    return this;
  }
  
  public void onAdShown() {
    if (!started) {
      return;
    }
    
    log.debug("archTrigger adShown");
    
    // The ad-shown task is posted with a 700 delay rather than run at once.
    handler.postDelayed(new AdShownTask(this), 700);
  }
  
  public final void hideBlanking() {
    if (!started) {
      return;
    }
    
    log.debug("archTrigger hideBlanking");
    
    UiThread.run(new HideBlankingTask(this));

  }
  
  public void updateOrientation(final Activity pActivity) {
    if (pActivity != null && blankingView != null) {
      final Display display = pActivity.getWindowManager().getDefaultDisplay();
      
      int rr;
      
      // A square display gives 3, portrait gives 1 and landscape gives 2; for example, 1080 wide
      // by 1920 high gives 1.
      if (display.getWidth() == display.getHeight()) {
        rr = 3;
      } else if (display.getWidth() < display.getHeight()) {
        rr = 1;
      } else {
        rr = 2;
      }
      
      blankingView.setOrientation(rr);
    }
  }
  
  public final void showBlanking() {
    if (!started) {
      return;
    }
    
    log.debug("archTrigger showBlanking");
    
    // With no postitial ever set there is no gate. Once one is set, a collected or unloaded
    // postitial stops the show.
    if (postitialRef != null) {
      final PostitialAd pad = postitialRef.get();
      
      if (pad == null || !pad.isAdLoaded2()) {
        return;
      }
    }
    
    log.debug("archTrigger showBlanking 2");
    
    // An overlay already on screen is not shown again, and showCount stays unchanged.
    if (blankingView.isShowing()) {
      return;
    }
    
    log.debug("archTrigger showBlanking 7");
    
    showCount++;
    
    final int cc = showCount;
    
    final Runnable show = new ShowBlankingTask(this, cc);
    log.debug("archTrigger showBlanking 6");
    // Either path runs the show task on the main thread.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      log.debug("archTrigger blanking on main");
      show.run();
    } else {
      handler.post(show);
    }
  }
  
  public void onReset(final Activity pActivity) {
    log.debug("archTrigger reset");
    
    // The hide happens even when the watchers were never created.
    hideBlanking();
    
    // Null watchers mean init never completed.
    if (interstitialManager == null || dismissManager == null) {
      return;
    }
    
    homeScreenManager.reset();
    
    dismissManager.onReset(pActivity);
    unitManager.onReset(pActivity);
  }
  
  public void onPaused(final Activity pActivity) {
    // Orientation is updated even before the watchers exist, as long as the overlay was built.
    updateOrientation(pActivity);
    
    log.debug("archTrigger pausedMethod");
    
    if (interstitialManager == null || dismissManager == null) {
      return;
    }
    
    interstitialManager.pause();
    
    dismissManager.onPaused(pActivity);
    unitManager.onPaused(pActivity);
  }
  
  public void addHomeScreens(final String pIds) {
    if (pIds != null) {
      // Ids are semicolon-separated: "a;b" adds a and b. String.split drops trailing empty
      // strings, and the set collapses duplicates.
      final String[] lines = pIds.split(";");
      synchronized (pIds) {
        for (final String cString : lines) {
          log.debug("adding home screen " + cString);
          homeScreenIds.add(cString);
        }
      }
    }
  }
  
  public void setPostitial(final PostitialAd pPostitialAd) {
    log.debug("postitialLog set postitial called " + pPostitialAd);
    postitialRef = new WeakReference<PostitialAd>(pPostitialAd);
  }
}
