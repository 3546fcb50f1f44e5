/*
 * Groups three enums whose constants each carry a fixed int, read back with getValue, for use in
 * reports.
 */
package com.dralatec.traceback;

/** The kinds of ads, creatives and advertiser ids that events report. */
public final class Advertising {

    private Advertising() {
    }

    public enum AdType {
        UNKNOWN(-1), INTERSTITIAL(1), REWARDED_VIDEO(2);

        private final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans the constants in order; an int that matches none, such as 0 or 3, yields UNKNOWN
         * instead of failing.
         */
        public static AdType fromInt(int value) {
            for (AdType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public enum CreativeType {
        UNKNOWN(-1), IMAGE(0), VIDEO(1), HTML(2);

        private final int value;

        CreativeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AdvertiserIdType {
        PACKAGE_NAME(0);

        private final int value;

        AdvertiserIdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
