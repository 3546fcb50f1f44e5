/*
 * The SDK's resources for a player: e loads its close image.
 */
package com.welrenex;

public class SdkContext {
  public static final Logger log = LoggerFactory.getLogger(SdkContext.class);

  public final ImageSource e;

  public SdkContext(ImageSource e) {
    this.e = e;
  }

  public static SdkContext n(SdkContext context) {
    return context;
  }

  public static Logger a() {
    return log;
  }
}
