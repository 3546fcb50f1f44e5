// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): an interstitial request with its
// floor price.
package com.adsbynimbus.request;

import com.adsbynimbus.render.CompanionAd;

/**
 * The position, setCompanionAds and Video.duration arguments are ignored here, unlike in the
 * Nimbus SDK; only the impression's bid floor is kept.
 */
public class NimbusRequest {
    private final Builder builder = new Builder();

    public static NimbusRequest forInterstitialAd(String position) {
        return new NimbusRequest();
    }

    public void setCompanionAds(CompanionAd[] companionAds) {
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
        public Video duration(int minSeconds, int maxSeconds) {
            return this;
        }
    }
}
