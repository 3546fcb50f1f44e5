/*
 * Builds one AdLoader2 in its constructor from the shared environment, the owner, the listener,
 * the executor, and the CV and PI values from CoreValues. Every getService call returns that same
 * loader.
 */
package com.welrenex;

import com.welrenex.engine.CoreValues;

import java.util.concurrent.ExecutorService;

public class CoreValuesProvider implements AdModuleFactory {
  public static final SdkLogger log = SdkLoggerFactory.getLogger(CoreValuesProvider.class);
  
  public final AdLoader2 service;
  public final AdContext owner;
  public final ProviderSource listener;
  
  public CoreValuesProvider(final AdContext2 pOwner, final ProviderSource pListener, final ExecutorService pService) {
    owner = pOwner;
    listener = pListener;
    
    service = new AdLoader2(AdContext2.getEnvironment(), pOwner, pListener, getCv(), getPi(), pService);
  }
  
  @Override
  public AdModule getService() {
    return service;
  }
  
  @Override
  public int getPi() {
    return CoreValues.getPI();
  }
  
  @Override
  public String getCv() {
    return CoreValues.getCV();
  }
}
