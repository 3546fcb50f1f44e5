// Stand-in for the LifeStreet SDK (not rebuilt): only the members the code calls.
package com.lifestreet.android.lsmsdk.mraid;

public interface MRAIDViewListener {
    void onClick(MRAIDView mRAIDView);
    void onClose(MRAIDView mRAIDView);
    void onExpand(MRAIDView mRAIDView);
    void onFailedToReceiveAd(MRAIDView mRAIDView);
    void onLeaveApplication(MRAIDView mRAIDView);
    void onReceiveAd(MRAIDView mRAIDView);
}
