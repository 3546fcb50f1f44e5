/*
 * Tests AppnexusPrebid against a local bid server built on the JDK's HttpServer, whose address is
 * handed over through the prebid.server.url system property. The keywords appear only after the
 * bid has been fetched, so the test calls setPreBidKeywords every 50 ms until a pb_ keyword shows
 * or ten seconds pass. It then checks the exact keyword string, with the price rounded down into
 * each bucket, and that removePreBidKeywords restores the keywords set before.
 */
package com.cydero.ads;

import com.cydero.ads.banner.prebid.AppnexusPrebid;
import com.mopub.mobileads.MoPubView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.*;

/**
 * Prebid keywords on a MoPub banner, with the bids fetched from a bid server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class PrebidKeywordsTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // Server and property are released after each test, failed ones included, so the next test
        // sees neither.
        server.stop(0);
        System.clearProperty("prebid.server.url");
    }

    @Test
    public void cachedBidGoesIntoBannerKeywordsAndComesOut() throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ut/v2", exchange -> {
            // The \A delimiter makes the whole request body one token.
            String request = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // One banner bid of 320x50 for the tag asked for, and a tag without a bid.
            String tagId = request.replaceAll(".*\"id\":(\\d+).*", "$1");
            // Tag 4712 is priced at 1.30, any other tag at 1.37.
            String cpm = tagId.equals("4712") ? "1.30" : "1.37";
            byte[] body = ("{\"tags\":[{\"tag_id\":" + tagId + ",\"ut_url\":\"https://ad.test/ut?id=1\","
                    + "\"ad\":{\"ad_type\":\"banner\",\"cpm\":" + cpm + ",\"banner\":{\"width\":320,\"height\":50}}},"
                    + "{\"tag_id\":9,\"nobid\":true}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("prebid.server.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/ut/v2");

        // Tag 4711 is not 4712, so its bid is 1.37.
        AppnexusPrebid prebid = new AppnexusPrebid(4711);
        MoPubView view = new MoPubView(RuntimeEnvironment.getApplication());
        view.setKeywords("age:30");
        long deadline = System.currentTimeMillis() + 10000;
        while (!view.getKeywords().contains("pb_") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            // Called on each round, since the keywords are only added once the bid has arrived.
            prebid.setPreBidKeywords(view);
        }
        // For 1.37 each bucket rounds down to its step: 1c 1.37, 5c 1.35, 10c 1.30, 25c 1.25, 1d
        // 1.00, while 5d and 10d fall to 0.00.
        assertEquals("age:30,pb_adurl_enc:https%3A%2F%2Fad.test%2Fut%3Fid%3D1,pb_1c:1.37,pb_5c:1.35,"
                + "pb_10c:1.30,pb_25c:1.25,pb_1d:1.00,pb_5d:0.00,pb_10d:0.00,pb_prebid:true", view.getKeywords());

        prebid.removePreBidKeywords(view);
        // Removal leaves exactly the keywords present before the pb_ ones were added.
        assertEquals("age:30", view.getKeywords());

        // A price on a bucket's step stays in that bucket.
        AppnexusPrebid onStep = new AppnexusPrebid(4712);
        // After removal the view has no pb_ keywords, so the loop waits for this tag's own bid.
        deadline = System.currentTimeMillis() + 10000;
        while (!view.getKeywords().contains("pb_") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            onStep.setPreBidKeywords(view);
        }
        // 1.30 is a whole multiple of 0.01, 0.05 and 0.10, so those buckets keep 1.30, while the
        // 0.25 step still gives 1.25.
        assertTrue(view.getKeywords(), view.getKeywords().contains(",pb_1c:1.30,pb_5c:1.30,pb_10c:1.30,pb_25c:1.25,"));
    }
}
