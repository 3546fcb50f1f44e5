// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk.view.vastplayer;

public interface CompanionAdListener {
    void onComplete();
    void onTouched();
}
