package com.dralatec.traceback.ads;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

public final class AdEventBridge3 extends BridgeBase {

    static int seedCounter;
    static int instanceCount = 1;
    private static long decodeKey;
    private static char[] decodeTable;

    /**
     * Reports each {@link InterVideoOutListener} callback through the enclosing bridge and then
     * forwards it to the wrapped listener, if there is one.
     */
    class InterVideoOutHandler implements InterVideoOutListener, ValueProvider {

        // Counters stepped by the obfuscated control flow; some parities lead to deliberate exceptions.
        private static int byteStreamCounter;
        private static int currentLayer = 1;
        private static char[] decodeTable;
        private static long decodeKey;
        private InterVideoOutListener delegate;             // The wrapped listener we forward to.
        private AdContext adConfig;

        private AdEventBridge3 outer = AdEventBridge3.this;    // the enclosing bridge

        /**
         * @param delegate  {@link InterVideoOutListener} to forward events to, may be null.
         * @param adConfig  {@link AdContext} passed along with every reported event.
         */
        InterVideoOutHandler(InterVideoOutListener delegate, AdContext adConfig) {
            this.delegate = delegate;
            this.adConfig = adConfig;
        }

        /**
         * Event callback of {@link InterVideoOutListener#onLoadSuccess(String)}.
         */
        @Override
        public void onLoadSuccess(String unitId) {
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 0, 35).intern(), new Object[]{unitId});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 105) % 128;
                this.delegate.onLoadSuccess(unitId);
                byteStreamCounter = (currentLayer + 65) % 128;
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onLoadSuccess(String, String)}.
         */
        @Override
        public void onLoadSuccess(String unitId, String extra) {
            currentLayer = (byteStreamCounter + 39) % 128;
            if (currentLayer % 2 != 0) {
                outer.sendMessage(this, this.adConfig, decodeString('\u0000', 35, 48).intern(), new Object[]{unitId, extra});
                if (this.delegate != null) {
                    this.delegate.onLoadSuccess(unitId, extra);
                }
            } else {
                String eventName = decodeString('\u0000', 35, 54).intern();
                Object[] args = new Object[3];
                args[0] = unitId;
                args[0] = extra;
                outer.sendMessage(this, this.adConfig, eventName, args);
                if (this.delegate != null) {
                    this.delegate.onLoadSuccess(unitId, extra);
                }
            }
            byteStreamCounter = (currentLayer + 117) % 128;
            if (byteStreamCounter % 2 != 0) {
                int trap = 17 / 0;
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoLoadSuccess(String)}.
         */
        @Override
        public void onVideoLoadSuccess(String unitId) {
            currentLayer = (byteStreamCounter + 29) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 83, 40).intern(), new Object[]{unitId});
            if (this.delegate != null) {
                currentLayer = (byteStreamCounter + 117) % 128;
                this.delegate.onVideoLoadSuccess(unitId);
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoLoadSuccess(String, String)}.
         */
        @Override
        public void onVideoLoadSuccess(String unitId, String extra) {
            byteStreamCounter = (currentLayer + 13) % 128;
            if (byteStreamCounter % 2 != 0) {
                String eventName = decodeString('\uFC08', 111, 47).intern();
                Object[] args = new Object[5];
                args[1] = unitId;
                args[0] = extra;
                outer.sendMessage(this, this.adConfig, eventName, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                outer.sendMessage(this, this.adConfig, decodeString('\uFC08', 123, 53).intern(), new Object[]{unitId, extra});
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onVideoLoadSuccess(unitId, extra);
            byteStreamCounter = (currentLayer + 81) % 128;
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoLoadFail(String)}.
         */
        @Override
        public void onVideoLoadFail(String errorMsg) {
            byteStreamCounter = (currentLayer + 15) % 128;
            if (byteStreamCounter % 2 == 0) {
                outer.sendMessage(this, this.adConfig, decodeString('\u2463', 176, 37).intern(), new Object[]{errorMsg});
                if (this.delegate != null) {
                    this.delegate.onVideoLoadFail(errorMsg);
                }
            } else {
                String eventName = decodeString('\u2463', 2543, 99).intern();
                Object[] args = new Object[0];
                args[0] = errorMsg;
                outer.sendMessage(this, this.adConfig, eventName, args);
                if (this.delegate != null) {
                    this.delegate.onVideoLoadFail(errorMsg);
                }
            }
            currentLayer = (byteStreamCounter + 53) % 128;
        }

        /**
         * Event callback of {@link InterVideoOutListener#onAdShow()}.
         */
        @Override
        public void onAdShow() {
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 213, 30).intern());
            if (this.delegate != null) {
                currentLayer = (byteStreamCounter + 47) % 128;
                this.delegate.onAdShow();
                currentLayer = (byteStreamCounter + 5) % 128;
            }
            currentLayer = (byteStreamCounter + 1) % 128;
            if (currentLayer % 2 != 0) {
                return;
            }
            ((InterVideoOutHandler) null).superHashCode();
        }

        /**
         * Event callback of {@link InterVideoOutListener#onAdClose(boolean, String, float)}.
         */
        @Override
        public void onAdClose(boolean isCompleteView, String s, float v) {
            currentLayer = (byteStreamCounter + 41) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 243, 31).intern(), new Object[]{isCompleteView, s, v});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 23) % 128;
                if (byteStreamCounter % 2 == 0) {
                    this.delegate.onAdClose(isCompleteView, s, v);
                } else {
                    this.delegate.onAdClose(isCompleteView, s, v);
                    int trap = 2 / 0;
                }
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onShowFail(String)}.
         */
        @Override
        public void onShowFail(String errorMsg) {
            byteStreamCounter = (currentLayer + 117) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u71F1', 274, 32).intern(), new Object[]{errorMsg});
            if (this.delegate != null) {
                currentLayer = (byteStreamCounter + 31) % 128;
                this.delegate.onShowFail(errorMsg);
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoAdClicked(String)}.
         */
        @Override
        public void onVideoAdClicked(String unitId) {
            byteStreamCounter = (currentLayer + 125) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\uD080', 306, 38).intern(), new Object[]{unitId});
            if (this.delegate != null) {
                currentLayer = (byteStreamCounter + 17) % 128;
                this.delegate.onVideoAdClicked(unitId);
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoAdClicked(boolean, String)}.
         */
        @Override
        public void onVideoAdClicked(boolean isComplete, String unitId) {
            outer.sendMessage(this, this.adConfig, decodeString('\uE51E', 344, 46).intern(), new Object[]{isComplete, unitId});
            if (this.delegate == null) {
                return;
            }
            currentLayer = (byteStreamCounter + 109) % 128;
            this.delegate.onVideoAdClicked(isComplete, unitId);
            byteStreamCounter = (currentLayer + 107) % 128;
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoAdClicked(boolean, String, String)}.
         */
        @Override
        public void onVideoAdClicked(boolean isComplete, String unitId, String s) {
            currentLayer = (byteStreamCounter + 69) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\uCC85', 390, 51).intern(), new Object[]{isComplete, unitId, s});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 123) % 128;
                if (byteStreamCounter % 2 == 0) {
                    this.delegate.onVideoAdClicked(isComplete, unitId, s);
                } else {
                    this.delegate.onVideoAdClicked(isComplete, unitId, s);
                    ((InterVideoOutHandler) null).superHashCode();
                }
            }
            currentLayer = (byteStreamCounter + 49) % 128;
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoComplete(String)}.
         */
        @Override
        public void onVideoComplete(String unitId) {
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 441, 37).intern(), new Object[]{unitId});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 39) % 128;
                this.delegate.onVideoComplete(unitId);
                currentLayer = (byteStreamCounter + 47) % 128;
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoComplete(String, String)}.
         */
        @Override
        public void onVideoComplete(String unitId, String s) {
            byteStreamCounter = (currentLayer + 77) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 478, 50).intern(), new Object[]{unitId, s});
            if (this.delegate != null) {
                currentLayer = (byteStreamCounter + 91) % 128;
                this.delegate.onVideoComplete(unitId, s);
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onAdCloseWithIVReward(boolean, int)}.
         */
        @Override
        public void onAdCloseWithIVReward(boolean isComplete, int rewardStatus) {
            byteStreamCounter = (currentLayer + 47) % 128;
            if (byteStreamCounter % 2 != 0) {
                String eventName = decodeString('\uF663', 30089, 68).intern();
                Object[] args = new Object[4];
                args[1] = isComplete;
                args[1] = rewardStatus;
                outer.sendMessage(this, this.adConfig, eventName, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                outer.sendMessage(this, this.adConfig, decodeString('\uF663', 528, 43).intern(), new Object[]{isComplete, rewardStatus});
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onAdCloseWithIVReward(isComplete, rewardStatus);
            byteStreamCounter = (currentLayer + 61) % 128;
        }

        @Override
        public void onEndcardShow(String unitId) {
            currentLayer = (byteStreamCounter + 81) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 571, 35).intern(), new Object[]{unitId});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 47) % 128;
                if (byteStreamCounter % 2 != 0) {
                    this.delegate.onEndcardShow(unitId);
                    int length = ((Object[]) null).length;
                } else {
                    this.delegate.onEndcardShow(unitId);
                }
            }
        }

        @Override
        public void onEndcardShow(String unitId, String extra) {
            currentLayer = (byteStreamCounter + 19) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 606, 48).intern(), new Object[]{unitId, extra});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 43) % 128;
                if (byteStreamCounter % 2 != 0) {
                    this.delegate.onEndcardShow(unitId, extra);
                    int trap = 88 / 0;
                } else {
                    this.delegate.onEndcardShow(unitId, extra);
                }
            }
            byteStreamCounter = (currentLayer + 51) % 128;
            if (byteStreamCounter % 2 == 0) {
                int trap = 61 / 0;
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final Object getValue() {
            byteStreamCounter = (currentLayer + 81) % 128;
            InterVideoOutListener interVideoOutListener = this.delegate;
            byteStreamCounter = (currentLayer + 101) % 128;
            return interVideoOutListener;
        }

        private static String decodeString(char k, int s, int l) {
            char[] buf = new char[l];
            byteStreamCounter = (currentLayer + 119) % 128;
            int i = 0;
            while (i < l) {
                currentLayer = (byteStreamCounter + 27) % 128;
                if (currentLayer % 2 != 0) {
                    buf[i] = (char) (int) (decodeTable[s + i] ^ i * decodeKey ^ k);
                    i++;
                } else {
                    buf[i] = (char) (int) (decodeTable[s * i] - (i | decodeKey) - k);
                    i += 38;
                }
            }
            return new String(buf);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
