package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;
import java.util.List;

public final class AdEventBridge3 extends BridgeBase {

    static int seedCounter;
    static int instanceCount = 1;
    private static char[] decodeTable;
    private static long decodeKey;

    /** Reports native ad callbacks and then forwards them to the wrapped listener. */
    class NativeAdHandler implements NativeListener.NativeAdListener, ValueProvider {

        private static int cursorA;
        private static int cursorB = 1;
        private static char shiftKey = '\u0005';
        private static char[] charTable = {};
        private AdEventBridge3 owner = AdEventBridge3.this;
        private NativeListener.NativeAdListener listener;
        private AdContext holder;

        NativeAdHandler(NativeListener.NativeAdListener listener, AdContext data) {
            this.listener = listener;
            this.holder = data;
        }

        @Override public void onAdLoaded(List<Campaign> campaigns, int i) {
            int step = cursorB + 45;
            cursorA = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, holder, decrypt(27, "", (byte ) 18).intern(), campaigns, i);
            if (!(listener == null)) {
                int next = cursorA + 21;
                cursorB = next % 128;
                if (next % 2 != 0) {
                    listener.onAdLoaded(campaigns, i);
                } else {
                    listener.onAdLoaded(campaigns, i);
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override public void onAdLoadError(String s) {
            int step = cursorA + 13;
            cursorB = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, holder, decrypt(30, "", (byte ) 30).intern(), s);
            if (!(listener == null)) {
                int next = cursorB + 43;
                cursorA = next % 128;
                int nextParity = next % 2;
                listener.onAdLoadError(s);
                int after = cursorA + 69;
                cursorB = after % 128;
            }
            int last = cursorA + 17;
            cursorB = last % 128;
            int lastParity = last % 2;
        }

        @Override public void onAdClick(Campaign campaign) {
            int step = cursorB + 69;
            cursorA = step % 128;
            if (step % 2 != 0) {
                String name = decrypt(39, "", (byte ) 79).intern();
                Object[] args = new Object[0];
                args[0] = campaign;
                owner.sendMessage(this, holder, name, args);
                if (listener == null) {
                    return;
                }
            } else {
                owner.sendMessage(this, holder, decrypt(26, "", (byte ) 63).intern(), campaign);
                if (listener == null) {
                    return;
                }
            }
            listener.onAdClick(campaign);
            int next = cursorB + 7;
            cursorA = next % 128;
            int nextParity = next % 2;
        }

        @Override public void onAdFramesLoaded(List<Frame> list) {
            owner.sendMessage(this, holder, decrypt(33, "", (byte ) 52).intern(), list);
            if (!(listener == null)) {
                int step = cursorB + 63;
                cursorA = step % 128;
                int parity = step % 2;
                listener.onAdFramesLoaded(list);
                int next = cursorB + 9;
                cursorA = next % 128;
            }
        }

        @Override public void onLoggingImpression(int i) {
            owner.sendMessage(this, holder, decrypt(36, "", (byte ) 109).intern(), Integer.valueOf(i));
            if (!(listener == null)) {
                int step = cursorB + 45;
                cursorA = step % 128;
                if (step % 2 != 0) {
                    listener.onLoggingImpression(i);
                    int trap = 60 / 0;
                } else {
                    listener.onLoggingImpression(i);
                }
                int next = cursorA + 57;
                cursorB = next % 128;
            }
        }

        @Override public final Object getValue() {
            int step = cursorA + 43;
            cursorB = step % 128;
            int parity = step % 2;
            NativeListener.NativeAdListener current = listener;
            int next = cursorA + 111;
            cursorB = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
                return current;
            }
            return current;
        }

        /** Decodes character pairs through the character grid. */
        private static String decrypt(int byteCount, String input, byte offset) {
            Object source = input;
            int step = cursorA + 111;
            cursorB = step % 128;
            int parity = step % 2;
            if (input != null) {
                source = input.toCharArray();
                int next = cursorA + 69;
                cursorB = next % 128;
                int nextParity = next % 2;
            }
            char[] chars = (char[]) source;
            char[] table = charTable;
            char gridSize = shiftKey;
            char[] result = new char[byteCount];
            if (byteCount % 2 != 0) {
                byteCount--;
                result[byteCount] = (char) (chars[byteCount] - offset);
            }
            if (byteCount > 1) {
                int next = cursorA + 97;
                cursorB = next % 128;
                int index;
                if (next % 2 == 0) {
                    index = 1;
                } else {
                    index = 0;
                }
                for (; index < byteCount; index += 2) {
                    char c1 = chars[index];
                    int pairIndex = index + 1;
                    char c2 = chars[pairIndex];
                    if (c1 == c2) {
                        int same = cursorB + 73;
                        cursorA = same % 128;
                        int sameParity = same % 2;
                        result[index] = (char) (c1 - offset);
                        result[pairIndex] = (char) (c2 - offset);
                    } else {
                        int row1 = com.dralatec.traceback.ads.CharGrid.rowOf(c1, gridSize);
                        int column1 = com.dralatec.traceback.ads.CharGrid.columnOf(c1, gridSize);
                        int row2 = com.dralatec.traceback.ads.CharGrid.rowOf(c2, gridSize);
                        int column2 = com.dralatec.traceback.ads.CharGrid.columnOf(c2, gridSize);
                        if (column1 != column2) {
                            if (row1 == row2) {
                                int sameRow = cursorA + 79;
                                cursorB = sameRow % 128;
                                int sameRowParity = sameRow % 2;
                                int shifted1 = com.dralatec.traceback.ads.CharGrid.shift(column1, gridSize);
                                int shifted2 = com.dralatec.traceback.ads.CharGrid.shift(column2, gridSize);
                                int cell1 = com.dralatec.traceback.ads.CharGrid.cellIndex(row1, shifted1, gridSize);
                                int cell2 = com.dralatec.traceback.ads.CharGrid.cellIndex(row2, shifted2, gridSize);
                                result[index] = table[cell1];
                                result[pairIndex] = table[cell2];
                                int after = cursorA + 69;
                                cursorB = after % 128;
                                int afterParity = after % 2;
                            } else {
                                int cell1 = com.dralatec.traceback.ads.CharGrid.cellIndex(row1, column2, gridSize);
                                int cell2 = com.dralatec.traceback.ads.CharGrid.cellIndex(row2, column1, gridSize);
                                result[index] = table[cell1];
                                result[pairIndex] = table[cell2];
                                int after = cursorB + 121;
                                cursorA = after % 128;
                                int afterParity = after % 2;
                            }
                        } else {
                            int shifted1 = com.dralatec.traceback.ads.CharGrid.shift(row1, gridSize);
                            int shifted2 = com.dralatec.traceback.ads.CharGrid.shift(row2, gridSize);
                            int cell1 = com.dralatec.traceback.ads.CharGrid.cellIndex(shifted1, column1, gridSize);
                            int cell2 = com.dralatec.traceback.ads.CharGrid.cellIndex(shifted2, column2, gridSize);
                            result[index] = table[cell1];
                            result[pairIndex] = table[cell2];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    /** Reports native tracking callbacks and then forwards them to the wrapped listener. */
    class NativeTrackingForwarder implements NativeListener.NativeTrackingListener, ValueProvider {

        private static int counterB = 1;
        private static int counterA;
        private static char[] keyTable = {};
        private AdEventBridge3 owner = AdEventBridge3.this;
        private NativeListener.NativeTrackingListener listener;
        private AdContext context;

        NativeTrackingForwarder(NativeListener.NativeTrackingListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override public boolean onInterceptDefaultLoadingDialog() {
            owner.sendMessage(this, context, decode("",
                                                    new int[]{}, false).intern());
            if (!(listener == null)) {
                int step = counterA + 67;
                counterB = step % 128;
                boolean intercepted;
                if (step % 2 != 0) {
                    intercepted = listener.onInterceptDefaultLoadingDialog();
                } else {
                    intercepted = listener.onInterceptDefaultLoadingDialog();
                    int trap = 14 / 0;
                }
                int next = counterA + 119;
                counterB = next % 128;
                int nextParity = next % 2;
                return intercepted;
            }
            int step = counterB + 97;
            counterA = step % 128;
            int parity = step % 2;
            return false;
        }

        @Override public void onShowLoading(Campaign campaign) {
            int step = counterA + 3;
            counterB = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, context, decode("",
                                                    new int[]{}, true).intern(), campaign);
            if (!(listener == null)) {
                listener.onShowLoading(campaign);
            }
            int next = counterA + 103;
            counterB = next % 128;
            if (next % 2 == 0) {
                ((NativeTrackingForwarder) null).superHashCode();
            }
        }

        @Override public void onDismissLoading(Campaign campaign) {
            int step = counterB + 61;
            counterA = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, context, decode("",
                                                    new int[]{}, false).intern(), campaign);
            if (!(listener == null)) {
                int next = counterB + 99;
                counterA = next % 128;
                if (next % 2 == 0) {
                    listener.onDismissLoading(campaign);
                } else {
                    listener.onDismissLoading(campaign);
                    int trap = 74 / 0;
                }
            }
            int last = counterA + 15;
            counterB = last % 128;
            int lastParity = last % 2;
        }

        @Override public void onStartRedirection(Campaign campaign, String s) {
            int step = counterA + 49;
            counterB = step % 128;
            int parity = step % 2;
            if (parity != 0) {
                owner.sendMessage(this, context, decode("",
                        new int[]{}, false).intern(), campaign, s);
                if (!(listener == null)) {
                    listener.onStartRedirection(campaign, s);
                }
            } else {
                String name = decode("",
                        new int[]{}, false).intern();
                Object[] args = new Object[3];
                args[0] = campaign;
                args[1] = s;
                owner.sendMessage(this, context, name, args);
                if (!(listener == null)) {
                    listener.onStartRedirection(campaign, s);
                }
            }
            int next = counterB + 93;
            counterA = next % 128;
            int nextParity = next % 2;
        }
    }
}
