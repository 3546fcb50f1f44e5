package com.dralatec.traceback.ads;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.aerserv.sdk.AerServSettings;
import com.aerserv.sdk.AerServTransactionInformation;
import com.aerserv.sdk.AerServVirtualCurrency;
import com.aerserv.sdk.controller.AdManager;
import com.aerserv.sdk.controller.listener.AerServEventListenerLocator;
import com.aerserv.sdk.controller.listener.ExecutePlacementListener;
import com.aerserv.sdk.controller.listener.PlayPauseListener;
import com.aerserv.sdk.controller.listener.ProviderListener;
import com.aerserv.sdk.model.Placement;
import com.aerserv.sdk.model.ad.AdType;
import com.aerserv.sdk.model.ad.ProviderAd;
import com.aerserv.sdk.model.ad.VASTProviderAd;
import com.aerserv.sdk.model.vast.Ad;
import com.aerserv.sdk.model.vast.CompanionAd;
import com.aerserv.sdk.model.vast.InLine;
import com.aerserv.sdk.model.vast.MediaFile;
import com.aerserv.sdk.model.vast.VAST;
import com.aerserv.sdk.model.vast.Vpaid;
import com.aerserv.sdk.model.vast.Wrapper;
import com.aerserv.sdk.utils.UrlBuilder;
import com.aerserv.sdk.view.ASInterstitialActivity;
import com.aerserv.sdk.view.ASWebviewInterstitialActivity;
import com.aerserv.sdk.view.component.ASMraidWebView;
import com.aerserv.sdk.view.vastplayer.CompanionAdListener;
import com.aerserv.sdk.view.vastplayer.VastPlayerListener;
import com.aerserv.sdk.view.vastplayer.VpaidPlayerListener;
import com.dralatec.traceback.IAgent;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The bridge which communicates with AerServ's methods and setup.
 */
public final class AerServBridge extends BridgeBase {
    private static char[] encodedChars;
    private static long xorKey;

    // Loads the encoded string table used by decodeString.
    static {
        try {
            char[] chars = new char[1562];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1562);
            encodedChars = chars;
            xorKey = -674885149654532909L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AerServBridge(String detectorId, IAgent agent) {
        super(detectorId, agent);
    }

    @Override
    final Class loadClassByName(String name) {
        if (name.equals(decodeString('\0', 6, 22).intern())
                || name.equals(decodeString('\uc21a', 28, 43).intern())) {
            return ASInterstitialActivity.class;
        }
        if (name.equals(decodeString('\0', 71, 29).intern())
                || name.equals(decodeString('\uacd0', 100, 50).intern())) {
            return ASWebviewInterstitialActivity.class;
        }
        if (name.equals(decodeString('\0', 150, 13).intern())
                || name.equals(decodeString('\ua414', 163, 29).intern())) {
            return AerServBanner.class;
        }
        if (name.equals(decodeString('\ua399', 192, 22).intern())) {
            return AerServVirtualCurrency.class;
        }
        if (name.equals(decodeString('\u8576', 214, 29).intern())) {
            return AerServTransactionInformation.class;
        }
        if (name.equals(decodeString('\0', 243, 15).intern())) {
            return AerServSettings.class;
        }
        if (name.equals(decodeString('\u57bd', 258, 9).intern())) {
            return AdManager.class;
        }
        if (name.equals(decodeString('\0', 267, 24).intern())) {
            return ExecutePlacementListener.class;
        }
        if (name.equals(decodeString('\0', 291, 19).intern())) {
            return AerServInterstitial.class;
        }
        if (name.equals(decodeString('\0', 310, 13).intern())) {
            return AerServConfig.class;
        }
        if (name.equals(decodeString('\0', 323, 16).intern())) {
            return ProviderListener.class;
        }
        if (name.equals(decodeString('\ubf12', 339, 14).intern())) {
            return ASMraidWebView.class;
        }
        if (name.equals(decodeString('\0', 353, 10).intern())) {
            return ProviderAd.class;
        }
        if (name.equals(decodeString('\ub418', 363, 9).intern())) {
            return Placement.class;
        }
        if (name.equals(decodeString('\u3a22', 372, 14).intern())) {
            return VASTProviderAd.class;
        }
        if (name.equals(decodeString('\0', 386, 4).intern())) {
            return VAST.class;
        }
        if (name.equals(decodeString('\u1db4', 390, 5).intern())) {
            return Vpaid.class;
        }
        if (name.equals(decodeString('\ub308', 395, 11).intern())) {
            return CompanionAd.class;
        }
        if (name.equals(decodeString('\0', 406, 12).intern())) {
            return AerServEvent.class;
        }
        if (name.equals(decodeString('\u4520', 418, 2).intern())) {
            return Ad.class;
        }
        if (name.equals(decodeString('\0', 420, 6).intern())) {
            return InLine.class;
        }
        if (name.equals(decodeString('\uee32', 426, 7).intern())) {
            return Wrapper.class;
        }
        if (name.equals(decodeString('\0', 433, 27).intern())) {
            return AerServEventListenerLocator.class;
        }
        if (name.equals(decodeString('\ua3da', 460, 20).intern())) {
            return AerServEventListener.class;
        }
        if (name.equals(decodeString('\0', 480, 6).intern())) {
            return AdType.class;
        }
        if (name.equals(decodeString('\0', 486, 9).intern())) {
            return MediaFile.class;
        }
        if (name.equals(decodeString('\0', 495, 19).intern())) {
            return CompanionAdListener.class;
        }
        if (name.equals(decodeString('\0', 514, 19).intern())) {
            return VpaidPlayerListener.class;
        }
        if (name.equals(decodeString('\uf8cd', 533, 18).intern())) {
            return VastPlayerListener.class;
        }
        if (name.equals(decodeString('\0', 551, 17).intern())) {
            return PlayPauseListener.class;
        }
        if (name.equals(decodeString('\0', 568, 22).intern())) {
            return EventListenerProxy.class;
        }
        if (name.equals(decodeString('\0', 590, 21).intern())) {
            return CompanionAdListenerProxy.class;
        }
        if (name.equals(decodeString('\ue9b0', 611, 21).intern())) {
            return VpaidPlayerListenerProxy.class;
        }
        if (name.equals(decodeString('\ubd95', 632, 20).intern())) {
            return VastPlayerListenerProxy.class;
        }
        if (name.equals(decodeString('\0', 652, 19).intern())) {
            return PlayPauseListenerProxy.class;
        }
        return null;
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> handlers = new HashMap<String, Handler2>();
        handlers.put(decodeString('\uadc3', 671, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return isCurrencyEnabled((AerServVirtualCurrency) args.get(0));
            }
        });
        handlers.put(decodeString('\0', 695, 22).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getCurrencyName((AerServVirtualCurrency) args.get(0));
            }
        });
        handlers.put(decodeString('\u9d75', 717, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getCurrencyAmount((AerServVirtualCurrency) args.get(0));
            }
        });
        handlers.put(decodeString('\u48e3', 741, 27).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getCurrencyBuyerName((AerServVirtualCurrency) args.get(0));
            }
        });
        handlers.put(decodeString('\ubd0b', 768, 28).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getCurrencyBuyerPrice((AerServVirtualCurrency) args.get(0));
            }
        });
        handlers.put(decodeString('\0', 796, 15).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getAdSourceName((AerServTransactionInformation) args.get(0));
            }
        });
        handlers.put(decodeString('\0', 811, 9).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getSettingsSiteId();
            }
        });
        handlers.put(decodeString('\ubcc8', 820, 16).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getConfigPlc((AerServConfig) args.get(0));
            }
        });
        handlers.put(decodeString('\u53e0', 836, 7).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getProviderVast((VASTProviderAd) args.get(0));
            }
        });
        handlers.put(decodeString('\u728b', 843, 17).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getPlacementTrackingEvents((Placement) args.get(0));
            }
        });
        handlers.put(decodeString('\u30cf', 860, 10).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getVastAds((VAST) args.get(0));
            }
        });
        handlers.put(decodeString('\0', 870, 23).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getInLineImpressionUris((InLine) args.get(0));
            }
        });
        handlers.put(decodeString('\u92f4', 893, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getWrapperImpressionUris((Wrapper) args.get(0));
            }
        });
        handlers.put(decodeString('\u8834', 917, 28).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                registerEventListener((String) args.get(0), (EventListenerProxy) args.get(1));
                return null;
            }
        });
        final AerServBridge bridge = this;
        handlers.put(decodeString('\u5d44', 945, 28).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return bridge.new EventListenerProxy((AerServEventListener) args.get(0), tracker);
            }
        });
        handlers.put(decodeString('\0', 973, 26).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return bridge.new VastPlayerListenerProxy((VastPlayerListener) args.get(0), tracker);
            }
        });
        handlers.put(decodeString('\uf4df', 999, 27).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return bridge.new VpaidPlayerListenerProxy((VpaidPlayerListener) args.get(0), tracker);
            }
        });
        handlers.put(decodeString('\ucaf8', 1026, 27).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return bridge.new CompanionAdListenerProxy((CompanionAdListener) args.get(0), tracker);
            }
        });
        handlers.put(decodeString('\u77fa', 1053, 25).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return bridge.new PlayPauseListenerProxy((PlayPauseListener) args.get(0), tracker);
            }
        });
        handlers.put(decodeString('\0', 1078, 19).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return eventForName((String) args.get(0));
            }
        });
        handlers.put(decodeString('\u7110', 1097, 20).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return adTypeForName((String) args.get(0));
            }
        });
        handlers.put(decodeString('\0', 1117, 11).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getPlacementAdMarkup((Placement) args.get(0));
            }
        });
        handlers.put(decodeString('\u711c', 1128, 9).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext tracker) {
                return getProviderAdType((ProviderAd) args.get(0));
            }
        });
        return handlers;
    }

    @Override
    public final String getDefaultSessionId() {
        if (!hasSessionId()) {
            setSessionId(getAgent().getFirstString(UrlBuilder.class, decodeString('\0', 0, 6).intern()));
        }
        return getSessionId();
    }

    static boolean isCurrencyEnabled(AerServVirtualCurrency currency) {
        return currency.isEnabled();
    }

    private static String getCurrencyName(AerServVirtualCurrency currency) {
        return currency.getName();
    }

    private static BigDecimal getCurrencyAmount(AerServVirtualCurrency currency) {
        return currency.getAmount();
    }

    private static String getCurrencyBuyerName(AerServVirtualCurrency currency) {
        return currency.getBuyerName();
    }

    private static BigDecimal getCurrencyBuyerPrice(AerServVirtualCurrency currency) {
        return currency.getBuyerPrice();
    }

    private static String getAdSourceName(AerServTransactionInformation information) {
        return information.getAdSourceName();
    }

    private static String getSettingsSiteId() {
        return AerServSettings.getSiteId();
    }

    private static String getConfigPlc(AerServConfig config) {
        return config.getPlc();
    }

    private static VAST getProviderVast(VASTProviderAd ad) {
        return ad.getVast();
    }

    private static Map getPlacementTrackingEvents(Placement placement) {
        return placement.getTrackingEvents();
    }

    private static TreeSet getVastAds(VAST vast) {
        TreeSet ads = vast.getAds();
        // The copy is not kept; the ads are read again below.
        new ArrayList<>(ads);
        return vast.getAds();
    }

    private static List getInLineImpressionUris(InLine line) {
        return line.getImpressionUris();
    }

    private static List getWrapperImpressionUris(Wrapper wrapper) {
        return wrapper.getImpressionUris();
    }

    private static void registerEventListener(String id, EventListenerProxy listener) {
        AerServEventListenerLocator.register(id, listener);
    }

    private static Enum eventForName(String name) {
        if (name.equals(decodeString('\0', 1137, 11).intern())) {
            return AerServEvent.VIDEO_START;
        }
        if (name.equals(decodeString('\u9edc', 1148, 8).intern())) {
            return AerServEvent.VIDEO_25;
        }
        if (name.equals(decodeString('\u7c21', 1156, 8).intern())) {
            return AerServEvent.VIDEO_50;
        }
        if (name.equals(decodeString('\u78d7', 1164, 8).intern())) {
            return AerServEvent.VIDEO_75;
        }
        if (name.equals(decodeString('\u93ce', 1172, 15).intern())) {
            return AerServEvent.VIDEO_COMPLETED;
        }
        if (name.equals(decodeString('\u683e', 1187, 23).intern())) {
            return AerServEvent.INTERNAL_PRECACHE_READY;
        }
        if (name.equals(decodeString('\u4833', 1210, 10).intern())) {
            return AerServEvent.AD_ATTEMPT;
        }
        if (name.equals(decodeString('\u321b', 1220, 9).intern())) {
            return AerServEvent.AD_LOADED;
        }
        if (name.equals(decodeString('\0', 1229, 13).intern())) {
            return AerServEvent.AD_IMPRESSION;
        }
        if (name.equals(decodeString('\0', 1242, 10).intern())) {
            return AerServEvent.AD_CLICKED;
        }
        if (name.equals(decodeString('\uf482', 1252, 12).intern())) {
            return AerServEvent.AD_COMPLETED;
        }
        if (name.equals(decodeString('\0', 1264, 12).intern())) {
            return AerServEvent.AD_DISMISSED;
        }
        if (name.equals(decodeString('\0', 1276, 9).intern())) {
            return AerServEvent.AD_FAILED;
        }
        if (name.equals(decodeString('\u431a', 1285, 8).intern())) {
            return AerServEvent.VC_READY;
        }
        if (name.equals(decodeString('\u9b08', 1293, 11).intern())) {
            return AerServEvent.VC_REWARDED;
        }
        if (name.equals(decodeString('\u07db', 1304, 11).intern())) {
            return AerServEvent.MRAID_READY;
        }
        if (name.equals(decodeString('\0', 1315, 27).intern())) {
            return AerServEvent.MRAID_CREATE_CALENDAR_EVENT;
        }
        if (name.equals(decodeString('\0', 1342, 11).intern())) {
            return AerServEvent.MRAID_CLOSE;
        }
        if (name.equals(decodeString('\u2c18', 1353, 12).intern())) {
            return AerServEvent.MRAID_EXPAND;
        }
        if (name.equals(decodeString('\ue7fa', 1365, 10).intern())) {
            return AerServEvent.MRAID_OPEN;
        }
        if (name.equals(decodeString('\u4dc0', 1375, 16).intern())) {
            return AerServEvent.MRAID_PLAY_VIDEO;
        }
        if (name.equals(decodeString('\uc92c', 1391, 12).intern())) {
            return AerServEvent.MRAID_RESIZE;
        }
        if (name.equals(decodeString('\u04e0', 1403, 19).intern())) {
            return AerServEvent.MRAID_STORE_PICTURE;
        }
        if (name.equals(decodeString('\0', 1422, 28).intern())) {
            return AerServEvent.INTERNAL_AD_FAILED_TO_RENDER;
        }
        if (name.equals(decodeString('\0', 1450, 31).intern())) {
            return AerServEvent.INTERNAL_END_CARD_VIDEO_CLICKED;
        }
        if (name.equals(decodeString('\u7d6b', 1481, 23).intern())) {
            return AerServEvent.INTERNAL_SHOW_ATTEMPTED;
        }
        return null;
    }

    private static Enum adTypeForName(String name) {
        if (name.equals(decodeString('\ue5f2', 1504, 4).intern())) {
            return AdType.HTML;
        }
        if (name.equals(decodeString('\0', 386, 4).intern())) {
            return AdType.VAST;
        }
        if (name.equals(decodeString('\0', 1508, 11).intern())) {
            return AdType.THIRD_PARTY;
        }
        if (name.equals(decodeString('\u1023', 1519, 5).intern())) {
            return AdType.MRAID;
        }
        if (name.equals(decodeString('\0', 1524, 14).intern())) {
            return AdType.EXPANDED_MRAID;
        }
        if (name.equals(decodeString('\0', 1538, 5).intern())) {
            return AdType.VIDEO;
        }
        if (name.equals(decodeString('\0', 1543, 19).intern())) {
            return AdType.VIDEO_WITH_END_CARD;
        }
        return null;
    }

    private static String getPlacementAdMarkup(Placement placement) {
        return placement.getAdMarkup();
    }

    private static Object getProviderAdType(ProviderAd ad) {
        return ad.getAdType();
    }

    // Decodes a string from the encoded table by XOR with a position-dependent key.
    private static String decodeString(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class EventListenerProxy implements AerServEventListener, ValueProvider {
        private static char eventMaskChar = '\u62e2';
        private static int eventMaskInt;
        private static long eventMask;
        private AerServEventListener listener;
        private AerServBridge bridge;
        private AdContext tracker;

        EventListenerProxy(AerServEventListener listener, AdContext tracker) {
            this.bridge = AerServBridge.this;
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onAerServEvent(AerServEvent event, List<Object> list) {
            bridge.sendMessage(this, tracker,
                    decodeEventString(95154305, '\0',
                    "",
                    "", "\0\0\0\0").intern(), event, list);
            if (listener != null) {
                listener.onAerServEvent(event, list);
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        // Decodes a string with a key stream built from the given state and key.
        private static String decodeEventString(int keyOffset, char seed, String data, String state, String key) {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] stream = stateChars.clone();
            char[] keyCopy = keyChars.clone();
            stream[0] = (char) (seed ^ stream[0]);
            keyCopy[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                KeyStream.advance(stream, keyCopy, i);
                out[i] = (char) (int) (dataChars[i] ^ stream[(i + 3) % 4] ^ eventMask ^ eventMaskInt ^ eventMaskChar);
            }
            return new String(out);
        }
    }

    class VastPlayerListenerProxy implements VastPlayerListener, ValueProvider {
        private static char vastMaskChar;
        private static int vastMaskInt;
        private static long vastMask = 578649273357638145L;
        private VastPlayerListener listener;
        private AerServBridge bridge;
        private AdContext tracker;

        VastPlayerListenerProxy(VastPlayerListener listener, AdContext tracker) {
            this.bridge = AerServBridge.this;
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onMediaFileFound(MediaFile mediaFile) {
            bridge.sendMessage(this, tracker,
                    decodeVastString(-1478598155, '\0',
                    "",
                    "", "").intern(), mediaFile);
            if (listener != null) {
                listener.onMediaFileFound(mediaFile);
            }
        }

        @Override
        public void onFailure(String message) {
            bridge.sendMessage(this, tracker,
                    decodeVastString(0, '\uc31a',
                    "",
                    "", "").intern(), message);
            if (listener != null) {
                listener.onFailure(message);
            }
        }

        @Override
        public void onSuccess(boolean b) {
            bridge.sendMessage(this, tracker,
                    decodeVastString(0, '\u0db8',
                    "",
                    "", "").intern(), b);
            if (listener != null) {
                listener.onSuccess(b);
            }
        }

        @Override
        public void onTime(int totalTime, int currentTime) {
            bridge.sendMessage(this, tracker,
                    decodeVastString(-2131814580, '\0',
                    "",
                    "", "").intern(), totalTime, currentTime);
            if (listener != null) {
                listener.onTime(totalTime, currentTime);
            }
        }

        @Override
        public void onPlayPauseListenerCreated(PlayPauseListener playPauseListener) {
            bridge.sendMessage(this, tracker,
                    decodeVastString(-1250495772, '\ufbc9',
                    "",
                    "", "").intern(), playPauseListener);
            if (listener != null) {
                listener.onPlayPauseListenerCreated(playPauseListener);
            }
        }

        @Override
        public void onPrepared() {
            bridge.sendMessage(this, tracker,
                    decodeVastString(-801635349, '\u10b0',
                    "",
                    "", "").intern());
            if (listener != null) {
                listener.onPrepared();
            }
        }

        @Override
        public void onExpanded() {
            bridge.sendMessage(this, tracker,
                    decodeVastString(-2007500128, '\u8dd0',
                    "",
                    "", "").intern());
            if (listener != null) {
                listener.onExpanded();
            }
        }

        @Override
        public void onCollapsed() {
            bridge.sendMessage(this, tracker,
                    decodeVastString(0, '\u32e4',
                    "",
                    "", "").intern());
            if (listener != null) {
                listener.onCollapsed();
            }
        }

        @Override
        public void onTouch() {
            bridge.sendMessage(this, tracker,
                    decodeVastString(0, '\u8cbc',
                    "",
                    "", "").intern());
            if (listener != null) {
                listener.onTouch();
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        // Decodes a string with a key stream built from the given state and key.
        private static String decodeVastString(int keyOffset, char seed, String data, String state, String key) {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] stream = stateChars.clone();
            char[] keyCopy = keyChars.clone();
            stream[0] = (char) (seed ^ stream[0]);
            keyCopy[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                KeyStream.advance(stream, keyCopy, i);
                out[i] = (char) (int) (dataChars[i] ^ stream[(i + 3) % 4] ^ vastMask ^ vastMaskInt ^ vastMaskChar);
            }
            return new String(out);
        }
    }

    class VpaidPlayerListenerProxy implements VpaidPlayerListener, ValueProvider {
        private static char vpaidKey0 = '\uabaa';
        private static char vpaidKey1 = '\u7836';
        private static char vpaidKey2 = '\uf030';
        private static char vpaidKey3 = '\u96a3';
        private VpaidPlayerListener listener;
        private AerServBridge bridge;
        private AdContext tracker;

        VpaidPlayerListenerProxy(VpaidPlayerListener listener, AdContext tracker) {
            this.bridge = AerServBridge.this;
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onAerServEvent(AerServEvent event) {
            bridge.sendMessage(this, tracker,
                    decodeVpaidString("")
                    .intern(), event);
            if (listener != null) {
                listener.onAerServEvent(event);
            }
        }

        @Override
        public void onStop() {
            bridge.sendMessage(this, tracker,
                    decodeVpaidString("")
                    .intern());
            if (listener != null) {
                listener.onStop();
            }
        }

        @Override
        public void onTime(int totalTime, int currentTime, Integer remainingTime) {
            bridge.sendMessage(this, tracker,
                    decodeVpaidString("")
                    .intern(), totalTime, currentTime, remainingTime);
            if (listener != null) {
                listener.onTime(totalTime, currentTime, remainingTime);
            }
        }

        @Override
        public void onComplete() {
            bridge.sendMessage(this, tracker,
                    decodeVpaidString("")
                    .intern());
            if (listener != null) {
                listener.onComplete();
            }
        }

        @Override
        public void onFailure() {
            bridge.sendMessage(this, tracker,
                    decodeVpaidString("")
                    .intern());
            if (listener != null) {
                listener.onFailure();
            }
        }

        @Override
        public void onPlayPauseListenerCreated(PlayPauseListener playPauseListener) {
            bridge.sendMessage(this, tracker,
                    decodeVpaidString("")
                    .intern(), playPauseListener);
            if (listener != null) {
                listener.onPlayPauseListenerCreated(playPauseListener);
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        // Decodes a string two chars at a time; the first decoded char holds the length.
        private static String decodeVpaidString(String data) {
            char[] chars = data != null ? data.toCharArray() : null;
            char[] out = new char[chars.length];
            char[] pair = new char[2];
            for (int i = 0; i < chars.length; i += 2) {
                pair[0] = chars[i];
                pair[1] = chars[i + 1];
                BlockCipher.decryptPair(pair, vpaidKey0, vpaidKey1, vpaidKey2, vpaidKey3);
                out[i] = pair[0];
                out[i + 1] = pair[1];
            }
            return new String(out, 1, out[0]);
        }
    }

    class CompanionAdListenerProxy implements CompanionAdListener, ValueProvider {
        private static char companionGridWidth = '\u0005';
        private static char[] companionAlphabet = {};
        private CompanionAdListener listener;
        private AerServBridge bridge;
        private AdContext tracker;

        CompanionAdListenerProxy(CompanionAdListener listener, AdContext tracker) {
            this.bridge = AerServBridge.this;
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onTouched() {
            bridge.sendMessage(this, tracker,
                    decodeCompanionString(29,
                    "",
                    (byte) 15).intern());
            if (listener != null) {
                listener.onTouched();
            }
        }

        @Override
        public void onComplete() {
            bridge.sendMessage(this, tracker,
                    decodeCompanionString(30,
                    "",
                    (byte) 101).intern());
            if (listener != null) {
                listener.onComplete();
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        // Decodes a string pair by pair on a character grid; a trailing odd char is only shifted.
        private static String decodeCompanionString(int length, String data, byte shift) {
            char[] chars = data != null ? data.toCharArray() : null;
            char[] alphabet = companionAlphabet;
            char width = companionGridWidth;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = chars[i];
                    int next = i + 1;
                    char second = chars[next];
                    if (first == second) {
                        out[i] = (char) (first - shift);
                        out[next] = (char) (second - shift);
                    } else {
                        int firstRow = PlayfairGrid.rowOf(first, width);
                        int firstColumn = PlayfairGrid.columnOf(first, width);
                        int secondRow = PlayfairGrid.rowOf(second, width);
                        int secondColumn = PlayfairGrid.columnOf(second, width);
                        if (firstColumn == secondColumn) {
                            int firstNextRow = PlayfairGrid.nextIndex(firstRow, width);
                            int secondNextRow = PlayfairGrid.nextIndex(secondRow, width);
                            int firstCell = PlayfairGrid.cellIndex(firstNextRow, firstColumn, width);
                            int secondCell = PlayfairGrid.cellIndex(secondNextRow, secondColumn, width);
                            out[i] = alphabet[firstCell];
                            out[next] = alphabet[secondCell];
                        } else if (firstRow == secondRow) {
                            int firstNextColumn = PlayfairGrid.nextIndex(firstColumn, width);
                            int secondNextColumn = PlayfairGrid.nextIndex(secondColumn, width);
                            int firstCell = PlayfairGrid.cellIndex(firstRow, firstNextColumn, width);
                            int secondCell = PlayfairGrid.cellIndex(secondRow, secondNextColumn, width);
                            out[i] = alphabet[firstCell];
                            out[next] = alphabet[secondCell];
                        } else {
                            int firstCell = PlayfairGrid.cellIndex(firstRow, secondColumn, width);
                            int secondCell = PlayfairGrid.cellIndex(secondRow, firstColumn, width);
                            out[i] = alphabet[firstCell];
                            out[next] = alphabet[secondCell];
                        }
                    }
                }
            }
            return new String(out);
        }
    }

    class PlayPauseListenerProxy implements PlayPauseListener, ValueProvider {
        private static char[] playPauseChars = {};
        private static long playPauseKey = -4683461489054492546L;
        private PlayPauseListener listener;
        private AerServBridge bridge;
        private AdContext tracker;

        PlayPauseListenerProxy(PlayPauseListener listener, AdContext tracker) {
            this.bridge = AerServBridge.this;
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onPlay() {
            bridge.sendMessage(this, tracker, decodePlayPauseString('\u6878', 25, 24).intern());
            if (listener != null) {
                listener.onPlay();
            }
        }

        @Override
        public void onPause() {
            bridge.sendMessage(this, tracker, decodePlayPauseString('\0', 0, 25).intern());
            if (listener != null) {
                listener.onPause();
            }
        }

        @Override
        public void onCleanup() {
            bridge.sendMessage(this, tracker, decodePlayPauseString('\0', 49, 27).intern());
            if (listener != null) {
                listener.onCleanup();
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        // Decodes a string from this class's table by XOR with a position-dependent key.
        private static String decodePlayPauseString(char key, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (int) (playPauseChars[offset + i] ^ i * playPauseKey ^ key);
            }
            return new String(chars);
        }
    }
}
