// Stand-in for the LifeStreet SDK (not rebuilt): only the members the code calls.
package com.lifestreet.android.lsmsdk.mraid;

public interface MRAIDViewListener {
    void onClick(MRAIDView view);
    void onClose(MRAIDView view);
    void onExpand(MRAIDView view);
    void onFailedToReceiveAd(MRAIDView view);
    void onLeaveApplication(MRAIDView view);
    void onReceiveAd(MRAIDView view);
}
