package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.RewardVideoListener;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

// Mintegral listener wrappers that report each callback before forwarding it

public final class AdEventBridge3 extends BridgeBase {

    static int seedCounter = 0;
    static int guardStep = 1;
    private static char[] decodeTable;
    private static long decodeKey;


    class NativeTrackingForwarder implements NativeListener.NativeTrackingListener, ValueProvider {
        private static int guardState = 1;
        private static int guardCount;
        private AdEventBridge3 owner = AdEventBridge3.this;
        private NativeListener.NativeTrackingListener delegate;
        private AdContext context;

        @Override
        public void onFinishRedirection(Campaign campaign, String s) {
            guardState = (guardCount + 77) % 128;
            if ((guardState & 1) != 0) {
                this.owner.sendMessage(this, this.context, decode("", new int[0], false).intern(), campaign, s);
                if (this.delegate == null) {
                    return;
                }
            } else {
                AdEventBridge3 adEventBridge3 = this.owner;
                AdContext adContext = this.context;
                String name = decode("", new int[0], true).intern();
                Object[] args = new Object[3];
                args[1] = campaign;
                args[0] = s;
                adEventBridge3.sendMessage(this, adContext, name, args);
                if (this.delegate == null) {
                    return;
                }
            }
            guardState = (guardCount + 121) % 128;
            if ((guardState & 1) != 0) {
                this.delegate.onFinishRedirection(campaign, s);
            } else {
                this.delegate.onFinishRedirection(campaign, s);
                ((NativeTrackingForwarder) null).superHashCode();
            }
        }


        @Override
        public void onRedirectionFailed(Campaign campaign, String s) {
            this.owner.sendMessage(this, this.context, decode("", new int[0], false).intern(), campaign, s);
            if (this.delegate != null) {
                guardState = (guardCount + 15) % 128;
                this.delegate.onRedirectionFailed(campaign, s);
                guardState = (guardCount + 71) % 128;
            }
            guardState = (guardCount + 13) % 128;
            if ((guardState & 1) != 0) {
                return;
            }
            int length = ((Object[]) null).length;
        }


        @Override
        public void onDownloadStart(Campaign campaign) {
            guardState = (guardCount + 109) % 128;
            this.owner.sendMessage(this, this.context, decode("", new int[0], false).intern(), campaign);
            if (this.delegate != null) {
                guardState = (guardCount + 23) % 128;
                if ((guardState & 1) == 0) {
                    this.delegate.onDownloadStart(campaign);
                    ((NativeTrackingForwarder) null).superHashCode();
                } else {
                    this.delegate.onDownloadStart(campaign);
                }
            }
        }


        @Override
        public void onDownloadFinish(Campaign campaign) {
            guardState = (guardCount + 91) % 128;
            if ((guardState & 1) == 0) {
                AdEventBridge3 adEventBridge3 = this.owner;
                AdContext adContext = this.context;
                String name = decode("", new int[0], false).intern();
                Object[] args = new Object[1];
                args[1] = campaign;
                adEventBridge3.sendMessage(this, adContext, name, args);
                if (this.delegate != null) {
                    this.delegate.onDownloadFinish(campaign);
                }
            } else {
                this.owner.sendMessage(this, this.context, decode("", new int[0], true).intern(), campaign);
                if (this.delegate != null) {
                    this.delegate.onDownloadFinish(campaign);
                }
            }
            guardState = (guardCount + 121) % 128;
            if ((guardState & 1) != 0) {
                return;
            }
            int length = ((Object[]) null).length;
        }


        @Override
        public void onDownloadProgress(int progress) {
            guardCount = (guardState + 55) % 128;
            if ((guardCount & 1) != 0) {
                AdEventBridge3 adEventBridge3 = this.owner;
                AdContext adContext = this.context;
                String name = decode("", new int[0], false).intern();
                Object[] args = new Object[1];
                args[1] = progress;
                adEventBridge3.sendMessage(this, adContext, name, args);
                if (this.delegate != null) {
                    this.delegate.onDownloadProgress(progress);
                }
            } else {
                this.owner.sendMessage(this, this.context, decode("", new int[0], true).intern(), Integer.valueOf(progress));
                if (this.delegate != null) {
                    this.delegate.onDownloadProgress(progress);
                }
            }
            guardState = (guardCount + 63) % 128;
        }


        @Override
        public final Object getValue() {
            guardState = (guardCount + 49) % 128;
            NativeListener.NativeTrackingListener nativeTrackingListener = this.delegate;
            guardState = (guardCount + 95) % 128;
            if ((guardState & 1) == 0) {
                int length = ((Object[]) null).length;
            }
            return nativeTrackingListener;
        }


        // Rebuilds a string from a slice of the shared char table: optional bit unpacking,
        // rotation, optional reversal and subtraction of an offset.
        private static String decode(String encoded, int[] config, boolean isReverse) {
            byte[] rawData = null;
            guardState = (guardCount + 75) % 128;
            if (encoded != null) {
                guardState = (guardCount + 101) % 128;
                try {
                    if ((guardState & 1) == 0) {
                        rawData = encoded.getBytes("");
                        int zero = 84 / 0;
                    } else {
                        rawData = encoded.getBytes("");
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            int blockStart = config[0];
            int blockLen = config[1];
            int padding = config[2];
            int xorMask = config[3];
            char[] fullKey = charTable;
            char[] keySlice = new char[blockLen];
            System.arraycopy(fullKey, blockStart, keySlice, 0, blockLen);
            char[] workBuffer = keySlice;
            if (rawData != null) {
                guardState = (guardCount + 115) % 128;
                workBuffer = new char[blockLen];
                char prev = 0;
                for (int i = 0; i < blockLen; i++) {
                    char current = (char) (keySlice[i] << 1);
                    if (rawData[i] == 1) {
                        current = (char) (current + 1);
                    }
                    char result = (char) (current - prev);
                    workBuffer[i] = result;
                    prev = result;
                }
            }
            if (xorMask > 0) {
                char[] tempBuf = new char[blockLen];
                System.arraycopy(workBuffer, 0, tempBuf, 0, blockLen);
                System.arraycopy(tempBuf, 0, workBuffer, blockLen - xorMask, xorMask);
                System.arraycopy(tempBuf, xorMask, workBuffer, 0, blockLen - xorMask);
            }
            if (isReverse) {
                guardCount = (guardState + 81) % 128;
                char[] shuffled = new char[blockLen];
                guardCount = (guardState + 111) % 128;
                int i = 0;
                while (i < blockLen) {
                    guardCount = (guardState + 119) % 128;
                    if ((guardCount & 1) != 0) {
                        shuffled[i] = workBuffer[(blockLen << i) * 1];
                        i += 105;
                        continue;
                    }
                    shuffled[i] = workBuffer[blockLen - i - 1];
                    i++;
                }
                workBuffer = shuffled;
            }
            if (padding > 0) {
                guardState = (guardCount + 65) % 128;
                int i = 0;
                while (i < blockLen) {
                    guardCount = (guardState + 3) % 128;
                    if ((guardCount & 1) != 0) {
                        workBuffer[i] = (char) (workBuffer[i] / config[2]);
                        i += 24;
                        continue;
                    }
                    workBuffer[i] = (char) (workBuffer[i] - config[2]);
                    i++;
                }
            }
            return new String(workBuffer);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class RewardVideoForwarder implements RewardVideoListener, ValueProvider {
        private static int guardCounter;
        private static int guardState = 1;
        private static char[] chars;
        private static long key;
        private AdEventBridge3 owner = AdEventBridge3.this;
        private RewardVideoListener delegate;
        private AdContext adUnit;

        static {
            char[] cs = new char[547];
            try {
                ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(cs, 0, 547);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            chars = cs;
            key = -7950081933170974L;
        }

        RewardVideoForwarder(RewardVideoListener delegate, AdContext ctx) {
            this.delegate = delegate;
            this.adUnit = ctx;
        }


        @Override
        public void onVideoLoadSuccess(String s) {
            this.owner.sendMessage(this, this.adUnit, decodeString('\0', 0, 38).intern(), s);
            if (this.delegate != null) {
                guardState = (guardCounter + 69) % 128;
                this.delegate.onVideoLoadSuccess(s);
            }
            guardState = (guardCounter + 19) % 128;
            if ((guardState & 1) == 0) {
                int zero = 80 / 0;
            }
        }


        @Override
        public void onVideoLoadSuccess(String s, String s1) {
            guardCounter = (guardState + 85) % 128;
            this.owner.sendMessage(this, this.adUnit, decodeString((char) 44837, 38, 53).intern(), s, s1);
            if (this.delegate != null) {
                guardState = (guardCounter + 53) % 128;
                this.delegate.onVideoLoadSuccess(s, s1);
            }
        }

    }

}
