/*
 * Acts on a launch verdict. INSPECT or DEFINITELY launches for the host with AFTER_EXIT_HOME and
 * the stored options. Any other verdict, null included, cancels the host's launcher.
 */
package com.welrenex;

public class LaunchCallback implements Callback2<Void, LaunchManager.Verdict> {
  public final LaunchCheck owner;
  
  public LaunchCallback(final LaunchCheck pOwner) {
    owner = pOwner;
  }
  
  @Override
  public Void apply(final LaunchManager.Verdict pVal) {
    if (pVal == LaunchManager.Verdict.INSPECT || pVal == LaunchManager.Verdict.DEFINITELY) {
      LaunchManager.logger().debug("doing launch at 1 " + owner.parent.state.timer.elapsed() + " " + System.currentTimeMillis());
      LaunchManager.launch(owner.parent.state.host, AdView2.AFTER_EXIT_HOME, owner.parent.state.options);
    } else {
      LaunchManager.getLauncher(owner.parent.state.host).cancel();
    }
    
    return null;
  }
}
