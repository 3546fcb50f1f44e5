package com.dralatec.traceback.ads;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.WebViewRequestInterceptor;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends BridgeBase {
    static int opCounter;
    static int stepCounter = 1;
    private static char[] keyChars2 = new char[]{};
    private static long keySeed = 8703914397464601835L;

    public FiveAdBridge(String name, IAgent agent) {
        super(name, agent);
    }

    // Resolves an encoded class name to the matching SDK class, or null if unknown.
    @Override
    final Class loadClassByName(String string) {
        int index = -1;
        switch (string.hashCode()) {
            case -939888073:
                if (string.equals(FiveAdBridge.decryptString2('\uecbd', 18, 12).intern())) {
                    int n2 = opCounter + 79;
                    stepCounter = n2 % 128;
                    int n3 = n2 % 2;
                    index = 2;
                }
                break;
            case -853874964:
                if (string.equals(FiveAdBridge.decryptString2('\ue6ee', 83, 12).intern())) {
                    index = 5;
                }
                break;
            case -624329424:
                if (string.equals(FiveAdBridge.decryptString2('\u0000', 30, 18).intern())) {
                    index = 3;
                }
                break;
            case -189625759:
                if (string.equals(FiveAdBridge.decryptString2('\u0000', 110, 18).intern())) {
                    index = 7;
                }
                break;
            case -6611420:
                if (string.equals(FiveAdBridge.decryptString2('\ufaf9', 95, 15).intern())) {
                    index = 6;
                }
                break;
            case 400045039:
                if (string.equals(FiveAdBridge.decryptString2('\u0ab1', 159, 25).intern())) {
                    index = 10;
                }
                break;
            case 636996201:
                if (string.equals(FiveAdBridge.decryptString2('\u0000', 128, 14).intern())) {
                    index = 8;
                }
                break;
            case 890103511:
                if (string.equals(FiveAdBridge.decryptString2('\u0000', 48, 35).intern())) {
                    int n2 = opCounter + 117;
                    stepCounter = n2 % 128;
                    int n3 = n2 % 2;
                    index = 4;
                }
                break;
            case 1252059573:
                if (string.equals(FiveAdBridge.decryptString2('\u0000', 142, 17).intern())) {
                    index = 9;
                }
                break;
            case 1415969879:
                if (string.equals(FiveAdBridge.decryptString2('\u0000', 195, 16).intern())) {
                    index = 12;
                }
                break;
            case 1508614908:
                if (string.equals(FiveAdBridge.decryptString2('\u0000', 184, 11).intern())) {
                    index = 11;
                }
                break;
            case 1942443945:
                if (string.equals(FiveAdBridge.decryptString2('\uc0fe', 6, 12).intern())) {
                    index = 1;
                }
                break;
            case 2104624789:
                if (string.equals(FiveAdBridge.decryptString2('\u9203', 0, 6).intern())) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return WebViewRequestInterceptor.class;
            case 11:
                return FiveAdState.class;
            case 12:
                return ListenerBridge.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> getHandlers() {
        HashMap hashMap = new HashMap();
        FiveAdBridge _self = this;
        hashMap.put(FiveAdBridge.decryptString2('\ucdf4', 211, 20).intern(), new BridgeBase.Handler2(){

            @Override
            public Object call(List<Object> list, AdContext adContext) {
                FiveAdConfig fiveAdConfig = (FiveAdConfig)list.get((int)0L);
                return fiveAdConfig.appId;
            }
        });
        hashMap.put(FiveAdBridge.decryptString2('\u4df7', 231, 24).intern(), new BridgeBase.Handler2(){

            @Override
            public Object call(List<Object> list, AdContext adContext) {
                FiveAdInterface fiveAdInterface = (FiveAdInterface)list.get((int)0L);
                return fiveAdInterface.getSlotId();
            }
        });
        hashMap.put(FiveAdBridge.decryptString2('\ua6bd', 255, 21).intern(), new BridgeBase.Handler2(){

            @Override
            public Object call(List<Object> list, AdContext adContext) {
                FiveAdInterface fiveAdInterface = (FiveAdInterface)list.get((int)0L);
                return fiveAdInterface.getFiveAdTag();
            }
        });
        hashMap.put(FiveAdBridge.decryptString2('\u1387', 276, 30).intern(), new BridgeBase.Handler2(){

            @Override
            public Object call(List<Object> list, AdContext adContext) {
                FiveAdInterface fiveAdInterface = (FiveAdInterface)list.get((int)0L);
                return fiveAdInterface.getCreativeType();
            }
        });
        hashMap.put(FiveAdBridge.decryptString2('\u0000', 306, 29).intern(), new BridgeBase.Handler2(){

            @Override
            public Object call(List<Object> list, AdContext adContext) {
                FiveAdInterface fiveAdInterface = (FiveAdInterface)list.get((int)0L);
                return fiveAdInterface.getAdParameter();
            }
        });
        hashMap.put(FiveAdBridge.decryptString2('\ua127', 335, 26).intern(), new BridgeBase.Handler2(){

            @Override
            public Object call(List<Object> list, AdContext adContext) {
                FiveAdInterface fiveAdInterface = (FiveAdInterface)list.get((int)0L);
                return fiveAdInterface.getListener();
            }
        });
        hashMap.put(FiveAdBridge.decryptString2('\u0000', 361, 26).intern(), new BridgeBase.Handler2(){

            @Override
            public Object call(List<Object> list, AdContext adContext) {
                FiveAdInterface fiveAdInterface = (FiveAdInterface)list.get((int)0L);
                FiveAdListener fiveAdListener = (FiveAdListener)list.get((int)1L);
                fiveAdInterface.setListener(fiveAdListener);
                return null;
            }
        });
        hashMap.put(FiveAdBridge.decryptString2('\u0000', 387, 18).intern(), new BridgeBase.Handler2(){

            @Override
            public Object call(List<Object> list, AdContext adContext) {
                return FiveAd.getSingleton();
            }
        });
        hashMap.put(FiveAdBridge.decryptString2('\u4084', 405, 22).intern(), new BridgeBase.Handler2(){

            @Override
            public Object call(List<Object> list, AdContext adContext) {
                FiveAdListener fiveAdListener = (FiveAdListener)list.get((int)0L);
                return _self.new ListenerBridge(fiveAdListener, adContext);
            }
        });
        hashMap.put(FiveAdBridge.decryptString2('\u86f0', 427, 35).intern(), new BridgeBase.Handler2(){

            @Override
            public Object call(List<Object> list, AdContext adContext) {
                FiveAdCustomLayout fiveAdCustomLayout = (FiveAdCustomLayout)list.get((int)0L);
                return fiveAdCustomLayout.getAdvertiserName();
            }
        });
        int n2 = 109;
        int n3 = stepCounter;
        opCounter = (n2 += n3) % 128;
        if (n2 % 2 != 0) {
            int n4 = 94 / 0;
        }
        return hashMap;
    }

    @Override
    public final String getDefaultSessionId() {
        String object = new StringBuilder().append(FiveAd.getSdkVersion()).toString();
        int n2 = 117;
        int n3 = opCounter;
        stepCounter = (n2 += n3) % 128;
        n2 = n2 < 0 ? n2 % 2 : 0;
        return object;
    }

    // Decodes an encoded string from the key table at the given offset and length.
    private static String decryptString2(char c2, int n2, int n3) {
        int n4 = 115;
        int n5 = stepCounter;
        opCounter = (n4 += n5) % 128;
        n4 = n4 < 0 ? n4 % 2 : 0;
        char[] cArray = new char[n3];
        for (int i2 = 0; i2 < n3; ++i2) {
            int n6 = 47;
            int n7 = opCounter;
            stepCounter = (n6 += n7) % 128;
            n6 = n6 < 0 ? n6 % 2 : 0;
            cArray[i2] = (char)((long)keyChars2[i2 + n2] ^ (long)i2 * keySeed ^ (long)c2);
        }
        String string = new String(cArray);
        int n8 = 79;
        n5 = stepCounter;
        opCounter = (n8 += n5) % 128;
        n8 = n8 < 0 ? n8 % 2 : 0;
        return string;
    }

    // Reports every ad event to the bridge before forwarding it to the wrapped listener.
    class ListenerBridge
    implements FiveAdListener,
    ValueProvider {
        private FiveAdBridge owner;
        private FiveAdListener listener;
        private AdContext context;
        private static int callCounter = 1;
        private static int stepCounter;
        private static char[] keyChars = new char[]{};
        private static long keySeed = -4059130575353118552L;

        ListenerBridge(FiveAdListener fiveAdListener, AdContext adContext) {
            this.owner = FiveAdBridge.this;
            this.listener = fiveAdListener;
            this.context = adContext;
        }

        @Override
        public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
            int n2 = stepCounter + 79;
            callCounter = n2 % 128;
            int n3 = n2 % 2;
            if (n3 != 0) {
                this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u2e15', 0, 27).intern(), fiveAdInterface);
                if (this.listener != null) {
                    this.listener.onFiveAdLoad(fiveAdInterface);
                }
            } else {
                String message = ListenerBridge.decryptString('\u2e15', 0, 115).intern();
                Object[] args = new Object[0];
                args[0] = fiveAdInterface;
                this.owner.sendMessage(this, this.context, message, args);
                if (this.listener != null) {
                    this.listener.onFiveAdLoad(fiveAdInterface);
                }
            }
            int n4 = stepCounter + 85;
            callCounter = n4 % 128;
            int n5 = n4 % 2;
        }

        @Override
        public void onFiveAdError(FiveAdInterface fiveAdInterface, FiveAdListener.ErrorCode errorCode) {
            this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u0000', 27, 28).intern(), fiveAdInterface, errorCode);
            if (this.listener != null) {
                int n2 = 17;
                int n3 = stepCounter;
                callCounter = (n2 += n3) % 128;
                n2 = n2 < 0 ? n2 % 2 : 0;
                this.listener.onFiveAdError(fiveAdInterface, errorCode);
                n2 = 83;
                n3 = stepCounter;
                callCounter = (n2 += n3) % 128;
                n2 = n2 < 0 ? n2 % 2 : 0;
            }
        }

        @Override
        public void onFiveAdClick(FiveAdInterface fiveAdInterface) {
            int n2 = 53;
            int n3 = callCounter;
            stepCounter = (n2 += n3) % 128;
            int n4 = n2 % 2;
            this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u0000', 55, 28).intern(), fiveAdInterface);
            int n5 = this.listener != null ? 48 : 63;
            if (n5 != 48) {
                return;
            }
            int n6 = stepCounter + 65;
            callCounter = n6 % 128;
            if (n6 % 2 == 0) {
                this.listener.onFiveAdClick(fiveAdInterface);
                int n7 = 18 / 0;
            } else {
                this.listener.onFiveAdClick(fiveAdInterface);
            }
        }

        @Override
        public void onFiveAdClose(FiveAdInterface fiveAdInterface) {
            int n2 = callCounter + 31;
            stepCounter = n2 % 128;
            if (n2 % 2 == 0) {
                this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u417d', 83, 28).intern(), fiveAdInterface);
                if (this.listener != null) {
                    this.listener.onFiveAdClose(fiveAdInterface);
                }
            } else {
                String message = ListenerBridge.decryptString('\u417d', 105, 105).intern();
                Object[] args = new Object[0];
                args[0] = fiveAdInterface;
                this.owner.sendMessage(this, this.context, message, args);
                if (this.listener != null) {
                    this.listener.onFiveAdClose(fiveAdInterface);
                }
            }
            int n3 = stepCounter + 61;
            callCounter = n3 % 128;
            int n4 = n3 % 2;
        }

        @Override
        public void onFiveAdStart(FiveAdInterface fiveAdInterface) {
            int n2 = callCounter + 49;
            stepCounter = n2 % 128;
            if (n2 % 2 != 0) {
                this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u12ff', 1, 6).intern(), fiveAdInterface);
                if (this.listener == null) return;
            } else {
                this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u12ff', 111, 28).intern(), fiveAdInterface);
                if (this.listener == null) return;
            }
            this.listener.onFiveAdStart(fiveAdInterface);
            int n3 = stepCounter + 59;
            callCounter = n3 % 128;
            int n4 = n3 % 2;
        }

        @Override
        public void onFiveAdPause(FiveAdInterface fiveAdInterface) {
            int n2 = 107;
            int n3 = callCounter;
            stepCounter = (n2 += n3) % 128;
            int n4 = n2 % 2;
            this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u3ee0', 139, 28).intern(), fiveAdInterface);
            int n5 = this.listener != null ? 32 : 34;
            if (n5 != 32) return;
            this.listener.onFiveAdPause(fiveAdInterface);
            n3 = 53;
            n2 = callCounter;
            stepCounter = (n3 += n2) % 128;
            n3 = n3 < 0 ? n3 % 2 : 0;
        }

        @Override
        public void onFiveAdResume(FiveAdInterface fiveAdInterface) {
            int n2 = callCounter + 81;
            stepCounter = n2 % 128;
            int n3 = n2 % 2;
            if (n3 == 0) {
                this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u1038', 167, 29).intern(), fiveAdInterface);
                if (this.listener != null) {
                    this.listener.onFiveAdResume(fiveAdInterface);
                }
            } else {
                String message = ListenerBridge.decryptString('\u1038', 11507, 103).intern();
                Object[] args = new Object[1];
                args[1] = fiveAdInterface;
                this.owner.sendMessage(this, this.context, message, args);
                if (this.listener != null) {
                    this.listener.onFiveAdResume(fiveAdInterface);
                }
            }
            int n5 = 107;
            int n4 = callCounter;
            stepCounter = (n5 += n4) % 128;
            n5 = n5 < 0 ? n5 % 2 : 0;
        }

        @Override
        public void onFiveAdViewThrough(FiveAdInterface fiveAdInterface) {
            int n2 = 27;
            int n3 = stepCounter;
            callCounter = (n2 += n3) % 128;
            int n4 = n2 % 2;
            if (n4 != 0) {
                this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u7532', 196, 34).intern(), fiveAdInterface);
                if (this.listener == null) return;
            } else {
                String message = ListenerBridge.decryptString('\u7532', 7551, 99).intern();
                Object[] args = new Object[0];
                args[1] = fiveAdInterface;
                this.owner.sendMessage(this, this.context, message, args);
                if (this.listener == null) return;
            }
            this.listener.onFiveAdViewThrough(fiveAdInterface);
            int n8 = 95;
            n4 = callCounter;
            stepCounter = (n8 += n4) % 128;
            n8 = n8 < 0 ? n8 % 2 : 0;
        }

        @Override
        public void onFiveAdReplay(FiveAdInterface fiveAdInterface) {
            int n2 = 111;
            int n3 = stepCounter;
            callCounter = (n2 += n3) % 128;
            int n4 = n2 % 2;
            if (n4 == 0) {
                String message = ListenerBridge.decryptString('\0', 18233, 120).intern();
                Object[] args = new Object[0];
                args[0] = fiveAdInterface;
                this.owner.sendMessage(this, this.context, message, args);
                if (this.listener == null) return;
            } else {
                this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\0', 230, 29).intern(), fiveAdInterface);
                if (this.listener == null) return;
            }
            this.listener.onFiveAdReplay(fiveAdInterface);
            int n8 = 15;
            n4 = callCounter;
            stepCounter = (n8 += n4) % 128;
            n8 = n8 < 0 ? n8 % 2 : 0;
        }

        @Override
        public void onFiveAdImpressionImage(FiveAdInterface fiveAdInterface) {
            int n2 = 63;
            int n3 = stepCounter;
            callCounter = (n2 += n3) % 128;
            int n4 = n2 % 2;
            this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u853f', 259, 38).intern(), fiveAdInterface);
            int n5 = this.listener != null ? 1 : 0;
            if (n5 != 0) {
                int n6 = stepCounter + 23;
                callCounter = n6 % 128;
                if (n6 % 2 != 0) {
                    this.listener.onFiveAdImpressionImage(fiveAdInterface);
                } else {
                    this.listener.onFiveAdImpressionImage(fiveAdInterface);
                    int n7 = 2 / 0;
                }
            }
            n2 = 115;
            n3 = stepCounter;
            callCounter = (n2 += n3) % 128;
            n2 = n2 < 0 ? n2 % 2 : 0;
        }

        @Override
        public void onFiveAdStall(FiveAdInterface fiveAdInterface) {
            int n2 = 1;
            int n3 = stepCounter;
            callCounter = (n2 += n3) % 128;
            if (n2 % 2 == 0) {
                String message = ListenerBridge.decryptString('\u18a5', 21309, 46).intern();
                Object[] args = new Object[1];
                args[1] = fiveAdInterface;
                this.owner.sendMessage(this, this.context, message, args);
                if (this.listener == null) return;
            } else {
                this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u18a5', 297, 28).intern(), fiveAdInterface);
                if (this.listener == null) return;
            }
            this.listener.onFiveAdStall(fiveAdInterface);
            int n4 = 109;
            int n5 = callCounter;
            stepCounter = (n4 += n5) % 128;
            n4 = n4 < 0 ? n4 % 2 : 0;
        }

        @Override
        public void onFiveAdRecover(FiveAdInterface fiveAdInterface) {
            this.owner.sendMessage(this, this.context, ListenerBridge.decryptString('\u3aa0', 325, 30).intern(), fiveAdInterface);
            int n2 = this.listener == null ? 1 : 0;
            if (n2 == 0) {
                int n3 = 111;
                int n4 = callCounter;
                stepCounter = (n3 += n4) % 128;
                n3 = n3 < 0 ? n3 % 2 : 0;
                this.listener.onFiveAdRecover(fiveAdInterface);
            }
            int n5 = 17;
            int n6 = callCounter;
            stepCounter = (n5 += n6) % 128;
            if (n5 % 2 != 0) {
                int n7 = 62 / 0;
            }
        }

        @Override
        public final Object getValue() {
            int n2 = 7;
            int n3 = stepCounter;
            callCounter = (n2 += n3) % 128;
            int n4 = n2 % 2;
            FiveAdListener fiveAdListener = this.listener;
            int n5 = stepCounter + 3;
            callCounter = n5 % 128;
            if (n5 % 2 == 0) {
                int n6 = 49 / 0;
            }
            return fiveAdListener;
        }

        // Decodes an encoded string from this class's key table at the given offset and length.
        private static String decryptString(char c2, int n2, int n3) {
            char[] cArray = new char[n3];
            int i2 = 0;
            while (i2 < n3) {
                int n4 = callCounter + 83;
                stepCounter = n4 % 128;
                if (n4 % 2 != 0) {
                    cArray[i2] = (char)(((long)keyChars[n2 >>> i2] | (long)i2 / keySeed) + (long)c2);
                    i2 += 31;
                } else {
                    cArray[i2] = (char)((long)keyChars[i2 + n2] ^ (long)i2 * keySeed ^ (long)c2);
                    i2++;
                }
                int n7 = 79;
                int n8 = callCounter;
                stepCounter = (n7 += n8) % 128;
                n7 = n7 < 0 ? n7 % 2 : 0;
            }
            return new String(cArray);
        }
    }
}
