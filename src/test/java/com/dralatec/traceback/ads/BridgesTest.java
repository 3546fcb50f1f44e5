package com.dralatec.traceback.ads;

import static org.junit.Assert.assertSame;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;

import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Network bridges, the parts that run without hidden strings: a bridge wraps the app's
 * listener, its set-listener handler hands the wrapper to the SDK, and the wrapper gives the app's
 * listener back to the scripts. The wrappers' callbacks decode their event names first, so they
 * stop there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BridgesTest {

    /** An Amazon ad that keeps the listener it is given. */
    static final class ListenedAd extends Ad {
        AdListener listener;

        @Override
        public void setListener(AdListener adListener) {
            listener = adListener;
        }
    }

    /** A Presage opt-in video that keeps the callback it is given. */
    static final class ListenedVideo extends PresageOptinVideo {
        PresageOptinVideoCallback callback;

        @Override
        public void setOptinVideoCallback(PresageOptinVideoCallback optinVideoCallback) {
            callback = optinVideoCallback;
        }
    }

    @Test
    public void amazonListenerIsWrappedAndTheWrapperSetOnTheAd() {
        AmazonAdsBridge bridge = new AmazonAdsBridge("amazon", null);
        AdListener app = new AdListener() {
            public void onAdCollapsed(Ad ad) { }
            public void onAdDismissed(Ad ad) { }
            public void onAdExpanded(Ad ad) { }
            public void onAdFailedToLoad(Ad ad, AdError adError) { }
            public void onAdLoaded(Ad ad, AdProperties properties) { }
        };
        Object wrapper = AmazonAdsBridge.createAdListenerBridge(bridge, app, null);
        ListenedAd ad = new ListenedAd();

        new SetAdListenerAction().call(Arrays.<Object>asList(ad, wrapper), null);

        assertSame(wrapper, ad.listener);
        assertSame(app, ((ValueProvider) ad.listener).getValue());
    }

    @Test
    public void presageCallbackIsWrappedAndTheWrapperSetOnTheVideo() {
        PresageAdapter bridge = new PresageAdapter("presage", null);
        PresageOptinVideoCallback app = new PresageOptinVideoCallback() {
            public void onAdAvailable() { }
            public void onAdClosed() { }
            public void onAdDisplayed() { }
            public void onAdError(int errorCode) { }
            public void onAdLoaded() { }
            public void onAdNotAvailable() { }
            public void onAdNotLoaded() { }
            public void onAdRewarded(RewardItem rewardItem) { }
        };
        Object wrapper = bridge.new OptinVideoListener(app, null);
        ListenedVideo video = new ListenedVideo();

        new SetOptinVideoCallbackAction().call(Arrays.<Object>asList(video, wrapper), null);

        assertSame(wrapper, video.callback);
        assertSame(app, ((ValueProvider) video.callback).getValue());
    }
}
