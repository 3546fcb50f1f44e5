// Stand-in for the Mintegral SDK (not rebuilt): only the members the code calls.
package com.mintegral.msdk.out;

import java.util.List;

public class NativeListener {

    public interface NativeAdListener {
        void onAdClick(Campaign campaign);
        void onAdFramesLoaded(List<Frame> list);
        void onAdLoadError(String text);
        void onAdLoaded(List<Campaign> list, int number);
        void onLoggingImpression(int number);
    }

    public interface NativeTrackingListener {
        void onDismissLoading(Campaign campaign);
        void onDownloadFinish(Campaign campaign);
        void onDownloadProgress(int progress);
        void onDownloadStart(Campaign campaign);
        void onFinishRedirection(Campaign campaign, String text);
        boolean onInterceptDefaultLoadingDialog();
        void onRedirectionFailed(Campaign cam, String url);
        void onShowLoading(Campaign campaign);
        void onStartRedirection(Campaign cam, String url);
    }
}
