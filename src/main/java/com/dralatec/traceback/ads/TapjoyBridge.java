package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridge extends BridgeBase {

    public TapjoyBridge(String agentName, IAgent agent) {
        super(agentName, agent);
    }

    // Maps a decoded class name to the Tapjoy class or wrapper it stands for.
    @Override
    final Class loadClassByName(String className) {
        int hashCode = className.hashCode();
        int marker = 18;
        int one = 1;
        int index = 0;
        match: {
            switch (hashCode) {
                case -2068051531:
                    if (className.equals(decodeString('\0', 441, 21).intern())) {
                        int n = sequenceState + 79;
                        sequenceIndex = n % 128;
                        if (n % 2 != 0) {
                            index = 1;
                        }
                        if (index != 1) {
                            index = 24;
                            break match;
                        }
                        index = 24;
                        break match;
                    }
                    break;
                case -1983375197:
                    if ((className.equals(decodeString('\0', 403, 15).intern()) ? 0 : one) != 0) {
                        break;
                    }
                    index = 22;
                    break match;
                case -1982331486:
                    if (className.equals(decodeString('\u3460', 518, 25).intern())) {
                        index = 28;
                        break match;
                    }
                    break;
                case -1687314074:
                    if (className.equals(decodeString('\0', 158, 29).intern())) {
                        index = 8;
                        break match;
                    }
                    break;
                case -1640254126:
                    if ((!className.equals(decodeString('\0', 43, 17).intern()) ? 0 : one) != 0) {
                        index = 2;
                        break match;
                    }
                    break;
                case -1628534628:
                    if (!className.equals(decodeString('\0', 187, 9).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 9;
                        break match;
                    }
                    break;
                case -1429063965:
                    if ((className.equals(decodeString('\0', 264, 19).intern()) ? 91 : 87) != 87) {
                        int n = sequenceIndex + 85;
                        sequenceState = n % 128;
                        int parity = n % 2;
                        index = 14;
                        break match;
                    }
                    break;
                case -1414965228:
                    if (className.equals(decodeString('\0', 103, 13).intern())) {
                        index = 5;
                        break match;
                    }
                    break;
                case -1147119309:
                    if (className.equals(decodeString('\0', 236, 20).intern())) {
                        index = 12;
                        break match;
                    }
                    break;
                case -1018346002:
                    if (className.equals(decodeString('\0', 566, 26).intern())) {
                        int n = sequenceIndex + 35;
                        sequenceState = n % 128;
                        int parity = n % 2;
                        index = 30;
                        break match;
                    }
                    break;
                case -872754855:
                    if (className.equals(decodeString('\0', 88, 15).intern())) {
                        index = 4;
                        break match;
                    }
                    break;
                case -721136035:
                    if (className.equals(decodeString('\0', 256, 8).intern())) {
                        index = 13;
                        break match;
                    }
                    break;
                case -714673333:
                    if (className.equals(decodeString('\ued02', 501, 17).intern())) {
                        index = 27;
                        break match;
                    }
                    break;
                case -668579974:
                    if (className.equals(decodeString('\u17f4', 196, 31).intern())) {
                        int n = sequenceIndex + 73;
                        sequenceState = n % 128;
                        int parity = n % 2;
                        index = 10;
                        break match;
                    }
                    break;
                case -593336436:
                    if (className.equals(decodeString('\u7fb5', 418, 23).intern())) {
                        index = 23;
                        break match;
                    }
                    break;
                case -217417742:
                    if (className.equals(decodeString('\0', 116, 35).intern())) {
                        index = 6;
                        int n = sequenceIndex + 65;
                        sequenceState = n % 128;
                        int parity = n % 2;
                        break match;
                    }
                    break;
                case 178410181:
                    if (className.equals(decodeString('\ud6f1', 476, 25).intern())) {
                        index = 26;
                        break match;
                    }
                    break;
                case 206635148:
                    if (className.equals(decodeString('\0', 0, 16).intern())) {
                        break match;
                    }
                    break;
                case 268330895:
                    if (className.equals(decodeString('\0', 366, 16).intern())) {
                        index = 19;
                        break match;
                    }
                    break;
                case 327820672:
                    if (className.equals(decodeString('\0', 342, 24).intern())) {
                        index = 18;
                        break match;
                    }
                    break;
                case 689972341:
                    if (className.equals(decodeString('\u0404', 592, 17).intern())) {
                        int n = sequenceState + 41;
                        sequenceIndex = n % 128;
                        if (n % 2 == 0) {
                            index = 31;
                            break match;
                        }
                        index = 31;
                        break match;
                    }
                    break;
                case 705136807:
                    if (className.equals(decodeString('\0', 382, 10).intern())) {
                        index = 20;
                        int n = sequenceState + 27;
                        sequenceIndex = n % 128;
                        if (n % 2 == 0) {}
                        break match;
                    }
                    break;
                case 741045788:
                    if (className.equals(decodeString('\u1f17', 16, 27).intern())) {
                        int n = sequenceState + 83;
                        sequenceIndex = n % 128;
                        if ((n % 2 == 0 ? 52 : 67) != 52) {
                            index = 1;
                        }
                        break match;
                    }
                    break;
                case 832039888:
                    if (className.equals(decodeString('\0', 298, 23).intern())) {
                        index = 16;
                        break match;
                    }
                    break;
                case 887259486:
                    if ((!className.equals(decodeString('\0', 609, 25).intern()) ? 96 : marker) != 96) {
                        index = 32;
                        break match;
                    }
                    break;
                case 906946425:
                    {
                        if (!className.equals(decodeString('\0', 283, 15).intern())) {
                            index = 1;
                        }
                        if (index != 0) {
                            break;
                        }
                        int n = sequenceState + 1;
                        sequenceIndex = n % 128;
                        if (n % 2 == 0) {
                            index = 15;
                            break match;
                        }
                        index = 15;
                        break match;
                    }
                case 1317517621:
                    if (className.equals(decodeString('\uaf05', 462, 14).intern())) {
                        index = 25;
                        break match;
                    }
                    break;
                case 1504750787:
                    if (className.equals(decodeString('\uf07b', 227, 9).intern())) {
                        index = 11;
                        break match;
                    }
                    break;
                case 1519750415:
                    if (className.equals(decodeString('\0', 392, 11).intern())) {
                        index = 21;
                        break match;
                    }
                    break;
                case 1815593736:
                    if (className.equals(decodeString('\uee6d', 151, 7).intern())) {
                        index = 7;
                        break match;
                    }
                    break;
                case 1891461874:
                    if (className.equals(decodeString('\0', 321, 21).intern())) {
                        int n = sequenceIndex + 65;
                        sequenceState = n % 128;
                        if ((n % 2 == 0 ? 0 : one) != 0) {
                            index = 17;
                            break match;
                        }
                        index = 17;
                        break match;
                    }
                    break;
                case 2004734276:
                    if (className.equals(decodeString('\0', 543, 23).intern())) {
                        index = 29;
                        break match;
                    }
                    break;
                case 2041573826:
                    if (className.equals(decodeString('\u1860', 60, 28).intern())) {
                        index = 3;
                        break match;
                    }
                    break;
                default:
                    break;
            }
            index = -1;
        }
        switch (index) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
                return PlacementListenerBridge.class;
            case 25:
            case 26:
                return TJSplitWebView.class;
            case 27:
                return VideoListenerBridge.class;
            case 28:
                return AdUnitWebViewBridge.class;
            case 29:
                return AdUnitVideoBridge.class;
            case 30:
                return PlacementVideoBridge.class;
            case 31:
                return ActionRequestBridge.class;
            case 32:
                return AwardCurrencyBridge.class;
            default:
                return null;
        }
    }

    @Override
    public final String getDefaultSessionId() {
        int n = sequenceState + 111;
        sequenceIndex = n % 128;
        int parity = n % 2;
        String version = Tapjoy.getVersion();
        int n2 = sequenceState + 103;
        sequenceIndex = n2 % 128;
        if ((n2 % 2 == 0 ? 1 : 0) != 1) {
            return version;
        }
        try {
            int length = ((Object[]) null).length;
            return version;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> map = new HashMap<String, Handler2>();
        int zero = 0;
        map.put(decodeString('\0', 634, 16).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return placementNameOf((TJPlacementData) args.get(0));
            }
        });
        map.put(decodeString('\0', 650, 6).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return urlOf((TJPlacementData) args.get(0));
            }
        });
        map.put(decodeString('\0', 656, 15).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return httpResponseOf((TJPlacementData) args.get(0));
            }
        });
        map.put(decodeString('\ufb58', 671, 7).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return nameOf((TJPlacement) args.get(0));
            }
        });
        map.put(decodeString('\uaa9d', 678, 11).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return listenerOf((TJPlacement) args.get(0));
            }
        });
        map.put(decodeString('\u2d26', 689, 16).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return videoListenerOf((TJPlacement) args.get(0));
            }
        });
        map.put(decodeString('\0', 705, 16).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                setVideoListener((TJPlacement) args.get(0), (TJPlacementVideoListener) args.get(1));
                return null;
            }
        });
        map.put(decodeString('\0', 721, 10).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return lastUrlOf((TJSplitWebView) args.get(0));
            }
        });
        final TapjoyBridge bridge = this;
        map.put(decodeString('\u578c', 731, 27).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return wrapPlacementListener(bridge, (TJPlacementListener) args.get(0), context);
            }
        });
        map.put(decodeString('\ub50d', 758, 23).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return wrapVideoListener(bridge, (TJVideoListener) args.get(0), context);
            }
        });
        map.put(decodeString('\0', 781, 31).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return wrapWebViewListener(bridge, (TJAdUnit.TJAdUnitWebViewListener) args.get(0), context);
            }
        });
        map.put(decodeString('\u6cf1', 812, 29).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return wrapAdUnitVideoListener(bridge, (TJAdUnit.TJAdUnitVideoListener) args.get(0), context);
            }
        });
        map.put(decodeString('\0', 841, 32).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return wrapPlacementVideoListener(bridge, (TJPlacementVideoListener) args.get(0), context);
            }
        });
        map.put(decodeString('\0', 873, 23).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return wrapActionRequest(bridge, (TJActionRequest) args.get(0), context);
            }
        });
        map.put(decodeString('\0', 896, 31).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) {
                return wrapAwardCurrencyListener(bridge, (TJAwardCurrencyListener) args.get(0), context);
            }
        });
        int n = sequenceState + 9;
        sequenceIndex = n % 128;
        if ((n % 2 == 0 ? 1 : zero) != 1) {
            return map;
        }
        try {
            int length = ((Object[]) null).length;
            return map;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    static String placementNameOf(TJPlacementData data) {
        int n = sequenceState + 21;
        sequenceIndex = n % 128;
        int parity = n % 2;
        String placementName = data.getPlacementName();
        int n2 = sequenceIndex + 105;
        sequenceState = n2 % 128;
        int parity2 = n2 % 2;
        return placementName;
    }

    static String urlOf(TJPlacementData data) {
        int n = sequenceState + 29;
        sequenceIndex = n % 128;
        int parity = n % 2;
        String url = data.getUrl();
        int n2 = sequenceState + 37;
        sequenceIndex = n2 % 128;
        if ((n2 % 2 == 0 ? 11 : 93) != 93) {
            try {
                int length = ((Object[]) null).length;
                return url;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return url;
    }

    static String httpResponseOf(TJPlacementData data) {
        int n = sequenceState + 19;
        sequenceIndex = n % 128;
        int parity = n % 2;
        String httpResponse = data.getHttpResponse();
        int n2 = sequenceState + 67;
        sequenceIndex = n2 % 128;
        int parity2 = n2 % 2;
        return httpResponse;
    }

    static String nameOf(TJPlacement placement) {
        int n = sequenceIndex + 103;
        sequenceState = n % 128;
        String name;
        if ((n % 2 != 0 ? 39 : 18) != 39) {
            name = placement.getName();
        } else {
            name = placement.getName();
            try {
                ((TapjoyBridge) null).superHashCode();
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return name;
    }

    static TJPlacementListener listenerOf(TJPlacement placement) {
        int n = sequenceState + 11;
        sequenceIndex = n % 128;
        TJPlacementListener listener;
        if ((n % 2 == 0 ? 0 : 1) != 0) {
            listener = placement.getListener();
        } else {
            listener = placement.getListener();
            try {
                int trap = 50 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int n2 = sequenceIndex + 7;
        sequenceState = n2 % 128;
        int parity = n2 % 2;
        return listener;
    }

    static TJPlacementVideoListener videoListenerOf(TJPlacement placement) {
        int n = sequenceState + 17;
        sequenceIndex = n % 128;
        int parity = n % 2;
        TJPlacementVideoListener videoListener = placement.getVideoListener();
        int n2 = sequenceState + 7;
        sequenceIndex = n2 % 128;
        if ((n2 % 2 == 0 ? 19 : 91) != 19) {
            return videoListener;
        }
        try {
            int length = ((Object[]) null).length;
            return videoListener;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    static void setVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        int n = sequenceIndex + 39;
        sequenceState = n % 128;
        int parity = n % 2;
        placement.setVideoListener(listener);
        int n2 = sequenceState + 87;
        sequenceIndex = n2 % 128;
        int parity2 = n2 % 2;
    }

    static String lastUrlOf(TJSplitWebView view) {
        int n = sequenceIndex + 77;
        sequenceState = n % 128;
        int parity = n % 2;
        String lastUrl = view.getLastUrl();
        int n2 = sequenceState + 11;
        sequenceIndex = n2 % 128;
        int parity2 = n2 % 2;
        return lastUrl;
    }

    static PlacementListenerBridge wrapPlacementListener(TapjoyBridge bridge, TJPlacementListener listener, AdContext context) {
        PlacementListenerBridge wrapper = bridge.new PlacementListenerBridge(listener, context);
        int n = sequenceState + 57;
        sequenceIndex = n % 128;
        int parity = n % 2;
        return wrapper;
    }

    static VideoListenerBridge wrapVideoListener(TapjoyBridge bridge, TJVideoListener listener, AdContext context) {
        VideoListenerBridge wrapper = bridge.new VideoListenerBridge(listener, context);
        int n = sequenceState + 31;
        sequenceIndex = n % 128;
        if ((n % 2 == 0 ? 57 : 97) != 97) {
            try {
                int trap = 28 / 0;
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return wrapper;
    }

    static AdUnitWebViewBridge wrapWebViewListener(TapjoyBridge bridge, TJAdUnit.TJAdUnitWebViewListener listener, AdContext context) {
        AdUnitWebViewBridge wrapper = bridge.new AdUnitWebViewBridge(listener, context);
        int n = sequenceIndex + 29;
        sequenceState = n % 128;
        if ((n % 2 != 0 ? 68 : 26) != 26) {
            try {
                int trap = 28 / 0;
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return wrapper;
    }

    static AdUnitVideoBridge wrapAdUnitVideoListener(TapjoyBridge bridge, TJAdUnit.TJAdUnitVideoListener listener, AdContext context) {
        AdUnitVideoBridge wrapper = bridge.new AdUnitVideoBridge(listener, context);
        int n = sequenceIndex + 65;
        sequenceState = n % 128;
        if ((n % 2 != 0 ? 35 : 51) != 51) {
            try {
                ((TapjoyBridge) null).superHashCode();
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return wrapper;
    }

    static PlacementVideoBridge wrapPlacementVideoListener(TapjoyBridge bridge, TJPlacementVideoListener listener, AdContext context) {
        PlacementVideoBridge wrapper = bridge.new PlacementVideoBridge(listener, context);
        int n = sequenceIndex + 55;
        sequenceState = n % 128;
        if ((n % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return wrapper;
    }

    static ActionRequestBridge wrapActionRequest(TapjoyBridge bridge, TJActionRequest request, AdContext context) {
        ActionRequestBridge wrapper = bridge.new ActionRequestBridge(request, context);
        int n = sequenceIndex + 75;
        sequenceState = n % 128;
        int parity = n % 2;
        return wrapper;
    }

    static AwardCurrencyBridge wrapAwardCurrencyListener(TapjoyBridge bridge, TJAwardCurrencyListener listener, AdContext context) {
        AwardCurrencyBridge wrapper = bridge.new AwardCurrencyBridge(listener, context);
        int n = sequenceIndex + 61;
        sequenceState = n % 128;
        if ((n % 2 != 0 ? 13 : 74) != 74) {
            try {
                int length = ((Object[]) null).length;
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return wrapper;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decodeString(char xorKey, int byteOffset, int outputLength) {
        char[] output = new char[outputLength];
        int offset = 0;
        while (true) {
            int one = 1;
            if ((offset < outputLength ? 0 : 1) != 1) {
                int n = sequenceIndex + 3;
                sequenceState = n % 128;
                if (n % 2 != 0) {
                    one = 0;
                }
                if (one != 0) {
                    output[offset] = (char) (int) (charTable[byteOffset + offset] ^ offset * xorKey4 ^ xorKey);
                    offset++;
                    continue;
                }
                output[offset] = (char) (int) (charTable[byteOffset / offset] / (offset * xorKey4) / xorKey);
                offset += 102;
                continue;
            }
            String result = new String(output);
            int n = sequenceIndex + 45;
            sequenceState = n % 128;
            if ((n % 2 != 0 ? 20 : 94) != 20) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    private static long xorKey4;
    private static char[] charTable;
    static int sequenceIndex = 1;
    static int sequenceState;

    static {
        try {
            char[] table = new char[927];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 927);
            charTable = table;
            xorKey4 = 8125880214409832614L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    class PlacementListenerBridge implements ValueProvider, TJPlacementListener {
        private static int sequenceCounter;
        private static int sequenceIndex = 1;
        private static char fourthKey = '\uc9f5';
        private static char thirdKey = '\u5ec6';
        private static char firstKey = '\ubf89';
        private static char secondKey = '\ub661';
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJPlacementListener wrappedListener;
        private AdContext callbackContext;

        PlacementListenerBridge(TJPlacementListener wrappedListener, AdContext callbackContext) {
            this.wrappedListener = wrappedListener;
            this.callbackContext = callbackContext;
        }

        @Override
        public void onRequestSuccess(TJPlacement tjPlacement) {
            int n = sequenceCounter + 39;
            sequenceIndex = n % 128;
            if ((n % 2 == 0 ? 39 : 11) != 39) {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeString("")
                        .intern(), tjPlacement);
                if (this.wrappedListener == null) {
                    return;
                }
            } else {
                TapjoyBridge bridge = this.owner;
                AdContext context = this.callbackContext;
                String message = decodeString("")
                        .intern();
                Object[] args = new Object[1];
                args[0] = tjPlacement;
                bridge.sendMessage(this, context, message, args);
                if ((this.wrappedListener != null ? 21 : 4) != 21) {
                    return;
                }
            }
            int n2 = sequenceIndex + 97;
            sequenceCounter = n2 % 128;
            int parity = n2 % 2;
            this.wrappedListener.onRequestSuccess(tjPlacement);
        }

        @Override
        public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
            int n = sequenceIndex + 57;
            sequenceCounter = n % 128;
            int parity = n % 2;
            this.owner.sendMessage(this, this.callbackContext,
                    decodeString("")
                    .intern(), tjPlacement, tjError);
            if ((this.wrappedListener != null ? 1 : 0) == 1) {
                this.wrappedListener.onRequestFailure(tjPlacement, tjError);
            }
            int n2 = sequenceCounter + 55;
            sequenceIndex = n2 % 128;
            int parity2 = n2 % 2;
        }

        @Override
        public void onContentReady(TJPlacement tjPlacement) {
            this.owner.sendMessage(this, this.callbackContext,
                    decodeString("")
                    .intern(), tjPlacement);
            if ((this.wrappedListener == null ? 0 : 1) != 0) {
                int n = sequenceIndex + 95;
                sequenceCounter = n % 128;
                int parity = n % 2;
                this.wrappedListener.onContentReady(tjPlacement);
                int n2 = sequenceCounter + 31;
                sequenceIndex = n2 % 128;
                if (n2 % 2 == 0) {}
            }
        }

        @Override
        public void onContentShow(TJPlacement tjPlacement) {
            int n = sequenceCounter + 41;
            sequenceIndex = n % 128;
            int parity = n % 2;
            this.owner.sendMessage(this, this.callbackContext,
                    decodeString("")
                    .intern(), tjPlacement);
            if ((this.wrappedListener != null ? 1 : 0) == 1) {
                this.wrappedListener.onContentShow(tjPlacement);
            }
            int n2 = sequenceIndex + 81;
            sequenceCounter = n2 % 128;
            int parity2 = n2 % 2;
        }

        @Override
        public void onContentDismiss(TJPlacement tjPlacement) {
            int n = sequenceCounter + 107;
            sequenceIndex = n % 128;
            int parity = n % 2;
            this.owner.sendMessage(this, this.callbackContext,
                    decodeString("")
                    .intern(), tjPlacement);
            if ((this.wrappedListener != null ? 93 : 59) != 59) {
                int n2 = sequenceCounter + 85;
                sequenceIndex = n2 % 128;
                int parity2 = n2 % 2;
                this.wrappedListener.onContentDismiss(tjPlacement);
            }
        }

        @Override
        public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
            TapjoyBridge bridge = this.owner;
            AdContext context = this.callbackContext;
            String message = decodeString("")
                    .intern();
            Object[] args = new Object[3];
            args[0] = tjPlacement;
            int one = 1;
            args[1] = tjActionRequest;
            args[2] = s;
            bridge.sendMessage(this, context, message, args);
            if ((this.wrappedListener != null ? 0 : 1) != 1) {
                int n = sequenceCounter + 17;
                sequenceIndex = n % 128;
                if ((n % 2 != 0 ? 0 : one) != 0) {
                    this.wrappedListener.onPurchaseRequest(tjPlacement, tjActionRequest, s);
                    try {
                        int trap = 37 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    this.wrappedListener.onPurchaseRequest(tjPlacement, tjActionRequest, s);
                }
                int n2 = sequenceIndex + 83;
                sequenceCounter = n2 % 128;
                int parity = n2 % 2;
            }
        }

        @Override
        public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
            int n = sequenceCounter + 115;
            sequenceIndex = n % 128;
            int parity = n % 2;
            this.owner.sendMessage(this, this.callbackContext,
                    decodeString("")
                    .intern(), tjPlacement, tjActionRequest, s, Integer.valueOf(i));
            if ((this.wrappedListener == null ? 0 : 1) != 0) {
                this.wrappedListener.onRewardRequest(tjPlacement, tjActionRequest, s, i);
                int n2 = sequenceCounter + 3;
                sequenceIndex = n2 % 128;
                if (n2 % 2 == 0) {}
            }
            int n3 = sequenceIndex + 79;
            sequenceCounter = n3 % 128;
            if ((n3 % 2 != 0 ? 85 : 21) != 85) {
                return;
            }
            try {
                int trap = 72 / 0;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public void onClick(TJPlacement tjPlacement) {
            TapjoyBridge bridge = this.owner;
            AdContext context = this.callbackContext;
            String message = decodeString("")
                    .intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = tjPlacement;
            bridge.sendMessage(this, context, message, args);
            if ((this.wrappedListener != null ? 71 : 39) == 71) {
                int n = sequenceIndex + 29;
                sequenceCounter = n % 128;
                int parity = n % 2;
                this.wrappedListener.onClick(tjPlacement);
            }
            int n2 = sequenceIndex + 17;
            sequenceCounter = n2 % 128;
            if ((n2 % 2 != 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                ((PlacementListenerBridge) null).superHashCode();
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public final Object getValue() {
            int n = sequenceCounter + 45;
            sequenceIndex = n % 128;
            int parity = n % 2;
            TJPlacementListener listener = this.wrappedListener;
            int n2 = sequenceCounter + 45;
            sequenceIndex = n2 % 128;
            if ((n2 % 2 == 0 ? 1 : 0) != 1) {
                return listener;
            }
            try {
                int trap = 52 / 0;
                return listener;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        // Decodes an obfuscated string two characters at a time with the four keys.
        private static String decodeString(String input) {
            Object data = input;
            if (input != null) {
                int n = sequenceIndex + 121;
                sequenceCounter = n % 128;
                int parity = n % 2;
                data = input.toCharArray();
            }
            char[] chars = (char[]) data;
            char[] output = new char[chars.length];
            char[] pair = new char[2];
            int zero = 0;
            int position = 0;
            while (true) {
                if ((position < chars.length ? 4 : 3) != 4) {
                    char count = output[0];
                    String result = new String(output, 1, count);
                    int n = sequenceCounter + 113;
                    sequenceIndex = n % 128;
                    if ((n % 2 == 0 ? 1 : zero) != 1) {
                        return result;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                pair[0] = chars[position];
                int next = position + 1;
                pair[1] = chars[next];
                CharPairCipher.decode(pair, firstKey, secondKey, thirdKey, fourthKey);
                output[position] = pair[0];
                output[next] = pair[1];
                position += 2;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class VideoListenerBridge implements ValueProvider, TJVideoListener {
        private static int sequenceIndex = 1;
        private static int sequenceCounter;
        private static char cipherKey = '\u0005';
        private static char[] charTable = {};
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJVideoListener wrappedListener;
        private AdContext callbackContext;

        public VideoListenerBridge(TJVideoListener wrappedListener, AdContext callbackContext) {
            this.wrappedListener = wrappedListener;
            this.callbackContext = callbackContext;
        }

        @Override
        public void onVideoStart() {
            TapjoyBridge bridge = this.owner;
            AdContext context = this.callbackContext;
            String message = decodeString(28,
                    "",
                    (byte) 32).intern();
            int zero = 0;
            bridge.sendMessage(this, context, message);
            if ((this.wrappedListener != null ? 23 : 63) == 23) {
                this.wrappedListener.onVideoStart();
                int n = sequenceIndex + 55;
                sequenceCounter = n % 128;
                int parity = n % 2;
            }
            int n2 = sequenceIndex + 69;
            sequenceCounter = n2 % 128;
            if ((n2 % 2 != 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                ((VideoListenerBridge) null).superHashCode();
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public void onVideoError(int statusCode) {
            int n = sequenceCounter + 89;
            sequenceIndex = n % 128;
            int parity = n % 2;
            this.owner.sendMessage(this, this.callbackContext,
                    decodeString(28,
                    "",
                    (byte) 72).intern(), Integer.valueOf(statusCode));
            if ((this.wrappedListener != null ? 99 : 6) != 6) {
                int n2 = sequenceCounter + 17;
                sequenceIndex = n2 % 128;
                if ((n2 % 2 == 0 ? 59 : 24) != 59) {
                    this.wrappedListener.onVideoError(statusCode);
                } else {
                    this.wrappedListener.onVideoError(statusCode);
                    try {
                        ((VideoListenerBridge) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        }

        @Override
        public void onVideoComplete() {
            int n = sequenceCounter + 117;
            sequenceIndex = n % 128;
            if (n % 2 == 0) {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeString(86,
                        "",
                        (byte) 22).intern(), new Object[1]);
                if ((this.wrappedListener != null ? 43 : 44) != 44) {
                    this.wrappedListener.onVideoComplete();
                }
            } else {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeString(31,
                        "",
                        (byte) 84).intern());
                if ((this.wrappedListener != null ? 2 : 50) == 2) {
                    this.wrappedListener.onVideoComplete();
                }
            }
            int n2 = sequenceIndex + 57;
            sequenceCounter = n2 % 128;
            int parity = n2 % 2;
        }

        @Override
        public final Object getValue() {
            int n = sequenceCounter + 17;
            sequenceIndex = n % 128;
            int parity = n % 2;
            TJVideoListener listener = this.wrappedListener;
            int n2 = sequenceCounter + 7;
            sequenceIndex = n2 % 128;
            int parity2 = n2 % 2;
            return listener;
        }

        // Decodes an obfuscated string by character pairs over a key grid.
        private static String decodeString(int length, String input, byte offset) {
            Object data = input;
            if ((input != null ? 0 : 1) == 0) {
                int n = sequenceCounter + 25;
                sequenceIndex = n % 128;
                int parity = n % 2;
                data = input.toCharArray();
                int n2 = sequenceCounter + 29;
                sequenceIndex = n2 % 128;
                int parity2 = n2 % 2;
            }
            char[] chars = (char[]) data;
            char[] table = charTable;
            char key = cipherKey;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = chars[i];
                    int next = i + 1;
                    char second = chars[next];
                    if (first == second) {
                        int n = sequenceCounter + 19;
                        sequenceIndex = n % 128;
                        int parity = n % 2;
                        output[i] = (char) (first - offset);
                        output[next] = (char) (second - offset);
                    } else {
                        int firstRow = GridCipher.row(first, key);
                        int firstColumn = GridCipher.column(first, key);
                        int secondRow = GridCipher.row(second, key);
                        int secondColumn = GridCipher.column(second, key);
                        if ((firstColumn == secondColumn ? 1 : 0) != 0) {
                            int n = sequenceCounter + 43;
                            sequenceIndex = n % 128;
                            int parity = n % 2;
                            int shiftedFirst = GridCipher.shift(firstRow, key);
                            int shiftedSecond = GridCipher.shift(secondRow, key);
                            int firstIndex = GridCipher.cellIndex(shiftedFirst, firstColumn, key);
                            int secondIndex = GridCipher.cellIndex(shiftedSecond, secondColumn, key);
                            output[i] = table[firstIndex];
                            output[next] = table[secondIndex];
                        } else if ((firstRow == secondRow ? 0 : 1) != 1) {
                            int n = sequenceCounter + 93;
                            sequenceIndex = n % 128;
                            int parity = n % 2;
                            int shiftedFirst = GridCipher.shift(firstColumn, key);
                            int shiftedSecond = GridCipher.shift(secondColumn, key);
                            int firstIndex = GridCipher.cellIndex(firstRow, shiftedFirst, key);
                            int secondIndex = GridCipher.cellIndex(secondRow, shiftedSecond, key);
                            output[i] = table[firstIndex];
                            output[next] = table[secondIndex];
                        } else {
                            int firstIndex = GridCipher.cellIndex(firstRow, secondColumn, key);
                            int secondIndex = GridCipher.cellIndex(secondRow, firstColumn, key);
                            output[i] = table[firstIndex];
                            output[next] = table[secondIndex];
                        }
                    }
                }
            }
            return new String(output);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class AdUnitWebViewBridge implements ValueProvider, TJAdUnit.TJAdUnitWebViewListener {
        private static int sequenceIndex = 1;
        private static int sequenceCounter;
        private static char[] charTable = {};
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJAdUnit.TJAdUnitWebViewListener wrappedListener;
        private AdContext callbackContext;

        public AdUnitWebViewBridge(TJAdUnit.TJAdUnitWebViewListener wrappedListener, AdContext callbackContext) {
            this.wrappedListener = wrappedListener;
            this.callbackContext = callbackContext;
        }

        @Override
        public void onContentReady() {
            this.owner.sendMessage(this, this.callbackContext,
                    decodeString("",
                    new int[]{}, false).intern());
            if ((this.wrappedListener != null ? 1 : 0) != 0) {
                int n = sequenceIndex + 39;
                sequenceCounter = n % 128;
                if ((n % 2 != 0 ? 1 : 0) != 1) {
                    this.wrappedListener.onContentReady();
                } else {
                    this.wrappedListener.onContentReady();
                    try {
                        int trap = 52 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                int n2 = sequenceCounter + 37;
                sequenceIndex = n2 % 128;
                int parity = n2 % 2;
            }
        }

        @Override
        public void onClosed() {
            int n = sequenceCounter + 123;
            sequenceIndex = n % 128;
            int parity = n % 2;
            this.owner.sendMessage(this, this.callbackContext,
                    decodeString("",
                    new int[]{}, true).intern());
            if ((this.wrappedListener != null ? 17 : 24) != 24) {
                int n2 = sequenceIndex + 7;
                sequenceCounter = n2 % 128;
                int parity2 = n2 % 2;
                this.wrappedListener.onClosed();
            }
        }

        @Override
        public void onClick() {
            int n = sequenceIndex + 33;
            sequenceCounter = n % 128;
            int parity = n % 2;
            int zero = 0;
            if (parity != 0) {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeString("",
                        new int[]{}, false).intern(), new Object[1]);
                if (this.wrappedListener != null) {
                    this.wrappedListener.onClick();
                }
            } else {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeString("",
                        new int[]{}, true).intern());
                if ((this.wrappedListener != null ? 1 : 0) != 0) {
                    this.wrappedListener.onClick();
                }
            }
            int n2 = sequenceIndex + 9;
            sequenceCounter = n2 % 128;
            if ((n2 % 2 == 0 ? 1 : zero) != 1) {
                try {
                    ((AdUnitWebViewBridge) null).superHashCode();
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public final Object getValue() {
            int n = sequenceCounter + 13;
            sequenceIndex = n % 128;
            TJAdUnit.TJAdUnitWebViewListener listener;
            if ((n % 2 == 0 ? 0 : 1) != 1) {
                listener = this.wrappedListener;
                try {
                    ((AdUnitWebViewBridge) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                listener = this.wrappedListener;
            }
            int n2 = sequenceCounter + 113;
            sequenceIndex = n2 % 128;
            int parity = n2 % 2;
            return listener;
        }

        // Decodes an obfuscated string from this class's character table.
        private static String decodeString(String input_, int[] inputParams, boolean doFlip) {
            int n = sequenceCounter + 15;
            sequenceIndex = n % 128;
            int parity = n % 2;
            Object data;
            try {
                data = (input_ != null ? 33 : 23) == 33 ? input_.getBytes("") : input_;
            } catch (UnsupportedEncodingException ex) {
                throw rethrow(ex);
            }
            byte[] input = (byte[]) data;
            int layer = 0;
            int inputOffset = inputParams[0];
            int inputLength = inputParams[1];
            int xorKeyId = inputParams[2];
            int deltaOffset = inputParams[3];
            char[] sourceArray = charTable;
            char[] result = new char[inputLength];
            System.arraycopy(sourceArray, inputOffset, result, 0, inputLength);
            char[] buffer;
            if (input != null) {
                buffer = new char[inputLength];
                char last = '\0';
                for (int i = 0; (i < inputLength ? 59 : 54) != 54; i++) {
                    int n2 = sequenceCounter + 21;
                    sequenceIndex = n2 % 128;
                    int parity2 = n2 % 2;
                    if ((input[i] == 1 ? 93 : 77) != 93) {
                        buffer[i] = (char) ((result[i] << 1) - last);
                    } else {
                        buffer[i] = (char) ((result[i] << 1) + 1 - last);
                    }
                    last = buffer[i];
                }
            } else {
                buffer = result;
            }
            if (deltaOffset > 0) {
                char[] copy = new char[inputLength];
                System.arraycopy(buffer, 0, copy, 0, inputLength);
                int split = inputLength - deltaOffset;
                System.arraycopy(copy, 0, buffer, split, deltaOffset);
                System.arraycopy(copy, deltaOffset, buffer, 0, split);
            }
            char[] flipped;
            if (doFlip) {
                int n2 = sequenceCounter + 43;
                sequenceIndex = n2 % 128;
                int i;
                if (n2 % 2 == 0) {
                    flipped = new char[inputLength];
                    i = 1;
                } else {
                    flipped = new char[inputLength];
                    i = 0;
                }
                while (i < inputLength) {
                    int n3 = sequenceIndex + 93;
                    sequenceCounter = n3 % 128;
                    int parity3 = n3 % 2;
                    flipped[i] = buffer[inputLength - i - 1];
                    i++;
                    int n4 = sequenceCounter + 95;
                    sequenceIndex = n4 % 128;
                    int parity4 = n4 % 2;
                }
            } else {
                flipped = buffer;
            }
            if (xorKeyId > 0) {
                int n2 = sequenceCounter + 87;
                sequenceIndex = n2 % 128;
                if (n2 % 2 == 0) {}
                for (; (layer < inputLength ? 14 : 84) == 14; layer++) {
                    flipped[layer] -= inputParams[2];
                }
            }
            return new String(flipped);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class AdUnitVideoBridge implements ValueProvider, TJAdUnit.TJAdUnitVideoListener {
        private static int sequenceIndex = 1;
        private static int sequenceCounter;
        private static long xorKey = 1359967592928251423L;
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJAdUnit.TJAdUnitVideoListener wrappedListener;
        private AdContext callbackContext;

        public AdUnitVideoBridge(TJAdUnit.TJAdUnitVideoListener wrappedListener, AdContext callbackContext) {
            this.wrappedListener = wrappedListener;
            this.callbackContext = callbackContext;
        }

        @Override
        public void onVideoStart() {
            int n = sequenceIndex + 97;
            sequenceCounter = n % 128;
            int parity = n % 2;
            this.owner.sendMessage(this, this.callbackContext,
                    decodeString("")
                    .intern());
            if ((this.wrappedListener != null ? 30 : 39) != 39) {
                this.wrappedListener.onVideoStart();
            }
            int n2 = sequenceCounter + 19;
            sequenceIndex = n2 % 128;
            int parity2 = n2 % 2;
        }

        @Override
        public void onVideoCompleted() {
            int n = sequenceIndex + 115;
            sequenceCounter = n % 128;
            if (n % 2 != 0) {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeString("")
                        .intern(), new Object[1]);
                if (this.wrappedListener == null) {
                    return;
                }
            } else {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeString("")
                        .intern());
                if ((this.wrappedListener != null ? 1 : 0) == 0) {
                    return;
                }
            }
            this.wrappedListener.onVideoCompleted();
            int n2 = sequenceIndex + 43;
            sequenceCounter = n2 % 128;
            if (n2 % 2 != 0) {}
        }

        @Override
        public void onVideoError(String errorCode) {
            TapjoyBridge bridge = this.owner;
            AdContext context = this.callbackContext;
            String methodName = decodeString("")
                    .intern();
            int one = 1;
            bridge.sendMessage(this, context, methodName, errorCode);
            if (this.wrappedListener != null) {
                int n = sequenceIndex + 37;
                sequenceCounter = n % 128;
                if ((n % 2 != 0 ? 97 : 91) != 91) {
                    this.wrappedListener.onVideoError(errorCode);
                    try {
                        ((AdUnitVideoBridge) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    this.wrappedListener.onVideoError(errorCode);
                }
            }
            int n2 = sequenceIndex + 77;
            sequenceCounter = n2 % 128;
            if ((n2 % 2 == 0 ? 0 : one) != 0) {
                try {
                    int trap = 46 / 0;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public final Object getValue() {
            int n = sequenceIndex + 65;
            sequenceCounter = n % 128;
            TJAdUnit.TJAdUnitVideoListener listener;
            if ((n % 2 != 0 ? 0 : 1) != 1) {
                listener = this.wrappedListener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                listener = this.wrappedListener;
            }
            return listener;
        }

        // Decodes an obfuscated string whose first character seeds the XOR key.
        private static String decodeString(String input) {
            int n = sequenceCounter + 61;
            sequenceIndex = n % 128;
            int parity = n % 2;
            char[] chars = (char[]) ((input != null ? 76 : 37) != 37 ? input.toCharArray() : input);
            int zero = 0;
            char seed = chars[0];
            char[] output = new char[chars.length - 1];
            int i = 1;
            while (i < chars.length) {
                int n2 = sequenceIndex + 7;
                sequenceCounter = n2 % 128;
                int parity2 = n2 % 2;
                output[i - 1] = (char) (int) (chars[i] ^ i * seed ^ xorKey);
                i++;
                int n3 = sequenceCounter + 91;
                sequenceIndex = n3 % 128;
                int parity3 = n3 % 2;
            }
            String result = new String(output);
            int n4 = sequenceCounter + 3;
            sequenceIndex = n4 % 128;
            if ((n4 % 2 == 0 ? 1 : zero) != 1) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class PlacementVideoBridge implements ValueProvider, TJPlacementVideoListener {
        private static int sequenceIndex = 1;
        private static int sequenceCounter;
        private static int[] keyTable = {};
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJPlacementVideoListener wrappedListener;
        private AdContext callbackContext;

        public PlacementVideoBridge(TJPlacementVideoListener wrappedListener, AdContext callbackContext) {
            this.wrappedListener = wrappedListener;
            this.callbackContext = callbackContext;
        }

        @Override
        public void onVideoStart(TJPlacement placement) {
            int n = sequenceCounter + 57;
            sequenceIndex = n % 128;
            int parity = n % 2;
            TapjoyBridge bridge = this.owner;
            AdContext context = this.callbackContext;
            String message = decodeText(new int[]{}, 37).intern();
            int one = 1;
            bridge.sendMessage(this, context, message, placement);
            if ((this.wrappedListener != null ? 0 : 1) != 1) {
                int n2 = sequenceCounter + 89;
                sequenceIndex = n2 % 128;
                int parity2 = n2 % 2;
                this.wrappedListener.onVideoStart(placement);
            }
            int n3 = sequenceCounter + 115;
            sequenceIndex = n3 % 128;
            if ((n3 % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int trap = 98 / 0;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public void onVideoError(TJPlacement placement, String errorCode) {
            int n = sequenceIndex + 3;
            sequenceCounter = n % 128;
            int parity = n % 2;
            int one = 1;
            forward: {
                if (parity != 0) {
                    TapjoyBridge bridge = this.owner;
                    AdContext context = this.callbackContext;
                    String message = decodeText(new int[]{}, 11).intern();
                    Object[] args = new Object[2];
                    args[0] = placement;
                    args[1] = errorCode;
                    bridge.sendMessage(this, context, message, args);
                    if ((this.wrappedListener != null ? 18 : 14) == 14) {
                        break forward;
                    }
                } else {
                    this.owner.sendMessage(this, this.callbackContext,
                            decodeText(new int[]{}, 37).intern(),
                            placement, errorCode);
                    if ((this.wrappedListener == null ? 0 : one) == 0) {
                        break forward;
                    }
                }
                int n2 = sequenceIndex + 113;
                sequenceCounter = n2 % 128;
                int parity2 = n2 % 2;
                this.wrappedListener.onVideoError(placement, errorCode);
            }
            int n3 = sequenceIndex + 81;
            sequenceCounter = n3 % 128;
            if (n3 % 2 != 0) {
                try {
                    ((PlacementVideoBridge) null).superHashCode();
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public void onVideoComplete(TJPlacement placement) {
            int n = sequenceCounter + 57;
            sequenceIndex = n % 128;
            int parity = n % 2;
            this.owner.sendMessage(this, this.callbackContext,
                    decodeText(new int[]{}, 40).intern(), placement);
            if ((this.wrappedListener != null ? 0 : 1) == 0) {
                this.wrappedListener.onVideoComplete(placement);
                int n2 = sequenceCounter + 103;
                sequenceIndex = n2 % 128;
                if (n2 % 2 == 0) {}
            }
            int n3 = sequenceCounter + 21;
            sequenceIndex = n3 % 128;
            int parity3 = n3 % 2;
        }

        @Override
        public final Object getValue() {
            int n = sequenceIndex + 119;
            sequenceCounter = n % 128;
            TJPlacementVideoListener listener;
            if ((n % 2 != 0 ? 10 : 55) != 55) {
                listener = this.wrappedListener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                listener = this.wrappedListener;
            }
            int n2 = sequenceCounter + 27;
            sequenceIndex = n2 % 128;
            int parity = n2 % 2;
            return listener;
        }

        // Decrypts packed 64-bit blocks with the key table and keeps the first characters.
        private static String decodeText(int[] encoded, int length) {
            int n = sequenceCounter + 79;
            sequenceIndex = n % 128;
            char[] output;
            int[] key;
            char[] block;
            int position;
            if ((n % 2 == 0 ? 0 : 1) != 0) {
                block = new char[4];
                output = new char[encoded.length << 1];
                key = keyTable.clone();
                position = 0;
            } else {
                block = new char[3];
                output = new char[encoded.length % 1];
                key = keyTable.clone();
                position = 1;
            }
            while ((position < encoded.length ? 28 : 82) != 82) {
                int n2 = sequenceCounter + 107;
                sequenceIndex = n2 % 128;
                int parity = n2 % 2;
                block[0] = (char) (encoded[position] >> 16);
                block[1] = (char) encoded[position];
                int next = position + 1;
                block[2] = (char) (encoded[next] >> 16);
                block[3] = (char) encoded[next];
                Blowfish.processBlock(block, key, false);
                int target = position << 1;
                output[target] = block[0];
                output[target + 1] = block[1];
                output[target + 2] = block[2];
                output[target + 3] = block[3];
                position += 2;
                int n3 = sequenceCounter + 17;
                sequenceIndex = n3 % 128;
                int parity3 = n3 % 2;
            }
            return new String(output, 0, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class ActionRequestBridge implements ValueProvider, TJActionRequest {
        private static int sequenceCounter;
        private static boolean decodeFromChars = true;
        private static boolean decodeFromBytes = true;
        private static int sequenceIndex = 1;
        private static int charOffset = 233;
        private static char[] charTable = {};
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJActionRequest wrappedRequest;
        private AdContext callbackContext;

        public ActionRequestBridge(TJActionRequest wrappedRequest, AdContext callbackContext) {
            this.wrappedRequest = wrappedRequest;
            this.callbackContext = callbackContext;
        }

        @Override
        public String getRequestId() {
            int n = sequenceCounter + 63;
            sequenceIndex = n % 128;
            int branch = n % 2 == 0 ? 92 : 80;
            int zero = 0;
            if (branch != 80) {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeText(75, null, null,
                        "")
                        .intern());
                if (this.wrappedRequest == null) {
                    return null;
                }
            } else {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeText(127, null, null,
                        "")
                        .intern());
                if ((this.wrappedRequest == null ? 1 : zero) == 1) {
                    return null;
                }
            }
            String requestId = this.wrappedRequest.getRequestId();
            int n2 = sequenceCounter + 43;
            sequenceIndex = n2 % 128;
            if (n2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return requestId;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return requestId;
        }

        @Override
        public String getToken() {
            int n = sequenceCounter + 93;
            sequenceIndex = n % 128;
            if ((n % 2 == 0 ? 0 : 1) != 0) {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeText(127, null, null,
                        "")
                        .intern());
                if (this.wrappedRequest != null) {
                    return this.wrappedRequest.getToken();
                }
            } else {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeText(15, null, null,
                        "")
                        .intern(), new Object[1]);
                if ((this.wrappedRequest != null ? 39 : 77) != 77) {
                    return this.wrappedRequest.getToken();
                }
            }
            int n2 = sequenceIndex + 57;
            sequenceCounter = n2 % 128;
            int parity = n2 % 2;
            return null;
        }

        @Override
        public void completed() {
            int n = sequenceCounter + 1;
            sequenceIndex = n % 128;
            int parity = n % 2;
            this.owner.sendMessage(this, this.callbackContext,
                    decodeText(127, null, null,
                    "")
                    .intern());
            if ((this.wrappedRequest != null ? 73 : 76) != 76) {
                int n2 = sequenceIndex + 113;
                sequenceCounter = n2 % 128;
                if ((n2 % 2 != 0 ? 27 : 59) != 27) {
                    this.wrappedRequest.completed();
                } else {
                    this.wrappedRequest.completed();
                    try {
                        int trap = 30 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        }

        @Override
        public void cancelled() {
            int n = sequenceIndex + 25;
            sequenceCounter = n % 128;
            int parity = n % 2;
            this.owner.sendMessage(this, this.callbackContext,
                    decodeText(127, null, null,
                    "")
                    .intern());
            if ((this.wrappedRequest != null ? 1 : 0) != 0) {
                int n2 = sequenceCounter + 87;
                sequenceIndex = n2 % 128;
                if ((n2 % 2 == 0 ? 88 : 37) != 88) {
                    this.wrappedRequest.cancelled();
                } else {
                    this.wrappedRequest.cancelled();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                int n3 = sequenceIndex + 109;
                sequenceCounter = n3 % 128;
                int parity3 = n3 % 2;
            }
        }

        @Override
        public final Object getValue() {
            int n = sequenceIndex + 121;
            sequenceCounter = n % 128;
            TJActionRequest request;
            if ((n % 2 != 0 ? 82 : 98) != 98) {
                request = this.wrappedRequest;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                request = this.wrappedRequest;
            }
            int n2 = sequenceIndex + 93;
            sequenceCounter = n2 % 128;
            int parity = n2 % 2;
            return request;
        }

        // Decodes an obfuscated string from bytes, characters or codes, read in reverse.
        private static String decodeText(int xorKeyId, String text, int[] codes, String asines) {
            Object data = asines;
            Object chars = text;
            int position = 0;
            if ((asines != null ? 54 : 21) != 21) {
                int n = sequenceIndex + 17;
                sequenceCounter = n % 128;
                if ((n % 2 != 0 ? 66 : 73) != 73) {
                    try {
                        data = asines.getBytes("");
                    } catch (UnsupportedEncodingException ex) {
                        throw rethrow(ex);
                    }
                    try {
                        int trap = 7 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    try {
                        data = asines.getBytes("");
                    } catch (UnsupportedEncodingException ex) {
                        throw rethrow(ex);
                    }
                }
            }
            byte[] bytes = (byte[]) data;
            char[] textChars = (char[]) (text != null ? text.toCharArray() : chars);
            char[] table = charTable;
            int base = charOffset;
            if (decodeFromBytes) {
                int n = sequenceIndex + 61;
                sequenceCounter = n % 128;
                int length;
                char[] output;
                if (n % 2 != 0) {
                    length = bytes.length;
                    output = new char[length];
                    position = 1;
                } else {
                    length = bytes.length;
                    output = new char[length];
                }
                for (; position < length; position++) {
                    output[position] = (char) (table[bytes[length - 1 - position] + xorKeyId] - base);
                }
                return new String(output);
            }
            if (decodeFromChars) {
                int length = textChars.length;
                char[] output = new char[length];
                for (int i = 0; (i < length ? 1 : 0) == 1; i++) {
                    output[i] = (char) (table[textChars[length - 1 - i] - xorKeyId] - base);
                }
                return new String(output);
            }
            int length = codes.length;
            char[] output = new char[length];
            for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
                output[i] = (char) (table[codes[length - 1 - i] - xorKeyId] - base);
            }
            return new String(output);
        }
    }

    class AwardCurrencyBridge implements ValueProvider, TJAwardCurrencyListener {
        private static int sequenceIndex = 1;
        private static int sequenceCounter;
        private static char[] charTable = {};
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJAwardCurrencyListener wrappedListener;
        private AdContext callbackContext;

        public AwardCurrencyBridge(TJAwardCurrencyListener wrappedListener, AdContext callbackContext) {
            this.wrappedListener = wrappedListener;
            this.callbackContext = callbackContext;
        }

        @Override
        public void onAwardCurrencyResponse(String currencyName, int amount) {
            int n = sequenceCounter + 93;
            sequenceIndex = n % 128;
            int parity = n % 2;
            int zero = 0;
            if (parity == 0) {
                TapjoyBridge bridge = this.owner;
                AdContext context = this.callbackContext;
                String message = decodeText("",
                        new int[]{}, true).intern();
                Object[] args = new Object[2];
                args[0] = currencyName;
                args[1] = amount;
                bridge.sendMessage(this, context, message, args);
                if ((this.wrappedListener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeText("",
                        new int[]{}, false).intern(), currencyName, Integer.valueOf(amount));
                if ((this.wrappedListener == null ? 1 : zero) != 0) {
                    return;
                }
            }
            int n2 = sequenceIndex + 1;
            sequenceCounter = n2 % 128;
            int parity2 = n2 % 2;
            this.wrappedListener.onAwardCurrencyResponse(currencyName, amount);
        }

        @Override
        public void onAwardCurrencyResponseFailure(String s) {
            int n = sequenceCounter + 103;
            sequenceIndex = n % 128;
            if ((n % 2 == 0 ? 1 : 0) != 1) {
                this.owner.sendMessage(this, this.callbackContext,
                        decodeText("",
                        new int[]{}, false).intern(), s);
                if ((this.wrappedListener != null ? 37 : 52) == 37) {
                    this.wrappedListener.onAwardCurrencyResponseFailure(s);
                }
            } else {
                TapjoyBridge bridge = this.owner;
                AdContext context = this.callbackContext;
                String message = decodeText("",
                        new int[]{}, false).intern();
                Object[] args = new Object[1];
                args[0] = s;
                bridge.sendMessage(this, context, message, args);
                if ((this.wrappedListener != null ? 26 : 39) == 26) {
                    this.wrappedListener.onAwardCurrencyResponseFailure(s);
                }
            }
            int n2 = sequenceIndex + 109;
            sequenceCounter = n2 % 128;
            int parity = n2 % 2;
        }

        @Override
        public final Object getValue() {
            int n = sequenceIndex + 91;
            sequenceCounter = n % 128;
            int parity = n % 2;
            TJAwardCurrencyListener listener = this.wrappedListener;
            int n2 = sequenceIndex + 95;
            sequenceCounter = n2 % 128;
            if ((n2 % 2 != 0 ? 64 : 62) != 62) {
                try {
                    ((AwardCurrencyBridge) null).superHashCode();
                    return listener;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return listener;
        }

        // Decodes an obfuscated string from this class's character table.
        private static String decodeText(String input_, int[] inputParams, boolean doFlip) {
            Object data = input_;
            int n = sequenceCounter + 125;
            sequenceIndex = n % 128;
            if (n % 2 == 0) {
                try {
                    ((AwardCurrencyBridge) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
                if (input_ != null) {
                    try {
                        data = input_.getBytes("");
                    } catch (UnsupportedEncodingException ex) {
                        throw rethrow(ex);
                    }
                }
            } else if ((input_ != null ? 0 : 1) == 0) {
                try {
                    data = input_.getBytes("");
                } catch (UnsupportedEncodingException ex) {
                    throw rethrow(ex);
                }
            }
            byte[] input = (byte[]) data;
            int inputOffset = inputParams[0];
            int inputLength = inputParams[1];
            int xorKeyId = inputParams[2];
            int deltaOffset = inputParams[3];
            char[] sourceArray = charTable;
            char[] buffer = new char[inputLength];
            System.arraycopy(sourceArray, inputOffset, buffer, 0, inputLength);
            char[] result;
            if ((input != null ? 1 : 0) != 1) {
                result = buffer;
            } else {
                int n2 = sequenceIndex + 15;
                sequenceCounter = n2 % 128;
                int parity2 = n2 % 2;
                result = new char[inputLength];
                char last = '\0';
                for (int i = 0; i < inputLength; i++) {
                    int n3 = sequenceCounter + 9;
                    sequenceIndex = n3 % 128;
                    int parity3 = n3 % 2;
                    if (input[i] == 1) {
                        int n4 = sequenceCounter + 41;
                        sequenceIndex = n4 % 128;
                        int parity4 = n4 % 2;
                        result[i] = (char) ((buffer[i] << 1) + 1 - last);
                    } else {
                        result[i] = (char) ((buffer[i] << 1) - last);
                    }
                    last = result[i];
                }
            }
            if (deltaOffset > 0) {
                int n2 = sequenceIndex + 99;
                sequenceCounter = n2 % 128;
                if (n2 % 2 != 0) {
                    char[] copy = new char[inputLength];
                    System.arraycopy(result, 0, copy, 1, inputLength);
                    System.arraycopy(copy, 1, result, inputLength << deltaOffset, deltaOffset);
                    System.arraycopy(copy, deltaOffset, result, 1, inputLength % deltaOffset);
                } else {
                    char[] copy = new char[inputLength];
                    System.arraycopy(result, 0, copy, 0, inputLength);
                    int split = inputLength - deltaOffset;
                    System.arraycopy(copy, 0, result, split, deltaOffset);
                    System.arraycopy(copy, deltaOffset, result, 0, split);
                }
            }
            char[] flipped;
            if (doFlip) {
                flipped = new char[inputLength];
                int i = 0;
                while (i < inputLength) {
                    int n2 = sequenceIndex + 91;
                    sequenceCounter = n2 % 128;
                    if ((n2 % 2 != 0 ? 48 : 60) != 48) {
                        flipped[i] = result[inputLength - i - 1];
                        i++;
                        continue;
                    }
                    flipped[i] = result[inputLength / i >> 1];
                    i += 29;
                }
            } else {
                flipped = result;
            }
            if (xorKeyId > 0) {
                for (int layer = 0; (layer < inputLength ? 1 : 0) != 0; layer++) {
                    flipped[layer] -= inputParams[2];
                }
            }
            return new String(flipped);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
