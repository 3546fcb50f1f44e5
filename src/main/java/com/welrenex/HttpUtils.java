/*
 * Static helpers for opening HTTP connections and reading responses. openConnection2 checks and
 * normalizes the URL, opens a connection, and sets a user agent from getUserAgent and fixed 10000
 * ms connect and read timeouts. readStream drains a stream into a string and then closes it.
 */
package com.welrenex;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;

public abstract class HttpUtils extends HttpURLConnection {
  /**
   * Read once at class load; System.getProperty gives null if the property is unset.
   */
  public static final String userAgent = System.getProperty("http.agent");
  
  public static HttpURLConnection openConnection2(String url, final Context pContext) throws IOException {
    Checks.notNull(url);
    HttpURLConnection connection;
    
    if (isImproperlyEncoded(url)) {
      throw new IllegalArgumentException("URL is improperly encoded: " + url);
    }
    
    try {
      // A normalization failure is swallowed, so the original string goes on to new URL, which
      // throws MalformedURLException if it cannot parse it.
      url = normalizeUrl(url);
    } catch (final Exception ignorable) {
      // keep the URL as given when it cannot be normalized
    }
    
    connection = (HttpURLConnection) new URL(url).openConnection();
    
    connection.setRequestProperty("User-Agent", getUserAgent(pContext));
    connection.setConnectTimeout(10000);
    connection.setReadTimeout(10000);
    
    return connection;
  }
  
  /**
   * Returns true only when URLDecoder throws UnsupportedEncodingException; an
   * IllegalArgumentException for a bad percent escape propagates to the caller.
   */
  public static boolean isImproperlyEncoded(final String pUrl) {
    try {
      URLDecoder.decode(pUrl, "UTF-8");
    } catch (final UnsupportedEncodingException e) {
      e.printStackTrace();
      return true;
    }
    return false;
  }
  
  public static boolean isValidUri(final String pUri) {
    boolean exc = false;
    try {
      new URI(pUri);
    } catch (final URISyntaxException ignored) {
      exc = true;
    }
    return exc;
  }
  
  public static String normalizeUrl(final String pUrl) throws Exception {
    Checks.notNull(pUrl);
    if (isImproperlyEncoded(pUrl)) {
      throw new UnsupportedEncodingException("URL is improperly encoded: " + pUrl);
    }
    // isValidUri returns true when parsing fails, and such a string is rebuilt through toUri,
    // whose multi-argument URI constructor quotes illegal characters. For example, a path with a
    // space becomes %20. A string that parses is converted as it is.
    return (isValidUri(pUrl) ? toUri(pUrl) : new URI(pUrl)).toURL().toString();
  }
  
  public static URI toUri(final String pUri) throws Exception {
    URI ret;
    
    try {
      final URL url = new URL(pUri);
      ret = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(),
                    url.getRef());
    } catch (final Exception e) {
      throw e;
    }
    return ret;
  }
  
  public static String readStream(final InputStream pIs) throws IOException {
    final StringBuilder data = new StringBuilder();
    final InputStreamReader reader = new InputStreamReader(pIs);
    char[] buff = new char[4096];
    int read = 0;
    
    // read starts at 0, so the first pass appends nothing. The stream is decoded with the platform
    // default charset.
    try {
      while (read != -1) {
        data.append(buff, 0, read);
        read = reader.read(buff);
      }
    } finally {
      pIs.close();
    }
    
    return data.toString();
  }
  
  public static void closeQuietly(final Closeable pCloseable) {
    if (pCloseable == null) {
      return;
    }
    
    try {
      pCloseable.close();
    } catch (final IOException e) {
      e.printStackTrace();
    }
  }
  
  public static String getUserAgent(final Context pContext) {
    Checks.notNull(pContext);
    
    // WebView is built only on the main thread; other threads fall back to the http.agent value.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      return new WebView(pContext).getSettings().getUserAgentString();
    }
    
    return userAgent;
  }
  
  protected HttpUtils() {
    super(null);
  }
}
