/*
 * Pings a tracking URL: an HTTP GET with the given user agent, the answer read and dropped; failures are logged.
 */
package com.welrenex;

import java.net.HttpURLConnection;

public final class UrlPinger {
  public static final Logger log = LoggerFactory.getLogger(UrlPinger.class);

  public static void ping(final PingClient client, final String url, final String userAgent) {
    PingClient.executor.execute(() -> {
      try {
        HttpURLConnection connection = HttpUtils.openConnection2(url, client.context);
        if (userAgent != null) {
          connection.setRequestProperty("User-Agent", userAgent);
        }
        try {
          log.debug("ping " + url + " " + connection.getResponseCode());
          HttpUtils.closeQuietly(connection.getInputStream());
        } finally {
          connection.disconnect();
        }
      } catch (Exception e) {
        log.warn("ping failed " + url, e);
      }
    });
  }
}
