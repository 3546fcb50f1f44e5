/*
 * Covers two paths that go through the AdController obtained from TracebackManager.start. The
 * first test registers a campaign and builds a connector, then calls run() on the status tasks
 * directly on the test thread. It records each key and status the StatusBatcher listener receives.
 * The second test adds an expander to the event sender and logs the same error twice to see how
 * many events come out.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A network's status reaches the batch listener through the controller's tasks; logged errors reach the dispatcher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatusBatchTest {

    @Test
    public void statusChangesReachTheListenerInOrder() {
        Application application = RuntimeEnvironment.getApplication();
        // getStringMap returns the started manager's controller, which is cast to AdController.
        AdController controller = (AdController) TracebackManager.start(application).getStringMap();
        Campaign2 config = new Campaign2("app-1", "App", "net", "en", "3");
        controller.addCampaign("net", config);
        WebViewConnector connector = AdController.createConnector(controller, application, "net", new PresageAdapter2().createClient(controller));
        StatusBatcher batcher = AdController.statusBatcherOf(controller);
        final List<String> received = new ArrayList<String>();
        batcher.setListener((key, status, value) -> received.add(key + "=" + status));
        // Registering creates the Outcome entries in statuses that the tasks update. The entry for
        // net is read just below.
        batcher.register("net");
        batcher.register("other");
        Outcome outcome = batcher.statuses.get("net");

        // PENDING marks the outcome pending and stamps a start time above zero.
        new StatusUpdateTask(batcher, "net", Outcome.Mode.PENDING).run();
        assertTrue(outcome.isPending());
        assertTrue(outcome.getStart() > 0);
        // The load task leaves the outcome pending, and the listener receives TWO for it.
        new AdStoreLoadTask(batcher, "net", connector, false).run();
        assertTrue(outcome.isPending());
        // FAILED ends the pending state.
        new AdStoreTask(batcher, "net", Outcome.Kind.FAILED).run();
        assertFalse(outcome.isPending());
        // A key that was never registered reaches the listener with nothing, since only net
        // entries are expected.
        new AdStoreTask(batcher, "missing", Outcome.Kind.FAILED).run();
        // Runs anything posted to the main looper before the received list is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[net=PENDING, net=TWO, net=FAILED]", received.toString());
        // getValue joins key and status with a colon.
        assertEquals("net:FAILED", batcher.getValue("net"));
    }

    @Test
    public void loggedErrorsBecomeEventsForTheDispatcher() {
        Application application = RuntimeEnvironment.getApplication();
        AdController controller = (AdController) TracebackManager.start(application).getStringMap();
        final List<JSONObject> seen = new ArrayList<JSONObject>();
        // Records each event's JSON, and returns null.
        controller.getAdEventSender().addExpander((name, json) -> {
            seen.add(json);
            return null;
        });
        Logger.logMessage("ExampleTag", "example message", "detail", new IllegalStateException("boom"));
        // Logging the same tag, message, detail and error twice yields one event, so the repeat is
        // dropped.
        Logger.logMessage("ExampleTag", "example message", "detail", new IllegalStateException("boom"));

        assertEquals(1, seen.size());
        // The tag becomes type and the message becomes name, and data carries the exception text.
        assertEquals("ExampleTag", seen.get(0).optString("type"));
        assertEquals("example message", seen.get(0).optString("name"));
        assertTrue(seen.get(0).optString("data").contains("boom"));
    }
}
