// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): an interstitial request with its
// floor price, video duration and companion ads.
package com.adsbynimbus.request;

import com.adsbynimbus.render.CompanionAd;

public class NimbusRequest {
    private final String position;
    private final Builder builder = new Builder();
    private CompanionAd[] companionAds;

    private NimbusRequest(String position) {
        this.position = position;
    }

    public static NimbusRequest forInterstitialAd(String position) {
        return new NimbusRequest(position);
    }

    public void setCompanionAds(CompanionAd[] companionAds) {
        this.companionAds = companionAds;
    }

    public Builder builder() {
        return builder;
    }

    public static class Builder {
        private final Impression impression = new Impression();

        public Impression impression() {
            return impression;
        }
    }

    public static class Impression {
        private final Video video = new Video();
        private float bidFloor;

        public Impression bidFloor(float floor) {
            bidFloor = floor;
            return this;
        }

        public float getBidFloor() {
            return bidFloor;
        }

        public Video video() {
            return video;
        }
    }

    public static class Video {
        private int minDuration;
        private int maxDuration;

        public Video duration(int minSeconds, int maxSeconds) {
            minDuration = minSeconds;
            maxDuration = maxSeconds;
            return this;
        }
    }
}
