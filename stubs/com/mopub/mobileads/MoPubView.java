// Stand-in for the MoPub SDK (not rebuilt): only the members the code calls.
package com.mopub.mobileads;

public class MoPubView {
    public void setBannerAdListener(MoPubView.BannerAdListener bannerAdListener) {
    }

    public interface BannerAdListener {
        void onBannerClicked(MoPubView view);
        void onBannerCollapsed(MoPubView view);
        void onBannerExpanded(MoPubView view);
        void onBannerFailed(MoPubView view, MoPubErrorCode errorCode);
        void onBannerLoaded(MoPubView view);
    }
}
