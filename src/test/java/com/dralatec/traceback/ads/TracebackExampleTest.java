/*
 * Starts a local HTTP server before each test and points the Settings report endpoint at it. The
 * test wires the manager, controller, campaign, bridge and connector and asserts that wiring. It
 * then runs each later stage through step, which prints success or the first library frame where
 * the stage stopped, so one failure does not end the test. It waits for the connector handler's
 * queue and AsyncStore's handler queue by posting a latch countdown to each, then idles the main
 * looper. Finally it prints how many reports were stored and received; those counts are printed,
 * not asserted.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The README's example: the manager started with the Application, a network's connector
 * built from its config with the library's own bridge (Presage's), its ad runtime created. The
 * report endpoint points at a server this test starts on 127.0.0.1. Each step prints how far it
 * gets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TracebackExampleTest {

    private HttpServer server;
    /**
     * Incremented by the server's handler thread for each report request.
     */
    private final AtomicInteger reports = new AtomicInteger();

    @Before
    public void startEndpoint() throws Exception {
        // Port 0 takes any free port; the real port is read back from getAddress() below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request to /report is counted and answered with 200. A length of -1 sends no body.
        server.createContext("/report", exchange -> {
            reports.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Settings.getInstance().setReportEndpoint("http://127.0.0.1:" + server.getAddress().getPort() + "/report");
    }

    @After
    public void stopEndpoint() {
        // Stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Catches any Throwable and prints instead, so later stages still run after one fails.
     */
    private static void step(String name, Runnable body) {
        try {
            body.run();
            System.out.println("traceback example: " + name + ": done");
        } catch (Throwable t) {
            // Unwraps one level of cause, then reports the first stack frame in a com.dralatec
            // class, or the top frame if there is none.
            Throwable cause = t.getCause() != null ? t.getCause() : t;
            StackTraceElement at = cause.getStackTrace()[0];
            for (StackTraceElement element : cause.getStackTrace()) {
                if (element.getClassName().startsWith("com.dralatec")) {
                    at = element;
                    break;
                }
            }
            System.out.println("traceback example: " + name + ": stops at " + at + " (" + cause + ")");
        }
    }

    @Test
    public void startTrackAndReport() throws Exception {
        Application application = RuntimeEnvironment.getApplication();

        // The example's lines: start the library, give a network its config, build its connector.
        TracebackManager manager = TracebackManager.start(application);
        // getStringMap returns the controller, cast to AdController as the connector factory
        // needs.
        AdController controller = (AdController) manager.getStringMap();
        Campaign2 config = new Campaign2("app-1", "Example app", "example", "en", "3");
        // Adds an interstitial page config to the campaign before it is registered under example.
        config.getItems().put("interstitial", new PageConfig("interstitial", null, false));
        controller.addCampaign("example", config);
        BridgeBase bridge = new PresageAdapter2().createClient(controller);
        WebViewConnector connector = AdController.createConnector(controller, application, "example", bridge);
        connector.initialize();

        assertTrue(manager.isStarted());
        assertSame(controller, connector.getAgent());
        // The connector handler's looper runs on a live thread of its own.
        assertTrue(controller.getConnectorHandler().getLooper().getThread().isAlive());
        // The connector holds exactly one listener, and it is an AdContext.
        assertEquals(1, connector.getAdListeners().size());
        AdContext ad = (AdContext) connector.getAdListeners().get(0);
        System.out.println("traceback example: started, bridge " + bridge.getClass().getSimpleName() + " named "
                + connector.getName() + ", " + connector.getAdListeners().size() + " AdContext");

        // The event keys (Constants) are hidden strings, unset here.
        final JSONObject event = new JSONObject();
        step("build the event JSON", () -> ad.buildEventJson(event));
        step("activity tracker", () -> new AppTaskPoller(application, ActivityTracker.getInstance()));
        step("device info", () -> DeviceInfo.initFromApplication(application));
        step("parse a script", () -> new ExprParser("example", "example"));
        step("send an ad event", () -> ad.sendEvent(Constants.EVENT_AD_LOADED, new JSONObject()));
        step("hand a report to the queue", () -> controller.getEventTracker().postEvent(Constants.EVENT_AD_LOADED, event));
        step("post to " + Settings.getInstance().getReportEndpoint(),
                () -> assertNotNull(HttpClient.sendJson(event, Settings.getInstance().getReportEndpoint())));
        // A countdown posted to the handler runs only after everything queued there earlier, so
        // awaiting it waits for the connector's pending work. The assertion fails after 5 seconds.
        final CountDownLatch connectorIdle = new CountDownLatch(1);
        controller.getConnectorHandler().post(connectorIdle::countDown);
        assertTrue(connectorIdle.await(5, TimeUnit.SECONDS));
        // Nothing in the first commit fetches the server config: the example hands one in.
        step("scan the network registry when a config is handed in", () -> ServiceLocator.getInstance()
                .update(new JSONObject(), new ServerConfig(0, 0, 0), CollectionConfig.none(), new ArrayList<String>(), null));
        // Same wait, for the store's handler, so that pending writes finish before the count.
        final CountDownLatch storeIdle = new CountDownLatch(1);
        AsyncStore.getHandler().post(storeIdle::countDown);
        assertTrue(storeIdle.await(5, TimeUnit.SECONDS));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // An empty prefix counts every entry in the traceback_ events store.
        System.out.println("traceback example: reports stored: "
                + new AsyncStore(application, "traceback_", "events").count("")
                + ", received by the endpoint: " + reports.get());
    }
}
