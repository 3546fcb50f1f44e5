// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.mobileads;

public class MoPubView {
    public void setBannerAdListener(MoPubView.BannerAdListener bannerAdListener) {
    }

    public interface BannerAdListener {
        void onBannerClicked(MoPubView banner);
        void onBannerCollapsed(MoPubView banner);
        void onBannerExpanded(MoPubView banner);
        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
        void onBannerLoaded(MoPubView banner);
    }
}
