package com.dralatec.traceback.ads;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class AdEventBridge3 extends BridgeBase {
    static int branchCounter;
    static int branchState = 1;
    private static char[] charTable;
    private static long tableKey;

    /**
     * Wraps a Mintegral interstitial video listener: each callback is reported
     * through the owning bridge first, then forwarded to the wrapped listener.
     */
    class Proxy implements InterstitialVideoListener, ValueProvider {
        private static int flowState = 1;
        private static int flowCounter;
        private static char[] encodedChars;
        private static long decodeKey;
        private AdEventBridge3 owner = AdEventBridge3.this;
        private InterstitialVideoListener delegate;
        private AdContext adUnit;

        static {
            char[] chars = new char[668];
            ByteBuffer.wrap(""
                    .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 668);
            encodedChars = chars;
            decodeKey = 4537272238814345268L;
        }

        Proxy(InterstitialVideoListener listener, AdContext context) {
            delegate = listener;
            adUnit = context;
        }

        @Override
        public void onLoadSuccess(String value) {
            int step = flowCounter + 119;
            flowState = step % 128;
            int parity = step % 2;
            int one = 1;
            int zero = 0;
            if (parity == 0) {
                AdEventBridge3 owner = this.owner;
                AdContext context = adUnit;
                String event = decodeString('\uda69', 1, 123).intern();
                Object[] args = new Object[0];
                args[0] = value;
                owner.sendMessage(this, context, event, args);
                if ((delegate != null ? 93 : zero) == 0) {
                    int next = flowState + 63;
                    flowCounter = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            } else {
                this.owner.sendMessage(this, adUnit, decodeString('\uda69', 0, 39).intern(), value);
                if ((delegate != null ? 0 : one) != 0) {
                    int next = flowState + 63;
                    flowCounter = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            }
            int next = flowCounter + 17;
            flowState = next % 128;
            int nextParity = next % 2;
            delegate.onLoadSuccess(value);
            int last = flowState + 63;
            flowCounter = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onLoadSuccess(String value, String extra) {
            owner.sendMessage(this, adUnit, decodeString('\0', 39, 52).intern(), value, extra);
            if ((delegate == null ? 1 : 0) == 0) {
                int step = flowState + 115;
                flowCounter = step % 128;
                int parity = step % 2;
                delegate.onLoadSuccess(value, extra);
            }
            int step = flowCounter + 73;
            flowState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onVideoLoadSuccess(String value) {
            AdEventBridge3 owner = this.owner;
            AdContext context = adUnit;
            String event = decodeString('\0', 91, 44).intern();
            int one = 1;
            owner.sendMessage(this, context, event, value);
            if ((delegate != null ? 1 : 0) != 0) {
                int step = flowState + 9;
                flowCounter = step % 128;
                int parity = step % 2;
                delegate.onVideoLoadSuccess(value);
            }
            int step = flowCounter + 113;
            flowState = step % 128;
            if ((step % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int trap = 18 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoLoadSuccess(String value, String extra) {
            int step = flowCounter + 101;
            flowState = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity == 0) {
                AdEventBridge3 owner = this.owner;
                AdContext context = adUnit;
                String event = decodeString('\0', 31830, 73).intern();
                Object[] args = new Object[5];
                args[1] = value;
                args[0] = extra;
                owner.sendMessage(this, context, event, args);
                if ((delegate != null ? 91 : 12) != 12) {
                    delegate.onVideoLoadSuccess(value, extra);
                }
            } else {
                this.owner.sendMessage(this, adUnit, decodeString('\0', 135, 57).intern(), value, extra);
                if ((delegate != null ? 73 : one) == 73) {
                    delegate.onVideoLoadSuccess(value, extra);
                }
            }
            int next = flowState + 7;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                try {
                    ((Proxy) null).super$hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoLoadFail(String value) {
            int step = flowState + 63;
            flowCounter = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\0', 192, 41).intern(), value);
            if ((delegate != null ? 68 : 64) == 68) {
                delegate.onVideoLoadFail(value);
                int next = flowCounter + 125;
                flowState = next % 128;
                if (next % 2 == 0) {}
            }
        }

        @Override
        public void onAdShow() {
            int step = flowCounter + 79;
            flowState = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\u69f6', 233, 34).intern());
            int marker = delegate != null ? 54 : 37;
            int one = 1;
            if (marker != 37) {
                int next = flowState + 77;
                flowCounter = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 0) {
                    delegate.onAdShow();
                    try {
                        ((Proxy) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onAdShow();
                }
            }
            int last = flowState + 31;
            flowCounter = last % 128;
            if ((last % 2 == 0 ? 0 : one) != 0) {
                try {
                    int trap = 73 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdClose(boolean rewardIsValid) {
            int step = flowCounter + 19;
            flowState = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\0', 267, 35).intern(), Boolean.valueOf(rewardIsValid));
            if ((delegate != null ? 81 : 11) != 11) {
                int next = flowCounter + 97;
                flowState = next % 128;
                int nextParity = next % 2;
                delegate.onAdClose(rewardIsValid);
                int last = flowState + 95;
                flowCounter = last % 128;
                int lastParity = last % 2;
            }
        }

        @Override
        public void onShowFail(String value) {
            int step = flowState + 69;
            flowCounter = step % 128;
            int marker = step % 2 != 0 ? 93 : 21;
            int zero = 0;
            if (marker != 93) {
                this.owner.sendMessage(this, adUnit, decodeString('\u1cc9', 302, 36).intern(), value);
                if (delegate == null) {
                    return;
                }
            } else {
                AdEventBridge3 owner = this.owner;
                AdContext context = adUnit;
                String event = decodeString('\u1cc9', 24256, 25).intern();
                Object[] args = new Object[0];
                args[0] = value;
                owner.sendMessage(this, context, event, args);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            }
            int next = flowCounter + 47;
            flowState = next % 128;
            int parity = next % 2;
            delegate.onShowFail(value);
            int last = flowCounter + 83;
            flowState = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onVideoAdClicked(String value) {
            int step = flowState + 95;
            flowCounter = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\ud147', 338, 42).intern(), value);
            if ((delegate != null ? 1 : 0) == 1) {
                delegate.onVideoAdClicked(value);
                int next = flowCounter + 25;
                flowState = next % 128;
                int nextParity = next % 2;
            }
        }

        @Override
        public void onVideoAdClicked(String value, String extra) {
            int step = flowState + 89;
            flowCounter = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\uef35', 380, 55).intern(), value, extra);
            if ((delegate != null ? 63 : 85) != 85) {
                delegate.onVideoAdClicked(value, extra);
            }
            int next = flowCounter + 5;
            flowState = next % 128;
            int nextParity = next % 2;
        }

        @Override
        public void onVideoComplete(String value) {
            owner.sendMessage(this, adUnit, decodeString('\ueb91', 435, 41).intern(), value);
            if ((delegate != null ? 2 : 58) == 2) {
                int step = flowCounter + 73;
                flowState = step % 128;
                int parity = step % 2;
                delegate.onVideoComplete(value);
                int next = flowState + 21;
                flowCounter = next % 128;
                int nextParity = next % 2;
            }
        }

        @Override
        public void onVideoComplete(String value, String extra) {
            int step = flowCounter + 87;
            flowState = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity == 0) {
                AdEventBridge3 owner = this.owner;
                AdContext context = adUnit;
                String event = decodeString('\u2fb8', 18932, 112).intern();
                Object[] args = new Object[5];
                args[0] = value;
                args[1] = extra;
                owner.sendMessage(this, context, event, args);
                if ((delegate == null ? 0 : one) == 0) {
                    int next = flowCounter + 41;
                    flowState = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            } else {
                this.owner.sendMessage(this, adUnit, decodeString('\u2fb8', 476, 54).intern(), value, extra);
                if ((delegate != null ? 1 : 0) != 1) {
                    int next = flowCounter + 41;
                    flowState = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            }
            int next = flowCounter + 111;
            flowState = next % 128;
            if ((next % 2 == 0 ? 52 : 20) != 52) {
                delegate.onVideoComplete(value, extra);
            } else {
                delegate.onVideoComplete(value, extra);
                try {
                    int trap = 5 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int last = flowCounter + 41;
            flowState = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onEndcardShow(String value) {
            int step = flowState + 43;
            flowCounter = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\u7d6f', 530, 39).intern(), value);
            if ((delegate != null ? 33 : 71) != 71) {
                int next = flowCounter + 71;
                flowState = next % 128;
                int nextParity = next % 2;
                delegate.onEndcardShow(value);
                int last = flowState + 121;
                flowCounter = last % 128;
                int lastParity = last % 2;
            }
            int next = flowCounter + 97;
            flowState = next % 128;
            if ((next % 2 == 0 ? 49 : 17) != 17) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }
}
