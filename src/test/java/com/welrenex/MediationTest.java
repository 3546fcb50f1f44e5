package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.welrenex.android.configuration.AdSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/** Mediation modules: AdManager2 / CoreValuesProvider, AdLoader2.loadAd and parseParams. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediationTest {
  public Application app;
  public AdContext2 context;

  @Before
  public void setUp() throws Exception {
    WelrenexTestSupport.reset();
    app = RuntimeEnvironment.getApplication();
    context = new AdContext2(app, "session");
    WelrenexTestSupport.writeSchema(app, "demo", "{\"STATIC_INTERSTITIAL\": {\"network\": \"demo-net\"}}");
    WelrenexTestSupport.writeSchema(app, "ranged", "{\"VIDEO\": {\"network\": \"applovin\"}}");
    com.applovin.adview.AppLovinAdView.fill = true;
  }

  public static ProviderSource slot(final String orderId) {
    return () -> () -> new AdFormat2(0, "slot", new ArrayList<Integer>(), 1000L, orderId);
  }

  public AdLoadResult load(String orderId, AdSpec format) {
    AdModule module = new CoreValuesProvider(context, slot(orderId), Executors.newSingleThreadExecutor()).getService();
    return module.loadAd(format, Collections.singletonMap("TRACK", "t1"));
  }

  @Test
  public void moduleLoadsAnAdFromTheSchemaTheSlotNames() throws Exception {
    // CV_RANGE_20_30 covers this core version (23), so its schema wins over DEFAULT_SCHEMA.
    AdLoadResult result = load("DEFAULT_SCHEMA=demo;CV_RANGE_20_30=ranged", AdSpec.VIDEO);
    assertTrue(result instanceof LoadedAd);
    LoadedAd ad = (LoadedAd) result;
    assertEquals("applovin", ad.params.get("network"));
    assertEquals("t1", ad.params.get("TRACK"));
    assertEquals("23", ad.params.get("BUILD_CV"));
    assertEquals("DEFAULT_SCHEMA=demo;CV_RANGE_20_30=ranged", ad.params.get("FULL_SLOT_ID"));
    WelrenexTestSupport.await(() -> ad.ready);

    AdModule adapter = new AdManager2(context, slot("DEFAULT_SCHEMA=demo"), null).getModule();
    assertTrue(adapter.loadAd(AdSpec.STATIC_INTERSTITIAL, new HashMap<String, String>()) instanceof LoadedAd);
  }

  @Test
  public void moduleSaysWhyNoAdCameBack() {
    assertTrue(load("DEFAULT_SCHEMA=demo;TABLET_ONLY=1", AdSpec.STATIC_INTERSTITIAL) instanceof TabletOnlyResult);
    assertTrue(load("NETWORK=x", AdSpec.STATIC_INTERSTITIAL) instanceof NoSchemaResult);
    assertTrue(load("DEFAULT_SCHEMA=absent", AdSpec.STATIC_INTERSTITIAL) instanceof SchemaLoadFailure);
    assertTrue(load("DEFAULT_SCHEMA=demo", AdSpec.NATIVE) instanceof ShutdownResult);
    assertTrue(load("DEFAULT_SCHEMA=demo;BUNK=true", AdSpec.STATIC_INTERSTITIAL) instanceof BunkResult);
  }

  @Test
  public void parseParamsKeepsOnlyKeyValuePieces() {
    Map<String, String> expected = new HashMap<String, String>();
    expected.put("a", "1");
    expected.put("c", "2");
    assertEquals(expected, AdLoader2.parseParams("a=1;b;c=2=3;d="));
  }
}
