/*
 * The SDK's resources for a player: closeImage loads its close image.
 */
package com.welrenex;

public class SdkContext {
  public static final Logger log = LoggerFactory.getLogger(SdkContext.class);

  public final ImageSource closeImage;

  public SdkContext(ImageSource closeImage) {
    this.closeImage = closeImage;
  }

  public static SdkContext n(SdkContext context) {
    return context;
  }

  public static Logger getLog() {
    return log;
  }
}
