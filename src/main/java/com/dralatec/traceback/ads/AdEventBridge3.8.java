/*
 * Wraps ad listener callbacks so that each event is first reported to the enclosing bridge and
 * then passed on to the listener being wrapped. Each nested forwarder holds a reference to its
 * enclosing AdEventBridge3, a delegate listener and an AdContext. Every callback builds an event
 * name from a static table and calls the owner's sendMessage with itself, the context, that name
 * and the callback's arguments. Only after that does it invoke the delegate, and only if one is
 * set. Both forwarders expose their delegate through ValueProvider.getValue, and their static
 * counters are shared by all instances, with the parity of each step choosing which of two
 * branches runs.
 */
package com.dralatec.traceback.ads;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

/**
 * Wraps Mintegral ad listeners, reporting each callback before forwarding it to the original listener.
 */
public final class AdEventBridge3 extends BridgeBase{
    static int branchState;
    static int branchCounter = 1;
    private static char[] cipherChars;
    private static long cipherKey;


    /**
     * Stands in for an InterstitialVideoListener: every callback reports through owner first and
     * forwards to delegate only when it is not null, so events are still reported when nothing is
     * wrapped.
     */
    class AdListenerForwarder implements InterstitialVideoListener, ValueProvider {
        /**
         * An inner, non-static class, so this captures the bridge instance that created the
         * forwarder; every report goes through it.
         */
        private AdEventBridge3 owner = AdEventBridge3.this ;
        private InterstitialVideoListener delegate;
        private AdContext adUnit;


        /**
         * Static, so these counters are shared by every forwarder instance; each update takes a
         * sum modulo 128, keeping them in 0..127.
         */
        private static int counterA = 1;
        private static int counterB;

        private static char[] valueChars;
        private static long seedRaw;


        /** Decodes an obfuscated string from the static character table. */
        private static String decodeChars(char delta, int startIndex, int length){
            // The output always has exactly length characters and the loop ends once pos reaches
            // length, so a length of zero yields an empty string.
            char[] result = new char[length];
            int pos = 0;
            // The ternary against 15 is just a test of pos < length.
            while ((pos < length ? 11 : 15) != 15) {
                int next = counterB + 73;
                // Example: with counterB at 0, next is 73, counterA becomes 73 and the parity is
                // odd, so the else branch below builds the character.
                counterA = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    result[pos] = (char) (int) ((valueChars[startIndex >> pos] ^ (pos ^ seedRaw)) % delta);
                    pos += 0;
                } else {
                    // Each character is the table entry at startIndex + pos, XORed with pos times
                    // seedRaw and then with delta; with a delta of zero the last XOR changes
                    // nothing.
                    result[pos] = (char) (int) (valueChars[startIndex + pos] ^ pos * seedRaw ^ delta);
                    pos++;
                }
                int after = counterB + 119;
                counterA = after % 128;
                int parity = after % 2;
            }
            return new String(result);
        }

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            int next = counterA + 39;
            counterB = next % 128;
            int parity = next % 2;
            // Interning makes equal event names share one canonical String; the two ids travel as
            // extra arguments after the name.
            owner.sendMessage(this, adUnit, decodeChars('\0', 569, 52).intern(), placementId, unitId);
            // A null delegate means the event has already been reported but nothing is forwarded.
            if ((delegate == null ? 1 : 0) == 0) {
                int forward = counterA + 81;
                counterB = forward % 128;
                int forwardParity = forward % 2;
                delegate.onEndcardShow(placementId, unitId);
            }
        }

        @Override
        public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {

            // The primitives are boxed because the arguments travel as objects next to the event
            // name; the same unboxed values are then forwarded.
            owner.sendMessage(this, adUnit, decodeChars('\ud6cf', 621, 47).intern(), Boolean.valueOf(isComplete),
                    Integer.valueOf(rewardAlertStatus));
            // Both parity branches below hand the delegate identical arguments, so the listener
            // sees the same values whichever path runs.
            if (delegate != null) {
                int next = counterA + 39;
                counterB = next % 128;
                if ((next % 2 != 0 ? 20 : 33) != 20) {
                    delegate.onAdCloseWithIVReward(isComplete, rewardAlertStatus);
                } else {
                    delegate.onAdCloseWithIVReward(isComplete, rewardAlertStatus);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }
            int next = counterA + 75;
            counterB = next % 128;
            if ((next % 2 != 0 ? 97 : 17) != 17) {
                try {
                    ((AdListenerForwarder) null).parentHashCode();
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }
        }

        @Override
        public final Object getValue() {
            int next = counterA + 43;
            counterB = next % 128;
            InterstitialVideoListener listener;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                listener = delegate;
                try {
                    int quotient = 11 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                listener = delegate;
            }
            return listener;
        }

        /**
         * Goes through super to get Object's identity-based hash for this forwarder.
         */
        private int parentHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Same report-then-forward scheme for InteractiveAdsListener; each event name comes from
     * decodeText, whose arguments differ between the two parity branches of a callback.
     */
    class InteractiveAdsHandler implements InteractiveAdsListener, ValueProvider {

        /**
         * Captures the creating bridge instance; all reports are sent through it.
         */
        private AdEventBridge3 owner = AdEventBridge3.this;
        private InteractiveAdsListener delegate;
        private AdContext tracker;

        /**
         * Static counters shared by all handlers, stepped modulo 128 in almost every method.
         */
        private static int counterA;
        private static int counterB = 1;

        /**
         * Fixed offsets mixed into every decodeText call: seedA is added to the index argument,
         * seedB to the first-character argument and mode to the count argument.
         */
        private static int seedA = 941413388;
        private static int seedB = 717398050;
        private static int mode = 95;

        /**
         * Source table for decodeText, indexed through seedA plus countA; each entry read for a
         * character is added to countDelta.
         */
        private static byte[] charCodesA = {-47, -122, -124, -120, -122, -92, 104, -91, -119, -104, 105, -90, -115, -91, -125,
                -101, 119, -120, -91, -125, -105, -116, 107, -79, -107, 71, -46, -125, -99, 127, -105, -121, -128, 115,
                -81, -123, 105, -78, -91, -125, -101, 119, -120, -91, -125, -105, -116, 107, -40, -19, -29, -17, -19,
                67, 15, 66, -18, 63, 14, 77, -26, 53, 58, -32, 60, -34, -39, 69, 66, -32, 56, -36, 15, 34, -32, 60, -21,
                8, 22, 50, -84, 113, -32, 58, -28, 60, -20, -25, -48, 20, -30, 14, 17, 66, -32, 56, -36, -17, 66, -32,
                60, -21, 8, -51, -34, -45, -58, -3, -34, -19, -66, 2, -6, -40, -16, -52, -35, -6, -40, -20, -31, -64, 6,
                -22, -100, 39, -40, -14, -44, -20, -36, -43, -56, 4, -38, -66, 7, -6, -40, -16, -52, -35, -6, -40, -20,
                -31, -64, -48, 122, 116, 120, 122, -108, 88, -90, 114, 123, 109, -108, -109, 117, -115, 105, 120, -109,
                117, -119, 124, 93, -97, -125, 57, -58, 117, -117, 113, -119, 121, 112, 101, -95, 115, 87, -90, -109,
                117, -115, 105, 120, -109, 117, -119, 124, 93, -51, -101, -106, -93, -49, -106, -105, -87, -80, -81,
                -111, -55, -83, -100, -81, -111, -51, -104, 121, -29, -65, 93, 2, -111, -57, -107, -51, -99, -108, -95,
                -27, -113, 123, -30, -81, -111, -55, -83, -100, -81, -111, -51, -104, 121, -53, 21, 10, -68, -71, -33,
                -10, 37, -61, 11, -89, -70, 37, -61, 7, -66, -37, -15, 21, 119, 84, -61, 13, -65, 7, -73, -62, -77, -17,
                -59, -39, -12, 37, -61, 11, -89, -70, 37, -61, 7, -66, -37, -52, -100, -22, -15, -67, -49, -77, -48, -1,
                -95, -23, -123, -110, -1, -95, -27, -106, -71, -53, -17, 85, 48, -95, -25, -99, -27, -107, -102, -111,
                -51, -97, -77, -48, -1, -95, -23, -123, -110, -1, -95, -27, -106, -71, -44, -93, -47, -101, -96, -43,
                -94, -16, -128, -101, -41, -92, -68, -89, -64, -83, -79, -49, -89, -61, -42, -79, -49, -93, -38, -9,
                125, -95, 19, 96, -49, -87, -53, -93, -45, -50, -65, 123, -47, -11, -128, -79, -49, -89, -61, -42, -79,
                -49, -93, -38, -9};
        /**
         * Fallback table read whenever charCodesA is null.
         */
        private static short[] charCodesE;



        /** Decodes an obfuscated string from the static byte table, or the short table when no bytes are set. */
        private static String decodeText(byte delta,short countDelta,int countA,int countB,int seed){
            // Builds a string one character at a time: the first comes straight from seed, and
            // each later one is derived from the previous character and one table entry, read
            // backwards.
            StringBuilder buffer = new StringBuilder();
            // Every call in this class passes countB as -96 or a positive value, and -96 + 95 = -1
            // is the marker that can make the length come from the table.
            int count = countB + mode;
            int step;
            if ((count == -1 ? 1 : 0) != 0) {
                int next = counterA + 13;
                counterB = next % 128;
                if (next % 2 != 0) {
                    step = 1;
                } else {
                    step = 0;
                }
            } else {
                step = 0;
            }
            if (step != 0) {
                byte[] codes = charCodesA;
                if (codes != null) {
                    int next = counterA + 95;
                    counterB = next % 128;
                    // When the table is present, the length is the entry at seedA + countA plus
                    // mode, narrowed to a byte.
                    count = (byte) (next % 2 == 0 ? codes[countA >> seedA] / mode : codes[seedA + countA] + mode);
                    int after = counterB + 99;
                    counterA = after % 128;
                    int parity = after % 2;
                } else {
                    // Without a byte table the same index is read from charCodesE, widened to
                    // short.
                    count = (short) (charCodesE[seedA + countA] + mode);
                }
            }
            // A count of zero or less skips the loop entirely and returns an empty string.
            if (count > 0) {
                // With step set, stopAt starts at seedA + countA + count - 1. The loop then reads
                // count - 1 entries backwards down to seedA + countA + 1, so the length entry is
                // never used as a character.
                int stopAt = countA + count - 2 + seedA + ((step != 0 ? 1 : 0) != 1 ? 0 : 1);
                // The first character does not come from the table: it is seed plus seedB, cast to
                // char.
                char value = (char) (seed + seedB);
                buffer.append(value);
                int index = 1;
                while ((index < count ? 1 : 0) == 1) {
                    int next = counterA + 55;
                    counterB = next % 128;
                    short[] shorts;
                    int nextStop;
                    short stepValue;
                    byte[] bytes;
                    if (next % 2 == 0) {
                        byte[] codes = charCodesA;
                        try {
                            int quotient = 21 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (codes != null) {
                            bytes = charCodesA;
                            nextStop = stopAt - 1;
                            stepValue = (byte) (bytes[stopAt] + countDelta);
                        } else {
                            shorts = charCodesE;
                            nextStop = stopAt - 1;
                            stepValue = (short) (shorts[stopAt] + countDelta);
                        }
                    } else if ((charCodesA != null ? 0 : 1) == 0) {
                        bytes = charCodesA;
                        nextStop = stopAt - 1;
                        stepValue = (byte) (bytes[stopAt] + countDelta);
                    } else {
                        shorts = charCodesE;
                        nextStop = stopAt - 1;
                        stepValue = (short) (shorts[stopAt] + countDelta);
                    }
                    // The entry plus countDelta is XORed with delta and added to the previous
                    // character, so each character is a running sum and a single wrong entry
                    // shifts every character after it.
                    value += stepValue ^ delta;
                    stopAt = nextStop;
                    buffer.append(value);
                    index++;
                    int after = counterB + 9;
                    counterA = after % 128;
                    if (after % 2 != 0) {}
                }
            }
            return buffer.toString();
        }

        /**
         * Stores the listener to forward to and the context sent with every report; a null
         * delegate leaves only the reporting.
         */
        InteractiveAdsHandler(InteractiveAdsListener delegate, AdContext tracker) {
            this.delegate = delegate;
            this.tracker = tracker;
        }
        @Override
        public final Object getValue() {
            int next = counterB + 39;
            counterA = next % 128;
            InteractiveAdsListener listener;
            if ((next % 2 != 0 ? 83 : 32) != 32) {
                listener = delegate;
                try {
                    int quotient = 75 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                listener = delegate;
            }
            int after = counterA + 123;
            counterB = after % 128;
            if ((after % 2 == 0 ? 0 : 1) != 0) {
                return listener;
            }
            try {
                int quotient = 50 / 0;
                return listener;
            } catch (Throwable error) {
                throw error;
            }
        }

        @Override
        public void onInteractivelLoadSuccess(int resType) {
            owner.sendMessage(this, tracker, decodeText((byte) 120, (short) -14, -941413388, -96, -717397977).intern(),
                    Integer.valueOf(resType));
            if ((delegate != null ? 1 : 0) == 1) {
                int next = counterB + 43;
                counterA = next % 128;
                int parity = next % 2;
                delegate.onInteractivelLoadSuccess(resType);
            }
            int after = counterA + 19;
            counterB = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onInterActiveMaterialLoadSuccess() {
            int next = counterB + 111;
            counterA = next % 128;
            int branch = next % 2 != 0 ? 51 : 5;
            int zero = 0;
            if (branch != 51) {
                owner.sendMessage(this, tracker, decodeText((byte) -35, (short) -16, -941413340, -96, -717397977).intern());
                // zero is 0, so this reduces to returning when delegate is null.
                if ((delegate == null ? 1 : zero) != 0) {
                    int skip = counterB + 97;
                    counterA = skip % 128;
                    int parity = skip % 2;
                    return;
                }
            } else {
                owner.sendMessage(this, tracker, decodeText((byte) 23, (short) 116, -941413340, 23, -717397977).intern());
                if (delegate == null) {
                    int skip = counterB + 97;
                    counterA = skip % 128;
                    int parity = skip % 2;
                    return;
                }
            }
            int forward = counterA + 105;
            counterB = forward % 128;
            int parity = forward % 2;
            delegate.onInterActiveMaterialLoadSuccess();
            int after = counterA + 79;
            counterB = after % 128;
            int afterParity = after % 2;
            int last = counterB + 97;
            counterA = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onInteractiveLoadFail(String reason) {
            int next = counterA + 109;
            counterB = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                AdEventBridge3 bridge = this.owner;
                AdContext context = tracker;
                String event = decodeText((byte) 124, (short) 20, -941413285, 101, -717397977).intern();
                Object[] args = new Object[0];
                args[0] = reason;
                bridge.sendMessage(this, context, event, args);
                if ((delegate != null ? 49 : 35) != 35) {
                    delegate.onInteractiveLoadFail(reason);
                }
            } else {
                // The single reason argument is passed straight through as the extra argument.
                this.owner.sendMessage(this, tracker, decodeText((byte) 120, (short) -99, -941413285, -96, -717397977).intern(), reason);
                if (delegate != null) {
                    delegate.onInteractiveLoadFail(reason);
                }
            }
            int after = counterA + 91;
            counterB = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onInteractiveShowSuccess() {
            owner.sendMessage(this, tracker, decodeText((byte) -5, (short) -127, -941413241, -96, -717397977).intern());
            if ((delegate == null ? 1 : 0) == 0) {
                int next = counterA + 37;
                counterB = next % 128;
                int parity = next % 2;
                delegate.onInteractiveShowSuccess();
                int after = counterB + 89;
                counterA = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onInteractiveShowFail(String reason) {
            int next = counterB + 73;
            counterA = next % 128;
            int parity = next % 2;
            owner.sendMessage(this, tracker, decodeText((byte) 111, (short) -47, -941413194, -96, -717397977).intern(), reason);
            // The ternary yields 88 only for a non-null delegate, which differs from 63, so
            // forwarding happens exactly when a listener is present.
            if ((delegate != null ? 88 : 63) != 63) {
                int forward = counterB + 81;
                counterA = forward % 128;
                if ((forward % 2 != 0 ? 37 : 65) != 37) {
                    delegate.onInteractiveShowFail(reason);
                } else {
                    delegate.onInteractiveShowFail(reason);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }
        }

        @Override
        public void onInteractiveClosed() {
            int next = counterB + 115;
            counterA = next % 128;
            int parity = next % 2;
            int zero = 0;
            if ((parity != 0 ? 1 : 0) != 1) {
                owner.sendMessage(this, tracker, decodeText((byte) 81, (short) -103, -941413150, -96, -717397977).intern());
                if (delegate == null) {
                    return;
                }
            } else {
                owner.sendMessage(this, tracker, decodeText((byte) 35, (short) 21, -941413150, 90, -717397977).intern());
                // zero is 0, so the test is true, and the method returns, exactly when delegate is
                // null.
                if ((delegate != null ? 1 : zero) != 1) {
                    return;
                }
            }
            int forward = counterB + 73;
            counterA = forward % 128;
            int forwardParity = forward % 2;
            delegate.onInteractiveClosed();
        }

        @Override
        public void onInteractiveAdClick() {
            int next = counterB + 17;
            counterA = next % 128;
            if ((next % 2 != 0 ? 76 : 99) != 99) {
                owner.sendMessage(this, tracker, decodeText((byte) 16, (short) 17, -941413108, 64, -717397977).intern());
                // A null delegate gives 42, which is not 10, so the method returns before
                // forwarding.
                if ((delegate != null ? 10 : 42) != 10) {
                    return;
                }
            } else {
                owner.sendMessage(this, tracker, decodeText((byte) -46, (short) 62, -941413108, -96, -717397977).intern());
                if (delegate == null) {
                    return;
                }
            }
            delegate.onInteractiveAdClick();
            int after = counterA + 27;
            counterB = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onInteractivePlayingComplete(boolean playingComplete) {
            int next = counterA + 117;
            counterB = next % 128;
            if (next % 2 == 0) {
                AdEventBridge3 bridge = this.owner;
                AdContext context = tracker;
                String event = decodeText((byte) 3, (short) 60, -941413065, 53, -717397977).intern();
                Object[] args = new Object[0];
                args[1] = playingComplete;
                bridge.sendMessage(this, context, event, args);
                if ((delegate != null ? 8 : 32) == 32) {
                    return;
                }
            } else {
                // The flag is boxed for the report; the delegate later receives the primitive
                // value.
                this.owner.sendMessage(this, tracker, decodeText((byte) 25, (short) 69, -941413065, -96, -717397977).intern(),
                        Boolean.valueOf(playingComplete));
                // A null delegate gives 73, which differs from 81, so the method returns without
                // forwarding.
                if ((delegate != null ? 81 : 73) != 81) {
                    return;
                }
            }
            int forward = counterA + 79;
            counterB = forward % 128;
            int parity = forward % 2;
            // Only reached with a non-null delegate, after the report has gone out, so the report
            // always comes before the forward.
            delegate.onInteractivePlayingComplete(playingComplete);
            int after = counterA + 19;
            counterB = after % 128;
            int afterParity = after % 2;
        }
    }
}
