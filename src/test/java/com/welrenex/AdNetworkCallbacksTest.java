/*
 * Each test builds one callback object with small fakes, fires SDK events at it and checks where
 * they land. The objects are a Tapjoy connect listener on an invalidated holder, an image-download
 * listener filling an AppInstallAdMapping, AdContext2's constructor and OMID, video events passed
 * through AdEventListener and AdPlayback to a VideoAdUnit listener, and a ListAdapter checkbox
 * row. Tests that post work idle the main looper before asserting.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import com.iab.omid.library.iqzone.Omid;
import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Ad-network callbacks: each SDK callback reaches what the code forwards it to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdNetworkCallbacksTest {
  /**
   * One Application, shared by every test as the context.
   */
  public final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void invalidatedTapjoyHolderCreatesNoPlacement() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AdHolder invalidated = new AdHolder("offerwall", true, false);
    // Marks the holder invalidated before connecting, so the connect callback must create no
    // placement and record a failed load instead.
    invalidated.invalidated = true;
    Tapjoy.connect(app, "sdk-key", null, new TapjoyConnectListener(invalidated, new Stopwatch(), activity));
    assertNull(AdHolder.getPlacement(invalidated));
    assertTrue(invalidated.hasFailedToLoad);
  }

  @Test
  public void adMobImagesAreSetAndReported() {
    final List<Boolean> reported = new ArrayList<Boolean>();
    // Collects each ready flag the mapping reports.
    AppInstallAdMapping mapping = new AppInstallAdMapping(new Callback2<Void, Boolean>() {
      @Override
      public Void apply(Boolean ready) {
        reported.add(ready);
        return null;
      }
    });
    Uri iconUri = Uri.parse("https://example.com/icon.png");
    // The icon URI is given scale 1.0 and the image URI scale 2.0.
    ImageDownloadListener listener = new ImageDownloadListener(mapping, iconUri, 1.0, Uri.parse("https://example.com/i.png"), 2.0);
    HashMap<String, Drawable> images = new HashMap<String, Drawable>();
    Drawable icon = new ColorDrawable();
    images.put("icon_key", icon);

    // A success followed by a failure reports true, then false.
    listener.onDownloadSuccess(images);
    listener.onDownloadFailure();
    // Runs work posted to the main looper before the mapping is inspected.
    shadowOf(Looper.getMainLooper()).idle();
    // The icon drawable comes from the map, and its URI and the image's 2.0 scale come from the
    // listener's constructor.
    assertSame(icon, mapping.icon.getDrawable());
    assertEquals(iconUri, mapping.icon.getUri());
    assertEquals(2.0, mapping.images.get(0).getScale(), 0.0);
    assertEquals("[true, false]", reported.toString());
  }

  @Test
  public void adContextActivatesOmidAndReadsTheUserAgent() {
    // Constructing the context activates OMID, sets a partner and reads a user agent.
    AdContext2 context = new AdContext2(app, "session");
    assertTrue(Omid.isActive());
    assertNotNull(context.getPartner());
    assertFalse(context.getUserAgent() == null);
  }

  @Test
  public void videoEventsReachTheAdUnitListenerAndEndOnlyOnce() {
    final List<String> heard = new ArrayList<String>();
    // Runnable::run runs the unit's listener calls on the calling thread, so heard is complete
    // without waiting.
    VideoAdUnit unit = new VideoAdUnit(Runnable::run, new VideoAdUnit.Listener() {
      public void videoStarted() { heard.add("started"); }
      public void videoCompleted(boolean completed) { heard.add("completed " + completed); }
      public void videoClicked() { heard.add("clicked"); }
      public void videoDismissed() { heard.add("dismissed"); }
    });
    AdEventListener listener = new AdEventListener(new AdPlayback(unit));
    // Starts, completions and dismissals after the first are dropped, while every click passes.
    // Eight events give five entries, and completion keeps the first value, true.
    listener.onAdStarted();
    listener.onAdStarted();
    listener.adClicked();
    listener.adClicked();
    listener.onAdCompleted(true);
    listener.onAdCompleted(false);
    listener.adDismissed();
    listener.adDismissed();
    assertEquals("[started, clicked, clicked, completed true, dismissed]", heard.toString());
  }

  @Test
  public void checkingListRowsKeepsTheSelection() {
    final List<Integer> toggled = new ArrayList<Integer>();
    ListAdapter adapter = new ListAdapter(app, java.util.Arrays.asList("a", "b", "c"), new Callback2<Void, Integer>() {
      @Override
      public Void apply(Integer position) {
        toggled.add(position);
        return null;
      }
    });
    // Row 2's view is a CheckBox, built here with no parent.
    android.widget.CheckBox row = (android.widget.CheckBox) adapter.getView(2, null, null);
    // Checking adds position 2 to the selection, and unchecking removes it. Each toggle also calls
    // the callback, hence [2, 2].
    row.setChecked(true);
    assertEquals("[2]", ListAdapter.getChecked(adapter).toString());
    row.setChecked(false);
    assertTrue(ListAdapter.getChecked(adapter).isEmpty());
    assertEquals("[2, 2]", toggled.toString());
  }
}
