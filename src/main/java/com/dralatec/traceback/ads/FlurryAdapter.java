package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.flurry.android.AdCreative;
import com.flurry.android.FlurryAdSettings;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryBrowserActivity;
import com.flurry.android.FlurryFullscreenTakeoverActivity;
import com.flurry.android.FlurryInstallReceiver;
import com.flurry.android.FlurryTileAdActivity;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeAssetType;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bridges the Flurry agent and ad listeners to the traceback agent.
 */
public final class FlurryAdapter extends BridgeBase {

	public FlurryAdapter( String          apiKey
                        , IAgent          traceback
	)  { super(apiKey, traceback); }

    @Override
    public final String getDefaultSessionId() {
        String sessionId = getSessionId();
        int index = 0;
        Matcher m = Pattern.compile(decode('\0', 0, 13).intern()).matcher(sessionId);
        if ((m.matches() ? 66 : 70) != 70) {
            String market = m.group(1);
            if (!TextUtils.isEmpty(market)) {
                int step = lastStep + 45;
                stepCounter = step % 128;
                int parity = step % 2;
                if (!LocaleChecker.isUsLocale()) {
                    // normalize every digit to its numeric value
                    char[] chars = market.toCharArray();
                    StringBuilder b = new StringBuilder();
                    int length = chars.length;
                    for (; index < length; index++) {
                        int loopStep = lastStep + 21;
                        stepCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        char ch = chars[index];
                        if (Character.isDigit(ch)) {
                            b.append(Character.getNumericValue(ch));
                            int next = stepCounter + 53;
                            lastStep = next % 128;
                            if (next % 2 != 0) {}
                        } else {
                            b.append(ch);
                        }
                    }
                    market = b.toString();
                }
            }
            return market;
        }
        return null;
    }

	/**
	 * Returns the release version reported by the Flurry agent.
	 */
    @Override
    public final String getSessionId() {
        int step = stepCounter + 75;
        lastStep = step % 128;
        String releaseVersion;
        if ((step % 2 != 0 ? 19 : 88) != 19) {
            releaseVersion = FlurryAgent.getReleaseVersion();
        } else {
            releaseVersion = FlurryAgent.getReleaseVersion();
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return releaseVersion;
    }

    @Override
    final Class loadClassByName(String className) {
        int hashCode = className.hashCode();
        int one = 1;
        int index = 0;
        switch (hashCode) {
            case -1857627431:
                if (className.equals(decode('\u9bc5', 254, 14).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1833880442:
                if (className.equals(decode('\0', 538, 24).intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case -1693513332:
                if (className.equals(decode('\0', 352, 19).intern())) {
                    int step = stepCounter + 47;
                    lastStep = step % 128;
                    int parity = step % 2;
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -1513903164:
                if (className.equals(decode('\uc39a', 338, 14).intern())) {
                    index = 1;
                }
                if (index != 1) {
                    index = -1;
                    break;
                }
                index = 13;
                break;
            case -1307213243:
                if (!className.equals(decode('\0', 45, 51).intern())) {
                    index = 1;
                }
                if (index != 1) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1050357608:
                if ((className.equals(decode('\u52aa', 394, 22).intern()) ? 38 : 41) != 41) {
                    int step = lastStep + 85;
                    stepCounter = step % 128;
                    int parity = step % 2;
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -460046995:
                if (className.equals(decode('\ua6db', 96, 21).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -87188927:
                if (className.equals(decode('\0', 562, 21).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 14548751:
                if (className.equals(decode('\u95b8', 13, 32).intern())) {
                    break;
                }
                index = -1;
                break;
            case 37709542:
                if (className.equals(decode('\u2622', 371, 23).intern())) {
                    int step = lastStep + 79;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {
                        index = 101;
                        break;
                    }
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 87195291:
                if (className.equals(decode('\0', 484, 24).intern())) {
                    int step = lastStep + 107;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {}
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 521920656:
                if (className.equals(decode('\0', 228, 16).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 551798639:
                if (className.equals(decode('\0', 448, 19).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 735472027:
                if ((className.equals(decode('\ue805', 416, 11).intern()) ? 46 : 50) != 50) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 870718125:
                if (className.equals(decode('\0', 268, 22).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 909025271:
                if (className.equals(decode('\0', 117, 40).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1201456731:
                if (className.equals(decode('\0', 508, 30).intern())) {
                    int step = stepCounter + 55;
                    lastStep = step % 128;
                    int parity = step % 2;
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case 1213505482:
                if (className.equals(decode('\0', 157, 20).intern())) {
                    int step = lastStep + 27;
                    stepCounter = step % 128;
                    if ((step % 2 == 0 ? 0 : one) != 0) {
                        index = 4;
                        break;
                    }
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1321485038:
                if (className.equals(decode('\0', 216, 12).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1639770386:
                if ((className.equals(decode('\u55c3', 244, 10).intern()) ? 0 : one) != 0) {
                    index = -1;
                    break;
                }
                index = 8;
                break;
            case 1676086208:
                if (className.equals(decode('\u85eb', 427, 21).intern())) {
                    int step = stepCounter + 41;
                    lastStep = step % 128;
                    if (step % 2 == 0) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 75;
                        break;
                    }
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 1750830317:
                if (className.equals(decode('\0', 310, 28).intern())) {
                    int step = lastStep + 123;
                    stepCounter = step % 128;
                    int parity = step % 2;
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 1811858432:
                if (className.equals(decode('\u2f59', 177, 39).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 2054327577:
                if ((className.equals(decode('\u9a46', 290, 20).intern()) ? 23 : 42) != 23) {
                    index = -1;
                    break;
                }
                index = 11;
                break;
            case 2100296341:
                if (className.equals(decode('\uf67a', 467, 17).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
            case 1:
                return FlurryFullscreenTakeoverActivity.class;
            case 2:
            case 3:
                return FlurryBrowserActivity.class;
            case 4:
            case 5:
                return FlurryTileAdActivity.class;
            case 6:
                return FlurryAdSize.class;
            case 7:
                return FlurryAdSettings.class;
            case 8:
                return AdCreative.class;
            case 9:
                return FlurryAdBanner.class;
            case 10:
                return FlurryAdBannerListener.class;
            case 11:
                return FlurryAdInterstitial.class;
            case 12:
                return FlurryAdInterstitialListener.class;
            case 13:
                return FlurryAdNative.class;
            case 14:
                return FlurryAdNativeAsset.class;
            case 15:
                return FlurryAdNativeAssetType.class;
            case 16:
                return FlurryAdNativeListener.class;
            case 17:
                return FlurryAgent.class;
            case 18:
                return FlurryInstallReceiver.class;
            case 19:
                return FlurryAgentListener.class;
            case 20:
                return FlurryAdErrorType.class;
            case 21:
                return BannerAdListener2.class;
            case 22:
                return InterstitialAdListener2.class;
            case 23:
                return NativeAdListener2.class;
            case 24:
                return SessionListener.class;
            default:
                return null;
        }
    }


    @Override
    final Map<String, Handler2> getHandlers() {
        final FlurryAdapter adapter = this;

        Map<String, Handler2> handlers = new HashMap<>();
        handlers.put(decode('\u7061', 583, 19).intern(), new FlurryAdapter$1());
        handlers.put(decode('\u25f1', 602, 17).intern(), new FlurryAdapter$12());
        handlers.put(decode('\0', 619, 16).intern(), new FlurryAdapter$11());
        handlers.put(decode('\0', 635, 17).intern(), new FlurryAdapter$15());
        handlers.put(decode('\0', 652, 22).intern(), new FlurryAdapter$14());
        handlers.put(decode('\ucb28', 674, 23).intern(), new FlurryAdapter$20());
        handlers.put(decode('\0', 697, 16).intern(), new FlurryAdapter$18());
        handlers.put(decode('\u48bb', 713, 13).intern(), new FlurryAdapter$19());
        handlers.put(decode('\uea72', 726, 17).intern(), new FlurryAdapter$16());
        handlers.put(decode('\0', 743, 18).intern(), new FlurryAdapter$5());
        handlers.put(decode('\0', 761, 18).intern(), new FlurryAdapter$2());
        handlers.put(decode('\u55bd', 779, 19).intern(), new FlurryAdapter$3());
        handlers.put(decode('\0', 798, 18).intern(), new FlurryAdapter$4());
        handlers.put(decode('\0', 816, 22).intern(), new FlurryAdapter$7());
        handlers.put(decode('\0', 838, 18).intern(), new FlurryAdapter$10());
        handlers.put(decode('\0', 856, 30).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> arguments, AdContext context) {
                return FlurryAdapter.access$7500(adapter, (FlurryAdBannerListener) arguments.get(0), context);
            }
        });
        handlers.put(decode('\0', 886, 36).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> arguments, AdContext context) {
                return FlurryAdapter.access$7600(adapter, (FlurryAdInterstitialListener) arguments.get(0), context);
            }
        });
        handlers.put(decode('\0', 922, 30).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> arguments, AdContext context) {
                return FlurryAdapter.access$7700(adapter, (FlurryAdNativeListener) arguments.get(0), context);
            }
        });
        handlers.put(decode('\uf427', 952, 27).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> arguments, AdContext context) {
                return FlurryAdapter.access$7800(adapter, (FlurryAgentListener) arguments.get(0), context);
            }
        });
        int step = lastStep + 65;
        stepCounter = step % 128;
        int parity = step % 2;
        return handlers;
    }

    // State of the obfuscation predicates; stepCounter stays odd and lastStep even
    static int stepCounter = 1;
    static int lastStep;

    private static boolean isVideoAd(FlurryAdNative adNative) {
        int step = stepCounter + 7;
        lastStep = step % 128;
        int parity = step % 2;
        boolean videoAd = adNative.isVideoAd();
        int next = stepCounter + 71;
        lastStep = next % 128;
        int nextParity = next % 2;
        return videoAd;
    }

    static boolean access$6000(FlurryAdNative adNative) {
        int step = stepCounter + 97;
        lastStep = step % 128;
        boolean videoAd;
        if ((step % 2 != 0 ? 52 : 91) != 91) {
            videoAd = isVideoAd(adNative);
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            videoAd = isVideoAd(adNative);
        }
        int next = lastStep + 119;
        stepCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return videoAd;
        }
        try {
            int trap = ((Object[]) null).length;
            return videoAd;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Enum access$6100(String name) {
        int step = lastStep + 25;
        stepCounter = step % 128;
        int parity = step % 2;
        int hashCode = name.hashCode();
        int match = 0;
        if (hashCode != -1860931938) {
            if (hashCode != -545295966) {
                if (hashCode == 595158971) {
                    if (!name.equals(decode('\0', 1002, 10).intern())) {
                        match = 1;
                    }
                    if (match == 0) {
                        match = 2;
                    } else {
                        match = -1;
                    }
                } else {
                    match = -1;
                }
            } else if ((name.equals(decode('\u8510', 979, 10).intern()) ? 5 : 25) == 25) {
                match = -1;
            }
        } else if ((name.equals(decode('\0', 989, 13).intern()) ? 2 : 63) != 63) {
            int inner = lastStep + 57;
            stepCounter = inner % 128;
            if (inner % 2 != 0) {
                match = 1;
            }
        } else {
            match = -1;
        }
        if (match != 0) {
            if (match != 1) {
                if (match != 2) {
                    int next = lastStep + 123;
                    stepCounter = next % 128;
                    int nextParity = next % 2;
                    return null;
                }
                return FlurryAdSize.FULLSCREEN;
            }
            return FlurryAdSize.BANNER_BOTTOM;
        }
        return FlurryAdSize.BANNER_TOP;
    }

    static String access$6200(AdCreative creative) {
        int step = stepCounter + 89;
        lastStep = step % 128;
        String format;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            format = creative.getFormat();
        } else {
            format = creative.getFormat();
            try {
                int trap = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return format;
    }

    static String access$6300(FlurryAdBanner banner) {
        int step = stepCounter + 33;
        lastStep = step % 128;
        int parity = step % 2;
        String adSpace = banner.getAdSpace();
        int next = lastStep + 91;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return adSpace;
    }

    static void access$6400(FlurryAdBanner banner, FlurryAdBannerListener listener) {
        int step = stepCounter + 29;
        lastStep = step % 128;
        int parity = step % 2;
        banner.setListener(listener);
        int next = stepCounter + 37;
        lastStep = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((FlurryAdapter) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static String access$6500(FlurryAdInterstitial interstitial) {
        int step = stepCounter + 35;
        lastStep = step % 128;
        String adSpace;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            adSpace = interstitial.getAdSpace();
            try {
                ((FlurryAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            adSpace = interstitial.getAdSpace();
        }
        return adSpace;
    }

    static void access$6600(FlurryAdInterstitial interstitial, FlurryAdInterstitialListener listener) {
        int step = stepCounter + 37;
        lastStep = step % 128;
        if ((step % 2 != 0 ? 25 : 99) != 25) {
            interstitial.setListener(listener);
        } else {
            interstitial.setListener(listener);
            try {
                ((FlurryAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stepCounter + 31;
        lastStep = next % 128;
        int nextParity = next % 2;
    }

    static String access$6700(FlurryAdNative adNative) {
        int step = lastStep + 51;
        stepCounter = step % 128;
        String adSpace;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            adSpace = adNative.getAdSpace();
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            adSpace = adNative.getAdSpace();
        }
        return adSpace;
    }

    static void access$6800(FlurryAdNative adNative, FlurryAdNativeListener listener) {
        int step = stepCounter + 77;
        lastStep = step % 128;
        int parity = step % 2;
        adNative.setListener(listener);
        int next = lastStep + 49;
        stepCounter = next % 128;
        int nextParity = next % 2;
    }

    static List access$6900(FlurryAdNative adNative) {
        int step = lastStep + 67;
        stepCounter = step % 128;
        List assetList;
        if ((step % 2 == 0 ? 39 : 95) != 95) {
            assetList = adNative.getAssetList();
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            assetList = adNative.getAssetList();
        }
        return assetList;
    }

    static String access$7000(FlurryAdNativeAsset asset) {
        int step = lastStep + 67;
        stepCounter = step % 128;
        int parity = step % 2;
        String name = asset.getName();
        int next = lastStep + 119;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return name;
    }

    static String access$7100(FlurryAdNativeAsset asset) {
        int step = stepCounter + 67;
        lastStep = step % 128;
        String value;
        if ((step % 2 != 0 ? 10 : 35) != 10) {
            value = asset.getValue();
        } else {
            value = asset.getValue();
            try {
                int trap = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = lastStep + 35;
        stepCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 69 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    static FlurryAdNativeAssetType access$7200(FlurryAdNativeAsset asset) {
        int step = stepCounter + 59;
        lastStep = step % 128;
        int parity = step % 2;
        FlurryAdNativeAssetType type = asset.getType();
        int next = lastStep + 87;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return type;
    }

    static Enum access$7300(String name) {
        int step = lastStep + 109;
        stepCounter = step % 128;
        int parity = step % 2;
        int match = -1;
        int zero = 0;
        resolved: {
            secondCandidate: {
                if (parity == 0) {
                    int hashCode = name.hashCode();
                    try {
                        int trap = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (hashCode == 2571565) {
                        break secondCandidate;
                    }
                    if (hashCode != 69775675) {
                        break resolved;
                    }
                } else {
                    int hashCode = name.hashCode();
                    if (hashCode == 2571565) {
                        break secondCandidate;
                    }
                    if (hashCode != 69775675) {
                        break resolved;
                    }
                }
                if ((name.equals(decode('\0', 1012, 5).intern()) ? 0 : 1) != 1) {
                    int inner = stepCounter + 79;
                    lastStep = inner % 128;
                    if (inner % 2 != 0) {}
                    match = 0;
                }
                break resolved;
            }
            if ((name.equals(decode('\0', 1017, 4).intern()) ? 1 : zero) != 0) {
                int inner = lastStep + 75;
                stepCounter = inner % 128;
                int innerParity = inner % 2;
                int after = lastStep + 85;
                stepCounter = after % 128;
                int afterParity = after % 2;
                match = 1;
            }
        }
        if (match != 0) {
            if (match != 1) {
                return null;
            }
            return FlurryAdNativeAssetType.TEXT;
        }
        return FlurryAdNativeAssetType.IMAGE;
    }

    static Enum access$7400(String name) {
        int match = -1;
        int hashCode = name.hashCode();
        int zero = 0;
        if (hashCode != -1881262698) {
            if (hashCode != 64212328) {
                if (hashCode == 66784922 && (name.equals(decode('\0', 1026, 5).intern()) ? 44 : 54) == 44) {
                    int step = stepCounter + 83;
                    lastStep = step % 128;
                    int parity = step % 2;
                    match = 1;
                }
            } else if (name.equals(decode('\u5927', 1021, 5).intern())) {
                int step = stepCounter + 75;
                lastStep = step % 128;
                int parity = step % 2;
                match = 0;
            }
        } else if ((!name.equals(decode('\u9741', 1031, 6).intern()) ? 1 : zero) != 1) {
            match = 2;
        }
        if (match != 0) {
            if (match != 1) {
                if (match != 2) {
                    return null;
                }
                return FlurryAdErrorType.RENDER;
            }
            return FlurryAdErrorType.FETCH;
        }
        return FlurryAdErrorType.CLICK;
    }

    static BannerAdListener2 access$7500(FlurryAdapter adapter, FlurryAdBannerListener listener, AdContext context) {
        BannerAdListener2 wrapper = adapter.new BannerAdListener2(listener, context);
        int step = stepCounter + 69;
        lastStep = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static InterstitialAdListener2 access$7600(FlurryAdapter adapter, FlurryAdInterstitialListener listener, AdContext context) {
        InterstitialAdListener2 wrapper = adapter.new InterstitialAdListener2(listener, context);
        int step = stepCounter + 39;
        lastStep = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static NativeAdListener2 access$7700(FlurryAdapter adapter, FlurryAdNativeListener listener, AdContext context) {
        NativeAdListener2 wrapper = adapter.new NativeAdListener2(listener, context);
        int step = stepCounter + 55;
        lastStep = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return wrapper;
        }
        try {
            int trap = 83 / 0;
            return wrapper;
        } catch (Throwable e) {
            throw e;
        }
    }

    static SessionListener access$7800(FlurryAdapter adapter, FlurryAgentListener listener, AdContext context) {
        SessionListener wrapper = adapter.new SessionListener(listener, context);
        int step = lastStep + 25;
        stepCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = ((Object[]) null).length;
                return wrapper;
            } catch (Throwable e) {
                throw e;
            }
        }
        return wrapper;
    }

    /**
     * Used to catch {@link FlurryAgentListener} calls and pass them to the traceback agent and to the {@code delegate}.
     */
    class SessionListener implements FlurryAgentListener, ValueProvider {
        private static int stepCounter = 1;
        private static int lastStep;
        private static long decodeKey = -8752810868920411244L;

    	private FlurryAdapter outer;
    	private FlurryAgentListener delegate;
    	private AdContext context;

   		public SessionListener(FlurryAgentListener delegate, AdContext context) {
   			this.outer = FlurryAdapter.this;
    		this.delegate = delegate;
    		this.context = context;
   		}

		@Override
		public void onSessionStarted() {
            int step = stepCounter + 73;
            lastStep = step % 128;
            int parity = step % 2;
            int one = 1;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 0) {
                outer.sendMessage(this, context, decode("").intern(), new Object[0]);
                if ((delegate != null ? 1 : zero) == 1) {
                    delegate.onSessionStarted();
                }
            } else {
                outer.sendMessage(this, context, decode("").intern(), new Object[0]);
                if ((delegate != null ? 0 : one) == 0) {
                    delegate.onSessionStarted();
                }
            }
            int next = lastStep + 73;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                try {
                    int trap = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
		}

        @Override
        public final Object getValue() {
            int step = stepCounter + 55;
            lastStep = step % 128;
            FlurryAgentListener listener;
            if ((step % 2 != 0 ? 39 : 90) != 39) {
                listener = this.delegate;
            } else {
                listener = this.delegate;
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return listener;
        }

        private static String decode(String s) {
            Object source = s;
            int step = stepCounter + 49;
            lastStep = step % 128;
            int parity = step % 2;
            int index = 1;
            check: {
                if ((parity != 0 ? 1 : 0) != 1) {
                    if (s == null) {
                        break check;
                    }
                } else {
                    try {
                        int trap = 92 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (s == null) {
                        break check;
                    }
                }
                int next = stepCounter + 5;
                lastStep = next % 128;
                int nextParity = next % 2;
                source = s.toCharArray();
            }
            char[] chars = (char[]) source;
            char seed = chars[0];
            char[] result = new char[chars.length - 1];
            for (; (index < chars.length ? 6 : 58) == 6; index++) {
                result[index - 1] = (char) (int) (chars[index] ^ index * seed ^ decodeKey);
            }
            return new String(result);
        }
    }

    /**
     * Used to catch a native {@link FlurryAdNativeListener} calls and pass them to the traceback agent and to the {@code delegate}.
     */
    class NativeAdListener2 implements FlurryAdNativeListener, ValueProvider {
        private static int lastStep;
        private static int stepCounter = 1;
        private static char gridKey = '\u0006';
        private static char[] alphabet = {};

        private FlurryAdapter outer;
        private FlurryAdNativeListener delegate;
    	private AdContext context;

        public NativeAdListener2(FlurryAdNativeListener delegate, AdContext context) {
            this.outer = FlurryAdapter.this;
            this.delegate = delegate;
            this.context = context;
        }

		@Override
		public void onFetched(FlurryAdNative adNative) {
            int step = lastStep + 27;
            stepCounter = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                FlurryAdapter adapter = outer;
                AdContext context = this.context;
                String event = decode(15, "", (byte) 125).intern();
                Object[] args = new Object[0];
                args[0] = adNative;
                adapter.sendMessage(this, context, event, args);
                if (delegate != null) {
                    delegate.onFetched(adNative);
                }
            } else {
                outer.sendMessage(this, this.context, decode(32, "", (byte) 60).intern(), adNative);
                if ((delegate != null ? 95 : 49) == 95) {
                    delegate.onFetched(adNative);
                }
            }
            int next = stepCounter + 19;
            lastStep = next % 128;
            int parity = next % 2;
		}

		@Override
		public void onShowFullscreen(FlurryAdNative adNative) {
            int step = stepCounter + 125;
            lastStep = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                outer.sendMessage(this, this.context, decode(39, "", (byte) 87).intern(), adNative);
                if ((delegate != null ? 67 : 45) == 45) {
                    int next = lastStep + 39;
                    stepCounter = next % 128;
                    int parity = next % 2;
                    return;
                }
            } else {
                FlurryAdapter adapter = outer;
                AdContext context = this.context;
                String event = decode(22, "", (byte) 19).intern();
                Object[] args = new Object[0];
                args[1] = adNative;
                adapter.sendMessage(this, context, event, args);
                if (delegate == null) {
                    int next = lastStep + 39;
                    stepCounter = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
            delegate.onShowFullscreen(adNative);
            int next = lastStep + 15;
            stepCounter = next % 128;
            int parity = next % 2;
            int last = lastStep + 39;
            stepCounter = last % 128;
            int lastParity = last % 2;
        }

		@Override
		public void onCloseFullscreen(FlurryAdNative adNative) {
            FlurryAdapter adapter = outer;
            AdContext context = this.context;
            String event = decode(40, "", (byte) 12).intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = adNative;
            adapter.sendMessage(this, context, event, args);
            if (delegate != null) {
                int step = stepCounter + 37;
                lastStep = step % 128;
                if ((step % 2 != 0 ? 1 : zero) != 1) {
                    delegate.onCloseFullscreen(adNative);
                } else {
                    delegate.onCloseFullscreen(adNative);
                    try {
                        int trap = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = lastStep + 31;
            stepCounter = next % 128;
            if ((next % 2 == 0 ? 19 : 97) != 97) {
                try {
                    ((NativeAdListener2) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
		}

		@Override
		public void onAppExit(FlurryAdNative adNative) {
            int step = stepCounter + 111;
            lastStep = step % 128;
            if ((step % 2 != 0 ? 93 : 59) != 93) {
                outer.sendMessage(this, this.context, decode(32, "", (byte) 104).intern(), adNative);
                if (delegate == null) {
                    return;
                }
            } else {
                FlurryAdapter adapter = outer;
                AdContext context = this.context;
                String event = decode(82, "", (byte) 4).intern();
                Object[] args = new Object[0];
                args[0] = adNative;
                adapter.sendMessage(this, context, event, args);
                if ((delegate != null ? 85 : 96) != 85) {
                    return;
                }
            }
            int next = stepCounter + 5;
            lastStep = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                delegate.onAppExit(adNative);
                try {
                    int trap = 44 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                delegate.onAppExit(adNative);
            }
        }

		@Override
		public void onClicked(FlurryAdNative adNative) {
            int step = stepCounter + 13;
            lastStep = step % 128;
            int parity = step % 2;
            outer.sendMessage(this, context, decode(32, "", (byte) 125).intern(), adNative);
            if ((delegate != null ? 1 : 0) == 1) {
                delegate.onClicked(adNative);
                int next = lastStep + 55;
                stepCounter = next % 128;
                int nextParity = next % 2;
            }
	    }

		@Override
		public void onImpressionLogged(FlurryAdNative adNative) {
            int step = stepCounter + 47;
            lastStep = step % 128;
            int parity = step % 2;
            FlurryAdapter adapter = outer;
            AdContext context = this.context;
            String event = decode(41, "", (byte) 120).intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = adNative;
            adapter.sendMessage(this, context, event, args);
            if ((delegate != null ? 80 : 79) != 79) {
                int next = lastStep + 121;
                stepCounter = next % 128;
                if ((next % 2 == 0 ? 1 : zero) != 1) {
                    delegate.onImpressionLogged(adNative);
                } else {
                    delegate.onImpressionLogged(adNative);
                    try {
                        ((NativeAdListener2) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

	@Override
		public void onExpanded(FlurryAdNative adNative) {
        int step = stepCounter + 25;
        lastStep = step % 128;
        int parity = step % 2;
        int one = 1;
        if (parity != 0) {
            outer.sendMessage(this, context, decode(0, "", (byte) 111).intern(), adNative);
            if ((delegate == null ? 0 : one) != 0) {
                delegate.onExpanded(adNative);
            }
        } else {
            outer.sendMessage(this, context, decode(33, "", (byte) 30).intern(), adNative);
            if ((delegate != null ? 45 : 84) == 45) {
                delegate.onExpanded(adNative);
            }
        }
        int next = lastStep + 55;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            try {
                ((NativeAdListener2) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
	public void onCollapsed(FlurryAdNative adNative) {
        int step = stepCounter + 41;
        lastStep = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity != 0 ? 1 : 0) != 0) {
            FlurryAdapter adapter = outer;
            AdContext context = this.context;
            String event = decode(56, "", (byte) 34).intern();
            Object[] args = new Object[0];
            args[1] = adNative;
            adapter.sendMessage(this, context, event, args);
            if ((delegate != null ? 1 : zero) == 1) {
                delegate.onCollapsed(adNative);
            }
        } else {
            outer.sendMessage(this, this.context, decode(34, "", (byte) 33).intern(), adNative);
            if (delegate != null) {
                delegate.onCollapsed(adNative);
            }
        }
        int next = stepCounter + 29;
        lastStep = next % 128;
        int nextParity = next % 2;
    }

		@Override
		public void onError(FlurryAdNative adNative, FlurryAdErrorType adErrorType, int errorCode) {
            int step = lastStep + 115;
            stepCounter = step % 128;
            int parity = step % 2;
            outer.sendMessage(this, context, decode(30, "", (byte) 116).intern(), adNative, adErrorType, Integer.valueOf(errorCode));
            if ((delegate == null ? 1 : 0) == 0) {
                delegate.onError(adNative, adErrorType, errorCode);
            }
            int next = lastStep + 3;
            stepCounter = next % 128;
            int nextParity = next % 2;
        }

		@Override
		public final Object getValue() {
            int step = stepCounter + 51;
            lastStep = step % 128;
            int parity = step % 2;
            FlurryAdNativeListener listener = delegate;
            int next = stepCounter + 99;
            lastStep = next % 128;
            int nextParity = next % 2;
            return listener;
        }

        // Decodes pairs of characters through a keyed letter grid
        private static String decode(int length, String s, byte offset) {
            char[] source = (char[]) (s != null ? s.toCharArray() : s);
            char[] table = alphabet;
            char key = gridKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                int step = stepCounter + 75;
                lastStep = step % 128;
                int parity = step % 2;
                for (int index = 0; (index < length ? 0 : 1) == 0; index += 2) {
                    int pairStep = lastStep + 125;
                    stepCounter = pairStep % 128;
                    char first;
                    char second;
                    if (pairStep % 2 == 0) {
                        first = source[index];
                        second = source[index - 1];
                        if (first == second) {
                            result[index] = (char) (first - offset);
                            result[index + 1] = (char) (second - offset);
                            continue;
                        }
                    } else {
                        first = source[index];
                        second = source[index + 1];
                        if ((first == second ? 29 : 34) != 34) {
                            result[index] = (char) (first - offset);
                            result[index + 1] = (char) (second - offset);
                            continue;
                        }
                    }
                    int firstRow = GridCipher.rowOf(first, key);
                    int firstColumn = GridCipher.columnOf(first, key);
                    int secondRow = GridCipher.rowOf(second, key);
                    int secondColumn = GridCipher.columnOf(second, key);
                    if ((firstColumn == secondColumn ? 15 : 20) != 15) {
                        if ((firstRow == secondRow ? 65 : 74) != 74) {
                            int rowStep = lastStep + 1;
                            stepCounter = rowStep % 128;
                            int rowParity = rowStep % 2;
                            int firstShifted = GridCipher.shift(firstColumn, key);
                            int secondShifted = GridCipher.shift(secondColumn, key);
                            int firstIndex = GridCipher.indexOf(firstRow, firstShifted, key);
                            int secondIndex = GridCipher.indexOf(secondRow, secondShifted, key);
                            result[index] = table[firstIndex];
                            result[index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = GridCipher.indexOf(firstRow, secondColumn, key);
                            int secondIndex = GridCipher.indexOf(secondRow, firstColumn, key);
                            result[index] = table[firstIndex];
                            result[index + 1] = table[secondIndex];
                        }
                    } else {
                        int columnStep = stepCounter + 25;
                        lastStep = columnStep % 128;
                        int columnParity = columnStep % 2;
                        int firstShifted = GridCipher.shift(firstRow, key);
                        int secondShifted = GridCipher.shift(secondRow, key);
                        int firstIndex = GridCipher.indexOf(firstShifted, firstColumn, key);
                        int secondIndex = GridCipher.indexOf(secondShifted, secondColumn, key);
                        result[index] = table[firstIndex];
                        result[index + 1] = table[secondIndex];
                        int tailStep = lastStep + 35;
                        stepCounter = tailStep % 128;
                        int tailParity = tailStep % 2;
                    }
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
	}


    /**
     * Used to catch a interstitial {@link FlurryAdInterstitialListener} calls and pass them to the traceback agent and to the {@code delegate}.
     */
    class InterstitialAdListener2 implements FlurryAdInterstitialListener, ValueProvider {
        private static int stepCounter = 1;
        private static int lastStep;
        private static char[] decodeTable = {};
        private static long decodeKey = 5296941243160272816L;

        private FlurryAdapter outer;
        private FlurryAdInterstitialListener delegate;
        private AdContext context;

   		public InterstitialAdListener2(FlurryAdInterstitialListener delegate, AdContext context) {
   			this.outer = FlurryAdapter.this;
    		this.delegate = delegate;
    		this.context = context;
   		}


        @Override
        public void onFetched(FlurryAdInterstitial interstitial) {
            outer.sendMessage(this, context, decode('\0', 0, 38).intern(), interstitial);
            if ((delegate != null ? 84 : 30) != 30) {
                int step = lastStep + 37;
                stepCounter = step % 128;
                int parity = step % 2;
                delegate.onFetched(interstitial);
                int next = stepCounter + 71;
                lastStep = next % 128;
                if (next % 2 != 0) {}
            }
        }

        @Override
        public void onRendered(FlurryAdInterstitial interstitial) {
            int step = lastStep + 123;
            stepCounter = step % 128;
            if ((step % 2 == 0 ? 22 : 37) != 37) {
                FlurryAdapter adapter = outer;
                AdContext context = this.context;
                String event = decode('\u5f4d', 86, 21).intern();
                Object[] args = new Object[1];
                args[1] = interstitial;
                adapter.sendMessage(this, context, event, args);
                if ((delegate != null ? 80 : 21) != 80) {
                    return;
                }
            } else {
                outer.sendMessage(this, this.context, decode('\u5f4d', 38, 39).intern(), interstitial);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onRendered(interstitial);
            int next = stepCounter + 111;
            lastStep = next % 128;
            if (next % 2 != 0) {}
        }

        @Override
        public void onDisplay(FlurryAdInterstitial interstitial) {
            int step = lastStep + 119;
            stepCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 0) {
                outer.sendMessage(this, this.context, decode('\ub63a', 77, 38).intern(), interstitial);
                if (delegate == null) {
                    return;
                }
            } else {
                FlurryAdapter adapter = outer;
                AdContext context = this.context;
                String event = decode('\ub63a', 41, 38).intern();
                Object[] args = new Object[0];
                args[0] = interstitial;
                adapter.sendMessage(this, context, event, args);
                if ((delegate != null ? 27 : 33) == 33) {
                    return;
                }
            }
            int next = stepCounter + 11;
            lastStep = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 1) {
                delegate.onDisplay(interstitial);
                try {
                    ((InterstitialAdListener2) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                delegate.onDisplay(interstitial);
            }
        }

        @Override
        public void onClose(FlurryAdInterstitial interstitial) {
            int step = stepCounter + 35;
            lastStep = step % 128;
            int parity = step % 2;
            outer.sendMessage(this, context, decode('\u5ec6', 115, 36).intern(), interstitial);
            if ((delegate != null ? 88 : 14) != 14) {
                int inner = lastStep + 51;
                stepCounter = inner % 128;
                int innerParity = inner % 2;
                delegate.onClose(interstitial);
            }
            int next = stepCounter + 95;
            lastStep = next % 128;
            int nextParity = next % 2;
        }

        @Override
        public void onAppExit(FlurryAdInterstitial interstitial) {
            int step = stepCounter + 91;
            lastStep = step % 128;
            int parity = step % 2;
            outer.sendMessage(this, context, decode('\0', 151, 38).intern(), interstitial);
            if ((delegate != null ? 0 : 1) == 0) {
                int inner = lastStep + 1;
                stepCounter = inner % 128;
                if ((inner % 2 == 0 ? 0 : 1) != 1) {
                    delegate.onAppExit(interstitial);
                    try {
                        int trap = 21 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onAppExit(interstitial);
                }
            }
            int next = lastStep + 21;
            stepCounter = next % 128;
            int nextParity = next % 2;
        }

        @Override
        public void onClicked(FlurryAdInterstitial interstitial) {
            int step = lastStep + 53;
            stepCounter = step % 128;
            int parity = step % 2;
            outer.sendMessage(this, context, decode('\0', 189, 38).intern(), interstitial);
            if ((delegate != null ? 1 : 0) == 1) {
                int inner = lastStep + 109;
                stepCounter = inner % 128;
                int innerParity = inner % 2;
                delegate.onClicked(interstitial);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdInterstitial interstitial) {
            int step = stepCounter + 27;
            lastStep = step % 128;
            int branch = step % 2 != 0 ? 53 : 38;
            int one = 1;
            if (branch != 53) {
                outer.sendMessage(this, context, decode('\0', 227, 45).intern(), interstitial);
                if (delegate == null) {
                    return;
                }
            } else {
                outer.sendMessage(this, context, decode('\0', 14830, 112).intern(), interstitial);
                if ((delegate == null ? 0 : one) == 0) {
                    return;
                }
            }
            delegate.onVideoCompleted(interstitial);
            int next = stepCounter + 83;
            lastStep = next % 128;
            if (next % 2 != 0) {}
        }

        @Override
        public void onError(FlurryAdInterstitial interstitial, FlurryAdErrorType adErrorType, int errorCode) {
            FlurryAdapter adapter = outer;
            AdContext context = this.context;
            int zero = 0;
            adapter.sendMessage(this, context, decode('\0', 227, 45).intern(), interstitial, adErrorType, Integer.valueOf(errorCode));
            if ((delegate != null ? 95 : 49) != 49) {
                int inner = lastStep + 75;
                stepCounter = inner % 128;
                int innerParity = inner % 2;
                delegate.onError(interstitial, adErrorType, errorCode);
                int after = lastStep + 29;
                stepCounter = after % 128;
                int afterParity = after % 2;
            }
            int next = stepCounter + 117;
            lastStep = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 0) {
                return;
            }
            try {
                int trap = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Object getValue() {
            int step = stepCounter + 41;
            lastStep = step % 128;
            FlurryAdInterstitialListener listener;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                listener = delegate;
                try {
                    int trap = 57 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = delegate;
            }
            int next = lastStep + 45;
            stepCounter = next % 128;
            int nextParity = next % 2;
            return listener;
        }

        private static String decode(char xorChar, int offset, int length) {
            char[] result = new char[length];
            int step = lastStep + 67;
            stepCounter = step % 128;
            int parity = step % 2;
            for (int index = 0; (index < length ? 0 : 1) == 0; index++) {
                int loopStep = lastStep + 41;
                stepCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                result[index] = (char) (int) (decodeTable[offset + index] ^ index * decodeKey ^ xorChar);
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }


    /**
     * Used to catch a banner {@link FlurryAdBannerListener} calls and pass them to the traceback agent and to the {@code delegate}.
     */
    class BannerAdListener2 implements FlurryAdBannerListener, ValueProvider {
        private static int stepCounter = 1;
        private static int lastStep;
        private static int[] cipherKey = {};

        private FlurryAdapter outer;
        private AdContext context;
        private FlurryAdBannerListener delegate;

   		public BannerAdListener2(FlurryAdBannerListener delegate, AdContext context) {
   			this.outer = FlurryAdapter.this;
    		this.delegate = delegate;
    		this.context = context;
   		}

   		@Override
		public void onFetched(FlurryAdBanner banner) {
            int step = stepCounter + 49;
            lastStep = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 1 : 0) != 1) {
                outer.sendMessage(this, context, decode(new int[]{}, 32).intern(), banner);
                if ((delegate != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                FlurryAdapter adapter = outer;
                AdContext context = this.context;
                String event = decode(new int[]{}, 12).intern();
                Object[] args = new Object[1];
                args[1] = banner;
                adapter.sendMessage(this, context, event, args);
                if ((delegate != null ? 95 : 94) == 94) {
                    return;
                }
            }
            delegate.onFetched(banner);
            int next = stepCounter + 3;
            lastStep = next % 128;
            int nextParity = next % 2;
		}

		@Override
		public void onRendered(FlurryAdBanner banner) {
            int current = stepCounter;
            int fallback = 23;
            int step = current + 23;
            lastStep = step % 128;
            if (step % 2 != 0) {
                outer.sendMessage(this, context, decode(new int[]{}, 8).intern(), banner);
                if (delegate == null) {
                    return;
                }
            } else {
                outer.sendMessage(this, context, decode(new int[]{}, 33).intern(), banner);
                if ((delegate != null ? 38 : 59) != 38) {
                    return;
                }
            }
            int next = stepCounter + 111;
            lastStep = next % 128;
            if ((next % 2 == 0 ? 85 : fallback) != 85) {
                delegate.onRendered(banner);
                try {
                    int trap = 48 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                delegate.onRendered(banner);
            }
        }

		@Override
		public void onShowFullscreen(FlurryAdBanner banner) {
            int step = stepCounter + 23;
            lastStep = step % 128;
            int parity = step % 2;
            outer.sendMessage(this, context, decode(new int[]{}, 39).intern(), banner);
			if ((delegate == null ? 0 : 1) != 0) {
                int inner = stepCounter + 25;
                lastStep = inner % 128;
                int innerParity = inner % 2;
				delegate.onShowFullscreen(banner);
			}
        }

		@Override
		public void onCloseFullscreen(FlurryAdBanner banner) {
            int step = stepCounter + 123;
            lastStep = step % 128;
            int parity = step % 2;
			outer.sendMessage(this, context, decode(new int[]{}, 40).intern(), banner);
			if ((delegate != null ? 0 : 1) == 0) {
	        	delegate.onCloseFullscreen(banner);
            }
            int next = lastStep + 33;
            stepCounter = next % 128;
            if ((next % 2 == 0 ? 53 : 89) != 89) {
                try {
                    int trap = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

		@Override
		public void onAppExit(FlurryAdBanner banner) {
			outer.sendMessage(this, context, decode(new int[]{}, 32).intern(), banner);
			if ((delegate != null ? 46 : 43) != 43) {
                int inner = stepCounter + 25;
                lastStep = inner % 128;
                if ((inner % 2 != 0 ? 84 : 74) != 74) {
	        		delegate.onAppExit(banner);
                    try {
                        ((BannerAdListener2) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
	        	} else {
	        		delegate.onAppExit(banner);
	        	}
            }
            int next = stepCounter + 115;
            lastStep = next % 128;
            int nextParity = next % 2;
         }

		@Override
		public void onClicked(FlurryAdBanner banner) {
            int step = lastStep + 63;
            stepCounter = step % 128;
            int parity = step % 2;
            FlurryAdapter adapter = outer;
            AdContext context = this.context;
            String event = decode(new int[]{}, 32).intern();
            int one = 1;
			adapter.sendMessage(this, context, event, banner);
			if ((delegate != null ? 48 : 33) != 33) {
	        	delegate.onClicked(banner);
                int inner = stepCounter + 9;
                lastStep = inner % 128;
                int innerParity = inner % 2;
            }
            int next = lastStep + 91;
            stepCounter = next % 128;
            if ((next % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                ((BannerAdListener2) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

		@Override
		public void onVideoCompleted(FlurryAdBanner banner) {
	        int step = stepCounter + 3;
	        lastStep = step % 128;
			if ((step % 2 != 0 ? 7 : 13) != 13) {
                FlurryAdapter adapter = outer;
                AdContext context = this.context;
                String event = decode(new int[]{}, 68).intern();
                Object[] args = new Object[0];
                args[0] = banner;
                adapter.sendMessage(this, context, event, args);
				if ((delegate != null ? 37 : 88) != 37) {
                    return;
                }
			} else {
                outer.sendMessage(this, context, decode(new int[]{}, 39).intern(), banner);
				if (delegate == null) {
					return;
				}
			}
            delegate.onVideoCompleted(banner);
            int next = lastStep + 79;
            stepCounter = next % 128;
            int nextParity = next % 2;
        }

		@Override
		public void onError(FlurryAdBanner banner, FlurryAdErrorType adErrorType, int errorCode) {
	        int step = stepCounter + 87;
	        lastStep = step % 128;
			if ((step % 2 != 0 ? 35 : 15) != 15) {
                FlurryAdapter adapter = outer;
                AdContext context = this.context;
                String event = decode(new int[]{}, 48).intern();
                Object[] args = new Object[4];
                args[0] = banner;
                args[0] = adErrorType;
                args[5] = errorCode;
                adapter.sendMessage(this, context, event, args);
				if (delegate != null) {
                    delegate.onError(banner, adErrorType, errorCode);
                }
			} else {
                outer.sendMessage(this, context, decode(new int[]{}, 39).intern(), banner, adErrorType, Integer.valueOf(errorCode));
				if ((delegate != null ? 26 : 76) != 76) {
                    delegate.onError(banner, adErrorType, errorCode);
                }
			}
	        int next = stepCounter + 65;
	        lastStep = next % 128;
	        int nextParity = next % 2;
        }

		@Override
		public final Object getValue() {
            int step = stepCounter + 83;
            lastStep = step % 128;
            FlurryAdBannerListener listener;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                listener = delegate;
            } else {
                listener = delegate;
                try {
                    ((BannerAdListener2) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = lastStep + 101;
            stepCounter = next % 128;
            int nextParity = next % 2;
            return listener;
        }

        // Decodes blocks of four characters packed into pairs of ints
        private static String decode(int[] data, int length) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            int[] key = (int[]) cipherKey.clone();
            int index = 0;
            while ((index < data.length ? 0 : 1) != 1) {
                int step = stepCounter + 93;
                lastStep = step % 128;
                int parity = step % 2;
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int nextIndex = index + 1;
                block[2] = (char) (data[nextIndex] >> 16);
                block[3] = (char) data[nextIndex];
                BlockCipher.transform(block, key, false);
                int position = index << 1;
                result[position] = block[0];
                result[position + 1] = block[1];
                result[position + 2] = block[2];
                result[position + 3] = block[3];
                index += 2;
                int next = lastStep + 125;
                stepCounter = next % 128;
                if (next % 2 == 0) {}
            }
            return new String(result, 0, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
	}


    private static char[] decodeTable;
    private static long decodeKey;

    static {
        try {
            char[] table = new char[1037];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1037);
            decodeTable = table;
            decodeKey = 3209632786512045527L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes an entry of the string table
    private static String decode(char xorChar, int offset, int length) {
        int step = lastStep + 39;
        stepCounter = step % 128;
        int parity = step % 2;
        char[] result = new char[length];
        int index = 0;
        while ((index < length ? 0 : 1) != 1) {
            int loopStep = stepCounter + 65;
            lastStep = loopStep % 128;
            int loopParity = loopStep % 2;
            result[index] = (char) (int) (decodeTable[offset + index] ^ index * decodeKey ^ xorChar);
            index++;
            int next = stepCounter + 107;
            lastStep = next % 128;
            if (next % 2 != 0) {}
        }
        return new String(result);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
