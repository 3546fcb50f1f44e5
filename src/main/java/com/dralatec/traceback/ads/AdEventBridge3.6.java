/*
 * Wraps an ad network's rewarded-video listener so that each callback is first reported to the
 * enclosing bridge through sendMessage, and then passed to the wrapped listener if one is set. The
 * event name for each report comes from a slice of a packed string table. Each callback also steps
 * a pair of static counters modulo 128, and the parity of the new value picks which of two
 * equivalent reporting or forwarding paths runs. The interstitial wrapper holds the same kind of
 * bridge, delegate and context fields. Wrappers share no state except their own class's static
 * counters and tables.
 */
package com.dralatec.traceback.ads;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.RewardVideoListener;

// Relays Mintegral video listener callbacks to wrapped delegates, reporting each one
// through the bridge before it is forwarded.
public final class AdEventBridge3 extends BridgeBase {
    /**
     * Counter kept modulo 128 together with flowSeed; inside the nested wrappers, their own fields
     * of the same names hide these.
     */
    static int flowState;
    static int flowSeed = 1;
    /**
     * Outer-class table and key; the nested wrappers declare and read their own fields of these
     * names instead.
     */
    private static char[] encodedStrings;
    private static long decodeKey;

    /**
     * Rewarded-video listener that reports each callback to the bridge before the wrapped delegate
     * sees it; as an inner class, each instance is bound to one AdEventBridge3.
     */
    class RewardListenerWrapper implements RewardVideoListener, DRALATECValue {
        private static int flowState;
        private static int flowSeed = 1;
        private static char[] encodedStrings;
        private static long decodeKey;
        /**
         * Taken from the enclosing instance at construction, so every report goes to the bridge
         * that created this wrapper.
         */
        private AdEventBridge3 bridge = AdEventBridge3.this;
        /**
         * Listener that receives forwarded callbacks; when null, callbacks are only reported, not
         * forwarded.
         */
        private RewardVideoListener delegate;
        /**
         * Passed unchanged as the context argument of every sendMessage call.
         */
        private AdContext context;

        @Override
        public void onLoadSuccess(String unitId) {
            // With flowSeed at its initial 1, seed is 90, so flowState becomes 90 and parity is 0,
            // which picks the second branch; both branches report the unit id and differ only in
            // the table slice used for the event name.
            int seed = flowSeed + 89;
            flowState = seed % 128;
            int parity = seed % 2;
            int zero = 0;
            if (parity != 0) {
                bridge.sendMessage(this, context, decode('\ua789', 8, 99).intern(), unitId);
                // The 77/99 ternary is a plain null check: a null delegate returns right after the
                // report.
                if ((delegate == null ? 77 : 99) == 77) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context, decode('\ua789', 91, 33).intern(), unitId);
                if ((delegate != null ? 1 : zero) == 0) {
                    return;
                }
            }
            // Forwarded only after the bridge has been told, so the bridge sees the event even if
            // the delegate then throws.
            delegate.onLoadSuccess(unitId);
            // Counter step after forwarding; its parity is computed but not used.
            int nextSeed = flowSeed + 69;
            flowState = nextSeed % 128;
            int nextParity = nextSeed % 2;
        }

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            // Reads flowSeed and writes flowState, the same direction as the single-id overload.
            int seed = flowSeed + 93;
            flowState = seed % 128;
            int parity = seed % 2;
            // Both ids go as separate trailing arguments, in the order the delegate receives them.
            bridge.sendMessage(this, context, decode('\0', 124, 48).intern(), placementId, unitId);
            // Same as delegate != null; the counter step inside runs only when forwarding happens.
            if ((delegate != null ? 1 : 0) != 0) {
                int nextSeed = flowSeed + 75;
                flowState = nextSeed % 128;
                int nextParity = nextSeed % 2;
                delegate.onLoadSuccess(placementId, unitId);
            }
        }

        @Override
        public void onVideoLoadFail(String message) {
            // Unlike the callbacks above, this one reads flowState and writes flowSeed; the seed's
            // parity picks the reporting branch.
            int seed = flowState + 105;
            flowSeed = seed % 128;
            if (seed % 2 == 0) {
                AdEventBridge3 target = bridge;
                AdContext ctx = context;
                String event = decode('\uea13', 966, 50).intern();
                Object[] args = new Object[1];
                args[1] = message;
                target.sendMessage(this, ctx, event, args);
                if ((delegate != null ? 22 : 3) != 22) {
                    return;
                }
            } else {
                // Reports the failure message as the single argument, ahead of the null check.
                bridge.sendMessage(this, context, decode('\uea13', 172, 35).intern(), message);
                if (delegate == null) {
                    return;
                }
            }
            // Second counter step; its parity picks between two paths, both of which hand the
            // message to the delegate.
            int nextSeed = flowState + 29;
            flowSeed = nextSeed % 128;
            if ((nextSeed % 2 == 0 ? 18 : 73) != 18) {
                delegate.onVideoLoadFail(message);
            } else {
                delegate.onVideoLoadFail(message);
                try {
                    int trap = 82 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onAdShow() {
            // An even seed reports with one table slice and an odd seed with another; either way a
            // non-null delegate gets onAdShow after the report.
            int seed = flowState + 43;
            flowSeed = seed % 128;
            int parity = seed % 2;
            int zero = 0;
            if (parity == 0) {
                bridge.sendMessage(this, context, decode('\uaa32', 7107, 15).intern());
                if ((delegate != null ? 45 : 68) != 68) {
                    delegate.onAdShow();
                }
            } else {
                bridge.sendMessage(this, context, decode('\uaa32', 207, 28).intern());
                if ((delegate == null ? 1 : zero) == 0) {
                    delegate.onAdShow();
                }
            }
            // Advances flowSeed again after the show has been reported and forwarded.
            int nextSeed = flowState + 111;
            flowSeed = nextSeed % 128;
            if (nextSeed % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onAdClose(boolean completed, String rewardName, float rewardAmount) {
            // With flowSeed at 1, seed is 56 and flowState becomes 56; the parity is not used
            // here.
            int seed = flowSeed + 55;
            flowState = seed % 128;
            int parity = seed % 2;
            // The boolean and float are boxed so they pass through sendMessage's varargs, with the
            // reward name between them as in the delegate's parameter order.
            bridge.sendMessage(this, context, decode('\ufb9f', 235, 29).intern(), Boolean.valueOf(completed), rewardName, Float.valueOf(rewardAmount));
            // Only a non-null delegate gets the close; the two counter steps around the call run
            // only in that case.
            if ((delegate == null ? 0 : 1) != 0) {
                int nextSeed = flowState + 27;
                flowSeed = nextSeed % 128;
                int nextParity = nextSeed % 2;
                delegate.onAdClose(completed, rewardName, rewardAmount);
                int lastSeed = flowSeed + 33;
                flowState = lastSeed % 128;
                int lastParity = lastSeed % 2;
            }
        }

        @Override
        public void onShowFail(String message) {
            int seed = flowSeed + 101;
            flowState = seed % 128;
            int parity = seed % 2;
            bridge.sendMessage(this, context, decode('\0', 264, 30).intern(), message);
            // Reads as delegate != null.
            if ((delegate == null ? 1 : 0) != 1) {
                delegate.onShowFail(message);
                int nextSeed = flowSeed + 3;
                flowState = nextSeed % 128;
                int nextParity = nextSeed % 2;
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            // The seed's parity chooses one of two table slices for the click event name; each
            // branch returns early on a null delegate.
            int seed = flowSeed + 27;
            flowState = seed % 128;
            int parity = seed % 2;
            int one = 1;
            if (parity != 0) {
                bridge.sendMessage(this, context, decode('\0', 10445, 2).intern(), unitId);
                if ((delegate != null ? 0 : 1) == 1) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context, decode('\0', 294, 36).intern(), unitId);
                if ((delegate != null ? 30 : 60) == 60) {
                    return;
                }
            }
            // Second counter step picks between two paths, both of which forward the click to the
            // delegate.
            int nextSeed = flowState + 109;
            flowSeed = nextSeed % 128;
            if ((nextSeed % 2 != 0 ? 0 : one) != 0) {
                delegate.onVideoAdClicked(unitId);
                try {
                    ((RewardListenerWrapper) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                delegate.onVideoAdClicked(unitId);
            }
        }

        @Override
        public void onVideoAdClicked(String placementId, String unitId) {
            int seed = flowSeed + 43;
            flowState = seed % 128;
            int parity = seed % 2;
            // Reports both ids before the null check, so clicks are recorded even with no
            // delegate.
            bridge.sendMessage(this, context, decode('\u241b', 330, 51).intern(), placementId, unitId);
            if ((delegate != null ? 15 : 82) != 82) {
                int nextSeed = flowSeed + 43;
                flowState = nextSeed % 128;
                if ((nextSeed % 2 != 0 ? 37 : 21) != 37) {
                    delegate.onVideoAdClicked(placementId, unitId);
                } else {
                    delegate.onVideoAdClicked(placementId, unitId);
                    try {
                        ((RewardListenerWrapper) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
        }

        @Override
        public void onVideoComplete(String unitId) {
            int seed = flowSeed + 101;
            flowState = seed % 128;
            int parity = seed % 2;
            // Completion is reported first; the delegate, if set, is then called on one of two
            // parity-chosen paths.
            bridge.sendMessage(this, context, decode('\u3420', 381, 35).intern(), unitId);
            if ((delegate != null ? 10 : 99) != 99) {
                int nextSeed = flowState + 35;
                flowSeed = nextSeed % 128;
                if ((nextSeed % 2 == 0 ? 54 : 59) != 54) {
                    delegate.onVideoComplete(unitId);
                } else {
                    delegate.onVideoComplete(unitId);
                    try {
                        ((RewardListenerWrapper) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                int lastSeed = flowState + 65;
                flowSeed = lastSeed % 128;
                if (lastSeed % 2 == 0) {}
            }
        }

        @Override
        public void onVideoComplete(String placementId, String unitId) {
            // The seed's parity maps to 24 or 75; 75 (odd seed) takes the path that passes both
            // ids straight to sendMessage.
            int seed = flowState + 47;
            flowSeed = seed % 128;
            int branch = seed % 2 == 0 ? 24 : 75;
            int zero = 0;
            if (branch != 75) {
                AdEventBridge3 target = bridge;
                AdContext ctx = context;
                String event = decode('\0', 15293, 50).intern();
                Object[] args = new Object[4];
                args[0] = placementId;
                args[0] = unitId;
                target.sendMessage(this, ctx, event, args);
                if ((delegate != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                // Reports placement id then unit id, the same order they are forwarded in.
                bridge.sendMessage(this, context, decode('\0', 416, 50).intern(), placementId, unitId);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            }
            // Reached only with a non-null delegate, since both branches return earlier otherwise.
            delegate.onVideoComplete(placementId, unitId);
            int nextSeed = flowState + 3;
            flowSeed = nextSeed % 128;
            int nextParity = nextSeed % 2;
        }

        @Override
        public void onEndcardShow(String unitId) {
            // An odd seed maps to 66 and takes the second branch; an even seed takes the first,
            // which reports the unit id and forwards only to a non-null delegate.
            int seed = flowSeed + 93;
            flowState = seed % 128;
            int branch = seed % 2 != 0 ? 66 : 55;
            int one = 1;
            if (branch != 66) {
                bridge.sendMessage(this, context, decode('\0', 466, 33).intern(), unitId);
                if ((delegate != null ? 0 : one) == 0) {
                    delegate.onEndcardShow(unitId);
                }
            } else {
                AdEventBridge3 target = bridge;
                AdContext ctx = context;
                String event = decode('\0', 7963, 89).intern();
                Object[] args = new Object[0];
                args[1] = unitId;
                target.sendMessage(this, ctx, event, args);
                if (delegate != null) {
                    delegate.onEndcardShow(unitId);
                }
            }
            int nextSeed = flowSeed + 43;
            flowState = nextSeed % 128;
            if (nextSeed % 2 != 0) {
                try {
                    int trap = 70 / 0;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            int seed = flowState + 49;
            flowSeed = seed % 128;
            int parity = seed % 2;
            // The report comes before the null check, and the trailing counter step runs whether
            // or not forwarding happened.
            bridge.sendMessage(this, context, decode('\u10aa', 499, 48).intern(), placementId, unitId);
            if ((delegate == null ? 1 : 0) != 1) {
                int nextSeed = flowState + 103;
                flowSeed = nextSeed % 128;
                if ((nextSeed % 2 == 0 ? 15 : 25) != 15) {
                    delegate.onEndcardShow(placementId, unitId);
                } else {
                    delegate.onEndcardShow(placementId, unitId);
                    try {
                        ((RewardListenerWrapper) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int lastSeed = flowState + 35;
            flowSeed = lastSeed % 128;
            int lastParity = lastSeed % 2;
        }

        @Override
        public final Object isAlive() {
            // Steps the counters twice and returns the wrapped listener, which is null when none
            // was set; callers get the delegate, not this wrapper.
            int seed = flowSeed + 119;
            flowState = seed % 128;
            int parity = seed % 2;
            RewardVideoListener delegate = this.delegate;
            int nextSeed = flowState + 9;
            flowSeed = nextSeed % 128;
            if ((nextSeed % 2 == 0 ? 50 : 41) != 41) {
                try {
                    int length = ((Object[]) null).length;
                    return delegate;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return delegate;
        }

        // Decodes a slice of the encoded string table using the class key and the given char.
        private static String decode(char xorKey, int offset, int length) {
            // Reads and writes this class's own counters, so each decode also advances the
            // sequence that the callbacks use.
            int seed = flowSeed + 95;
            flowState = seed % 128;
            char[] chars;
            int index;
            if ((seed % 2 != 0 ? 0 : 1) != 1) {
                chars = new char[length];
                index = 1;
            } else {
                chars = new char[length];
                index = 0;
            }
            // Fills chars up to length; a length of zero yields an empty string.
            for (; (index < length ? 1 : 0) == 1; index++) {
                // Char i is encodedStrings[offset + i] XORed with i * decodeKey and then with
                // xorKey, cut to 16 bits; at i = 0 the key product is zero, so that char depends
                // only on the table and xorKey. An offset + length past the table's end throws.
                chars[index] = (char) (int) (encodedStrings[offset + index] ^ index * decodeKey ^ xorKey);
            }
            // Callers intern the result, so repeated decodes of the same slice share one String
            // instance.
            String decoded = new String(chars);
            int nextSeed = flowState + 101;
            flowSeed = nextSeed % 128;
            int nextParity = nextSeed % 2;
            return decoded;
        }

        /**
         * Returns Object's hashCode for this wrapper, bypassing any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Interstitial counterpart with the same bridge, delegate and context fields; its counters
     * start with flowState at 1 and flowSeed at 0, the reverse of the rewarded wrapper.
     */
    class InterstitialListenerWrapper implements InterstitialVideoListener, DRALATECValue {
        private static int flowState = 1;
        private static int flowSeed;
        private static char[] encodedStrings;
        private static long decodeKey;
        /**
         * Bound to the enclosing bridge at construction, as in the rewarded wrapper.
         */
        private AdEventBridge3 bridge = AdEventBridge3.this;
        /**
         * Wrapped interstitial listener; null when nothing is wrapped.
         */
        private InterstitialVideoListener delegate;
        private AdContext context;
    }
}
