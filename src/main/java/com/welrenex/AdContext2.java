/*
 * The AdContext of one app: device and app facts read from Android, the OMID partner and the
 * WebView user agent (set by OmidActivator, which the constructor posts to the main thread), ad
 * unit settings registered by the engine, and cache files under the app's cache directory. No ad
 * server is built in, so the request calls fail with AdRequestException.
 */
package com.welrenex;

import android.content.Context;
import android.os.Build;

import com.iab.omid.library.iqzone.adsession.Partner;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements both AdContext and AdConfiguration, so one object answers device queries and also
 * serves as a mediation module's configuration.
 */
public class AdContext2 implements AdContext, AdConfiguration {
  public static final Logger log = LoggerFactory.getLogger(AdContext2.class);
  /**
   * Static and overwritten by each constructor call, so getEnvironment and aa return the context
   * of the most recently built instance, or null before any instance exists.
   */
  public static volatile Context environment;

  public final Context context;
  public final String sessionId;
  public final AdConfig2 configBlock = new AdConfig2();
  /**
   * Filled from outside this class; as a ConcurrentHashMap it takes concurrent reads and writes,
   * and lookupEntry(null) throws NullPointerException rather than returning null.
   */
  public final Map<String, ConfigEntry> entries = new ConcurrentHashMap<String, ConfigEntry>();
  public DeviceInfo deviceInfo;
  /**
   * Volatile so that values set by OmidActivator on the main thread are seen by other threads;
   * both stay null until it has run.
   */
  public volatile Partner partner;
  public volatile String userAgent;

  public AdContext2(Context context, String sessionId) {
    this.context = context;
    this.sessionId = sessionId;
    environment = context;
    // Handed to UiThread, so callers must not count on the partner and user agent being set when
    // the constructor returns.
    UiThread.run(new OmidActivator(this, context));
  }

  public static Logger logger() {
    return log;
  }

  public static void setPartner(AdContext2 owner, Partner partner) {
    owner.partner = partner;
  }

  public static void setUserAgent(AdContext2 owner, String userAgent) {
    owner.userAgent = userAgent;
  }

  public static Context getEnvironment() {
    return environment;
  }

  public static Context aa() {
    return environment;
  }

  public Context getAppContext() {
    return context;
  }

  @Override public AdConfig2 getConfigBlock() { return configBlock; }
  @Override public String getAdUnitId() { return null; }
  @Override public String getAppVersion() {
    try {
      // Any failure, such as the package not being found, yields null instead of an exception.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public synchronized DeviceInfo getDeviceInfo() {
    // Built on first use and then kept; synchronized so that two threads cannot each build one.
    // isTablet, getScreenSize and getDimensions all go through here.
    if (deviceInfo == null) {
      deviceInfo = new DeviceInfo(context);
    }
    return deviceInfo;
  }

  /**
   * Returns an empty string when the default locale has no region, for example a plain "en"
   * locale.
   */
  @Override public String getCountry() { return Locale.getDefault().getCountry(); }
  @Override public String getCarrier() { return null; }
  @Override public String getConnectionType() { return null; }
  @Override public String getOsVersion() { return Build.VERSION.RELEASE; }
  @Override public String getModel() { return Build.MODEL; }
  @Override public String getManufacturer() { return Build.MANUFACTURER; }
  @Override public boolean isTablet() { return getDeviceInfo().tablet; }
  @Override public int[] getScreenSize() { return getDeviceInfo().screenSize; }
  @Override public Boolean getLimitTracking() { return null; }
  @Override public String getAdvertisingId() { return null; }
  @Override public String getUserAgent() { return userAgent; }
  @Override public String getSdkVersion() { return com.welrenex.engine.CoreValues.getCV(); }
  /**
   * Gives a BCP 47 tag such as "en-US", whereas getLocale below gives the underscore form "en_US".
   */
  @Override public String getLanguageTag() { return Locale.getDefault().toLanguageTag(); }
  @Override public String getTimeZone() { return TimeZone.getDefault().getID(); }
  @Override public String getIpAddress() { return null; }
  @Override public String getNetworkOperator() { return null; }
  /**
   * loadLabel returns a CharSequence, which String.valueOf turns into the displayed app label.
   */
  @Override public String getAppName() { return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())); }
  @Override public boolean isDebug() { return com.welrenex.engine.CoreValues.isDevEnvironment(); }
  @Override public String getPlacement() { return null; }
  @Override public String getCreativeType() { return null; }
  @Override public String getSessionId() { return sessionId; }

  @Override
  public CachedAd loadFromFile(File file) throws ConvertException {
    try {
      // Reads the whole file as UTF-8 and parses it as one JSON object, so a file holding an array
      // or invalid JSON fails here.
      JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
      Map<String, String> values = new HashMap<String, String>();
      for (Iterator<String> keys = json.keys(); keys.hasNext();) {
        String key = keys.next();
        // Each value is read with getString, so a file holding {"id":"a1"} gives a CachedAd whose
        // map holds id mapped to a1.
        values.put(key, json.getString(key));
      }
      return new CachedAd(values);
    } catch (Exception e) {
      // Any I/O, parse or value error is rethrown as ConvertException naming the file, with the
      // original exception as its cause.
      throw new ConvertException("could not read " + file, e);
    }
  }

  @Override public ConfigEntry lookupEntry(String partnerId) { return entries.get(partnerId); }

  @Override
  public AdResponse2 requestAd(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException {
    // Every synchronous request ends here, including the banner, interstitial, native, video and
    // rewarded variants, which delegate to this method.
    throw new AdRequestException("no ad server");
  }

  @Override public String getName() { return "welrenex"; }

  @Override
  public void requestAdAsync(AdContext context, Map<String, String> params, AdRequestOptions options,
      Callback2<Void, AdError2> listener) throws AdRequestException {
    // The async path does not throw; it reports the same failure through the listener, on the
    // calling thread.
    listener.invoke(new AdError2("no ad server"));
  }

  /**
   * Follows isDebug, so a dev environment reports "debug" and anything else reports "release".
   */
  @Override public String getBuildType() { return isDebug() ? "debug" : "release"; }

  @Override
  public File getCacheFile(String fileId) {
    // Resolves the id under getStorageDir, which creates that directory if needed; the file itself
    // is not created.
    return new File(getStorageDir(), fileId);
  }

  @Override
  public AdResponse2 requestBanner(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException {
    return requestAd(context, params, options);
  }

  @Override public String getChecksum() { return null; }

  @Override
  public AdResponse2 requestInterstitial(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException {
    return requestAd(context, params, options);
  }

  @Override public String getFormat() { return null; }

  @Override
  public AdResponse2 requestNative(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException {
    return requestAd(context, params, options);
  }

  @Override public String getSource() { return null; }

  @Override
  public AdResponse2 requestVideo(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException {
    return requestAd(context, params, options);
  }

  @Override public String getPlatform() { return "android"; }

  @Override
  public AdResponse2 requestRewarded(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException {
    return requestAd(context, params, options);
  }

  /**
   * Same value as getCountry, including its empty-string case.
   */
  @Override public String getRegion() { return getCountry(); }
  /**
   * Returns a new empty list on each call, so changes a caller makes are not kept.
   */
  @Override public List<String> getKeywords() { return new ArrayList<String>(); }
  @Override public String getPublisher() { return null; }
  @Override public Partner getPartner() { return partner; }
  @Override public String getContentUrl() { return null; }
  @Override public boolean isEnabled() { return true; }
  @Override public String getMediation() { return null; }
  @Override public String getToken() { return null; }
  @Override public String getClickUrl() { return null; }
  @Override public String getImpressionUrl() { return null; }
  @Override public String getVastTag() { return null; }
  @Override public String getCampaignId() { return null; }
  @Override public String getOrderId() { return null; }
  @Override public String getLineItem() { return null; }

  @Override
  public File getStorageDir() {
    // A welrenex folder under the app's cache directory; Android may clear that directory, so
    // cached files are not permanent.
    File dir = new File(context.getCacheDir(), "welrenex");
    // mkdirs also creates any missing parent and does nothing when the folder already exists.
    dir.mkdirs();
    return dir;
  }

  /**
   * Same pair as getScreenSize, taken from the lazily built DeviceInfo.
   */
  @Override public int[] getDimensions() { return getScreenSize(); }
  @Override public String getMimeType() { return null; }
  @Override public String getCategory() { return null; }
  @Override public String getTitle() { return null; }
  @Override public String getDescription() { return null; }
  @Override public String getLocale() { return Locale.getDefault().toString(); }
  /**
   * Returns a new empty map on each call; no location is collected.
   */
  @Override public HashMap<String, String> getLocation() { return new HashMap<String, String>(); }
  @Override public String getPackageName() { return context.getPackageName(); }
}
