/*
 * Lists everything an ad request needs from its environment: device and app details, user and
 * targeting values, campaign metadata, cache files and storage. It also exposes the request calls
 * themselves, one per ad format plus a generic and an async variant, each taking an AdContext, a
 * parameter map and AdRequestOptions.
 */
package com.welrenex;

import com.iab.omid.library.iqzone.adsession.Partner;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface AdContext {
  AdConfig2 getConfigBlock();

  String getAdUnitId();

  String getAppVersion();

  DeviceInfo getDeviceInfo();

  String getCountry();

  String getCarrier();

  String getConnectionType();

  String getOsVersion();

  String getModel();

  String getManufacturer();

  boolean isTablet();

  int[] getScreenSize();

  /**
   * Returns a boxed Boolean, so unlike isTablet it can hold null.
   */
  Boolean getLimitTracking();

  String getAdvertisingId();

  String getUserAgent();

  String getSdkVersion();

  String getLanguageTag();

  String getTimeZone();

  String getIpAddress();

  String getNetworkOperator();

  String getAppName();

  boolean isDebug();

  String getPlacement();

  String getCreativeType();

  String getSessionId();

  /**
   * Rebuilds a CachedAd from a stored file and reports a parse failure as a ConvertException.
   */
  CachedAd loadFromFile(File file) throws ConvertException;

  ConfigEntry lookupEntry(String partnerId);

  /**
   * The context is passed in again as an argument, so an implementation can request on behalf of a
   * context other than itself.
   */
  AdResponse2 requestAd(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException;

  String getName();

  /**
   * The result arrives through the Callback2 listener rather than a return value, but setup
   * failures still throw AdRequestException.
   */
  void requestAdAsync(
      AdContext context, Map<String, String> params, AdRequestOptions options, Callback2<Void, AdError2> listener
  ) throws AdRequestException;

  String getBuildType();

  File getCacheFile(String fileId);

  AdResponse2 requestBanner(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException;

  String getChecksum();

  AdResponse2 requestInterstitial(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException;

  String getFormat();

  AdResponse2 requestNative(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException;

  String getSource();

  AdResponse2 requestVideo(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException;

  String getPlatform();

  AdResponse2 requestRewarded(AdContext context, Map<String, String> params, AdRequestOptions options)
      throws AdRequestException;

  String getRegion();

  List<String> getKeywords();

  String getPublisher();

  Partner getPartner();

  String getContentUrl();

  boolean isEnabled();

  String getMediation();

  String getToken();

  String getClickUrl();

  String getImpressionUrl();

  String getVastTag();

  String getCampaignId();

  String getOrderId();

  String getLineItem();

  File getStorageDir();

  int[] getDimensions();

  String getMimeType();

  String getCategory();

  String getTitle();

  String getDescription();

  String getLocale();

  /**
   * Location comes back as a mutable HashMap of string pairs, not as typed coordinates.
   */
  HashMap<String, String> getLocation();

  String getPackageName();
}
