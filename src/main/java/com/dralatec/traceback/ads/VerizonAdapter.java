package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.verizon.ads.AdContent;
import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.DataStore;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.VASAds;
import com.verizon.ads.Waterfall;
import com.verizon.ads.WaterfallResult;
import com.verizon.ads.edition.BuildConfig;
import com.verizon.ads.inlineplacement.InlineAdAdapter;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.verizon.ads.interstitialvastadapter.VASTActivity;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.verizon.ads.interstitialwebadapter.WebViewActivity;
import com.verizon.ads.support.VASActivity;
import com.verizon.ads.support.VASPlacement;
import com.verizon.ads.vastcontroller.VASTController;
import com.verizon.ads.vastcontroller.VASTVideoView;
import com.verizon.ads.webcontroller.WebController;
import com.verizon.ads.webview.MRAIDExpandedActivity;
import com.verizon.ads.webview.VASAdsMRAIDWebView;
import com.verizon.ads.webview.VASAdsWebView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VerizonAdapter extends BridgeBase {
    static int guardCounter = 1;
    static int guardIndex;
    private static char[] decodeTable;
    private static long decodeKey;

    // Loads the packed string table that decodeString reads from.
    static {
        try {
            char[] chars = new char[1327];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1327);
            decodeTable = chars;
            decodeKey = -3151845082465116705L;
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    public VerizonAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    // Reads a string field of the SDK's BuildConfig; null when that fails.
    @Override
    public final String getDefaultSessionId() {
        int step = guardIndex + 43;
        guardCounter = step % 128;
        int bit = step % 2;
        String firstString;
        try {
            firstString = getAgent().getFirstString(BuildConfig.class, decodeString('\0', 0, 12).intern());
        } catch (Throwable ex) {
            return null;
        }
        int step2 = guardIndex + 43;
        guardCounter = step2 % 128;
        int bit2 = step2 % 2;
        return firstString;
    }

    // Maps an encoded class name to the matching SDK or forwarder class.
    @Override
    final Class loadClassByName(String className) {
        int hash = className.hashCode();
        int sentinel = 18;
        int one = 1;
        int caseIndex = 0;
        l1: {
            switch (hash) {
                case -1985702360:
                    if (className.equals(decodeString('\u3da7', 58, 15).intern())) {
                        caseIndex = 2;
                        break l1;
                    }
                    break;
                case -1886126167:
                    if (className.equals(decodeString('\0', 269, 44).intern())) {
                        int step = guardCounter + 93;
                        guardIndex = step % 128;
                        int bit = step % 2;
                        caseIndex = 9;
                        break l1;
                    }
                    break;
                case -1770293112:
                    if (className.equals(decodeString('\0', 500, 6).intern())) {
                        caseIndex = 1;
                    }
                    if (caseIndex != 1) {
                        break;
                    }
                    caseIndex = 18;
                    break l1;
                case -1695562663:
                    if ((!className.equals(decodeString('\0', 632, 17).intern()) ? 0 : one) != 0) {
                        caseIndex = 27;
                        break l1;
                    }
                    break;
                case -1577933199:
                    if (className.equals(decodeString('\u2fb5', 373, 13).intern())) {
                        caseIndex = 12;
                        break l1;
                    }
                    break;
                case -1528173622:
                    if (className.equals(decodeString('\ucd37', 811, 24).intern())) {
                        caseIndex = 37;
                        break l1;
                    }
                    break;
                case -1444943874:
                    if (className.equals(decodeString('\0', 835, 18).intern())) {
                        int step = guardIndex + 115;
                        guardCounter = step % 128;
                        int bit = step % 2;
                        caseIndex = 38;
                        break l1;
                    }
                    break;
                case -1282232751:
                    if (className.equals(decodeString('\u3aef', 756, 24).intern())) {
                        caseIndex = 35;
                        break l1;
                    }
                    break;
                case -1275452944:
                    if (className.equals(decodeString('\0', 685, 13).intern())) {
                        caseIndex = 30;
                        break l1;
                    }
                    break;
                case -1247968508:
                    if (className.equals(decodeString('\0', 212, 45).intern())) {
                        caseIndex = 7;
                        break l1;
                    }
                    break;
                case -1093658057:
                    if (className.equals(decodeString('\u228e', 12, 11).intern())) {
                        int step = guardIndex + 97;
                        guardCounter = step % 128;
                        int bit = step % 2;
                        break l1;
                    }
                    break;
                case -1041559633:
                    if (className.equals(decodeString('\u58a9', 728, 15).intern())) {
                        caseIndex = 33;
                        break l1;
                    }
                    break;
                case -934975289:
                    if (className.equals(decodeString('\u9a39', 522, 23).intern())) {
                        caseIndex = 20;
                        break l1;
                    }
                    break;
                case -832601017:
                    if (className.equals(decodeString('\0', 73, 54).intern())) {
                        caseIndex = 3;
                        break l1;
                    }
                    break;
                case -744650788:
                    if (className.equals(decodeString('\0', 663, 22).intern())) {
                        int step = guardIndex + 85;
                        guardCounter = step % 128;
                        if ((step % 2 == 0 ? 0 : one) != 0) {
                            caseIndex = 29;
                            break l1;
                        }
                        caseIndex = 54;
                        break l1;
                    }
                    break;
                case -716864842:
                    if (className.equals(decodeString('\0', 560, 9).intern())) {
                        caseIndex = 22;
                        break l1;
                    }
                    break;
                case -679258090:
                    if (className.equals(decodeString('\u8ba3', 386, 37).intern())) {
                        caseIndex = 13;
                        break l1;
                    }
                    break;
                case -550936197:
                    if (!className.equals(decodeString('\u5a91', 127, 12).intern())) {
                        caseIndex = 1;
                    }
                    if (caseIndex != 1) {
                        caseIndex = 4;
                        break l1;
                    }
                    break;
                case -498709917:
                    if (className.equals(decodeString('\0', 449, 22).intern())) {
                        int step = guardCounter + 77;
                        guardIndex = step % 128;
                        if ((step % 2 != 0 ? 27 : 78) != 78) {
                            caseIndex = 31;
                            break l1;
                        }
                        caseIndex = 16;
                        break l1;
                    }
                    break;
                case -127691628:
                    if (className.equals(decodeString('\0', 471, 29).intern())) {
                        caseIndex = 17;
                        break l1;
                    }
                    break;
                case 19250561:
                    {
                        if ((className.equals(decodeString('\0', 257, 12).intern()) ? 16 : sentinel) != 16) {
                            break;
                        }
                        int step = guardCounter + 39;
                        guardIndex = step % 128;
                        if (step % 2 != 0) {
                            caseIndex = 56;
                            break l1;
                        }
                        caseIndex = 8;
                        break l1;
                    }
                case 21596390:
                    if (className.equals(decodeString('\0', 780, 31).intern())) {
                        caseIndex = 36;
                        break l1;
                    }
                    break;
                case 60535239:
                    if (className.equals(decodeString('\u1198', 587, 22).intern())) {
                        caseIndex = 25;
                        break l1;
                    }
                    break;
                case 316592339:
                    if (!className.equals(decodeString('\u48fa', 569, 9).intern())) {
                        caseIndex = 1;
                    }
                    if (caseIndex != 1) {
                        caseIndex = 23;
                        break l1;
                    }
                    break;
                case 320151695:
                    if (!className.equals(decodeString('\u108a', 435, 14).intern())) {
                        caseIndex = 1;
                    }
                    if (caseIndex != 1) {
                        caseIndex = 15;
                        break l1;
                    }
                    break;
                case 545620633:
                    if (className.equals(decodeString('\0', 853, 25).intern())) {
                        int step = guardIndex + 117;
                        guardCounter = step % 128;
                        int bit = step % 2;
                        caseIndex = 39;
                        break l1;
                    }
                    break;
                case 658170611:
                    if (className.equals(decodeString('\0', 545, 15).intern())) {
                        caseIndex = 21;
                        break l1;
                    }
                    break;
                case 791823967:
                    if (className.equals(decodeString('\u297d', 191, 21).intern())) {
                        caseIndex = 6;
                        break l1;
                    }
                    break;
                case 904737560:
                    if (className.equals(decodeString('\u6df4', 139, 52).intern())) {
                        caseIndex = 5;
                        break l1;
                    }
                    break;
                case 1082677956:
                    if (className.equals(decodeString('\0', 698, 21).intern())) {
                        int step = guardCounter + 87;
                        guardIndex = step % 128;
                        int bit = step % 2;
                        caseIndex = 31;
                        break l1;
                    }
                    break;
                case 1195950358:
                    if (className.equals(decodeString('\u3ca2', 878, 23).intern())) {
                        caseIndex = 40;
                        break l1;
                    }
                    break;
                case 1229221076:
                    if ((className.equals(decodeString('\0', 743, 13).intern()) ? 53 : 81) != 53) {
                        break;
                    }
                    caseIndex = 34;
                    break l1;
                case 1327838359:
                    if (className.equals(decodeString('\0', 609, 23).intern())) {
                        caseIndex = 26;
                        break l1;
                    }
                    break;
                case 1379339461:
                    if (className.equals(decodeString('\0', 331, 42).intern())) {
                        caseIndex = 11;
                        break l1;
                    }
                    break;
                case 1580628368:
                    if (className.equals(decodeString('\0', 506, 16).intern())) {
                        caseIndex = 19;
                        break l1;
                    }
                    break;
                case 1629516599:
                    if (className.equals(decodeString('\uc0fc', 578, 9).intern())) {
                        caseIndex = 24;
                        break l1;
                    }
                    break;
                case 1715070728:
                    if (className.equals(decodeString('\u7b5b', 649, 14).intern())) {
                        caseIndex = 1;
                    }
                    if (caseIndex != 1) {
                        break;
                    }
                    caseIndex = 28;
                    break l1;
                case 1785823050:
                    if (className.equals(decodeString('\0', 313, 18).intern())) {
                        caseIndex = 10;
                        break l1;
                    }
                    break;
                case 1790335218:
                    if (className.equals(decodeString('\u7ad6', 719, 9).intern())) {
                        caseIndex = 32;
                        break l1;
                    }
                    break;
                case 1942105373:
                    if (className.equals(decodeString('\0', 423, 12).intern())) {
                        caseIndex = 14;
                        break l1;
                    }
                    break;
                case 2112693234:
                    if (className.equals(decodeString('\uc9c0', 23, 35).intern())) {
                        caseIndex = 1;
                        break l1;
                    }
                    break;
                default:
                    break;
            }
            caseIndex = -1;
        }
        switch (caseIndex) {
            case 0:
            case 1:
                return VASActivity.class;
            case 2:
            case 3:
                return WebViewActivity.class;
            case 4:
            case 5:
                return VASTActivity.class;
            case 6:
            case 7:
                return MRAIDExpandedActivity.class;
            case 8:
            case 9:
                return InlineAdView.class;
            case 10:
            case 11:
                return VASAdsMRAIDWebView.class;
            case 12:
            case 13:
                return VASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return InterstitialAd.class;
            case 16:
                return InterstitialAd.InterstitialAdListener.class;
            case 17:
                return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return VASAds.class;
            case 19:
                {
                    Class listenerClass = InlineAdView.InlineAdListener.class;
                    int step = guardCounter + 57;
                    guardIndex = step % 128;
                    int bit = step % 2;
                    return listenerClass;
                }
            case 20:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 21:
                return InlineAdAdapter.class;
            case 22:
                return AdContent.class;
            case 23:
                {
                    Class<AdSession> sessionClass = AdSession.class;
                    int step = guardCounter + 75;
                    guardIndex = step % 128;
                    int bit = step % 2;
                    return sessionClass;
                }
            case 24:
                return DataStore.class;
            case 25:
                return InterstitialWebAdapter.class;
            case 26:
                return InterstitialVASTAdapter.class;
            case 27:
                return VASActivity.VASActivityConfig.class;
            case 28:
                return VASTController.class;
            case 29:
                return VASTController.VASTControllerListener.class;
            case 30:
                return WebController.class;
            case 31:
                return WebController.WebControllerListener.class;
            case 32:
                return Waterfall.class;
            case 33:
                return WaterfallResult.class;
            case 34:
                return VASTVideoView.class;
            case 35:
                return InterstitialAdForwarder.class;
            case 36:
                return InterstitialAdapterForwarder.class;
            case 37:
                return VastControllerForwarder.class;
            case 38:
                return InlineAdForwarder.class;
            case 39:
                return InlineAdapterForwarder.class;
            case 40:
                return WebControllerForwarder.class;
            default:
                return null;
        }
    }

    // Handlers keyed by encoded names; the last six wrap SDK listeners in forwarders.
    @Override
    final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> map = new HashMap<>();
        map.put(decodeString('\0', 901, 9).intern(), new VerizonAdapter$3());
        map.put(decodeString('\uee8e', 910, 26).intern(), new VerizonAdapter$14());
        map.put(decodeString('\ua0dc', 936, 24).intern(), new VerizonAdapter$12());
        map.put(decodeString('\0', 960, 20).intern(), new VerizonAdapter$13());
        map.put(decodeString('\0', 980, 18).intern(), new VerizonAdapter$15());
        map.put(decodeString('\0', 998, 15).intern(), new VerizonAdapter$17());
        map.put(decodeString('\0', 1013, 13).intern(), new VerizonAdapter$20());
        map.put(decodeString('\0', 1026, 15).intern(), new VerizonAdapter$19());
        map.put(decodeString('\0', 1041, 31).intern(), new VerizonAdapter$18());
        map.put(decodeString('\u8558', 1072, 28).intern(), new VerizonAdapter$4());
        map.put(decodeString('\0', 1100, 10).intern(), new VerizonAdapter$5());
        map.put(decodeString('\ud4a1', 1110, 11).intern(), new VerizonAdapter$1());
        map.put(decodeString('\u396d', 1121, 25).intern(), new VerizonAdapter$2());
        VerizonAdapter adapter = this;
        map.put(decodeString('\0', 1146, 30).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext adContext) {
                return newInterstitialAdForwarder(adapter, (InterstitialAd.InterstitialAdListener) list.get(0), adContext);
            }
        });
        map.put(decodeString('\0', 1176, 37).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext adContext) {
                return newInterstitialAdapterForwarder(adapter, (InterstitialAdAdapter.InterstitialAdAdapterListener) list.get(0), adContext);
            }
        });
        map.put(decodeString('\0', 1213, 31).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext adContext) {
                return newInlineAdapterForwarder(adapter, (InlineAdAdapter.InlineAdAdapterListener) list.get(0), adContext);
            }
        });
        map.put(decodeString('\u4741', 1244, 29).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext adContext) {
                return newWebControllerForwarder(adapter, (WebController.WebControllerListener) list.get(0), adContext);
            }
        });
        map.put(decodeString('\u0768', 1273, 30).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext adContext) {
                return newVastControllerForwarder(adapter, (VASTController.VASTControllerListener) list.get(0), adContext);
            }
        });
        map.put(decodeString('\0', 1303, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext adContext) {
                return newInlineAdForwarder(adapter, (InlineAdView.InlineAdListener) list.get(0), adContext);
            }
        });
        int step = guardCounter + 113;
        guardIndex = step % 128;
        if ((step % 2 == 0 ? 62 : 30) != 62) {
            try {
                ((VerizonAdapter) null).superHashCode();
                return map;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return map;
    }

    static String getSiteId() {
        int step = guardIndex + 65;
        guardCounter = step % 128;
        int bit = step % 2;
        String siteId = VASAds.getSiteId();
        int step2 = guardIndex + 73;
        guardCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 25 : 55) != 25) {
            return siteId;
        }
        try {
            ((VerizonAdapter) null).superHashCode();
            return siteId;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    static String getInterstitialPlacementId(InterstitialAd ad) {
        int step = guardCounter + 7;
        guardIndex = step % 128;
        int bit = step % 2;
        String placementId = ad.getPlacementId();
        int step2 = guardCounter + 1;
        guardIndex = step2 % 128;
        int bit2 = step2 % 2;
        return placementId;
    }

    static AdSession getInterstitialAdSession(InterstitialAd ad) {
        int step = guardCounter + 53;
        guardIndex = step % 128;
        AdSession adSession;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            adSession = ad.getAdSession();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            adSession = ad.getAdSession();
        }
        return adSession;
    }

    static String getInlinePlacementId(InlineAdView view) {
        int step = guardCounter + 77;
        guardIndex = step % 128;
        String placementId;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            placementId = view.getPlacementId();
        } else {
            placementId = view.getPlacementId();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        int step2 = guardIndex + 101;
        guardCounter = step2 % 128;
        int bit2 = step2 % 2;
        return placementId;
    }

    static AdSession getInlineAdSession(InlineAdView view) {
        int step = guardIndex + 55;
        guardCounter = step % 128;
        AdSession adSession;
        if ((step % 2 == 0 ? 20 : 58) != 58) {
            adSession = view.getAdSession();
            try {
                int quotient = 23 / 0;
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            adSession = view.getAdSession();
        }
        return adSession;
    }

    static CreativeInfo getPlacementCreativeInfo(VASPlacement placement) {
        int step = guardCounter + 71;
        guardIndex = step % 128;
        CreativeInfo creativeInfo;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            creativeInfo = placement.getCreativeInfo();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            creativeInfo = placement.getCreativeInfo();
        }
        return creativeInfo;
    }

    static String getCreativeId(CreativeInfo info) {
        int step = guardIndex + 49;
        guardCounter = step % 128;
        int bit = step % 2;
        String creativeId = info.getCreativeId();
        int step2 = guardIndex + 101;
        guardCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int quotient = 37 / 0;
                return creativeId;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return creativeId;
    }

    static String getDemandSource(CreativeInfo info) {
        int step = guardIndex + 9;
        guardCounter = step % 128;
        int bit = step % 2;
        String demandSource = info.getDemandSource();
        int step2 = guardCounter + 41;
        guardIndex = step2 % 128;
        int bit2 = step2 % 2;
        return demandSource;
    }

    static AdContent getWebAdapterContent(InterstitialWebAdapter webAdapter) {
        int step = guardCounter + 125;
        guardIndex = step % 128;
        int bit = step % 2;
        AdContent adContent = webAdapter.getAdContent();
        int step2 = guardIndex + 65;
        guardCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 76 : 15) != 76) {
            return adContent;
        }
        try {
            int quotient = 81 / 0;
            return adContent;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    static AdContent getVastAdapterContent(InterstitialVASTAdapter vastAdapter) {
        int step = guardCounter + 25;
        guardIndex = step % 128;
        int bit = step % 2;
        int one = 1;
        AdContent adContent;
        if ((bit != 0 ? 0 : 1) != 0) {
            adContent = vastAdapter.getAdContent();
        } else {
            adContent = vastAdapter.getAdContent();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        int step2 = guardCounter + 9;
        guardIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : one) != 0) {
            return adContent;
        }
        try {
            int quotient = 86 / 0;
            return adContent;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    static String getAdContentText(AdContent content) {
        int step = guardIndex + 25;
        guardCounter = step % 128;
        int bit = step % 2;
        String text = content.getContent();
        int step2 = guardCounter + 13;
        guardIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((VerizonAdapter) null).superHashCode();
                return text;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return text;
    }

    static Map getAdContentMetadata(AdContent content) {
        int step = guardIndex + 51;
        guardCounter = step % 128;
        int bit = step % 2;
        Map metadata = content.getMetadata();
        int step2 = guardIndex + 19;
        guardCounter = step2 % 128;
        int bit2 = step2 % 2;
        return metadata;
    }

    static void setVastControllerListener(VASTController controller, VASTController.VASTControllerListener listener) {
        int step = guardCounter + 35;
        guardIndex = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            controller.setListener(listener);
        } else {
            controller.setListener(listener);
            try {
                ((VerizonAdapter) null).superHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        }
    }

    static InterstitialAdForwarder newInterstitialAdForwarder(VerizonAdapter owner, InterstitialAd.InterstitialAdListener listener, AdContext adContext) {
        InterstitialAdForwarder forwarder = owner.new InterstitialAdForwarder(listener, adContext);
        int step = guardIndex + 79;
        guardCounter = step % 128;
        if ((step % 2 == 0 ? 39 : 35) != 35) {
            try {
                int quotient = 48 / 0;
                return forwarder;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return forwarder;
    }

    static InterstitialAdapterForwarder newInterstitialAdapterForwarder(VerizonAdapter owner, InterstitialAdAdapter.InterstitialAdAdapterListener listener, AdContext adContext) {
        InterstitialAdapterForwarder forwarder = owner.new InterstitialAdapterForwarder(listener, adContext);
        int step = guardCounter + 119;
        guardIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((VerizonAdapter) null).superHashCode();
                return forwarder;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return forwarder;
    }

    static InlineAdapterForwarder newInlineAdapterForwarder(VerizonAdapter owner, InlineAdAdapter.InlineAdAdapterListener listener, AdContext adContext) {
        InlineAdapterForwarder forwarder = owner.new InlineAdapterForwarder(listener, adContext);
        int step = guardCounter + 37;
        guardIndex = step % 128;
        int bit = step % 2;
        return forwarder;
    }

    static WebControllerForwarder newWebControllerForwarder(VerizonAdapter owner, WebController.WebControllerListener listener, AdContext adContext) {
        WebControllerForwarder forwarder = owner.new WebControllerForwarder(listener, adContext);
        int step = guardCounter + 117;
        guardIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return forwarder;
        }
        try {
            ((VerizonAdapter) null).superHashCode();
            return forwarder;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    static VastControllerForwarder newVastControllerForwarder(VerizonAdapter owner, VASTController.VASTControllerListener listener, AdContext adContext) {
        VastControllerForwarder forwarder = owner.new VastControllerForwarder(listener, adContext);
        int step = guardCounter + 5;
        guardIndex = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((VerizonAdapter) null).superHashCode();
                return forwarder;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return forwarder;
    }

    static InlineAdForwarder newInlineAdForwarder(VerizonAdapter owner, InlineAdView.InlineAdListener listener, AdContext adContext) {
        InlineAdForwarder forwarder = owner.new InlineAdForwarder(listener, adContext);
        int step = guardIndex + 79;
        guardCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            try {
                int quotient = 30 / 0;
                return forwarder;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return forwarder;
    }

    // XORs a slice of the string table with a position-based key.
    private static String decodeString(char seed, int offset, int length) {
        int step = guardIndex + 27;
        guardCounter = step % 128;
        int bit = step % 2;
        char[] chars = new char[length];
        for (int index = 0; (index < length ? 85 : 45) == 85; index++) {
            chars[index] = (char) (int) (decodeTable[offset + index] ^ index * decodeKey ^ seed);
        }
        String result = new String(chars);
        int step2 = guardIndex + 35;
        guardCounter = step2 % 128;
        int bit2 = step2 % 2;
        return result;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class WebControllerForwarder implements ValueProvider, WebController.WebControllerListener {
        private static int flowIndex = 1;
        private static long decodeKey = 1314325703460612134L;
        private static int flowCounter;
        private VerizonAdapter adapter = VerizonAdapter.this;
        private WebController.WebControllerListener listener;
        private AdContext context;

        WebControllerForwarder(WebController.WebControllerListener listener, AdContext adContext) {
            this.listener = listener;
            context = adContext;
        }

        @Override
        public void onClicked() {
            int step = flowCounter + 117;
            flowIndex = step % 128;
            int bit = step % 2;
            adapter.sendMessage(this, context,
                    decodeString("")
                    .intern());
            if ((listener != null ? 90 : 88) == 90) {
                int step2 = flowCounter + 67;
                flowIndex = step2 % 128;
                if ((step2 % 2 == 0 ? 77 : 43) != 77) {
                    listener.onClicked();
                } else {
                    listener.onClicked();
                    try {
                        ((WebControllerForwarder) null).superHashCode();
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
            }
            int step3 = flowCounter + 51;
            flowIndex = step3 % 128;
            if (step3 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        @Override
        public void onAdLeftApplication() {
            int step = flowIndex + 9;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern());
                if ((listener != null ? 99 : 17) != 99) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), new Object[1]);
                if ((listener != null ? 41 : 28) == 28) {
                    return;
                }
            }
            int step2 = flowIndex + 13;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {
                listener.onAdLeftApplication();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                listener.onAdLeftApplication();
            }
        }

        @Override
        public void close() {
            VerizonAdapter owner = adapter;
            AdContext adContext = context;
            String key = decodeString("")
                    .intern();
            int zero = 0;
            owner.sendMessage(this, adContext, key);
            if ((listener != null ? 34 : 78) != 78) {
                int step = flowCounter + 83;
                flowIndex = step % 128;
                int bit = step % 2;
                listener.close();
            }
            int step2 = flowIndex + 37;
            flowCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        @Override
        public void onError(ErrorInfo info) {
            int step = flowIndex + 43;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 7 : 94) != 7) {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), info);
                if (listener != null) {
                    listener.onError(info);
                }
            } else {
                VerizonAdapter owner = adapter;
                AdContext adContext = context;
                String key = decodeString("")
                        .intern();
                Object[] os = new Object[0];
                os[1] = info;
                owner.sendMessage(this, adContext, key, os);
                if (listener != null) {
                    listener.onError(info);
                }
            }
            int step2 = flowCounter + 67;
            flowIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 68 : 5) != 5) {
                try {
                    ((WebControllerForwarder) null).superHashCode();
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        @Override
        public void expand() {
            int step = flowCounter + 123;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), new Object[1]);
                if ((listener != null ? 22 : 40) == 40) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern());
                if ((listener != null ? 12 : 64) == 64) {
                    return;
                }
            }
            listener.expand();
            int step2 = flowCounter + 107;
            flowIndex = step2 % 128;
            if (step2 % 2 == 0) {}
        }

        @Override
        public void resize() {
            int step = flowCounter + 17;
            flowIndex = step % 128;
            int bit = step % 2;
            int zero = 0;
            if ((bit == 0 ? 0 : 1) != 1) {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), new Object[1]);
                if ((listener == null ? 1 : zero) == 0) {
                    listener.resize();
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern());
                if ((listener != null ? 1 : zero) != 0) {
                    listener.resize();
                }
            }
            int step2 = flowIndex + 89;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        @Override
        public void unload() {
            int step = flowCounter + 53;
            flowIndex = step % 128;
            int bit = step % 2;
            adapter.sendMessage(this, context,
                    decodeString("")
                    .intern());
            if ((listener != null ? 59 : 19) != 19) {
                int step2 = flowIndex + 41;
                flowCounter = step2 % 128;
                int bit2 = step2 % 2;
                listener.unload();
                int step3 = flowCounter + 115;
                flowIndex = step3 % 128;
                int bit3 = step3 % 2;
            }
        }

        @Override
        public final Object getValue() {
            int step = flowCounter + 77;
            flowIndex = step % 128;
            int bit = step % 2;
            WebController.WebControllerListener current = listener;
            int step2 = flowCounter + 89;
            flowIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 1) {
                return current;
            }
            try {
                int quotient = 64 / 0;
                return current;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        private static String decodeString(String source) {
            Object input = source;
            int step = flowCounter + 29;
            flowIndex = step % 128;
            int bit = step % 2;
            if ((source != null ? 1 : 0) == 1) {
                int step2 = flowIndex + 95;
                flowCounter = step2 % 128;
                int bit2 = step2 % 2;
                input = source.toCharArray();
            }
            char[] chars = (char[]) input;
            char first = chars[0];
            char[] result = new char[chars.length - 1];
            int index = 1;
            while (index < chars.length) {
                int step3 = flowCounter + 95;
                flowIndex = step3 % 128;
                if ((step3 % 2 == 0 ? 0 : 1) != 1) {
                    result[index + 0] = (char) (int) (chars[index] & index * first ^ decodeKey);
                    index += 97;
                    continue;
                }
                result[index - 1] = (char) (int) (chars[index] ^ index * first ^ decodeKey);
                index++;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class InlineAdapterForwarder implements ValueProvider, InlineAdAdapter.InlineAdAdapterListener {
        private static short[] shortTable;
        private static int flowIndex = 1;
        private static int flowCounter;
        private static int decodeOffset = 81;
        private static byte[] byteTable = {};
        private static int decodeBase = -578849024;
        private static int decodeSalt = -1407240426;
        private VerizonAdapter adapter = VerizonAdapter.this;
        private InlineAdAdapter.InlineAdAdapterListener listener;
        private AdContext context;

        InlineAdapterForwarder(InlineAdAdapter.InlineAdAdapterListener listener, AdContext adContext) {
            this.listener = listener;
            context = adContext;
        }

        @Override
        public void onCollapsed() {
            adapter.sendMessage(this, context, decodeString((byte) 0, (short) -103, 578849024, -46, 1407240499).intern());
            if ((listener != null ? 94 : 83) != 83) {
                int step = flowIndex + 101;
                flowCounter = step % 128;
                int bit = step % 2;
                listener.onCollapsed();
            }
            int step2 = flowIndex + 125;
            flowCounter = step2 % 128;
            int bit2 = step2 % 2;
        }

        @Override
        public void onExpanded() {
            int step = flowCounter + 83;
            flowIndex = step % 128;
            int bit = step % 2;
            int zero = 0;
            if (bit == 0) {
                adapter.sendMessage(this, context, decodeString((byte) 0, (short) 20, 578849058, 93, 1407240499).intern());
                if ((listener != null ? 22 : 47) == 47) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context, decodeString((byte) 0, (short) -45, 578849058, -47, 1407240499).intern());
                if ((listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            listener.onExpanded();
            int step2 = flowIndex + 41;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {}
        }

        @Override
        public void onResized() {
            adapter.sendMessage(this, context, decodeString((byte) 0, (short) 76, 578849091, -48, 1407240499).intern());
            InlineAdAdapter.InlineAdAdapterListener current = listener;
            int one = 1;
            if ((current != null ? 0 : 1) == 0) {
                int step = flowCounter + 99;
                flowIndex = step % 128;
                int bit = step % 2;
                listener.onResized();
            }
            int step2 = flowCounter + 63;
            flowIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                ((InlineAdapterForwarder) null).superHashCode();
                return;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        @Override
        public void onClicked() {
            int step = flowIndex + 119;
            flowCounter = step % 128;
            int bit = step % 2;
            adapter.sendMessage(this, context, decodeString((byte) 0, (short) -83, 578849123, -48, 1407240499).intern());
            if ((listener == null ? 1 : 0) != 1) {
                int step2 = flowCounter + 11;
                flowIndex = step2 % 128;
                if ((step2 % 2 == 0 ? 27 : 54) != 27) {
                    listener.onClicked();
                } else {
                    listener.onClicked();
                    try {
                        ((InlineAdapterForwarder) null).superHashCode();
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
            }
        }

        @Override
        public void onAdLeftApplication() {
            int step = flowIndex + 101;
            flowCounter = step % 128;
            int bit = step % 2;
            VerizonAdapter owner = adapter;
            AdContext adContext = context;
            int zero = 0;
            owner.sendMessage(this, adContext, decodeString((byte) 0, (short) -102, 578849155, -38, 1407240499).intern());
            if ((listener != null ? 1 : 0) == 1) {
                int step2 = flowIndex + 67;
                flowCounter = step2 % 128;
                if ((step2 % 2 != 0 ? 1 : zero) != 1) {
                    listener.onAdLeftApplication();
                } else {
                    listener.onAdLeftApplication();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
            }
            int step3 = flowIndex + 47;
            flowCounter = step3 % 128;
            if ((step3 % 2 != 0 ? 9 : 46) != 9) {
                return;
            }
            try {
                ((InlineAdapterForwarder) null).superHashCode();
                return;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        @Override
        public void onError(ErrorInfo info) {
            VerizonAdapter owner = adapter;
            AdContext adContext = context;
            String key = decodeString((byte) 0, (short) -11, 578849197, -50, 1407240499).intern();
            int one = 1;
            owner.sendMessage(this, adContext, key, info);
            if ((listener != null ? 1 : 0) == 1) {
                int step = flowIndex + 115;
                flowCounter = step % 128;
                if ((step % 2 != 0 ? 0 : one) != 0) {
                    listener.onError(info);
                } else {
                    listener.onError(info);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                int step2 = flowCounter + 55;
                flowIndex = step2 % 128;
                int bit2 = step2 % 2;
            }
        }

        @Override
        public final Object getValue() {
            int step = flowCounter + 11;
            flowIndex = step % 128;
            InlineAdAdapter.InlineAdAdapterListener current;
            if ((step % 2 == 0 ? 27 : 78) != 27) {
                current = listener;
            } else {
                current = listener;
                try {
                    ((InlineAdapterForwarder) null).superHashCode();
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            return current;
        }

        private static String decodeString(byte mask, short shift, int offset, int size, int seed) {
            StringBuilder builder = new StringBuilder();
            int count = size + decodeOffset;
            int index = 1;
            int useBytes;
            if ((count == -1 ? 16 : 92) != 92) {
                useBytes = 1;
            } else {
                useBytes = 0;
            }
            if (useBytes != 0) {
                int step = flowIndex + 57;
                flowCounter = step % 128;
                int bit = step % 2;
                byte[] bytes = byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[decodeBase + offset] + decodeOffset);
                } else {
                    count = (short) (shortTable[decodeBase + offset] + decodeOffset);
                }
            }
            if (count > 0) {
                int pos = offset + count - 2 + decodeBase + (useBytes != 0 ? 1 : 0);
                char ch = (char) (seed + decodeSalt);
                builder.append(ch);
                for (; index < count; index++) {
                    int step2 = flowCounter + 61;
                    flowIndex = step2 % 128;
                    short[] shorts;
                    int nextPos;
                    short value;
                    byte[] bytes;
                    if ((step2 % 2 == 0 ? 0 : 86) != 86) {
                        byte[] byteCopy = byteTable;
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable ex) {
                            throw ex;
                        }
                        if (byteCopy != null) {
                            bytes = byteTable;
                            nextPos = pos - 1;
                            value = (byte) (bytes[pos] + shift);
                        } else {
                            shorts = shortTable;
                            nextPos = pos - 1;
                            value = (short) (shorts[pos] + shift);
                        }
                    } else if ((byteTable != null ? 63 : 92) == 63) {
                        bytes = byteTable;
                        nextPos = pos - 1;
                        value = (byte) (bytes[pos] + shift);
                    } else {
                        shorts = shortTable;
                        nextPos = pos - 1;
                        value = (short) (shorts[pos] + shift);
                    }
                    ch += value ^ mask;
                    pos = nextPos;
                    builder.append(ch);
                }
            }
            return builder.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class InlineAdForwarder implements ValueProvider, InlineAdView.InlineAdListener {
        private static int flowIndex = 1;
        private static long decodeMultiplier = 6167776141756577433L;
        private static int flowCounter;
        private VerizonAdapter adapter = VerizonAdapter.this;
        private InlineAdView.InlineAdListener listener;
        private AdContext context;

        InlineAdForwarder(InlineAdView.InlineAdListener listener, AdContext adContext) {
            this.listener = listener;
            context = adContext;
        }

        @Override
        public void onError(InlineAdView view, ErrorInfo info) {
            int step = flowIndex + 41;
            flowCounter = step % 128;
            int bit = step % 2;
            adapter.sendMessage(this, context,
                    decodeString("")
                    .intern(), view, info);
            if ((listener != null ? 20 : 64) != 64) {
                listener.onError(view, info);
                int step2 = flowCounter + 47;
                flowIndex = step2 % 128;
                if (step2 % 2 == 0) {}
            }
        }

        @Override
        public void onResized(InlineAdView view) {
            adapter.sendMessage(this, context,
                    decodeString("")
                    .intern(), view);
            if ((listener != null ? 0 : 1) == 0) {
                int step = flowCounter + 19;
                flowIndex = step % 128;
                if ((step % 2 == 0 ? 0 : 1) != 1) {
                    listener.onResized(view);
                    try {
                        int quotient = 97 / 0;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                } else {
                    listener.onResized(view);
                }
            }
            int step2 = flowIndex + 113;
            flowCounter = step2 % 128;
            int bit2 = step2 % 2;
        }

        @Override
        public void onExpanded(InlineAdView view) {
            int step = flowCounter + 107;
            flowIndex = step % 128;
            int bit = step % 2;
            adapter.sendMessage(this, context,
                    decodeString("")
                    .intern(), view);
            if ((listener != null ? 28 : 37) != 37) {
                int step2 = flowCounter + 61;
                flowIndex = step2 % 128;
                int bit2 = step2 % 2;
                listener.onExpanded(view);
            }
        }

        @Override
        public void onCollapsed(InlineAdView view) {
            int step = flowIndex + 119;
            flowCounter = step % 128;
            int bit = step % 2;
            int one = 1;
            int zero = 0;
            if ((bit != 0 ? 1 : 0) != 1) {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), view);
                if ((listener == null ? 0 : one) == 0) {
                    return;
                }
            } else {
                VerizonAdapter owner = adapter;
                AdContext adContext = context;
                String key = decodeString("")
                        .intern();
                Object[] os = new Object[0];
                os[0] = view;
                owner.sendMessage(this, adContext, key, os);
                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            }
            listener.onCollapsed(view);
            int step2 = flowIndex + 17;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {}
        }

        @Override
        public void onClicked(InlineAdView view) {
            int step = flowCounter + 47;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), view);
                if (listener == null) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), view);
                if ((listener != null ? 87 : 83) != 87) {
                    return;
                }
            }
            listener.onClicked(view);
            int step2 = flowCounter + 69;
            flowIndex = step2 % 128;
            if (step2 % 2 == 0) {}
        }

        @Override
        public void onAdLeftApplication(InlineAdView view) {
            adapter.sendMessage(this, context,
                    decodeString("")
                    .intern(), view);
            if ((listener != null ? 55 : 80) == 55) {
                int step = flowIndex + 19;
                flowCounter = step % 128;
                int bit = step % 2;
                listener.onAdLeftApplication(view);
                int step2 = flowCounter + 95;
                flowIndex = step2 % 128;
                int bit2 = step2 % 2;
            }
        }

        @Override
        public void onAdRefreshed(InlineAdView view) {
            int step = flowCounter + 9;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                VerizonAdapter owner = adapter;
                AdContext adContext = context;
                String key = decodeString("")
                        .intern();
                Object[] os = new Object[1];
                os[1] = view;
                owner.sendMessage(this, adContext, key, os);
                if (listener != null) {
                    listener.onAdRefreshed(view);
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), view);
                if ((listener != null ? 35 : 95) != 95) {
                    listener.onAdRefreshed(view);
                }
            }
            int step2 = flowCounter + 29;
            flowIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 36 : 80) != 80) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        @Override
        public void onEvent(InlineAdView view, String s, String s1, Map<String, Object> map) {
            int step = flowIndex + 45;
            flowCounter = step % 128;
            int bit = step % 2;
            int zero = 0;
            if ((bit != 0 ? 0 : 1) != 1) {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), view, s, s1, map);
                if ((listener != null ? 1 : zero) == 1) {
                    listener.onEvent(view, s, s1, map);
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), view, s, s1, map);
                if (listener != null) {
                    listener.onEvent(view, s, s1, map);
                }
            }
            int step2 = flowIndex + 29;
            flowCounter = step2 % 128;
            int bit2 = step2 % 2;
        }

        @Override
        public final Object getValue() {
            int step = flowCounter + 121;
            flowIndex = step % 128;
            InlineAdView.InlineAdListener current;
            if ((step % 2 == 0 ? 35 : 18) != 35) {
                current = listener;
            } else {
                current = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            int step2 = flowCounter + 115;
            flowIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return current;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            return current;
        }

        private static String decodeString(String source) {
            Object input = source;
            if ((source != null ? 75 : 31) == 75) {
                int step = flowCounter + 19;
                flowIndex = step % 128;
                int bit = step % 2;
                input = source.toCharArray();
            }
            char[] chars = (char[]) input;
            char[] scrambled = CharScrambler.scramble(decodeMultiplier, chars);
            int step2 = flowIndex + 25;
            flowCounter = step2 % 128;
            int bit2 = step2 % 2;
            for (int index = 4; (index < scrambled.length ? 1 : 0) == 1; index++) {
                int step3 = flowIndex + 109;
                flowCounter = step3 % 128;
                int bit3 = step3 % 2;
                scrambled[index] = (char) (int) (scrambled[index] ^ scrambled[index % 4] ^ (index - 4) * decodeMultiplier);
            }
            return new String(scrambled, 4, scrambled.length - 4);
        }
    }

    class VastControllerForwarder implements ValueProvider, VASTController.VASTControllerListener {
        private static int flowIndex = 1;
        private static long decodeKey = 8857274675670248492L;
        private static int flowCounter;
        private VerizonAdapter adapter = VerizonAdapter.this;
        private VASTController.VASTControllerListener listener;
        private AdContext context;

        VastControllerForwarder(VASTController.VASTControllerListener listener, AdContext adContext) {
            this.listener = listener;
            context = adContext;
        }

        @Override
        public void onClicked() {
            int step = flowIndex + 55;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 75 : 11) != 75) {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern());
                if ((listener != null ? 1 : 0) != 1) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), new Object[1]);
                if (listener == null) {
                    return;
                }
            }
            listener.onClicked();
            int step2 = flowCounter + 81;
            flowIndex = step2 % 128;
            int bit2 = step2 % 2;
        }

        @Override
        public void onAdLeftApplication() {
            int step = flowCounter + 93;
            flowIndex = step % 128;
            int bit = step % 2;
            VerizonAdapter owner = adapter;
            AdContext adContext = context;
            String key = decodeString("")
                    .intern();
            int zero = 0;
            owner.sendMessage(this, adContext, key);
            if ((listener != null ? 1 : 0) == 1) {
                int step2 = flowCounter + 97;
                flowIndex = step2 % 128;
                if ((step2 % 2 != 0 ? 1 : zero) != 1) {
                    listener.onAdLeftApplication();
                    try {
                        ((VastControllerForwarder) null).superHashCode();
                    } catch (Throwable ex) {
                        throw ex;
                    }
                } else {
                    listener.onAdLeftApplication();
                }
            }
            int step3 = flowCounter + 87;
            flowIndex = step3 % 128;
            int bit3 = step3 % 2;
        }

        @Override
        public void onVideoComplete() {
            int step = flowCounter + 7;
            flowIndex = step % 128;
            int choice = step % 2 == 0 ? 12 : 9;
            int zero = 0;
            if (choice != 9) {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern(), new Object[1]);
                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeString("")
                        .intern());
                if ((listener != null ? 1 : zero) == 0) {
                    return;
                }
            }
            listener.onVideoComplete();
            int step2 = flowIndex + 111;
            flowCounter = step2 % 128;
            int bit2 = step2 % 2;
        }

        @Override
        public void close() {
            int step = flowIndex + 91;
            flowCounter = step % 128;
            int bit = step % 2;
            adapter.sendMessage(this, context,
                    decodeString("")
                    .intern());
            if ((listener != null ? 64 : 77) != 77) {
                int step2 = flowCounter + 85;
                flowIndex = step2 % 128;
                int bit2 = step2 % 2;
                listener.close();
            }
        }

        @Override
        public final Object getValue() {
            int step = flowCounter + 107;
            flowIndex = step % 128;
            VASTController.VASTControllerListener current;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                current = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                current = listener;
            }
            return current;
        }

        private static String decodeString(String source) {
            int step = flowIndex + 29;
            flowCounter = step % 128;
            int bit = step % 2;
            char[] chars = (char[]) ((source != null ? 98 : 29) != 29 ? source.toCharArray() : source);
            char[] scrambled = CharScrambler.scramble(decodeKey, chars);
            for (int index = 4; index < scrambled.length; index++) {
                scrambled[index] = (char) (int) (scrambled[index] ^ scrambled[index % 4] ^ (index - 4) * decodeKey);
            }
            String result = new String(scrambled, 4, scrambled.length - 4);
            int step2 = flowCounter + 83;
            flowIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    ((VastControllerForwarder) null).superHashCode();
                    return result;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class InterstitialAdapterForwarder implements ValueProvider, InterstitialAdAdapter.InterstitialAdAdapterListener {
        private static int flowIndex = 1;
        private static int flowCounter;
        private static char[] decodeTable = {};
        private VerizonAdapter adapter = VerizonAdapter.this;
        private InterstitialAdAdapter.InterstitialAdAdapterListener listener;
        private AdContext context;

        InterstitialAdapterForwarder(InterstitialAdAdapter.InterstitialAdAdapterListener listener, AdContext adContext) {
            this.listener = listener;
            context = adContext;
        }

        @Override
        public void onError(ErrorInfo info) {
            int step = flowIndex + 13;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                adapter.sendMessage(this, context,
                        decodeBytes("",
                        new int[]{}, true).intern(), info);
                if (listener == null) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeBytes("",
                        new int[]{}, true).intern(), info);
                if (listener == null) {
                    return;
                }
            }
            listener.onError(info);
            int step2 = flowIndex + 17;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {}
        }

        @Override
        public void onShown() {
            int step = flowCounter + 107;
            flowIndex = step % 128;
            int bit = step % 2;
            adapter.sendMessage(this, context,
                    decodeBytes("",
                    new int[]{}, false).intern());
            if ((listener != null ? 1 : 0) != 0) {
                int step2 = flowIndex + 33;
                flowCounter = step2 % 128;
                if ((step2 % 2 != 0 ? 21 : 83) != 21) {
                    listener.onShown();
                } else {
                    listener.onShown();
                    try {
                        int quotient = 65 / 0;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
            }
        }

        @Override
        public void onClosed() {
            int step = flowCounter + 87;
            flowIndex = step % 128;
            int bit = step % 2;
            int zero = 0;
            if (bit == 0) {
                adapter.sendMessage(this, context,
                        decodeBytes("",
                        new int[]{}, true).intern());
                if ((listener != null ? 64 : zero) != 0) {
                    listener.onClosed();
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeBytes("",
                        new int[]{}, false).intern());
                if ((listener != null ? 66 : 20) != 20) {
                    listener.onClosed();
                }
            }
            int step2 = flowCounter + 99;
            flowIndex = step2 % 128;
            if (step2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        @Override
        public void onClicked() {
            int step = flowIndex + 121;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 2 : 13) != 2) {
                adapter.sendMessage(this, context,
                        decodeBytes("",
                        new int[]{}, true).intern());
                if (listener == null) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeBytes("",
                        new int[]{}, true).intern());
                if ((listener != null ? 81 : 98) != 81) {
                    return;
                }
            }
            listener.onClicked();
            int step2 = flowCounter + 67;
            flowIndex = step2 % 128;
            int bit2 = step2 % 2;
        }

        @Override
        public void onAdLeftApplication() {
            adapter.sendMessage(this, context, decodeBytes(null, new int[]{}, true).intern());
            if ((listener == null ? 1 : 0) != 1) {
                int step = flowCounter + 31;
                flowIndex = step % 128;
                int bit = step % 2;
                listener.onAdLeftApplication();
            }
            int step2 = flowCounter + 53;
            flowIndex = step2 % 128;
            int bit2 = step2 % 2;
        }

        @Override
        public void onEvent(String s, String s1, Map<String, Object> map) {
            int step = flowCounter + 49;
            flowIndex = step % 128;
            int bit = step % 2;
            int zero = 0;
            if ((bit == 0 ? 1 : 0) != 0) {
                VerizonAdapter owner = adapter;
                AdContext adContext = context;
                String key = decodeBytes("",
                        new int[]{}, false).intern();
                Object[] os = new Object[5];
                os[1] = s;
                os[1] = s1;
                os[4] = map;
                owner.sendMessage(this, adContext, key, os);
                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context,
                        decodeBytes("",
                        new int[]{}, false).intern(), s, s1, map);
                if (listener == null) {
                    return;
                }
            }
            listener.onEvent(s, s1, map);
            int step2 = flowIndex + 109;
            flowCounter = step2 % 128;
            int bit2 = step2 % 2;
        }

        @Override
        public final Object getValue() {
            int step = flowIndex + 43;
            flowCounter = step % 128;
            int bit = step % 2;
            InterstitialAdAdapter.InterstitialAdAdapterListener current = listener;
            int step2 = flowCounter + 45;
            flowIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 1) {
                return current;
            }
            try {
                ((InterstitialAdapterForwarder) null).superHashCode();
                return current;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        // Rebuilds a string from the char table: bit expansion, rotation, optional reversal, offset.
        private static String decodeBytes(String text, int[] params, boolean reverse) {
            Object input = text;
            int index = 0;
            if ((text != null ? 1 : 0) == 1) {
                int step = flowCounter + 113;
                flowIndex = step % 128;
                if ((step % 2 == 0 ? 59 : 58) != 58) {
                    try {
                        input = text.getBytes("");
                    } catch (UnsupportedEncodingException ex) {
                        throw rethrow(ex);
                    }
                    try {
                        int quotient = 18 / 0;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                } else {
                    try {
                        input = text.getBytes("");
                    } catch (UnsupportedEncodingException ex) {
                        throw rethrow(ex);
                    }
                }
            }
            byte[] bytes = (byte[]) input;
            int start = params[0];
            int count = params[1];
            int mixRounds = params[2];
            int rotate = params[3];
            char[] table = decodeTable;
            char[] window = new char[count];
            System.arraycopy(table, start, window, 0, count);
            char[] stage1;
            if (bytes != null) {
                int step2 = flowIndex + 67;
                flowCounter = step2 % 128;
                int k;
                char prev;
                if ((step2 % 2 != 0 ? 36 : 93) != 36) {
                    stage1 = new char[count];
                    k = 0;
                    prev = '\0';
                } else {
                    stage1 = new char[count];
                    k = 0;
                    prev = '\u0001';
                }
                for (; (k < count ? 90 : 54) == 90; k++) {
                    if ((bytes[k] == 1 ? 98 : 48) != 48) {
                        stage1[k] = (char) ((window[k] << 1) + 1 - prev);
                        int step3 = flowCounter + 95;
                        flowIndex = step3 % 128;
                        int bit3 = step3 % 2;
                    } else {
                        stage1[k] = (char) ((window[k] << 1) - prev);
                    }
                    prev = stage1[k];
                }
            } else {
                stage1 = window;
            }
            if (rotate > 0) {
                char[] copy = new char[count];
                System.arraycopy(stage1, 0, copy, 0, count);
                int split = count - rotate;
                System.arraycopy(copy, 0, stage1, split, rotate);
                System.arraycopy(copy, rotate, stage1, 0, split);
            }
            char[] stage2;
            if ((reverse ? 0 : 1) != 1) {
                stage2 = new char[count];
                int k2 = 0;
                while ((k2 < count ? 35 : 11) == 35) {
                    int step4 = flowCounter + 19;
                    flowIndex = step4 % 128;
                    if ((step4 % 2 == 0 ? 86 : 42) != 86) {
                        stage2[k2] = stage1[count - k2 - 1];
                        k2++;
                        continue;
                    }
                    stage2[k2] = stage1[(count - k2) % 1];
                    k2 += 13;
                }
            } else {
                stage2 = stage1;
            }
            if (mixRounds > 0) {
                while (index < count) {
                    int step5 = flowIndex + 53;
                    flowCounter = step5 % 128;
                    if (step5 % 2 != 0) {
                        stage2[index] >>= params[4];
                        index += 43;
                        continue;
                    }
                    stage2[index] -= params[2];
                    index++;
                }
            }
            return new String(stage2);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class InterstitialAdForwarder implements ValueProvider, InterstitialAd.InterstitialAdListener {
        private static int flowIndex = 1;
        private static short[] shortTable;
        private static int flowCounter;
        private static int decodeOffset = 34;
        private static byte[] byteTable = {};
        private static int decodeBase = 1026204094;
        private static int decodeSalt = 2050053890;
        private VerizonAdapter adapter = VerizonAdapter.this;
        private InterstitialAd.InterstitialAdListener listener;
        private AdContext context;

        InterstitialAdForwarder(InterstitialAd.InterstitialAdListener listener, AdContext adContext) {
            this.listener = listener;
            context = adContext;
        }

        @Override
        public void onError(InterstitialAd ad, ErrorInfo info) {
            int step = flowCounter + 1;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                VerizonAdapter owner = adapter;
                AdContext adContext = context;
                String key = decodeString((byte) 94, (short) 0, -1026204094, 9, -2050053817).intern();
                Object[] os = new Object[3];
                os[0] = ad;
                os[0] = info;
                owner.sendMessage(this, adContext, key, os);
                if (listener == null) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context, decodeString((byte) 95, (short) 107, -1026204094, -35, -2050053817).intern(), ad, info);
                if ((listener != null ? 86 : 41) == 41) {
                    return;
                }
            }
            listener.onError(ad, info);
            int step2 = flowIndex + 97;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {}
        }

        @Override
        public void onShown(InterstitialAd ad) {
            int step = flowCounter + 49;
            flowIndex = step % 128;
            if ((step % 2 == 0 ? 68 : 10) != 10) {
                VerizonAdapter owner = adapter;
                AdContext adContext = context;
                String key = decodeString((byte) 115, (short) 29, -1026204064, 46, -2050053817).intern();
                Object[] os = new Object[0];
                os[1] = ad;
                owner.sendMessage(this, adContext, key, os);
                if ((listener != null ? 10 : 36) == 10) {
                    listener.onShown(ad);
                }
            } else {
                adapter.sendMessage(this, context, decodeString((byte) 88, (short) 7, -1026204064, -35, -2050053817).intern(), ad);
                if (listener != null) {
                    listener.onShown(ad);
                }
            }
            int step2 = flowIndex + 3;
            flowCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 52 / 0;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        @Override
        public void onClosed(InterstitialAd ad) {
            int step = flowIndex + 107;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 43 : 81) != 43) {
                adapter.sendMessage(this, context, decodeString((byte) -32, (short) 41, -1026204034, -35, -2050053817).intern(), ad);
                if ((listener != null ? 1 : 0) != 1) {
                    return;
                }
            } else {
                VerizonAdapter owner = adapter;
                AdContext adContext = context;
                String key = decodeString((byte) 97, (short) 73, -1026204034, 103, -2050053817).intern();
                Object[] os = new Object[0];
                os[1] = ad;
                owner.sendMessage(this, adContext, key, os);
                if (listener == null) {
                    return;
                }
            }
            int step2 = flowIndex + 17;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {
                listener.onClosed(ad);
                try {
                    int quotient = 63 / 0;
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                listener.onClosed(ad);
            }
        }

        @Override
        public void onClicked(InterstitialAd ad) {
            int step = flowIndex + 35;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                VerizonAdapter owner = adapter;
                AdContext adContext = context;
                String key = decodeString((byte) 87, (short) 42, -1026204003, 52, -2050053817).intern();
                Object[] os = new Object[1];
                os[1] = ad;
                owner.sendMessage(this, adContext, key, os);
                if ((listener != null ? 7 : 92) == 92) {
                    return;
                }
            } else {
                adapter.sendMessage(this, context, decodeString((byte) -12, (short) 121, -1026204003, -35, -2050053817).intern(), ad);
                if ((listener != null ? 46 : 20) != 46) {
                    return;
                }
            }
            listener.onClicked(ad);
            int step2 = flowCounter + 5;
            flowIndex = step2 % 128;
            int bit2 = step2 % 2;
        }

        @Override
        public void onAdLeftApplication(InterstitialAd ad) {
            int step = flowCounter + 7;
            flowIndex = step % 128;
            int bit = step % 2;
            VerizonAdapter owner = adapter;
            AdContext adContext = context;
            String key = decodeString((byte) -14, (short) -86, -1026203971, -35, -2050053817).intern();
            int one = 1;
            owner.sendMessage(this, adContext, key, ad);
            if ((listener != null ? 0 : 1) == 0) {
                int step2 = flowIndex + 113;
                flowCounter = step2 % 128;
                if ((step2 % 2 != 0 ? 0 : one) != 0) {
                    listener.onAdLeftApplication(ad);
                } else {
                    listener.onAdLeftApplication(ad);
                    try {
                        ((InterstitialAdForwarder) null).superHashCode();
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
            }
        }

        @Override
        public void onEvent(InterstitialAd ad, String s, String s1, Map<String, Object> map) {
            adapter.sendMessage(this, context, decodeString((byte) -125, (short) 95, -1026203929, -35, -2050053817).intern(), ad, s, s1, map);
            if ((listener != null ? 64 : 52) != 52) {
                int step = flowCounter + 77;
                flowIndex = step % 128;
                int bit = step % 2;
                listener.onEvent(ad, s, s1, map);
            }
            int step2 = flowIndex + 27;
            flowCounter = step2 % 128;
            int bit2 = step2 % 2;
        }

        @Override
        public final Object getValue() {
            int step = flowCounter + 17;
            flowIndex = step % 128;
            int bit = step % 2;
            InterstitialAd.InterstitialAdListener current = listener;
            int step2 = flowIndex + 11;
            flowCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : 0) != 1) {
                return current;
            }
            try {
                int quotient = 23 / 0;
                return current;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        private static String decodeString(byte mask, short shift, int offset, int size, int seed) {
            StringBuilder builder = new StringBuilder();
            int count = size + decodeOffset;
            int useBytes;
            if ((count == -1 ? 71 : 52) != 52) {
                int step = flowCounter + 69;
                flowIndex = step % 128;
                int bit = step % 2;
                useBytes = 1;
            } else {
                useBytes = 0;
            }
            if (useBytes != 0) {
                if ((byteTable != null ? 0 : 1) != 0) {
                    count = (short) (shortTable[decodeBase + offset] + decodeOffset);
                    int step2 = flowIndex + 115;
                    flowCounter = step2 % 128;
                    int bit2 = step2 % 2;
                } else {
                    count = (byte) (byteTable[decodeBase + offset] + decodeOffset);
                }
            }
            if ((count > 0 ? 64 : 27) == 64) {
                int pos = offset + count - 2 + decodeBase + (useBytes != 0 ? 1 : 0);
                char ch = (char) (seed + decodeSalt);
                builder.append(ch);
                for (int index = 1; (index < count ? 3 : 4) == 3; index++) {
                    int step3 = flowIndex + 63;
                    flowCounter = step3 % 128;
                    byte[] bytes;
                    int nextPos;
                    short value;
                    short[] shorts;
                    if ((step3 % 2 != 0 ? 0 : 1) != 0) {
                        if (byteTable == null) {
                            shorts = shortTable;
                            nextPos = pos - 1;
                            value = (short) (shorts[pos] + shift);
                        } else {
                            bytes = byteTable;
                            nextPos = pos - 1;
                            value = (byte) (bytes[pos] + shift);
                        }
                    } else {
                        byte[] byteCopy = byteTable;
                        try {
                            int quotient = 8 / 0;
                        } catch (Throwable ex) {
                            throw ex;
                        }
                        if (byteCopy == null) {
                            shorts = shortTable;
                            nextPos = pos - 1;
                            value = (short) (shorts[pos] + shift);
                        } else {
                            bytes = byteTable;
                            nextPos = pos - 1;
                            value = (byte) (bytes[pos] + shift);
                        }
                    }
                    ch += value ^ mask;
                    pos = nextPos;
                    builder.append(ch);
                }
            }
            return builder.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
