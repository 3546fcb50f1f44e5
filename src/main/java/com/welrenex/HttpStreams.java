/*
 * Opens the body of an HTTP GET with the given request headers and connect/read timeout; an HTTP
 * error status is an IOException (from getInputStream).
 */
package com.welrenex;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpStreams {
  public static InputStream open(URL url, Map<String, String> headers, int timeoutMs) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    connection.setConnectTimeout(timeoutMs);
    connection.setReadTimeout(timeoutMs);
    for (Map.Entry<String, String> header : headers.entrySet()) {
      connection.setRequestProperty(header.getKey(), header.getValue());
    }
    return connection.getInputStream();
  }
}
