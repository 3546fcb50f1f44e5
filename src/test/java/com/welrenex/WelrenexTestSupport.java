package com.welrenex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Shared test helpers: fresh library statics, schema files, waiting, and a local HTTP server. */
public final class WelrenexTestSupport {
  /** Statics that outlive a test in the shared sandbox are set back to their start. */
  public static void reset() {
    AdLoader2.schemaCache = null;
    com.adcolony.sdk.AdColony.fill = false;
    com.applovin.adview.AppLovinAdView.fill = false;
    com.inmobi.ads.InMobiNative.fill = false;
    com.tapjoy.TJPlacement.fill = false;
    BlankingManager.getInstance().started = false;
    BlankingManager.getInstance().postitialRef = null;
    BlankingManager.getInstance().interstitialManager = null;
    BlankingManager.getInstance().dismissManager = null;
  }

  public static void writeSchema(Context context, String id, String json) throws Exception {
    File dir = new File(context.getCacheDir(), "welrenex");
    dir.mkdirs();
    Files.write(new File(dir, "schema_" + id + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
  }

  /** Runs the main looper until the condition holds (background work posts to it). */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  /** A server on 127.0.0.1 answering every path with the body; requested paths are recorded. */
  public static final class LocalServer implements AutoCloseable {
    public final HttpServer server;
    public final List<String> requests = new CopyOnWriteArrayList<String>();

    public LocalServer(final String contentType, final String body) throws Exception {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
        requests.add(exchange.getRequestURI().toString() + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(bytes);
        }
      });
      server.start();
    }

    public String url(String path) {
      return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
      server.stop(0);
    }
  }
}
