package com.dralatec.traceback.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bridges the Facebook Audience Network ad classes and listeners to the agent.
 */
public final class FacebookAdBridge extends BridgeBase
{
    static int nextState = 1;
    static int lastState;
    private static char[] charTable;
    private static long keyLong;

    public FacebookAdBridge(final String className, final IAgent iAgent) {
        super(className, iAgent);
    }

    @Override
    final Class loadClassByName(final String className) {
        int hashCode = className.hashCode();
        int index = 0;
        switch (hashCode) {
            case -2107186802:
                if (className.equals(decodeString('\0', 294, 16).intern())) {
                    int state = nextState + 49;
                    lastState = state % 128;
                    if (state % 2 != 0) {
                        index = 19;
                        break;
                    }
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -1585374524:
                if (!className.equals(decodeString('\u72a2', 127, 23).intern())) {
                    index = 1;
                }
                if (index != 1) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -1513928064:
                if (className.equals(decodeString('\0', 188, 40).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1282232751:
                if (className.equals(decodeString('\u74ed', 342, 24).intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -1256969519:
                if (className.equals(decodeString('\u470d', 310, 20).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case -837791748:
                if ((className.equals(decodeString('\0', 366, 18).intern()) ? 63 : 78) != 78) {
                    int state = nextState + 29;
                    lastState = state % 128;
                    int parity = state % 2;
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case -501313640:
                if (className.equals(decodeString('\0', 228, 20).intern())) {
                    int state = lastState + 3;
                    nextState = state % 128;
                    if (state % 2 == 0) {
                        index = 14;
                        break;
                    }
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -498709917:
                if (className.equals(decodeString('\0', 91, 22).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -105717264:
                if (className.equals(decodeString('\ub67f', 150, 15).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -104778602:
                if (className.equals(decodeString('\0', 405, 25).intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case 2115:
                if ((className.equals(decodeString('\u7da3', 0, 2).intern()) ? 0 : 1) != 1) {
                    break;
                }
                index = -1;
                break;
            case 289409084:
                {
                    if (className.equals(decodeString('\u1fc3', 57, 15).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = -1;
                        break;
                    }
                    int state = nextState + 29;
                    lastState = state % 128;
                    int parity = state % 2;
                    index = 6;
                    break;
                }
            case 320151695:
                if ((className.equals(decodeString('\0', 113, 14).intern()) ? 81 : 87) != 81) {
                    index = -1;
                    break;
                }
                index = 9;
                break;
            case 435867927:
                if ((className.equals(decodeString('\uba7a', 430, 21).intern()) ? 17 : 44) != 17) {
                    index = -1;
                    break;
                }
                index = 26;
                break;
            case 488344453:
                if (className.equals(decodeString('\0', 11, 7).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 535330969:
                if (className.equals(decodeString('\0', 165, 23).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 553704929:
                if (className.equals(decodeString('\0', 72, 19).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 783849221:
                if (className.equals(decodeString('\uada2', 330, 12).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1165508119:
                if (className.equals(decodeString('\ud361', 18, 10).intern())) {
                    int state = lastState + 9;
                    nextState = state % 128;
                    if ((state % 2 == 0 ? 48 : 64) != 64) {
                        index = 3;
                        break;
                    }
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1237162638:
                if (className.equals(decodeString('\0', 384, 21).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1476063628:
                if (className.equals(decodeString('\u566e', 2, 9).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1838933446:
                if (className.equals(decodeString('\0', 260, 14).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 1908493505:
                if (className.equals(decodeString('\0', 34, 23).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1955913096:
                if (className.equals(decodeString('\0', 28, 6).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 2035065003:
                if (className.equals(decodeString('\0', 248, 12).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 2035668095:
                if ((className.equals(decodeString('\uc2ad', 282, 12).intern()) ? 70 : 37) != 37) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 2110329530:
                if (className.equals(decodeString('\uada3', 274, 8).intern())) {
                    index = 1;
                }
                if (index != 1) {
                    index = -1;
                    break;
                }
                index = 17;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                {
                    int state = lastState + 45;
                    nextState = state % 128;
                    if (state % 2 == 0) {
                        try {
                            ((FacebookAdBridge) null).superHashCode();
                            return InterstitialAd.class;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    return InterstitialAd.class;
                }
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return AdListenerBridge.class;
            case 22:
                return InterstitialAdListenerBridge.class;
            case 23:
                return NativeAdListenerBridge.class;
            case 24:
                return ViewReferenceMap.class;
            case 25:
                return RewardedVideoListenerBridge.class;
            case 26:
                return ReceiverBridge.findBroadcastClass();
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        final Map<String, Handler2> hashMap = new HashMap<>();
        hashMap.put(decodeString('\ue7b3', 451, 24).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return getViewPlacementId((AdView) list.get(0));
            }
        });
        hashMap.put(decodeString('\u6e39', 475, 20).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return getAdPlacementId((Ad) list.get(0));
            }
        });
        final FacebookAdBridge facebookAdBridge = this;
        hashMap.put(decodeString('\u9bc8', 495, 18).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return createAdListenerBridge(facebookAdBridge, (AdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decodeString('\0', 513, 13).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                setAdViewListener((AdView) list.get(0), (AdListenerBridge) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeString('\0', 526, 37).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return getShortConstant();
            }
        });
        hashMap.put(decodeString('\0', 563, 42).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return getLongConstant();
            }
        });
        hashMap.put(decodeString('\0', 605, 30).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return createInterstitialListenerBridge(facebookAdBridge, (InterstitialAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decodeString('\0', 635, 24).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                setInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdListenerBridge) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeString('\0', 659, 16).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return getDynamicLoader();
            }
        });
        hashMap.put(decodeString('\ua187', 675, 16).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return getPlacementType((AdAdapter) list.get(0));
            }
        });
        hashMap.put(decodeString('\0', 691, 24).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return createNativeListenerBridge(facebookAdBridge, (NativeAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decodeString('\0', 715, 27).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return createViewReferenceMap(facebookAdBridge, (WeakHashMap) list.get(0), adContext);
            }
        });
        hashMap.put(decodeString('\0', 742, 31).intern(), new Handler2() {
            @Override
            public final Object call(final List<Object> list, final AdContext adContext) {
                return createRewardedVideoListenerBridge(facebookAdBridge, (RewardedVideoAdListener) list.get(0), adContext);
            }
        });
        int state = nextState + 45;
        lastState = state % 128;
        int parity = state % 2;
        return hashMap;
    }

    @Override
    public final String getDefaultSessionId() {
        int state = nextState + 83;
        lastState = state % 128;
        int branch = state % 2 != 0 ? 1 : 0;
        String version;
        found: {
            failed: {
                Throwable error;
                try {
                    if (branch == 0) {
                        version = (String) getAgent().getFirstFieldOfType(AdSdkVersion.class, String.class).get(null);
                        break found;
                    }
                    version = (String) getAgent().getFirstFieldOfType(AdSdkVersion.class, String.class).get(null);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                try {
                    try {
                        int length = ((Object[]) null).length;
                        break found;
                    } catch (Throwable t) {
                        error = t;
                    }
                } catch (Throwable t) {
                    throw t;
                }
            }
            // Retry the SDK version field, then fall back to the build configuration.
            try {
                return (String) getAgent().getFirstFieldOfType(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable t) {
                try {
                    return getAgent().getFirstString(BuildConfig.class, decodeString('\0', 773, 11).intern());
                } catch (Throwable t2) {
                    return null;
                }
            }
        }
        int state2 = lastState + 7;
        nextState = state2 % 128;
        int parity = state2 % 2;
        return version;
    }

    static String getViewPlacementId(final AdView adView) {
        int state = lastState + 75;
        nextState = state % 128;
        String placementId;
        if ((state % 2 == 0 ? 0 : 1) != 0) {
            placementId = adView.getPlacementId();
        } else {
            placementId = adView.getPlacementId();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int state2 = lastState + 61;
        nextState = state2 % 128;
        int parity = state2 % 2;
        return placementId;
    }

    static String getAdPlacementId(final Ad ad) {
        int state = lastState + 69;
        nextState = state % 128;
        String placementId;
        if ((state % 2 == 0 ? 0 : 1) != 0) {
            placementId = ad.getPlacementId();
        } else {
            placementId = ad.getPlacementId();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return placementId;
    }

    static AdListenerBridge createAdListenerBridge(final FacebookAdBridge bridge, final AdListener listener, final AdContext adContext) {
        AdListenerBridge listenerBridge = bridge.new AdListenerBridge(listener, adContext);
        int state = lastState + 65;
        nextState = state % 128;
        if ((state % 2 == 0 ? 3 : 55) != 3) {
            return listenerBridge;
        }
        try {
            int length = ((Object[]) null).length;
            return listenerBridge;
        } catch (Throwable t) {
            throw t;
        }
    }

    static void setAdViewListener(final AdView adView, final AdListenerBridge listenerBridge) {
        int state = lastState + 93;
        nextState = state % 128;
        int parity = state % 2;
        adView.setAdListener(listenerBridge);
        int state2 = nextState + 61;
        lastState = state2 % 128;
        int parity2 = state2 % 2;
    }

    static String getShortConstant() {
        int state = lastState + 95;
        nextState = state % 128;
        int parity = state % 2;
        String value = decodeString('\0', 784, 8).intern();
        int state2 = lastState + 49;
        nextState = state2 % 128;
        if ((state2 % 2 == 0 ? 50 : 88) != 88) {
            try {
                int quotient = 31 / 0;
                return value;
            } catch (Throwable t) {
                throw t;
            }
        }
        return value;
    }

    static String getLongConstant() {
        int state = lastState + 121;
        nextState = state % 128;
        int parity = state % 2;
        String value = decodeString('\uec6b', 792, 34).intern();
        int state2 = lastState + 29;
        nextState = state2 % 128;
        if ((state2 % 2 == 0 ? 83 : 43) != 83) {
            return value;
        }
        try {
            ((FacebookAdBridge) null).superHashCode();
            return value;
        } catch (Throwable t) {
            throw t;
        }
    }

    static InterstitialAdListenerBridge createInterstitialListenerBridge(final FacebookAdBridge bridge, final InterstitialAdListener listener, final AdContext adContext) {
        InterstitialAdListenerBridge listenerBridge = bridge.new InterstitialAdListenerBridge(listener, adContext);
        int state = nextState + 79;
        lastState = state % 128;
        if ((state % 2 != 0 ? 69 : 31) != 69) {
            return listenerBridge;
        }
        try {
            int length = ((Object[]) null).length;
            return listenerBridge;
        } catch (Throwable t) {
            throw t;
        }
    }

    static void setInterstitialListener(final InterstitialAd interstitialAd, final InterstitialAdListenerBridge listenerBridge) {
        int state = nextState + 85;
        lastState = state % 128;
        if ((state % 2 != 0 ? 97 : 82) != 82) {
            interstitialAd.setAdListener(listenerBridge);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            interstitialAd.setAdListener(listenerBridge);
        }
        int state2 = nextState + 63;
        lastState = state2 % 128;
        int parity = state2 % 2;
    }

    static DynamicLoader getDynamicLoader() {
        int state = nextState + 43;
        lastState = state % 128;
        int parity = state % 2;
        DynamicLoader dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        int state2 = lastState + 107;
        nextState = state2 % 128;
        if ((state2 % 2 == 0 ? 0 : 1) != 0) {
            return dynamicLoader;
        }
        try {
            int length = ((Object[]) null).length;
            return dynamicLoader;
        } catch (Throwable t) {
            throw t;
        }
    }

    static AdPlacementType getPlacementType(final AdAdapter adAdapter) {
        int state = lastState + 79;
        nextState = state % 128;
        AdPlacementType placementType;
        if ((state % 2 == 0 ? 67 : 34) != 34) {
            placementType = adAdapter.getPlacementType();
            try {
                int quotient = 30 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            placementType = adAdapter.getPlacementType();
        }
        return placementType;
    }

    static NativeAdListenerBridge createNativeListenerBridge(final FacebookAdBridge bridge, final NativeAdListener listener, final AdContext adContext) {
        NativeAdListenerBridge listenerBridge = bridge.new NativeAdListenerBridge(listener, adContext);
        int state = nextState + 21;
        lastState = state % 128;
        int parity = state % 2;
        return listenerBridge;
    }

    static WeakHashMap createViewReferenceMap(final FacebookAdBridge bridge, final WeakHashMap map, final AdContext adContext) {
        ViewReferenceMap referenceMap = bridge.new ViewReferenceMap(map, adContext);
        int state = nextState + 29;
        lastState = state % 128;
        if ((state % 2 != 0 ? 23 : 86) != 86) {
            try {
                int quotient = 80 / 0;
                return referenceMap;
            } catch (Throwable t) {
                throw t;
            }
        }
        return referenceMap;
    }

    static RewardedVideoListenerBridge createRewardedVideoListenerBridge(final FacebookAdBridge bridge, final RewardedVideoAdListener listener, final AdContext adContext) {
        RewardedVideoListenerBridge listenerBridge = bridge.new RewardedVideoListenerBridge(listener, adContext);
        int state = lastState + 75;
        nextState = state % 128;
        if ((state % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((FacebookAdBridge) null).superHashCode();
                return listenerBridge;
            } catch (Throwable t) {
                throw t;
            }
        }
        return listenerBridge;
    }

    // Decodes a string from the character table at the given offset.
    static String decodeString(final char c, final int n, final int n2) {
        int state = nextState + 103;
        lastState = state % 128;
        if (state % 2 != 0) {}
        int i = 0;
        final char[] array = new char[n2];
        while (i < n2) {
            int loopState = nextState + 17;
            lastState = loopState % 128;
            if ((loopState % 2 != 0 ? 98 : 39) != 98) {
                array[i] = (char) (int) (charTable[n + i] ^ i * keyLong ^ c);
                i++;
                continue;
            }
            array[i] = (char) (int) (charTable[n % i] * (i | keyLong) & c);
            i += 4;
        }
        return new String(array);
    }

    static {
        try {
            char[] table = new char[826];
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(table, 0, 826);
            charTable = table;
            keyLong = -5663015117284232776L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    class AdListenerBridge implements AdListener, ValueProvider
    {
        private static int flagC = 1;
        private static short[] shortTable;
        private static int lastState;
        private static int offset = 88;
        private static byte[] byteTable = {};
        private static int keyA = 365924506;
        private static int keyB = 1877826484;
        private FacebookAdBridge owner = FacebookAdBridge.this;
        private AdListener delegate;
        private AdContext session;

        AdListenerBridge(final AdListener delegate, final AdContext session) {
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public void onError(final Ad ad, final AdError adError) {
            int state = lastState + 59;
            flagC = state % 128;
            int parity = state % 2;
            FacebookAdBridge bridge = this.owner;
            AdContext context = this.session;
            String event = decodeText((byte) 0, (short) 54, -365924506, -89, -1877826419).intern();
            Object[] args = new Object[2];
            args[0] = ad;
            int one = 1;
            args[1] = adError;
            bridge.sendMessage(this, context, event, args);
            if ((this.delegate != null ? 30 : 84) == 30) {
                int state2 = flagC + 9;
                lastState = state2 % 128;
                if ((state2 % 2 != 0 ? 0 : one) != 0) {
                    this.delegate.onError(ad, adError);
                } else {
                    this.delegate.onError(ad, adError);
                    try {
                        ((AdListenerBridge) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
        }

        @Override
        public void onAdLoaded(final Ad ad) {
            int state = flagC + 39;
            lastState = state % 128;
            if ((state % 2 != 0 ? 1 : 0) != 1) {
                this.owner.sendMessage(this, this.session, decodeText((byte) 0, (short) -69, -365924488, -89, -1877826419).intern(), ad);
                if ((this.delegate != null ? 67 : 38) == 67) {
                    this.delegate.onAdLoaded(ad);
                }
            } else {
                FacebookAdBridge bridge = this.owner;
                AdContext context = this.session;
                String event = decodeText((byte) 0, (short) 112, -365924488, 25, -1877826419).intern();
                Object[] args = new Object[1];
                args[0] = ad;
                bridge.sendMessage(this, context, event, args);
                if ((this.delegate != null ? 73 : 31) != 31) {
                    this.delegate.onAdLoaded(ad);
                }
            }
            int state2 = flagC + 45;
            lastState = state2 % 128;
            if ((state2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 99 / 0;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onAdClicked(final Ad ad) {
            int state = flagC + 101;
            lastState = state % 128;
            int parity = state % 2;
            int zero = 0;
            if (parity != 0) {
                this.owner.sendMessage(this, this.session, decodeText((byte) 1, (short) 30, -365924467, 46, -1877826419).intern(), ad);
                if ((this.delegate != null ? 94 : 8) != 8) {
                    this.delegate.onAdClicked(ad);
                }
            } else {
                this.owner.sendMessage(this, this.session, decodeText((byte) 0, (short) -61, -365924467, -89, -1877826419).intern(), ad);
                if ((this.delegate != null ? 96 : 88) != 88) {
                    this.delegate.onAdClicked(ad);
                }
            }
            int state2 = lastState + 103;
            flagC = state2 % 128;
            if ((state2 % 2 != 0 ? 1 : zero) != 1) {
                try {
                    ((AdListenerBridge) null).superHashCode();
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onLoggingImpression(final Ad ad) {
            FacebookAdBridge bridge = this.owner;
            AdContext context = this.session;
            String event = decodeText((byte) 0, (short) 7, -365924445, -89, -1877826419).intern();
            int one = 1;
            bridge.sendMessage(this, context, event, ad);
            if ((this.delegate != null ? 90 : 87) != 87) {
                int state = lastState + 121;
                flagC = state % 128;
                if ((state % 2 != 0 ? 0 : one) != 0) {
                    this.delegate.onLoggingImpression(ad);
                    try {
                        int quotient = 52 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    this.delegate.onLoggingImpression(ad);
                }
            }
            int state2 = flagC + 33;
            lastState = state2 % 128;
            if (state2 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public final Object getValue() {
            int state = lastState + 17;
            flagC = state % 128;
            int parity = state % 2;
            AdListener listener = this.delegate;
            int state2 = flagC + 51;
            lastState = state2 % 128;
            if ((state2 % 2 != 0 ? 30 : 63) != 30) {
                return listener;
            }
            try {
                ((AdListenerBridge) null).superHashCode();
                return listener;
            } catch (Throwable t) {
                throw t;
            }
        }

        private static String decodeText(final byte b, final short n, final int n2, final int n3, final int n4) {
            StringBuilder sb = new StringBuilder();
            int length = n3 + offset;
            int fromTable;
            if ((length == -1 ? 1 : 0) != 1) {
                fromTable = 0;
            } else {
                fromTable = 1;
            }
            if ((fromTable != 0 ? 1 : 0) != 0) {
                if ((byteTable != null ? 1 : 0) != 1) {
                    length = (short) (shortTable[keyA + n2] + offset);
                } else {
                    length = (byte) (byteTable[keyA + n2] + offset);
                }
            }
            if (length > 0) {
                int state = lastState + 59;
                flagC = state % 128;
                int position;
                int adjust;
                if (state % 2 == 0) {
                    position = n2 * length * 2 * keyA;
                    if ((fromTable != 0 ? 95 : 16) == 16) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                } else {
                    position = n2 + length - 2 + keyA;
                    if (fromTable == 0) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                }
                int cursor = position + adjust;
                char current = (char) (n4 + keyB);
                sb.append(current);
                for (int i = 1; i < length; i++) {
                    int loopState = flagC + 61;
                    lastState = loopState % 128;
                    byte[] bytes;
                    int next;
                    short step;
                    short[] shorts;
                    if (loopState % 2 != 0) {
                        byte[] table = byteTable;
                        int hasBytes;
                        try {
                            int quotient = 25 / 0;
                            hasBytes = table != null ? 1 : 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                        if (hasBytes == 0) {
                            shorts = shortTable;
                            next = cursor - 1;
                            step = (short) (shorts[cursor] + n);
                        } else {
                            bytes = byteTable;
                            next = cursor - 1;
                            step = (byte) (bytes[cursor] + n);
                        }
                    } else if (byteTable == null) {
                        shorts = shortTable;
                        next = cursor - 1;
                        step = (short) (shorts[cursor] + n);
                    } else {
                        bytes = byteTable;
                        next = cursor - 1;
                        step = (byte) (bytes[cursor] + n);
                    }
                    current += step ^ b;
                    cursor = next;
                    sb.append(current);
                }
            }
            return sb.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class InterstitialAdListenerBridge implements InterstitialAdListener, ValueProvider
    {
        private static boolean flagA = true;
        private static int lastState;
        private static boolean flagB = true;
        private static int nextState = 1;
        private static int shift = 198;
        private static char[] charTable = {};
        private FacebookAdBridge owner = FacebookAdBridge.this;
        private InterstitialAdListener delegate;
        private AdContext session;

        InterstitialAdListenerBridge(final InterstitialAdListener delegate, final AdContext session) {
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public void onInterstitialDisplayed(final Ad ad) {
            int state = lastState + 55;
            nextState = state % 128;
            if (state % 2 == 0) {
                FacebookAdBridge bridge = this.owner;
                AdContext context = this.session;
                String event = decodeText(121, null, null, "").intern();
                Object[] args = new Object[1];
                args[0] = ad;
                bridge.sendMessage(this, context, event, args);
                if (this.delegate == null) {
                    int state2 = lastState + 109;
                    nextState = state2 % 128;
                    int parity = state2 % 2;
                    return;
                }
            } else {
                this.owner.sendMessage(this, this.session, decodeText(127, null, null, "").intern(), ad);
                if ((this.delegate != null ? 28 : 23) == 23) {
                    int state2 = lastState + 109;
                    nextState = state2 % 128;
                    int parity = state2 % 2;
                    return;
                }
            }
            int state2 = nextState + 81;
            lastState = state2 % 128;
            if ((state2 % 2 != 0 ? 42 : 29) != 42) {
                this.delegate.onInterstitialDisplayed(ad);
            } else {
                this.delegate.onInterstitialDisplayed(ad);
                try {
                    ((InterstitialAdListenerBridge) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
            int state3 = lastState + 109;
            nextState = state3 % 128;
            int parity = state3 % 2;
        }

        @Override
        public void onInterstitialDismissed(final Ad ad) {
            int state = lastState + 25;
            nextState = state % 128;
            int parity = state % 2;
            int zero = 0;
            if (parity == 0) {
                this.owner.sendMessage(this, this.session, decodeText(77, null, null, "").intern(), ad);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.owner.sendMessage(this, this.session, decodeText(127, null, null, "").intern(), ad);
                if ((this.delegate != null ? 1 : 0) == 0) {
                    return;
                }
            }
            int state2 = lastState + 121;
            nextState = state2 % 128;
            if ((state2 % 2 == 0 ? 1 : zero) != 1) {
                this.delegate.onInterstitialDismissed(ad);
            } else {
                this.delegate.onInterstitialDismissed(ad);
                try {
                    ((InterstitialAdListenerBridge) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onError(final Ad ad, final AdError adError) {
            int state = nextState + 83;
            lastState = state % 128;
            int marker = state % 2 != 0 ? 95 : 65;
            int zero = 0;
            if (marker != 95) {
                this.owner.sendMessage(this, this.session, decodeText(127, null, null, "").intern(), ad, adError);
                if (this.delegate != null) {
                    this.delegate.onError(ad, adError);
                }
            } else {
                FacebookAdBridge bridge = this.owner;
                AdContext context = this.session;
                String event = decodeText(22, null, null, "").intern();
                Object[] args = new Object[2];
                args[0] = ad;
                args[1] = adError;
                bridge.sendMessage(this, context, event, args);
                if ((this.delegate != null ? 1 : zero) == 1) {
                    this.delegate.onError(ad, adError);
                }
            }
            int state2 = lastState + 27;
            nextState = state2 % 128;
            if (state2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onAdLoaded(final Ad ad) {
            FacebookAdBridge bridge = this.owner;
            AdContext context = this.session;
            String event = decodeText(127, null, null, "").intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = ad;
            bridge.sendMessage(this, context, event, args);
            if ((this.delegate != null ? 1 : 0) != 0) {
                int state = lastState + 103;
                nextState = state % 128;
                int parity = state % 2;
                this.delegate.onAdLoaded(ad);
            }
            int state2 = nextState + 13;
            lastState = state2 % 128;
            if ((state2 % 2 == 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onAdClicked(final Ad ad) {
            int state = lastState + 89;
            nextState = state % 128;
            int parity = state % 2;
            this.owner.sendMessage(this, this.session, decodeText(127, null, null, "").intern(), ad);
            if (this.delegate != null) {
                int state2 = lastState + 35;
                nextState = state2 % 128;
                if ((state2 % 2 == 0 ? 40 : 81) != 40) {
                    this.delegate.onAdClicked(ad);
                } else {
                    this.delegate.onAdClicked(ad);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                int state3 = lastState + 99;
                nextState = state3 % 128;
                if (state3 % 2 == 0) {}
            }
        }

        @Override
        public void onLoggingImpression(final Ad ad) {
            int state = lastState + 121;
            nextState = state % 128;
            int parity = state % 2;
            this.owner.sendMessage(this, this.session, decodeText(127, null, null, "").intern(), ad);
            if ((this.delegate != null ? 45 : 23) != 23) {
                int state2 = lastState + 81;
                nextState = state2 % 128;
                if ((state2 % 2 == 0 ? 5 : 43) != 5) {
                    this.delegate.onLoggingImpression(ad);
                } else {
                    this.delegate.onLoggingImpression(ad);
                    try {
                        int quotient = 5 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
        }

        @Override
        public final Object getValue() {
            int state = lastState + 13;
            nextState = state % 128;
            InterstitialAdListener interstitialAdListener;
            if ((state % 2 == 0 ? 85 : 1) != 1) {
                interstitialAdListener = this.delegate;
                try {
                    int quotient = 68 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                interstitialAdListener = this.delegate;
            }
            int state2 = nextState + 77;
            lastState = state2 % 128;
            if ((state2 % 2 != 0 ? 58 : 19) != 19) {
                try {
                    int length = ((Object[]) null).length;
                    return interstitialAdListener;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return interstitialAdListener;
        }

        private static String decodeText(final int n, final String s, final int[] array, final String key) {
            Object byteSource = key;
            Object charSource = s;
            int state = lastState + 35;
            nextState = state % 128;
            int parity = state % 2;
            int index = 0;
            if (parity == 0) {
                try {
                    ((InterstitialAdListenerBridge) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
                if (key != null) {
                    try {
                        byteSource = key.getBytes("");
                    } catch (UnsupportedEncodingException e) {
                        throw sneakyThrow(e);
                    }
                }
            } else if ((key != null ? 1 : 0) != 0) {
                try {
                    byteSource = key.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
            }
            byte[] bytes = (byte[]) byteSource;
            if (s != null) {
                int state2 = nextState + 105;
                lastState = state2 % 128;
                int parity2 = state2 % 2;
                charSource = s.toCharArray();
            }
            char[] chars = (char[]) charSource;
            char[] table = charTable;
            int shiftValue = InterstitialAdListenerBridge.shift;
            if (flagA) {
                int length = bytes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[bytes[length - 1 - index] + n] - shiftValue);
                }
                String text = new String(result);
                int state2 = nextState + 93;
                lastState = state2 % 128;
                if (state2 % 2 != 0) {
                    try {
                        int nullLength = ((Object[]) null).length;
                        return text;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return text;
            }
            if (flagB) {
                int length = chars.length;
                char[] result = new char[length];
                while ((index < length ? 21 : 34) != 34) {
                    int loopState = lastState + 83;
                    nextState = loopState % 128;
                    if (loopState % 2 == 0) {
                        result[index] = (char) (table[chars[length << 1 >> index] - n] << shiftValue);
                        index += 71;
                        continue;
                    }
                    result[index] = (char) (table[chars[length - 1 - index] - n] - shiftValue);
                    index++;
                }
                return new String(result);
            }
            int length = array.length;
            char[] result = new char[length];
            for (; (index < length ? 31 : 93) != 93; index++) {
                int loopState = lastState + 23;
                nextState = loopState % 128;
                int loopParity = loopState % 2;
                result[index] = (char) (table[array[length - 1 - index] - n] - shiftValue);
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class NativeAdListenerBridge implements NativeAdListener, ValueProvider
    {
        private static int nextState = 1;
        private static int offset = 150;
        private static int lastState;
        private FacebookAdBridge owner = FacebookAdBridge.this;
        private NativeAdListener delegate;
        private AdContext session;

        NativeAdListenerBridge(final NativeAdListener delegate, final AdContext session) {
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public void onMediaDownloaded(final Ad ad) {
            int state = lastState + 83;
            nextState = state % 128;
            int parity = state % 2;
            this.owner.sendMessage(this, this.session, decodeText(16, 34, "", 249, true).intern(), ad);
            if ((this.delegate != null ? 1 : 0) != 0) {
                this.delegate.onMediaDownloaded(ad);
                int state2 = lastState + 47;
                nextState = state2 % 128;
                int parity2 = state2 % 2;
            }
        }

        @Override
        public void onError(final Ad ad, final AdError adError) {
            int state = nextState + 51;
            lastState = state % 128;
            int parity = state % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 1) {
                FacebookAdBridge bridge = this.owner;
                AdContext context = this.session;
                String event = decodeText(24, 5, "", 16442, false).intern();
                Object[] args = new Object[2];
                args[0] = ad;
                args[1] = adError;
                bridge.sendMessage(this, context, event, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.owner.sendMessage(this, this.session, decodeText(9, 24, "", 250, true).intern(), ad, adError);
                if ((this.delegate != null ? 1 : zero) != 1) {
                    return;
                }
            }
            int state2 = lastState + 119;
            nextState = state2 % 128;
            int parity2 = state2 % 2;
            this.delegate.onError(ad, adError);
        }

        @Override
        public void onAdLoaded(final Ad ad) {
            int state = lastState + 29;
            nextState = state % 128;
            int parity = state % 2;
            FacebookAdBridge bridge = this.owner;
            AdContext context = this.session;
            String event = decodeText(2, 27, "", 247, true).intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = ad;
            bridge.sendMessage(this, context, event, args);
            if ((this.delegate != null ? 1 : 0) == 1) {
                int state2 = nextState + 109;
                lastState = state2 % 128;
                if ((state2 % 2 == 0 ? 1 : zero) != 1) {
                    this.delegate.onAdLoaded(ad);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    this.delegate.onAdLoaded(ad);
                }
            }
        }

        @Override
        public void onAdClicked(final Ad ad) {
            int state = nextState + 113;
            lastState = state % 128;
            int parity = state % 2;
            this.owner.sendMessage(this, this.session, decodeText(4, 28, "", 247, false).intern(), ad);
            if ((this.delegate != null ? 1 : 0) == 1) {
                int state2 = lastState + 43;
                nextState = state2 % 128;
                if ((state2 % 2 == 0 ? 55 : 91) != 91) {
                    this.delegate.onAdClicked(ad);
                    try {
                        ((NativeAdListenerBridge) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    this.delegate.onAdClicked(ad);
                }
            }
        }

        @Override
        public void onLoggingImpression(final Ad ad) {
            int state = nextState + 91;
            lastState = state % 128;
            int parity = state % 2;
            FacebookAdBridge bridge = this.owner;
            AdContext context = this.session;
            String event = decodeText(29, 36, "", 251, false).intern();
            int one = 1;
            bridge.sendMessage(this, context, event, ad);
            if ((this.delegate != null ? 26 : 36) == 26) {
                int state2 = nextState + 7;
                lastState = state2 % 128;
                if ((state2 % 2 == 0 ? 0 : one) != 0) {
                    this.delegate.onLoggingImpression(ad);
                    try {
                        int quotient = 67 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    this.delegate.onLoggingImpression(ad);
                }
            }
            int state3 = lastState + 15;
            nextState = state3 % 128;
            if (state3 % 2 == 0) {
                try {
                    int quotient = 83 / 0;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public final Object getValue() {
            int state = nextState + 115;
            lastState = state % 128;
            NativeAdListener nativeAdListener;
            if ((state % 2 != 0 ? 1 : 0) != 0) {
                nativeAdListener = this.delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                nativeAdListener = this.delegate;
            }
            int state2 = lastState + 21;
            nextState = state2 % 128;
            int parity = state2 % 2;
            return nativeAdListener;
        }

        private static String decodeText(final int n, final int length, final String s, final int delta, final boolean b) {
            Object source = s;
            int state = lastState + 65;
            nextState = state % 128;
            decode: {
                if ((state % 2 == 0 ? 64 : 36) != 36) {
                    try {
                        int quotient = 56 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                    if (s == null) {
                        break decode;
                    }
                } else if ((s != null ? 1 : 0) == 0) {
                    break decode;
                }
                source = s.toCharArray();
                int state2 = nextState + 29;
                lastState = state2 % 128;
                int parity = state2 % 2;
            }
            char[] chars = (char[]) source;
            char[] array = new char[length];
            for (int i = 0; i < length; i++) {
                array[i] = (char) (chars[i] + delta);
                array[i] -= offset;
            }
            // Rotates the decoded characters left by n positions.
            if (n > 0) {
                int state2 = nextState + 93;
                lastState = state2 % 128;
                int parity = state2 % 2;
                char[] copy = new char[length];
                System.arraycopy(array, 0, copy, 0, length);
                int rest = length - n;
                System.arraycopy(copy, 0, array, rest, n);
                System.arraycopy(copy, n, array, 0, rest);
            }
            char[] result;
            if ((b ? 1 : 0) != 0) {
                result = new char[length];
                for (int i = 0; (i < length ? 1 : 0) == 1; i++) {
                    result[i] = array[length - i - 1];
                }
            } else {
                result = array;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class ViewReferenceMap extends WeakHashMap implements ValueProvider
    {
        private static int nextState = 1;
        private static char charKey = '\u0005';
        private static int lastState;
        private static char[] charTable = {};
        private FacebookAdBridge owner;
        private AdContext session;

        @Override
        public Object put(final Object key, final Object o) {
            int state = nextState + 103;
            lastState = state % 128;
            int parity = state % 2;
            View view = (View) key;
            WeakReference weakReference = (WeakReference) o;
            this.owner.sendMessage(this, this.session, decodeText(23, "", (byte) 59).intern(), view, weakReference);
            WeakReference previous = (WeakReference) super.put(view, weakReference);
            int state2 = lastState + 115;
            nextState = state2 % 128;
            int parity2 = state2 % 2;
            return previous;
        }

        @Override
        public final Object getValue() {
            int state = nextState + 35;
            lastState = state % 128;
            int parity = state % 2;
            int state2 = nextState + 123;
            lastState = state2 % 128;
            if ((state2 % 2 != 0 ? 59 : 49) != 49) {
                try {
                    int quotient = 47 / 0;
                    return this;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return this;
        }

        public ViewReferenceMap(final WeakHashMap<View, WeakReference<Object>> weakHashMap, final AdContext session) {
            // The owner and session are set before the copy so that put() can report the copied entries.
            super();
            this.owner = FacebookAdBridge.this;
            this.session = session;
            putAll(weakHashMap);
        }

        private static String decodeText(int n, final String s, final byte delta) {
            int state = nextState + 7;
            lastState = state % 128;
            int parity = state % 2;
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            char[] table = charTable;
            char c = charKey;
            char[] array = new char[n];
            if (n % 2 != 0) {
                int state2 = nextState + 77;
                lastState = state2 % 128;
                int parity2 = state2 % 2;
                n--;
                array[n] = (char) (chars[n] - delta);
            }
            // Decodes the remaining characters pairwise through the character grid.
            if (n > 1) {
                int state2 = lastState + 37;
                nextState = state2 % 128;
                int i;
                if ((state2 % 2 == 0 ? 0 : 1) != 1) {
                    i = 1;
                } else {
                    i = 0;
                }
                for (; i < n; i += 2) {
                    char first = chars[i];
                    int secondIndex = i + 1;
                    char second = chars[secondIndex];
                    if ((first == second ? 38 : 56) != 56) {
                        array[i] = (char) (first - delta);
                        array[secondIndex] = (char) (second - delta);
                    } else {
                        int firstRow = IntMath.divide(first, c);
                        int firstColumn = IntMath.remainder(first, c);
                        int secondRow = IntMath.divide(second, c);
                        int secondColumn = IntMath.remainder(second, c);
                        if (firstColumn == secondColumn) {
                            int previousFirstRow = IntMath.previousIndex(firstRow, c);
                            int previousSecondRow = IntMath.previousIndex(secondRow, c);
                            int firstPosition = IntMath.multiplyAdd(previousFirstRow, firstColumn, c);
                            int secondPosition = IntMath.multiplyAdd(previousSecondRow, secondColumn, c);
                            array[i] = table[firstPosition];
                            array[secondIndex] = table[secondPosition];
                        } else if ((firstRow == secondRow ? 0 : 1) != 0) {
                            int firstPosition = IntMath.multiplyAdd(firstRow, secondColumn, c);
                            int secondPosition = IntMath.multiplyAdd(secondRow, firstColumn, c);
                            array[i] = table[firstPosition];
                            array[secondIndex] = table[secondPosition];
                            int state3 = nextState + 7;
                            lastState = state3 % 128;
                            int parity3 = state3 % 2;
                        } else {
                            int previousFirstColumn = IntMath.previousIndex(firstColumn, c);
                            int previousSecondColumn = IntMath.previousIndex(secondColumn, c);
                            int firstPosition = IntMath.multiplyAdd(firstRow, previousFirstColumn, c);
                            int secondPosition = IntMath.multiplyAdd(secondRow, previousSecondColumn, c);
                            array[i] = table[firstPosition];
                            array[secondIndex] = table[secondPosition];
                        }
                    }
                }
            }
            return new String(array);
        }
    }

    class RewardedVideoListenerBridge implements RewardedVideoAdListener, ValueProvider
    {
        private static int nextState = 1;
        private static int lastState;
        private static long keyLong = -8710007965117522163L;
        private FacebookAdBridge owner = FacebookAdBridge.this;
        private RewardedVideoAdListener delegate;
        private AdContext session;

        RewardedVideoListenerBridge(final RewardedVideoAdListener delegate, final AdContext session) {
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public void onRewardedVideoCompleted() {
            int state = lastState + 121;
            nextState = state % 128;
            if ((state % 2 == 0 ? 17 : 70) != 70) {
                this.owner.sendMessage(this, this.session, decodeText("").intern());
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.owner.sendMessage(this, this.session, decodeText("").intern());
                if ((this.delegate != null ? 67 : 52) == 52) {
                    return;
                }
            }
            this.delegate.onRewardedVideoCompleted();
            int state2 = lastState + 123;
            nextState = state2 % 128;
            int parity = state2 % 2;
        }

        @Override
        public void onError(final Ad ad, final AdError adError) {
            int state = nextState + 109;
            lastState = state % 128;
            if (state % 2 != 0) {
                FacebookAdBridge bridge = this.owner;
                AdContext context = this.session;
                String event = decodeText("").intern();
                Object[] args = new Object[2];
                args[0] = ad;
                args[1] = adError;
                bridge.sendMessage(this, context, event, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.owner.sendMessage(this, this.session, decodeText("").intern(), ad, adError);
                if ((this.delegate != null ? 30 : 86) != 30) {
                    return;
                }
            }
            int state2 = nextState + 45;
            lastState = state2 % 128;
            if ((state2 % 2 != 0 ? 54 : 74) != 74) {
                this.delegate.onError(ad, adError);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                this.delegate.onError(ad, adError);
            }
        }

        @Override
        public final Object getValue() {
            int state = lastState + 123;
            nextState = state % 128;
            RewardedVideoAdListener rewardedVideoAdListener;
            if ((state % 2 == 0 ? 1 : 0) != 0) {
                rewardedVideoAdListener = this.delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                rewardedVideoAdListener = this.delegate;
            }
            int state2 = lastState + 51;
            nextState = state2 % 128;
            int parity = state2 % 2;
            return rewardedVideoAdListener;
        }

        @Override
        public void onAdLoaded(final Ad ad) {
            int state = lastState + 59;
            nextState = state % 128;
            int parity = state % 2;
            this.owner.sendMessage(this, this.session, decodeText("").intern(), ad);
            if ((this.delegate != null ? 63 : 5) != 5) {
                this.delegate.onAdLoaded(ad);
                int state2 = lastState + 41;
                nextState = state2 % 128;
                int parity2 = state2 % 2;
            }
            int state3 = nextState + 21;
            lastState = state3 % 128;
            if ((state3 % 2 != 0 ? 48 : 38) != 38) {
                try {
                    ((RewardedVideoListenerBridge) null).superHashCode();
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onAdClicked(final Ad ad) {
            int state = lastState + 71;
            nextState = state % 128;
            int parity = state % 2;
            this.owner.sendMessage(this, this.session, decodeText("").intern(), ad);
            if ((this.delegate == null ? 0 : 1) != 0) {
                int state2 = nextState + 123;
                lastState = state2 % 128;
                if ((state2 % 2 != 0 ? 78 : 56) != 56) {
                    this.delegate.onAdClicked(ad);
                    try {
                        int quotient = 44 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    this.delegate.onAdClicked(ad);
                }
            }
        }

        @Override
        public void onLoggingImpression(final Ad ad) {
            int state = nextState + 43;
            lastState = state % 128;
            int parity = state % 2;
            this.owner.sendMessage(this, this.session, decodeText("").intern(), ad);
            if ((this.delegate != null ? 58 : 19) != 19) {
                int state2 = lastState + 121;
                nextState = state2 % 128;
                int parity2 = state2 % 2;
                this.delegate.onLoggingImpression(ad);
                int state3 = nextState + 81;
                lastState = state3 % 128;
                int parity3 = state3 % 2;
            }
        }

        @Override
        public void onRewardedVideoClosed() {
            FacebookAdBridge bridge = this.owner;
            AdContext context = this.session;
            String event = decodeText("").intern();
            int zero = 0;
            bridge.sendMessage(this, context, event);
            if ((this.delegate != null ? 0 : 1) == 0) {
                int state = lastState + 5;
                nextState = state % 128;
                int parity = state % 2;
                this.delegate.onRewardedVideoClosed();
                int state2 = lastState + 123;
                nextState = state2 % 128;
                int parity2 = state2 % 2;
            }
            int state3 = lastState + 79;
            nextState = state3 % 128;
            if ((state3 % 2 != 0 ? 1 : zero) != 1) {
                try {
                    ((RewardedVideoListenerBridge) null).superHashCode();
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        private static String decodeText(final String s) {
            Object source = s;
            int state = nextState + 51;
            lastState = state % 128;
            if (state % 2 != 0) {
                int marker;
                try {
                    ((RewardedVideoListenerBridge) null).superHashCode();
                    marker = s != null ? 60 : 88;
                } catch (Throwable t) {
                    throw t;
                }
                if (marker != 88) {
                    source = s.toCharArray();
                }
            } else if ((s != null ? 23 : 74) == 23) {
                source = s.toCharArray();
            }
            char[] chars = (char[]) source;
            char seed = chars[0];
            char[] array = new char[chars.length - 1];
            int i = 1;
            while (i < chars.length) {
                array[i - 1] = (char) (int) (chars[i] ^ i * seed ^ keyLong);
                i++;
                int loopState = lastState + 25;
                nextState = loopState % 128;
                if (loopState % 2 == 0) {}
            }
            return new String(array);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
