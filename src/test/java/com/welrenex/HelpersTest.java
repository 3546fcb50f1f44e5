/*
 * Each test exercises one helper on fresh objects. engine() is a shared TimeStampEngine with fixed
 * tokens, a 320 by 50 ad space and a playback clock fixed at 12345 ms. The click test adds a local
 * server from WelrenexTestSupport. It waits for the asynchronous ping and advances the main looper
 * so the delayed browser launch runs. The cache tests share one directory under the app cache. The
 * logger test sets and clears a system property.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Helpers: URL macros, click ping, placeholders, caches, converters, runners, logger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HelpersTest {
  public final Application app = RuntimeEnvironment.getApplication();

  /**
   * Maps each placeholder kind to the token it replaces and sets the ad space size. The first
   * supplier fixes playback time at 12345 ms.
   */
  public static TimeStampEngine engine() {
    Map<String, String> config = new HashMap<String, String>();
    config.put("PLAYBACK_TIME_MS_PLACEHOLDER", "__PB_MS__");
    config.put("PLAYBACK_TIME_S_PLACEHOLDER", "__PB_S__");
    config.put("AD_WIDTH_IN_PIXELS_PLACEHOLDER", "__W__");
    config.put("AD_HEIGHT_IN_PIXELS_PLACEHOLDER", "[H]");
    config.put("AD_SPACE_WIDTH", "320");
    config.put("AD_SPACE_HEIGHT", "50");
    return new TimeStampEngine(config, () -> 12345L, null, null, null, () -> "77");
  }

  @Test
  public void timeStampEngineFillsTrackingMacros() {
    // __PB_MS__ becomes 12345, __PB_S__ becomes 12 (12345 ms truncated to whole seconds), __W__
    // and [H] become 320 and 50, and the unmapped __C__ stays as it is.
    assertEquals("https://t.example/?p=12345&s=12&w=320&h=50&c=__C__",
        engine().fillTimeStamps("https://t.example/?p=__PB_MS__&s=__PB_S__&w=__W__&h=[H]&c=__C__"));
    // fillUrls returns a set, so two URLs that fill to the same text collapse to one.
    assertEquals(Collections.singleton("p=12345"), engine().fillUrls(Arrays.asList("p=__PB_MS__", "p=__PB_MS__")));
  }

  @Test
  public void videoTouchPingsTheClickUrlAndOpensTheBrowser() throws Exception {
    // try-with-resources closes the server even when an assertion fails.
    try (WelrenexTestSupport.LocalServer server = new WelrenexTestSupport.LocalServer("text/plain", "ok")) {
      FrameLayout container = new FrameLayout(app);
      Map<String, Object> properties = new HashMap<String, Object>();
      // The USER_AGENT property travels with the ping; the server records the path and the agent.
      properties.put("USER_AGENT", "test-agent");
      VideoAdPresenter video = new VideoAdPresenter(app, container, new TrackingInfo(server.url("/click?p=__PB_MS__")),
          engine(), properties);
      VideoTouchListener listener = new VideoTouchListener(new VideoOverlayBuilder(new VideoControls(new VideoAdView(
          new VideoAd(new VideoCreative(new VideoPlayer(video), "https://example.com/landing"))))));

      // ACTION_DOWN is not consumed, while ACTION_UP is consumed and triggers the click.
      assertFalse(listener.onTouch(container, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
      assertTrue(listener.onTouch(container, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0)));
      // After the click the container holds two children.
      assertEquals(2, container.getChildCount());
      // The ping is sent asynchronously, so this waits until the server has recorded a request.
      WelrenexTestSupport.await(() -> !server.requests.isEmpty());
      assertEquals("/click?p=12345 test-agent", server.requests.get(0));
      // Advances the main looper 100 ms so the browser launch, which runs after a delay, takes
      // place.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent browser = shadowOf(app).getNextStartedActivity();
      assertEquals("https://example.com/landing", browser.getDataString());
    }
  }

  @Test
  public void placeholdersAreReplacedWhereTheyHaveValues() throws Exception {
    // Replacement text is inserted literally, so $1 is not read as a group reference. ${missing}
    // has no value and is left in place.
    assertEquals("Hi Bo $1, Bo $1! ${missing}", PlaceholderReplacer.replacePlaceholders("Hi ${name}, ${name}! ${missing}",
        Collections.singletonMap("name", "Bo $1")));
  }

  @Test
  public void cachesReadBackAcrossInstances() throws Exception {
    File dir = new File(app.getCacheDir(), "caches");
    ArrayList<String> value = new ArrayList<String>(Arrays.asList("a", "\u00e9"));
    // A second cache instance on the same directory reads the list back, including the non-ASCII
    // entry.
    CacheFactory.<ArrayList<String>>newStringCache(dir).put("list", value);
    assertEquals(value, CacheFactory.<ArrayList<String>>newStringCache(dir).get("list"));

    // The stream cache is given a 16-byte limit, and the 5 bytes of hello fit.
    CacheFactory.newStreamCache(dir, 16).put("s", new ByteArrayInputStream("hello".getBytes(StandardCharsets.UTF_8)));
    try (InputStream in = CacheFactory.newStreamCache(dir, 16).get("s")) {
      assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    try {
      // 5 bytes exceed a limit of 4, so put throws ConvertException and nothing is stored under
      // big.
      CacheFactory.newStreamCache(dir, 4).put("big", new ByteArrayInputStream(new byte[5]));
      fail();
    } catch (ConvertException expected) {
      assertEquals(null, CacheFactory.newStreamCache(dir, 4).get("big"));
    }
  }

  @Test
  public void sequenceConverterRoundTripsPersistedAdInfo() throws Exception {
    AdFormat2 format = new AdFormat2(9, "slot", Arrays.asList(7, 3), 60000L, "DEFAULT_SCHEMA=x");
    PersistedAdInfo info = new PersistedAdInfo(format, 5, 1000L, 2, 3, 4, "net", "unit-1", "placement-1");
    SequenceConverter converter = new SequenceConverter();
    // Serializes and converts back, then compares every field, including the nested AdFormat2.
    PersistedAdInfo back = converter.convert(converter.serialize(info));
    assertEquals(Arrays.asList(5, 1000L, 2, 3, 4, "net", "unit-1", "placement-1", format),
        Arrays.asList(back.getPriority(), back.getTimestamp(), back.getFloor(), back.getPosition(),
            back.getWaterfallIndex(), back.getNetworkName(), back.getAdUnitId(), back.getPlacementId(),
            back.getAdModuleInfo()));
    try {
      // An empty JSON object cannot be converted and throws ConvertException.
      converter.convert("{}");
      fail();
    } catch (ConvertException expected) {
    }
  }

  @Test
  public void runnersRunTheirJobsInOrder() throws Exception {
    final List<String> ran = new ArrayList<String>();
    // Pool size 1, with an executor that runs each job inline. One runNext call drains the queue
    // in insertion order.
    TaskPool pool = new TaskPool(1, Runnable::run);
    for (String name : Arrays.asList("a", "b", "c")) {
      TaskPool.getQueue(pool).add(() -> ran.add(name));
    }
    TaskPool.runNext(pool);
    assertEquals("[a, b, c]", ran.toString());

    // A full SerialExecutor keeps the first waiting task and replaces the last one.
    final List<Runnable> delegated = new ArrayList<Runnable>();
    // delegated::add only collects runners, so nothing runs until the loop below. Submitting a, b
    // and c leaves a and c.
    SerialExecutor serial = new SerialExecutor(delegated::add);
    ran.clear();
    for (String name : Arrays.asList("a", "b", "c")) {
      serial.execute(() -> ran.add(name));
    }
    for (Runnable runner : delegated) {
      runner.run();
    }
    assertEquals("[a, c]", ran.toString());
  }

  @Test
  public void jobQueueProcessesBatchesAndRequeuesWhatIsNotDone() {
    final List<String> batches = new ArrayList<String>();
    final List<String> requeued = new ArrayList<String>();
    // Batch size 2. Six jobs give the batches [1, 2], [3, 4] and [5, bad].
    JobQueue queue = new JobQueue("jobs", 2, false) {
      public void onEmpty() { batches.add("empty"); }
      public void prepare() { }
      public List<JobRequest> process(List<JobRequest> batch) {
        List<String> names = new ArrayList<String>();
        for (JobRequest job : batch) {
          names.add(job.name);
        }
        batches.add(names.toString());
        // The returned list is what counts as done. In the last batch only 5 is returned, so bad
        // is passed to requeue and stays in the queue.
        return names.contains("bad") ? batch.subList(0, 1) : batch;
      }
      public void requeue(List<JobRequest> jobs) { requeued.add(jobs.get(0).name); }
    };
    for (String name : Arrays.asList("1", "2", "3", "4", "5", "bad")) {
      JobQueue.getQueue(queue).add(new JobRequest(name));
    }
    queue.flush();
    // onEmpty never runs, since the queue still holds bad at the end.
    assertEquals("[[1, 2], [3, 4], [5, bad]]", batches.toString());
    assertEquals("[bad]", requeued.toString());
    assertEquals(1, JobQueue.getQueue(queue).size());
  }

  @Test
  public void appLoggerFollowsTheLoggingProperty() {
    // TRUE enables logging; yes does not, and neither does an unset property.
    System.setProperty("debug.welrenex.enable_logs", "TRUE");
    assertTrue(AppLogger.isLoggingEnabled());
    System.setProperty("debug.welrenex.enable_logs", "yes");
    assertFalse(AppLogger.isLoggingEnabled());
    // Cleared so that no later test sees the property.
    System.clearProperty("debug.welrenex.enable_logs");
    assertFalse(AppLogger.isLoggingEnabled());
  }
}
