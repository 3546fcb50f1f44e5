// Stand-in for the Fyber SDK (not rebuilt): only the members the code calls.
package com.fyber.mediation;

public interface MediationUserActivityListener {
    boolean notifyOnBackPressed();
    void notifyOnUserLeft();
}
