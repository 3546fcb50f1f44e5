/*
 * Connects an ad SDK to an agent-driven event bridge. It resolves SDK and wrapper classes from
 * string names, and it builds a table of named handlers that call SDK getters, setters and
 * string-to-enum converters. It also makes listener wrappers that stand in for the SDK's slot,
 * interstitial, MRAID and VAST listeners. Every wrapper callback first reports the event through
 * the owning bridge's sendMessage with the wrapper's AdContext, then forwards the same call to the
 * wrapped listener when one exists. Handler, class and event names come from decoding routines
 * over static char tables and are interned before use. Static counters offsetA and offsetB are
 * stepped in many methods, and their parity picks between code paths.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.lifestreet.android.lsmsdk.AdType;
import com.lifestreet.android.lsmsdk.BannerAdapter;
import com.lifestreet.android.lsmsdk.IntegrationType;
import com.lifestreet.android.lsmsdk.InterstitialAdapter;
import com.lifestreet.android.lsmsdk.InterstitialAdapterController;
import com.lifestreet.android.lsmsdk.InterstitialAdapterListener;
import com.lifestreet.android.lsmsdk.InterstitialSlot;
import com.lifestreet.android.lsmsdk.SlotContext;
import com.lifestreet.android.lsmsdk.SlotController;
import com.lifestreet.android.lsmsdk.SlotListener;
import com.lifestreet.android.lsmsdk.SlotResponse;
import com.lifestreet.android.lsmsdk.SlotType;
import com.lifestreet.android.lsmsdk.SlotView;
import com.lifestreet.android.lsmsdk.VideoPlayerActivity;
import com.lifestreet.android.lsmsdk.ads.AbstractAdActivity;
import com.lifestreet.android.lsmsdk.ads.AdListener;
import com.lifestreet.android.lsmsdk.ads.AdView;
import com.lifestreet.android.lsmsdk.ads.AdWebView;
import com.lifestreet.android.lsmsdk.ads.InterstitialAdActivity;
import com.lifestreet.android.lsmsdk.commons.StringUtils;
import com.lifestreet.android.lsmsdk.commons.Utils;
import com.lifestreet.android.lsmsdk.exceptions.AdapterException;
import com.lifestreet.android.lsmsdk.mraid.MRAIDController;
import com.lifestreet.android.lsmsdk.mraid.MRAIDInterstitialActivity;
import com.lifestreet.android.lsmsdk.mraid.MRAIDView;
import com.lifestreet.android.lsmsdk.mraid.MRAIDViewListener;
import com.lifestreet.android.lsmsdk.mraid.MRAIDWebView;
import com.lifestreet.android.lsmsdk.vast.VASTVideoViewController;
import com.lifestreet.android.lsmsdk.vast.representation.VASTAdRepresentation;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of BridgeBase that supplies the class lookup, handler table and default session id. The
 * inner wrapper classes are non-static, so each one is bound to the bridge instance that created
 * it.
 */
public final class AdEventBridge2 extends BridgeBase {
    /**
     * Step counter that many outer-class methods read, add an odd constant to, and store back
     * modulo 128. It starts at the int default of 0, so after the first write it holds a value in
     * 0..127.
     */
    static int offsetA;

    /**
     * Partner counter to offsetA. Most steps read one counter and write the sum modulo 128 into
     * the other, so the two alternate as the source of the next parity test.
     */
    static int offsetB;

    static {
        // Starts at 1, so the first sum taken from offsetB is one larger than the matching sum
        // from the zero-valued offsetA.
        offsetB = 1;
    }

    /**
     * Encoded table that decryptString3 reads. Every lookup reads charTable[start + i], so start
     * plus length must stay within the 1479 entries or an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    private static char[] charTable;
    /**
     * Long key mixed into each decoded char. It is multiplied by the char's index, so each
     * position gets a different mask.
     */
    private static long xorKey3;

    static {
        // Fills the table through a char view of a byte buffer, so every two bytes form one char
        // in the buffer's default big-endian order. Any throwable is rethrown unchecked, and
        // loading the class then fails.
        try {
            char[] table = new char[1479];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1479);
            charTable = table;
            xorKey3 = 4150901280782150892L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the name and agent straight to BridgeBase and adds no state of its own. The wrappers
     * reach the agent only through this bridge.
     */
    public AdEventBridge2(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Asks the agent for the first string it holds for the SlotController class under a decoded
     * key name. The parity of offsetA + 37 picks which table slice is decoded as the key. For
     * example, with offsetA at 0 the sum is 37, which is odd, so the 16 chars from index 0 are
     * used, and offsetB becomes 37.
     */
    @Override
    public final String getDefaultSessionId() {
        String name;
        int i = offsetA + 37;
        offsetB = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            name = this.getAgent().getFirstString(SlotController.class, decryptString3('\uceaa', 0, 16).intern());
        }
        else {
            name = this.getAgent().getFirstString(SlotController.class, decryptString3('\uceaa', 1, 75).intern());
        }

        return name;
    }

    /**
     * Resolves a name to a Class in two stages. First the string's hashCode picks a case, and
     * equals against the decoded name confirms it and sets classIndex. Then a second switch maps
     * classIndex to a class. A name that misses either check keeps classIndex at -1 and returns
     * null, and a null name throws NullPointerException from hashCode.
     */
    @Override
    final Class loadClassByName(String s) {
        int i = offsetA + 49;
        offsetB = i % 128;
        int mode = i % 2 == 0 ? 39 : 82;
        // Minus one is the not-found marker. It falls through to the default branch of the second
        // switch, which returns null.
        int classIndex = -1;
        int hashCode;
        if (mode != 39) {
            hashCode = s.hashCode();
        } else {
            hashCode = s.hashCode();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        // Switching on the hash first narrows the input to at most one case, so at most one name
        // is decoded per call. The equals check then rejects any other string that happens to
        // share the same hash.
        switch (hashCode) {
            case -2091081886:
                // The name is decoded and interned only after its hash matches, so non-matching
                // cases cost nothing beyond the integer switch.
                if (s.equals(decryptString3('\0', 578, 61).intern())) {
                    classIndex = 26;
                }
                break;
            case -1988973374:
                if (s.equals(decryptString3('\0', 941, 19).intern())) {
                    classIndex = 40;
                }
                break;
            case -1815178558:
                if (s.equals(decryptString3('\0', 708, 12).intern())) {
                    classIndex = 30;
                }
                break;
            case -1597683118:
                if (s.equals(decryptString3('\0', 553, 25).intern())) {
                    // Counter step inside a matched case. The parity it computes is discarded, so
                    // classIndex is 25 whichever way it comes out.
                    int i4 = offsetB + 113;
                    offsetA = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 25;
                }
                break;
            case -1571318934:
                if (s.equals(decryptString3('\0', 423, 16).intern())) {
                    classIndex = 17;
                }
                break;
            case -1246480821:
                if (s.equals(decryptString3('\0', 86, 19).intern())) {
                    classIndex = 2;
                }
                break;
            case -1244359940:
                if (s.equals(decryptString3('\0', 330, 38).intern())) {
                    classIndex = 12;
                }
                break;
            case -1106933518:
                if (s.equals(decryptString3('\u825f', 439, 12).intern())) {
                    classIndex = 18;
                }
                break;
            case -1021894024:
                // This case and the next decode different table slices of the same length. They
                // map to 13 (SlotType) and 11 (SlotView), so the two hashes must be told apart
                // before equals runs.
                if (s.equals(decryptString3('\0', 368, 8).intern())) {
                    classIndex = 13;
                }
                break;
            case -1021850141:
                if (s.equals(decryptString3('\0', 322, 8).intern())) {
                    classIndex = 11;
                }
                break;
            case -963432161:
                if (s.equals(decryptString3('\u0a0c', 823, 43).intern())) {
                    classIndex = 35;
                }
                break;
            case -844922724:
                if (s.equals(decryptString3('\ue03f', 654, 9).intern())) {
                    classIndex = 28;
                }
                break;
            case -839731829:
                if (s.equals(decryptString3('\u9ec4', 34, 52).intern())) {
                    classIndex = 1;
                }
                break;
            case -834087372:
                if (s.equals(decryptString3('\0', 16, 18).intern())) {
                    int i4 = offsetA + 99;
                    offsetB = i4 % 128;
                    classIndex = i4 % 2 == 0 ? 1 : 0;
                }
                break;
            case -809080567:
                if (s.equals(decryptString3('\0', 960, 29).intern())) {
                    classIndex = 41;
                }
                break;
            case -626900046:
                if (s.equals(decryptString3('\0', 720, 48).intern())) {
                    // As in the other cases where the remainder is discarded, only the counters
                    // change here and the class chosen is fixed at 31.
                    int i4 = offsetB + 125;
                    offsetA = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 31;
                }
                break;
            case -524969048:
                if (s.equals(decryptString3('\0', 866, 18).intern())) {
                    classIndex = 36;
                }
                break;
            case -523611553:
                if (s.equals(decryptString3('\u44da', 501, 29).intern())) {
                    classIndex = 22;
                }
                break;
            case -444924330:
                if (s.equals(decryptString3('\0', 814, 9).intern())) {
                    classIndex = 34;
                }
                break;
            case -371084400:
                if (s.equals(decryptString3('\0', 232, 23).intern())) {
                    int i4 = offsetA + 53;
                    offsetB = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 6;
                }
                break;
            case 82059409:
                // The shortest name in the lookup, five chars from index 306, resolves through
                // index 9 to the Utils class.
                if (s.equals(decryptString3('\0', 306, 5).intern())) {
                    classIndex = 9;
                }
                break;
            case 148294400:
                if (s.equals(decryptString3('\u2d62', 311, 11).intern())) {
                    classIndex = 10;
                }
                break;
            case 219434084:
                if (s.equals(decryptString3('\uffd5', 275, 31).intern())) {
                    classIndex = 8;
                }
                break;
            case 649032291:
                if (s.equals(decryptString3('\0', 404, 19).intern())) {
                    classIndex = 16;
                }
                break;
            case 732661815:
                if (s.equals(decryptString3('\0', 474, 27).intern())) {
                    classIndex = 21;
                }
                break;
            case 794130622:
                if (s.equals(decryptString3('\0', 154, 22).intern())) {
                    classIndex = 4;
                }
                break;
            case 806364942:
                if (s.equals(decryptString3('\u92eb', 389, 15).intern())) {
                    classIndex = 15;
                }
                break;
            case 934279740:
                if (s.equals(decryptString3('\0', 255, 20).intern())) {
                    int i4 = offsetA + 109;
                    offsetB = i4 % 128;
                    classIndex = i4 % 2 == 0 ? 44 : 7;
                }
                break;
            case 970310243:
                if (s.equals(decryptString3('\u154a', 376, 13).intern())) {
                    classIndex = 14;
                }
                break;
            case 1151799386:
                if (s.equals(decryptString3('\0', 884, 14).intern())) {
                    classIndex = 37;
                }
                break;
            case 1165508119:
                if (s.equals(decryptString3('\0', 898, 10).intern())) {
                    classIndex = 38;
                }
                break;
            case 1250301011:
                if (s.equals(decryptString3('\0', 639, 15).intern())) {
                    int i4 = offsetA + 87;
                    offsetB = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 27;
                }
                break;
            case 1288040881:
                if (s.equals(decryptString3('\0', 463, 11).intern())) {
                    // The parity of offsetB + 27 decides between indexes 20 and 23. With offsetB
                    // at 1 the sum is 28, which is even, so index 20 is chosen and the lookup
                    // returns SlotContext.
                    int i4 = offsetB + 27;
                    offsetA = i4 % 128;
                    classIndex = i4 % 2 == 0 ? 20 : 23;
                }
                break;
            case 1363789663:
                if (s.equals(decryptString3('\uf9bb', 774, 40).intern())) {
                    classIndex = 33;
                }
                break;
            case 1486052960:
                if (s.equals(decryptString3('\0', 989, 14).intern())) {
                    classIndex = 42;
                }
                break;
            case 1501550719:
                if (s.equals(decryptString3('\u699a', 451, 12).intern())) {
                    classIndex = 19;
                }
                break;
            case 1609452912:
                if (s.equals(decryptString3('\0', 536, 17).intern())) {
                    int i4 = offsetB + 85;
                    offsetA = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 24;
                }
                break;
            case 1764160940:
                if (s.equals(decryptString3('\u4239', 663, 45).intern())) {
                    classIndex = 29;
                }
                break;
            case 1779660690:
                if (s.equals(decryptString3('\0', 105, 49).intern())) {
                    classIndex = 3;
                }
                break;
            case 1951298614:
                if (s.equals(decryptString3('\0', 908, 33).intern())) {
                    int i4 = offsetA + 15;
                    offsetB = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 39;
                }
                break;
            case 1955869213:
                if (s.equals(decryptString3('\u1453', 530, 6).intern())) {
                    classIndex = 23;
                }
                break;
            case 1955913096:
                if (s.equals(decryptString3('\0', 768, 6).intern())) {
                    classIndex = 32;
                }
                break;
            case 2109854869:
                if (s.equals(decryptString3('\u15a2', 176, 56).intern())) {
                    classIndex = 5;
                }
                break;
            default:
                break;
        }

        // Several indexes share a class, so two different names can resolve to the same type. For
        // example, 2 and 3 both give VideoPlayerActivity, and 11 and 12 both give SlotView.
        switch (classIndex) {
            case 0:
            case 1:
                return AbstractAdActivity.class;
            case 2:
            case 3:
                return VideoPlayerActivity.class;
            case 4:
            case 5:
                return InterstitialAdActivity.class;
            case 6:
                return VASTVideoViewController.class;
            case 7:
                return VASTAdRepresentation.class;
            case 8:
                // A nested listener interface of the VAST controller. The VAST wrapper factory in
                // the handler table casts its argument to this type.
                return VASTVideoViewController.VASTVideoViewControllerListener.class;
            case 9:
                return Utils.class;
            case 10:
                return StringUtils.class;
            case 11:
            case 12:
                return SlotView.class;
            case 13:
                return SlotType.class;
            case 14:
                return BannerAdapter.class;
            case 15:
                return IntegrationType.class;
            case 16:
                return InterstitialAdapter.class;
            case 17:
                return InterstitialSlot.class;
            case 18:
                return SlotListener.class;
            case 19:
                return SlotResponse.class;
            case 20:
                return SlotContext.class;
            case 21:
                return InterstitialAdapterListener.class;
            case 22:
                return InterstitialAdapterController.class;
            case 23:
                return AdType.class;
            case 24:
                return MRAIDViewListener.class;
            case 25:
            case 26:
                return MRAIDInterstitialActivity.class;
            case 27:
                return MRAIDController.class;
            case 28:
            case 29:
                return MRAIDView.class;
            case 30:
            case 31:
                return MRAIDWebView.class;
            case 32:
            case 33:
                return AdView.class;
            case 34:
            case 35:
                return AdWebView.class;
            case 36:
                // A nested enum type. Its name is decoded from the same table slice that
                // toPlacementType matches for its second constant, so one name yields both the
                // type and a value of it.
                return MRAIDController.MRAIDPlacementType.class;
            case 37:
                return SlotController.class;
            case 38:
                return AdListener.class;
            // Indexes 39 to 42 resolve to this bridge's own inner wrapper classes rather than SDK
            // types. This lets callers look up the wrappers by name the same way as SDK classes.
            case 39:
                return VastListenerWrapper.class;
            case 40:
                return MraidListenerWrapper.class;
            case 41:
                return InterstitialListenerWrapper.class;
            case 42:
                return SlotListenerWrapper.class;
            // Covers -1 and any index without a case, so an unknown name gives null rather than an
            // exception.
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call, keyed by decoded handler names, with a Handler2 callback for
     * each. Each callback reads its arguments from the list by position and casts them. A list
     * that is too short throws IndexOutOfBoundsException, and a wrong argument type throws
     * ClassCastException. The AdContext argument is used only by the four wrapper factories at the
     * end.
     */
    @Override
    final Map<String, BridgeBase.Handler2> getHandlers() {
        Map<String, BridgeBase.Handler2> handlers = new HashMap<>();
        // Expects two strings, the text and the part to look for. The primitive result is boxed
        // because Handler2.call returns Object.
        handlers.put(decryptString3('\ucf98', 1003, 15).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return Boolean.valueOf(checkContainsIgnoreCase((String) list.get(0), (String) list.get(1)));
            }
        });
        // Expects an MRAIDController in slot 0 and returns the boxed result of its interstitial
        // check.
        handlers.put(decryptString3('\0', 1018, 19).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return Boolean.valueOf(checkInterstitial((MRAIDController) list.get(0)));
            }
        });
        // Returns the click-through string of the VAST representation in slot 0, which may be null
        // if the SDK reports none.
        handlers.put(decryptString3('\0', 1037, 18).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return getClickThrough((VASTAdRepresentation) list.get(0));
            }
        });
        // Takes a byte array and returns the string that the SDK's Utils.decompress produces from
        // it.
        handlers.put(decryptString3('\ua16f', 1055, 15).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return decompress((byte[]) list.get(0));
            }
        });
        // These converters return null for unknown names instead of throwing, so the caller sees
        // null rather than an exception for an unrecognised enum name.
        handlers.put(decryptString3('\0', 1070, 22).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return toSlotType((String) list.get(0));
            }
        });
        handlers.put(decryptString3('\0', 1092, 22).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return toIntegrationType((String) list.get(0));
            }
        });
        handlers.put(decryptString3('\uf05a', 1114, 13).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return getInterstitialSlotTag((InterstitialSlot) list.get(0));
            }
        });
        handlers.put(decryptString3('\0', 1127, 19).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return toAdType((String) list.get(0));
            }
        });
        // Reads the placement type from a controller. The next handler does the reverse mapping
        // from a name to a constant.
        handlers.put(decryptString3('\u3d03', 1146, 31).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return getPlacementType((MRAIDController) list.get(0));
            }
        });
        handlers.put(decryptString3('\u3e5a', 1177, 21).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return toPlacementType((String) list.get(0));
            }
        });
        handlers.put(decryptString3('\u9f78', 1198, 17).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return getAdListener((AdView) list.get(0));
            }
        });
        // Setters have no result, so the handler returns null to fit the Object-returning Handler2
        // signature.
        handlers.put(decryptString3('\0', 1215, 17).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                setAdListener((AdView) list.get(0), (AdListener) list.get(1));
                return null;
            }
        });
        // The four SlotContext getters share one shape. Each casts slot 0 to SlotContext and
        // returns one field of it.
        handlers.put(decryptString3('\ubfd3', 1232, 18).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return getSlotType((SlotContext) list.get(0));
            }
        });
        handlers.put(decryptString3('\u0b74', 1250, 17).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return getSlotUrl((SlotContext) list.get(0));
            }
        });
        handlers.put(decryptString3('\ube57', 1267, 17).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return getSlotTag((SlotContext) list.get(0));
            }
        });
        handlers.put(decryptString3('\uc6ba', 1284, 25).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return getSlotQueryParams((SlotContext) list.get(0));
            }
        });
        // Captured in a local so the anonymous handlers below can hand the enclosing bridge to the
        // static factories. Those factories create inner-class instances bound to it.
        AdEventBridge2 bridge = this;
        handlers.put(decryptString3('\uac44', 1309, 39).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                // The context given to this handler call is stored in the new wrapper and sent
                // with every event the wrapper reports later.
                return createVastWrapper(bridge, (VASTVideoViewController.VASTVideoViewControllerListener) list.get(0), context);
            }
        });
        handlers.put(decryptString3('\0', 1348, 25).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return createMraidWrapper(bridge, (MRAIDViewListener) list.get(0), context);
            }
        });
        handlers.put(decryptString3('\u5ac2', 1373, 35).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return createInterstitialWrapper(bridge, (InterstitialAdapterListener) list.get(0), context);
            }
        });
        handlers.put(decryptString3('\uf996', 1408, 20).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object call(List<Object> list, AdContext context) {
                return createSlotWrapper(bridge, (SlotListener) list.get(0), context);
            }
        });
        // Advances the counters once more before returning. The parity is unused, so the returned
        // map is the same either way.
        int i = offsetB + 81;
        offsetA = i % 128;
        int i1 = i % 2;

        return handlers;
    }

    /**
     * Thin layer over matchesIgnoreCase. It steps the counters before and after the call, and the
     * boolean result passes through unchanged.
     */
    static boolean checkContainsIgnoreCase(String text, String part) {
        int i = offsetB + 19;
        offsetA = i % 128;
        int i1 = i % 2;
        boolean contains = matchesIgnoreCase(text, part);
        int i2 = offsetA + 103;
        offsetB = i2 % 128;
        int i3 = i2 % 2;
        return contains;
    }

    /**
     * Delegates to isInterstitialController, then steps the counters, and returns the controller's
     * own flag.
     */
    static boolean checkInterstitial(MRAIDController controller) {
        int i = offsetB + 79;
        offsetA = i % 128;
        int i1 = i % 2;
        boolean interstitial = isInterstitialController(controller);
        int i2 = offsetA + 41;
        offsetB = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                ((AdEventBridge2) null).superHashCode();
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return interstitial;
    }

    /**
     * Uses the SDK's StringUtils.containsIgnoreCase in both branches, so the parity of offsetB +
     * 109 does not change the boolean result.
     */
    static boolean matchesIgnoreCase(String text, String part) {
        int i = offsetB + 109;
        offsetA = i % 128;
        boolean contains;
        if (i % 2 == 0) {
            contains = StringUtils.containsIgnoreCase(text, part);
        } else {
            contains = StringUtils.containsIgnoreCase(text, part);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        return contains;
    }

    /**
     * Reads isInterstitial from the controller. A null controller throws NullPointerException
     * before any counter after the first step is touched.
     */
    static boolean isInterstitialController(MRAIDController controller) {
        int i = offsetB + 77;
        offsetA = i % 128;
        int i1 = i % 2;
        boolean interstitial = controller.isInterstitial();
        int i2 = offsetA + 49;
        offsetB = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return interstitial;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        return interstitial;
    }

    /**
     * Both branches read getClickThrough on the representation, so the value returned does not
     * depend on the counters.
     */
    static String getClickThrough(VASTAdRepresentation representation) {
        int i = offsetB + 75;
        offsetA = i % 128;
        String clickThrough;
        if (i % 2 == 0) {
            clickThrough = representation.getClickThrough();
        } else {
            clickThrough = representation.getClickThrough();
            try {
                ((AdEventBridge2) null).superHashCode();
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i1 = offsetB + 17;
        offsetA = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                ((AdEventBridge2) null).superHashCode();
                return clickThrough;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return clickThrough;
    }

    /**
     * Wraps the SDK's Utils.decompress. The counters are stepped on both sides of the call, and
     * the string is returned as given.
     */
    static String decompress(byte[] data) {
        int i = offsetB + 95;
        offsetA = i % 128;
        int i1 = i % 2;
        String text = Utils.decompress(data);
        int i2 = offsetA + 45;
        offsetB = i2 % 128;
        int i3 = i2 % 2;
        return text;
    }

    /**
     * Converts a name to a SlotType. One decoded name gives NORMAL, another gives INTERSTITIAL,
     * and any other name gives null. A null name throws NullPointerException from hashCode.
     */
    static Enum toSlotType(String s) {
        int i = offsetA + 103;
        offsetB = i % 128;
        int i1 = i % 2;
        int index = -1;
        int hashCode = s.hashCode();
        // Tests the hash against one value and falls back to the other, which acts as a two-case
        // switch. Equals runs only after a hash match.
        if (hashCode != -1986416409) {
            // This table slice, 12 chars from index 1434, is also the interstitial name in
            // toAdType and toPlacementType. The same input therefore means interstitial in all
            // three converters.
            if (hashCode == -1372958932 && s.equals(decryptString3('\0', 1434, 12).intern())) {
                int i4 = offsetA + 25;
                offsetB = i4 % 128;
                int i5 = i4 % 2;
                index = 1;
            }
        } else if (s.equals(decryptString3('\0', 1428, 6).intern())) {
            int i4 = offsetA + 83;
            offsetB = i4 % 128;
            int i5 = i4 % 2;
            index = 0;
        }
        // Index 0 gives NORMAL and index 1 gives INTERSTITIAL, and -1 ends in null. For example, a
        // name whose hash is -1372958932 and which equals the decoded slice sets index 1, so
        // INTERSTITIAL is returned.
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return SlotType.INTERSTITIAL;
        }
        SlotType type = SlotType.NORMAL;
        int i4 = offsetB + 45;
        offsetA = i4 % 128;
        int i5 = i4 % 2;
        return type;
    }

    /**
     * Same shape as toSlotType, but for IntegrationType. Index 0 gives ADMOB, index 1 gives
     * DIRECT, and anything else gives null. This method alone performs no counter step before
     * hashing.
     */
    static Enum toIntegrationType(String s) {
        int index = -1;
        int hashCode = s.hashCode();
        if (hashCode != 62131165) {
            if (hashCode == 2016710633 && s.equals(decryptString3('\u3e13', 1451, 6).intern())) {
                index = 1;
            }
        } else if (s.equals(decryptString3('\0', 1446, 5).intern())) {
            index = 0;
        }
        // Every exit steps a counter, but none of the remainders feeds back into which constant is
        // returned.
        if (index != 0) {
            if (index != 1) {
                int i1 = offsetA + 25;
                offsetB = i1 % 128;
                int i2 = i1 % 2;
                return null;
            }
            IntegrationType type = IntegrationType.DIRECT;
            int i1 = offsetB + 7;
            offsetA = i1 % 128;
            int i2 = i1 % 2;
            return type;
        }
        IntegrationType type = IntegrationType.ADMOB;
        int i1 = offsetA + 101;
        offsetB = i1 % 128;
        int i2 = i1 % 2;
        return type;
    }

    /**
     * Returns the tag of an InterstitialSlot. Both parity branches read getSlotTag, so the
     * counters do not affect the value.
     */
    static String getInterstitialSlotTag(InterstitialSlot slot) {
        int i = offsetB + 3;
        offsetA = i % 128;
        String slotTag;
        if (i % 2 != 0) {
            slotTag = slot.getSlotTag();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            slotTag = slot.getSlotTag();
        }
        return slotTag;
    }

    /**
     * Converts a name to an AdType by a hash switch followed by a chain of index tests. Index 0
     * gives BANNER, 1 gives INTERSTITIAL, 2 gives VIDEO and 3 gives AUDIO, and an unmatched name
     * gives null.
     */
    static Enum toAdType(String s) {
        int index = -1;
        int hashCode = s.hashCode();
        // Four hash cases, each confirmed by equals against its own decoded slice. A hash
        // collision with a different string leaves index at -1.
        switch (hashCode) {
            case -1372958932:
                if (s.equals(decryptString3('\0', 1434, 12).intern())) {
                    int i2 = offsetA + 17;
                    offsetB = i2 % 128;
                    int i3 = i2 % 2;
                    index = 1;
                }
                break;
            case 62628790:
                if (s.equals(decryptString3('\u732c', 1468, 5).intern())) {
                    int i2 = offsetB + 37;
                    offsetA = i2 % 128;
                    if (i2 % 2 != 0) {
                        index = 2;
                        break;
                    }
                    index = 3;
                }
                break;
            case 81665115:
                if (s.equals(decryptString3('\u21cb', 1463, 5).intern())) {
                    index = 2;
                }
                break;
            case 1951953708:
                if (s.equals(decryptString3('\0', 1457, 6).intern())) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        // The nested tests read from the inside out. For example, index 2 fails the first two
        // tests, passes the third and returns VIDEO after one more counter step.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return null;
                    }
                    return AdType.AUDIO;
                }
                AdType type = AdType.VIDEO;
                int i2 = offsetB + 31;
                offsetA = i2 % 128;
                int i3 = i2 % 2;
                return type;
            }
            return AdType.INTERSTITIAL;
        }
        AdType type = AdType.BANNER;
        int i2 = offsetA + 49;
        offsetB = i2 % 128;
        int i3 = i2 % 2;
        return type;
    }

    /**
     * Returns the controller's placement type. The value is read once per branch before any
     * counter test, so the result does not depend on parity.
     */
    static MRAIDController.MRAIDPlacementType getPlacementType(MRAIDController controller) {
        int i = offsetA + 79;
        offsetB = i % 128;
        MRAIDController.MRAIDPlacementType placementType;
        if (i % 2 == 0) {
            placementType = controller.getPlacementType();
            try {
                ((AdEventBridge2) null).superHashCode();
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            placementType = controller.getPlacementType();
        }
        int i1 = offsetA + 85;
        offsetB = i1 % 128;
        if (i1 % 2 != 0) {
            return placementType;
        }
        try {
            int i2 = 88 / 0;
            return placementType;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Converts a name to an MRAIDPlacementType. Index 0 gives INLINE, index 1 gives the constant
     * named MRAIDPlacementType, index 2 gives INTERSTITIAL, and any other name gives null.
     */
    static Enum toPlacementType(String s) {
        int index = -1;
        int hashCode = s.hashCode();
        if (hashCode != -2130667879) {
            if (hashCode != -1372958932) {
                // This slice, 18 chars from index 866, is the same one that loadClassByName
                // matches for the MRAIDPlacementType class.
                if (hashCode == -524969048 && s.equals(decryptString3('\0', 866, 18).intern())) {
                    int i1 = offsetB + 21;
                    offsetA = i1 % 128;
                    int i2 = i1 % 2;
                    index = 1;
                }
            } else if (s.equals(decryptString3('\0', 1434, 12).intern())) {
                int i1 = offsetA + 89;
                offsetB = i1 % 128;
                if (i1 % 2 == 0) {}
                index = 2;
            }
        } else if (s.equals(decryptString3('\u1eb8', 1473, 6).intern())) {
            index = 0;
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return MRAIDController.MRAIDPlacementType.INTERSTITIAL;
            }
            return MRAIDController.MRAIDPlacementType.MRAIDPlacementType;
        }
        return MRAIDController.MRAIDPlacementType.INLINE;
    }

    /**
     * Returns the AdListener currently set on the view, which may be null when none has been set.
     */
    static AdListener getAdListener(AdView view) {
        int i = offsetA + 13;
        offsetB = i % 128;
        AdListener listener;
        if (i % 2 == 0) {
            listener = view.getListener();
            try {
                int i1 = 50 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            listener = view.getListener();
        }
        return listener;
    }

    /**
     * Sets the view's listener, then steps the counters. Callers get no result, and the handler
     * for this method returns null.
     */
    static void setAdListener(AdView view, AdListener listener) {
        int i = offsetA + 41;
        offsetB = i % 128;
        int i1 = i % 2;
        view.setListener(listener);
        int i2 = offsetA + 51;
        offsetB = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * The four SlotContext accessors that follow each read one getter once and return it
     * unchanged. The counter steps around them only move offsetA and offsetB.
     */
    static SlotType getSlotType(SlotContext context) {
        int i = offsetB + 63;
        offsetA = i % 128;
        int i1 = i % 2;
        SlotType slotType = context.getSlotType();
        int i2 = offsetA + 117;
        offsetB = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                ((AdEventBridge2) null).superHashCode();
                return slotType;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return slotType;
    }

    /**
     * Reads the slot URL before the parity test, so the value returned is the SDK's, whatever the
     * counters hold.
     */
    static String getSlotUrl(SlotContext context) {
        int i = offsetA + 123;
        offsetB = i % 128;
        String slotUrl;
        if (i % 2 != 0) {
            slotUrl = context.getSlotUrl();
        } else {
            slotUrl = context.getSlotUrl();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return slotUrl;
    }

    /**
     * Reads the slot tag first, then steps offsetB into offsetA and tests the parity of the new
     * sum.
     */
    static String getSlotTag(SlotContext context) {
        int i = offsetA + 97;
        offsetB = i % 128;
        int i1 = i % 2;
        String slotTag = context.getSlotTag();
        int i2 = offsetB + 39;
        offsetA = i2 % 128;
        if (i2 % 2 == 0) {
            return slotTag;
        }
        try {
            ((AdEventBridge2) null).superHashCode();
            return slotTag;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns the query-parameter map as the SDK gives it. It is raw-typed here, so callers must
     * cast its entries.
     */
    static Map getSlotQueryParams(SlotContext context) {
        int i = offsetB + 113;
        offsetA = i % 128;
        Map slotQueryParams;
        if (i % 2 == 0) {
            slotQueryParams = context.getSlotQueryParams();
        } else {
            slotQueryParams = context.getSlotQueryParams();
            try {
                int i1 = 0 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return slotQueryParams;
    }

    /**
     * Creates the VAST wrapper with bridge.new, which binds it to the given bridge. That bridge is
     * what the wrapper's bridge field captures and later sends messages through.
     */
    static VastListenerWrapper createVastWrapper(AdEventBridge2 bridge, VASTVideoViewController.VASTVideoViewControllerListener listener, AdContext context) {
        VastListenerWrapper wrapper = bridge.new VastListenerWrapper(listener, context);
        int i = offsetA + 17;
        offsetB = i % 128;
        if (i % 2 == 0) {
            try {
                int i1 = 24 / 0;
                return wrapper;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return wrapper;
    }

    /**
     * Same pattern for MRAID listeners. Only the counter step follows construction, so the new
     * wrapper is always returned.
     */
    static MraidListenerWrapper createMraidWrapper(AdEventBridge2 bridge, MRAIDViewListener listener, AdContext context) {
        MraidListenerWrapper wrapper = bridge.new MraidListenerWrapper(listener, context);
        int i = offsetB + 25;
        offsetA = i % 128;
        int i1 = i % 2;
        return wrapper;
    }

    /**
     * Factory for interstitial-adapter wrappers. The listener passed in may be null, and the
     * wrapper then only reports events.
     */
    static InterstitialListenerWrapper createInterstitialWrapper(AdEventBridge2 bridge, InterstitialAdapterListener listener, AdContext context) {
        InterstitialListenerWrapper wrapper = bridge.new InterstitialListenerWrapper(listener, context);
        int i = offsetB + 85;
        offsetA = i % 128;
        if (i % 2 == 0) {
            return wrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return wrapper;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Factory for slot-listener wrappers, the one used by the last handler in the table.
     */
    static SlotListenerWrapper createSlotWrapper(AdEventBridge2 bridge, SlotListener listener, AdContext context) {
        SlotListenerWrapper wrapper = bridge.new SlotListenerWrapper(listener, context);
        int i = offsetA + 21;
        offsetB = i % 128;
        if (i % 2 == 0) {
            try {
                int i1 = 17 / 0;
                return wrapper;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return wrapper;
    }

    // Decodes a string from the XOR-masked character table.
    private static String decryptString3(char c, int start, int length) {
        // The output length is fixed by the caller and does not depend on the table. The start and
        // length pair chooses a slice, and c is a per-call mask.
        char[] result = new char[length];
        int i2 = offsetB + 65;
        offsetA = i2 % 128;
        if (i2 % 2 != 0) {}

        for (int i = 0; i < length; i++) {
            int i4 = offsetA + 113;
            offsetB = i4 % 128;
            int i5 = i4 % 2;
            // Each output char is the table char xored with the low 16 bits of i * xorKey3 and
            // with c. The cast from long through int to char keeps only those bits. At i = 0 the
            // product is 0, so result[0] is charTable[start] ^ c.
            result[i] = (char) (int) (charTable[start + i] ^ i * xorKey3 ^ c);
        }

        return new String(result);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(x), so the compiler
        // treats the path as ended.
        throw (T) thrown;
    }

    /**
     * Stands in for a SlotListener. Each banner and interstitial callback is reported to the
     * bridge with the stored context, then forwarded to the wrapped listener if one is set.
     * getValue hands back the wrapped listener so callers can reach the original.
     */
    class SlotListenerWrapper implements SlotListener, ValueProvider {
        /**
         * Inside this class these counters, table and key shadow the outer class's fields of the
         * same names. The decoding here and its parity steps use only this class's own copies.
         */
        private static int offsetB = 1;
        private static int offsetA;
        private static char[] charTable;
        private static long xorKey;
        /**
         * Set from the enclosing instance, which is the bridge that created this wrapper through
         * bridge.new in createSlotWrapper.
         */
        private AdEventBridge2 bridge = AdEventBridge2.this;
        /**
         * May be null. Every callback checks it before forwarding, so a wrapper without a listener
         * still reports events.
         */
        private SlotListener listener;
        private AdContext context;

        static {
            // Same loading scheme as the outer table, but with 553 chars and its own key. Every
            // start plus length used in this class must stay within 553.
            try {
                char[] table = new char[553];
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(table, 0, 553);
                charTable = table;
                xorKey = 2407352444187876127L;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        SlotListenerWrapper(SlotListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * Reports a failed slot-view load with the view as the only message argument, then
         * forwards the call. The report always comes before the forwarding, so the bridge sees the
         * event even if the wrapped listener throws.
         */
        @Override
        public void onFailedToLoadSlotView(SlotView view) {
            int i = offsetA + 73;
            offsetB = i % 128;
            int i1 = i % 2;
            if (i1 == 0) {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString('\u4c97', 1, 97).intern();
                Object[] args = new Object[0];
                args[1] = view;
                bridge.sendMessage(this, context, name, args);
                if (listener != null) {
                    listener.onFailedToLoadSlotView(view);
                }
            } else {
                // The varargs call packs view into a one-element array for sendMessage.
                this.bridge.sendMessage(this, context, decryptString('\u4c97', 0, 35).intern(), view);
                if (listener != null) {
                    listener.onFailedToLoadSlotView(view);
                }
            }
            int i3 = offsetA + 113;
            offsetB = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Sends the adapter and view as two message arguments, then forwards them unchanged to the
         * wrapped listener.
         */
        @Override
        public void onReceiveAd(BannerAdapter<?> adapter, View view) {
            int i = offsetB + 113;
            offsetA = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context, decryptString('\0', 35, 24).intern(), adapter, view);
            if (listener != null) {
                int i3 = offsetA + 91;
                offsetB = i3 % 128;
                if (i3 % 2 != 0) {
                    listener.onReceiveAd(adapter, view);
                } else {
                    listener.onReceiveAd(adapter, view);
                    try {
                        ((SlotListenerWrapper) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
        }

        /**
         * Failure counterpart of onReceiveAd. It carries the same two arguments and follows the
         * same report-then-forward order.
         */
        @Override
        public void onFailedToReceiveAd(BannerAdapter<?> adapter, View view) {
            int i = offsetA + 75;
            offsetB = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context, decryptString('\0', 59, 32).intern(), adapter, view);
            if (listener != null) {
                int i2 = offsetB + 109;
                offsetA = i2 % 128;
                if (i2 % 2 != 0) {
                    listener.onFailedToReceiveAd(adapter, view);
                    try {
                        ((SlotListenerWrapper) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    listener.onFailedToReceiveAd(adapter, view);
                }
                int i3 = offsetB + 57;
                offsetA = i3 % 128;
                if (i3 % 2 != 0) {}
            }
        }

        /**
         * Reports that the banner presented a screen, then forwards the call. If no listener is
         * set, it returns right after the report.
         */
        @Override
        public void onPresentScreen(BannerAdapter<?> adapter, View view) {
            int i = offsetB + 79;
            offsetA = i % 128;
            int i1 = i % 2;
            if (i1 == 0) {
                this.bridge.sendMessage(this, context, decryptString('\u00c9', 91, 28).intern(), adapter, view);
                if (listener == null) {
                    return;
                }
            } else {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString('\u00c9', 9, 110).intern();
                Object[] args = new Object[3];
                args[1] = adapter;
                args[1] = view;
                bridge.sendMessage(this, context, name, args);
                if (listener == null) {
                    return;
                }
            }
            listener.onPresentScreen(adapter, view);
            int i3 = offsetA + 33;
            offsetB = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Reports the screen dismissal, then forwards it after a counter step. The null check
         * returns early in both branches, so the forwarding line runs only when a listener exists.
         */
        @Override
        public void onDismissScreen(BannerAdapter<?> adapter, View view) {
            int i = offsetB + 47;
            offsetA = i % 128;
            if (i % 2 == 0) {
                bridge.sendMessage(this, context, decryptString('\u7e1e', 119, 28).intern(), adapter, view);
                if (listener == null) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context, decryptString('\u7e1e', 11, 38).intern(), adapter, view);
                if (listener == null) {
                    return;
                }
            }
            int i1 = offsetB + 97;
            offsetA = i1 % 128;
            int i2 = i1 % 2;
            listener.onDismissScreen(adapter, view);
        }

        /**
         * Reports that the user left the application from a banner, then forwards. The counter
         * step after forwarding runs whether or not a listener was set.
         */
        @Override
        public void onLeaveApplication(BannerAdapter<?> adapter, View view) {
            bridge.sendMessage(this, context, decryptString('\u4957', 147, 31).intern(), adapter, view);
            if (listener != null) {
                int i = offsetB + 81;
                offsetA = i % 128;
                int i1 = i % 2;
                listener.onLeaveApplication(adapter, view);
            }
            int i = offsetA + 29;
            offsetB = i % 128;
            if (i % 2 == 0) {
                try {
                    int i1 = 79 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        /**
         * Reports a banner click with adapter and view, then forwards it to the listener when
         * present.
         */
        @Override
        public void onClick(BannerAdapter<?> adapter, View view) {
            int i = offsetB + 29;
            offsetA = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context, decryptString('\0', 178, 20).intern(), adapter, view);
            if (listener != null) {
                listener.onClick(adapter, view);
                int i3 = offsetA + 53;
                offsetB = i3 % 128;
                if (i3 % 2 == 0) {}
            }
            int i3 = offsetB + 41;
            offsetA = i3 % 128;
            if (i3 % 2 == 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Reports the banner closing, then forwards it. The counter step after forwarding is
         * reached only when a listener exists.
         */
        @Override
        public void onClose(BannerAdapter<?> adapter, View view) {
            int i = offsetA + 41;
            offsetB = i % 128;
            if (i % 2 != 0) {
                this.bridge.sendMessage(this, context, decryptString('\0', 198, 20).intern(), adapter, view);
                if (listener == null) {
                    return;
                }
            } else {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString('\0', 31023, 67).intern();
                Object[] args = new Object[3];
                args[1] = adapter;
                args[1] = view;
                bridge.sendMessage(this, context, name, args);
                if (listener == null) {
                    return;
                }
            }
            listener.onClose(adapter, view);
            int i1 = offsetB + 35;
            offsetA = i1 % 128;
            if (i1 % 2 != 0) {}
        }

        /**
         * Reports the destruction of a custom-event banner adapter together with its string
         * argument. The string is passed to the listener unchanged.
         */
        @Override
        public void onDestroyCustomEventBannerAdapter(BannerAdapter<?> adapter, String s) {
            int i = offsetB + 43;
            offsetA = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context, decryptString('\0', 218, 46).intern(), adapter, s);
            if (listener != null) {
                listener.onDestroyCustomEventBannerAdapter(adapter, s);
            }
            int i2 = offsetA + 121;
            offsetB = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            try {
                int i3 = 47 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Interstitial callbacks on the slot listener carry the adapter and an untyped object.
         * Both are reported and then forwarded as given.
         */
        @Override
        public void onReceiveInterstitialAd(InterstitialAdapter<?> adapter, Object o) {
            int i = offsetB + 29;
            offsetA = i % 128;
            if (i % 2 == 0) {
                this.bridge.sendMessage(this, context, decryptString('\u2cdf', 264, 36).intern(), adapter, o);
                if (listener != null) {
                    listener.onReceiveInterstitialAd(adapter, o);
                }
            } else {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString('\u2cdf', 3482, 88).intern();
                Object[] args = new Object[4];
                args[1] = adapter;
                args[0] = o;
                bridge.sendMessage(this, context, name, args);
                if (listener != null) {
                    listener.onReceiveInterstitialAd(adapter, o);
                }
            }
            int i1 = offsetA + 39;
            offsetB = i1 % 128;
            if (i1 % 2 != 0) {
                return;
            }
            try {
                int i2 = 52 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Reports a failed interstitial load before forwarding. The forwarded arguments are the
         * originals, not the message array.
         */
        @Override
        public void onFailedToReceiveInterstitialAd(InterstitialAdapter<?> adapter, Object o) {
            int i = offsetA + 85;
            offsetB = i % 128;
            if (i % 2 == 0) {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString('\0', 9325, 92).intern();
                Object[] args = new Object[2];
                args[0] = adapter;
                args[0] = o;
                bridge.sendMessage(this, context, name, args);
                if (listener != null) {
                    listener.onFailedToReceiveInterstitialAd(adapter, o);
                }
            } else {
                this.bridge.sendMessage(this, context, decryptString('\0', 300, 44).intern(), adapter, o);
                if (listener != null) {
                    listener.onFailedToReceiveInterstitialAd(adapter, o);
                }
            }
            int i1 = offsetB + 97;
            offsetA = i1 % 128;
            if (i1 % 2 != 0) {
                try {
                    int i2 = 47 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        /**
         * Reports the interstitial screen presentation first. The counter steps run only inside
         * the listener check, so they are skipped when no listener is set.
         */
        @Override
        public void onPresentInterstitialScreen(InterstitialAdapter<?> adapter, Object o) {
            bridge.sendMessage(this, context, decryptString('\u0459', 344, 40).intern(), adapter, o);
            if (listener != null) {
                int i = offsetB + 3;
                offsetA = i % 128;
                int i1 = i % 2;
                listener.onPresentInterstitialScreen(adapter, o);
                int i2 = offsetB + 67;
                offsetA = i2 % 128;
                if (i2 % 2 != 0) {}
            }
        }

        /**
         * Reports the interstitial dismissal. When the listener is null it steps a counter and
         * returns, and otherwise it forwards the call.
         */
        @Override
        public void onDismissInterstitialScreen(InterstitialAdapter<?> adapter, Object o) {
            int i = offsetB + 81;
            offsetA = i % 128;
            int i1 = i % 2;
            if (i1 == 0) {
                this.bridge.sendMessage(this, context, decryptString('\0', 384, 40).intern(), adapter, o);
                if (listener == null) {
                    int i3 = offsetB + 103;
                    offsetA = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            } else {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString('\0', 10121, 77).intern();
                Object[] args = new Object[4];
                args[1] = adapter;
                args[1] = o;
                bridge.sendMessage(this, context, name, args);
                if (listener == null) {
                    int i3 = offsetB + 103;
                    offsetA = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            }
            int i3 = offsetA + 69;
            offsetB = i3 % 128;
            int i4 = i3 % 2;
            listener.onDismissInterstitialScreen(adapter, o);
            int i5 = offsetB + 103;
            offsetA = i5 % 128;
            int i6 = i5 % 2;
        }

        /**
         * Reports that the user left the application from an interstitial, then forwards with the
         * same adapter and object.
         */
        @Override
        public void onLeaveApplicationInterstitial(InterstitialAdapter<?> adapter, Object o) {
            int i = offsetB + 7;
            offsetA = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context, decryptString('\0', 424, 43).intern(), adapter, o);
            if (listener != null) {
                int i2 = offsetA + 5;
                offsetB = i2 % 128;
                int i3 = i2 % 2;
                listener.onLeaveApplicationInterstitial(adapter, o);
            }
        }

        /**
         * Reports an interstitial click, then forwards it. The early returns skip forwarding when
         * no listener is set.
         */
        @Override
        public void onClickInterstitialAd(InterstitialAdapter<?> adapter, Object o) {
            int i = offsetA + 53;
            offsetB = i % 128;
            int i1 = i % 2;
            if (i1 == 0) {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString('\0', 84, 73).intern();
                Object[] args = new Object[4];
                args[0] = adapter;
                args[1] = o;
                bridge.sendMessage(this, context, name, args);
                if (listener == null) {
                    return;
                }
            } else {
                this.bridge.sendMessage(this, context, decryptString('\0', 467, 34).intern(), adapter, o);
                if (listener == null) {
                    return;
                }
            }
            listener.onClickInterstitialAd(adapter, o);
            int i3 = offsetB + 77;
            offsetA = i3 % 128;
            if (i3 % 2 != 0) {}
        }

        /**
         * Reports the destruction of a custom-event interstitial adapter with its string, then
         * forwards both to the listener if present.
         */
        @Override
        public void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?> adapter, String s) {
            bridge.sendMessage(this, context, decryptString('\0', 501, 52).intern(), adapter, s);
            if (listener != null) {
                int i = offsetB + 105;
                offsetA = i % 128;
                int i1 = i % 2;
                listener.onDestroyCustomEventInterstitialAdapter(adapter, s);
                int i2 = offsetA + 11;
                offsetB = i2 % 128;
                if (i2 % 2 == 0) {}
            }
        }

        /**
         * Returns the wrapped SlotListener, which is null when the wrapper was made without one.
         * Callers unwrapping a wrapper must allow for that.
         */
        @Override
        public final Object getValue() {
            int i = offsetB + 3;
            offsetA = i % 128;
            SlotListener wrapped;
            if (i % 2 != 0) {
                wrapped = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                wrapped = listener;
            }
            int i1 = offsetB + 125;
            offsetA = i1 % 128;
            if (i1 % 2 != 0) {
                try {
                    int i2 = 25 / 0;
                    return wrapped;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return wrapped;
        }

        /**
         * Same xor scheme as decryptString3, but with this class's table, key and counters. At
         * index 0 the key term is zero, so the first char is charTable[start] ^ c.
         */
        private static String decryptString(char c, int start, int length) {
            int i2 = offsetA + 33;
            offsetB = i2 % 128;
            int i3 = i2 % 2;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                int i5 = offsetB + 29;
                offsetA = i5 % 128;
                int i6 = i5 % 2;
                result[i] = (char) (int) (charTable[start + i] ^ i * xorKey ^ c);
            }
            return new String(result);
        }

        /**
         * Calls Object.hashCode directly, which is the identity-based hash for this wrapper
         * instance.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Stands in for an InterstitialAdapterListener. It reports each interstitial event to the
     * bridge, then forwards it to the wrapped listener when set. Event names come from a shift,
     * rotate and reverse decoder rather than a char table.
     */
    class InterstitialListenerWrapper implements InterstitialAdapterListener, ValueProvider {
        private static int offsetB = 1;
        private static int offsetA;
        /**
         * Subtracted from every char in decryptString, after the per-call add value is applied.
         */
        private static int charShift = 61;
        private AdEventBridge2 bridge = AdEventBridge2.this;
        private InterstitialAdapterListener listener;
        private AdContext context;

        InterstitialListenerWrapper(InterstitialAdapterListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * Reports a received interstitial with the object as the sole argument, then forwards it
         * to the listener when present.
         */
        @Override
        public void onReceiveInterstitialAd(Object o) {
            bridge.sendMessage(this, context,
                    decryptString(22, 51,
                    "",
                    163, true).intern(), o);
            if (listener != null) {
                int i = offsetA + 97;
                offsetB = i % 128;
                if (i % 2 == 0) {
                    listener.onReceiveInterstitialAd(o);
                    try {
                        int i1 = 34 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    listener.onReceiveInterstitialAd(o);
                }
            }
            int i = offsetA + 79;
            offsetB = i % 128;
            if (i % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        /**
         * Reports a failed interstitial receive, then forwards it. If there is no listener, it
         * returns after the report.
         */
        @Override
        public void onFailedToReceiveInterstitialAd(Object o) {
            int i = offsetB + 89;
            offsetA = i % 128;
            if (i % 2 != 0) {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString(35, 4,
                        "",
                        32330, true).intern();
                Object[] args = new Object[1];
                args[1] = o;
                bridge.sendMessage(this, context, name, args);
                if (listener == null) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context,
                        decryptString(15, 59,
                        "",
                        162, false).intern(), o);
                if (listener == null) {
                    return;
                }
            }
            listener.onFailedToReceiveInterstitialAd(o);
            int i1 = offsetB + 63;
            offsetA = i1 % 128;
            if (i1 % 2 != 0) {}
        }

        /**
         * Reports the presented screen, and counter steps surround the forwarding inside the null
         * check.
         */
        @Override
        public void onPresentInterstitialScreen(Object o) {
            int i = offsetA + 5;
            offsetB = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context,
                    decryptString(11, 55,
                    "",
                    164, true).intern(), o);
            if (listener != null) {
                int i2 = offsetB + 25;
                offsetA = i2 % 128;
                int i3 = i2 % 2;
                listener.onPresentInterstitialScreen(o);
                int i4 = offsetB + 43;
                offsetA = i4 % 128;
                int i5 = i4 % 2;
            }
        }

        /**
         * Reports the dismissal, then forwards it when a listener exists. The final counter step
         * runs in every case.
         */
        @Override
        public void onDismissInterstitialScreen(Object o) {
            int i = offsetA + 77;
            offsetB = i % 128;
            int i1 = i % 2;
            if (i1 == 0) {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString(120, 3,
                        "",
                        17368, true).intern();
                Object[] args = new Object[1];
                args[1] = o;
                bridge.sendMessage(this, context, name, args);
                if (listener != null) {
                    listener.onDismissInterstitialScreen(o);
                }
            } else {
                bridge.sendMessage(this, context,
                        decryptString(23, 55,
                        "",
                        164, true).intern(), o);
                if (listener != null) {
                    listener.onDismissInterstitialScreen(o);
                }
            }
            int i3 = offsetB + 75;
            offsetA = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Reports that the user left the application. When a listener exists, the call is
         * forwarded after a counter step.
         */
        @Override
        public void onLeaveApplicationInterstitial(Object o) {
            int i = offsetA + 33;
            offsetB = i % 128;
            if (i % 2 == 0) {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString(63, 0,
                        "",
                        4265, true).intern();
                Object[] args = new Object[0];
                args[0] = o;
                bridge.sendMessage(this, context, name, args);
                if (listener == null) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context,
                        decryptString(9, 58,
                        "",
                        164, true).intern(), o);
                if (listener == null) {
                    return;
                }
            }
            int i1 = offsetA + 27;
            offsetB = i1 % 128;
            int i2 = i1 % 2;
            listener.onLeaveApplicationInterstitial(o);
            int i3 = offsetB + 103;
            offsetA = i3 % 128;
            if (i3 % 2 != 0) {}
        }

        /**
         * Reports a click on the interstitial, then forwards it after a counter step.
         */
        @Override
        public void onClickInterstitialAd(Object o) {
            int i = offsetA + 77;
            offsetB = i % 128;
            int i1 = i % 2;
            if (i1 == 0) {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString(77, 6,
                        "",
                        13323, false).intern();
                Object[] args = new Object[0];
                args[0] = o;
                bridge.sendMessage(this, context, name, args);
                if (listener == null) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context,
                        decryptString(40, 49,
                        "",
                        163, false).intern(), o);
                if (listener == null) {
                    return;
                }
            }
            int i3 = offsetB + 33;
            offsetA = i3 % 128;
            int i4 = i3 % 2;
            listener.onClickInterstitialAd(o);
            int i5 = offsetB + 57;
            offsetA = i5 % 128;
            int i6 = i5 % 2;
        }

        /**
         * Reports both strings first, then forwards them. An AdapterException thrown by the
         * wrapped listener propagates to the caller after the event has already been reported.
         */
        @Override
        public void onReceiveCustomMethod(String s, String s1) throws AdapterException {
            bridge.sendMessage(this, context,
                    decryptString(39, 49,
                    "",
                    163, true).intern(), s, s1);
            if (listener != null) {
                int i = offsetA + 39;
                offsetB = i % 128;
                int i1 = i % 2;
                listener.onReceiveCustomMethod(s, s1);
                int i2 = offsetB + 55;
                offsetA = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        /**
         * Reports the destruction of the custom-event adapter with its string, then forwards it to
         * the listener if present.
         */
        @Override
        public void onDestroyCustomEventAdapter(String s) {
            AdEventBridge2 bridge = this.bridge;
            AdContext context = this.context;
            String name = decryptString(55, 55,
                    "",
                    164, false).intern();
            bridge.sendMessage(this, context, name, s);
            if (listener != null) {
                int i1 = offsetA + 83;
                offsetB = i1 % 128;
                if (i1 % 2 != 0) {
                    listener.onDestroyCustomEventAdapter(s);
                } else {
                    listener.onDestroyCustomEventAdapter(s);
                    try {
                        int i2 = 77 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
            int i1 = offsetB + 21;
            offsetA = i1 % 128;
            int i2 = i1 % 2;
        }

        /**
         * Returns the wrapped interstitial listener, or null if none was given. The counter steps
         * do not affect the value.
         */
        @Override
        public final Object getValue() {
            int i = offsetA + 115;
            offsetB = i % 128;
            int i1 = i % 2;
            InterstitialAdapterListener wrapped = listener;
            int i2 = offsetA + 125;
            offsetB = i2 % 128;
            int i3 = i2 % 2;
            return wrapped;
        }

        /**
         * Decodes in three stages: shift every char, rotate the array left by rotation, then
         * optionally reverse it. The length argument sets the output size, and the source must
         * have at least that many chars.
         */
        private static String decryptString(int rotation, int length, String source, int add, boolean reverse) {
            Object data = source;
            int i3 = offsetA + 13;
            offsetB = i3 % 128;
            int i4 = i3 % 2;
            int i5 = 0;
            if (i4 == 0) {
                try {
                    int i6 = 25 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (source != null) {
                    data = source.toCharArray();
                }
            } else if (source != null) {
                data = source.toCharArray();
            }
            // A null source leaves the data null, so any positive length throws
            // NullPointerException at the first read.
            char[] chars = (char[]) data;
            char[] shifted = new char[length];
            int i6 = 0;
            while (i6 < length) {
                // Char arithmetic wraps modulo 65536. Adding add and then subtracting charShift
                // moves each char by add - 61, so an add of 163 moves every char up by 102.
                shifted[i6] = (char) (chars[i6] + add);
                shifted[i6] -= charShift;
                i6++;
                int i7 = offsetB + 85;
                offsetA = i7 % 128;
                if (i7 % 2 != 0) {}
            }
            // Rotates left by rotation positions. For example, with length 5, rotation 2 and chars
            // abcde, the copy's first two chars go to the end and the rest move to the front,
            // giving cdeab. A rotation of 0 or less leaves the order unchanged.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                int i7 = length - rotation;
                System.arraycopy(copy, 0, shifted, i7, rotation);
                System.arraycopy(copy, rotation, shifted, 0, i7);
            }
            char[] result;
            // Reversal is applied after the rotation. In the example above, cdeab becomes baedc.
            if (reverse) {
                result = new char[length];
                for (; i5 < length; i5++) {
                    int i7 = offsetA + 83;
                    offsetB = i7 % 128;
                    int i8 = i7 % 2;
                    result[i5] = shifted[length - i5 - 1];
                }
            } else {
                result = shifted;
            }
            return new String(result);
        }
    }

    /**
     * Stands in for an MRAIDViewListener. Each MRAID event is reported to the bridge with the
     * view, then forwarded to the wrapped listener if set.
     */
    class MraidListenerWrapper implements MRAIDViewListener, ValueProvider {
        private static int offsetB = 1;
        private static int offsetA;
        private static char[] charTable = {};
        /**
         * Key for this class's xor decoder. It is multiplied by the char index in the same way as
         * the outer key.
         */
        private static long xorKey = 2392859609514094942L;
        private AdEventBridge2 bridge = AdEventBridge2.this;
        private MRAIDViewListener listener;
        private AdContext context;

        MraidListenerWrapper(MRAIDViewListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * Reports a received MRAID ad with its view, then forwards it. The counter step after
         * forwarding runs whether or not a listener exists.
         */
        @Override
        public void onReceiveAd(MRAIDView view) {
            int i = offsetB + 119;
            offsetA = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context, decryptString('\0', 0, 29).intern(), view);
            if (listener != null) {
                listener.onReceiveAd(view);
            }
            int i2 = offsetA + 123;
            offsetB = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * Reports the failed receive with the view, then forwards it to the wrapped listener when
         * one is set.
         */
        @Override
        public void onFailedToReceiveAd(MRAIDView view) {
            int i = offsetA + 93;
            offsetB = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context, decryptString('\0', 29, 37).intern(), view);
            if (listener != null) {
                int i2 = offsetB + 97;
                offsetA = i2 % 128;
                if (i2 % 2 == 0) {
                    listener.onFailedToReceiveAd(view);
                } else {
                    listener.onFailedToReceiveAd(view);
                    try {
                        ((MraidListenerWrapper) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
        }

        /**
         * Reports that the user left the application from the MRAID view, then forwards. A counter
         * step follows in every case.
         */
        @Override
        public void onLeaveApplication(MRAIDView view) {
            bridge.sendMessage(this, context, decryptString('\ua535', 66, 36).intern(), view);
            if (listener != null) {
                int i = offsetB + 39;
                offsetA = i % 128;
                int i1 = i % 2;
                listener.onLeaveApplication(view);
            }
            int i = offsetB + 57;
            offsetA = i % 128;
            if (i % 2 != 0) {
                try {
                    int i1 = 55 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        /**
         * Reports an MRAID click, then forwards it to the listener if present.
         */
        @Override
        public void onClick(MRAIDView view) {
            bridge.sendMessage(this, context, decryptString('\0', 102, 25).intern(), view);
            if (listener != null) {
                int i1 = offsetB + 97;
                offsetA = i1 % 128;
                if (i1 % 2 == 0) {
                    listener.onClick(view);
                } else {
                    listener.onClick(view);
                    try {
                        ((MraidListenerWrapper) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
            int i1 = offsetB + 17;
            offsetA = i1 % 128;
            if (i1 % 2 == 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Reports that the MRAID view expanded. When a listener exists, the call is forwarded
         * after a counter step.
         */
        @Override
        public void onExpand(MRAIDView view) {
            int i = offsetA + 79;
            offsetB = i % 128;
            int i1 = i % 2;
            if (i1 == 0) {
                AdEventBridge2 bridge = this.bridge;
                AdContext context = this.context;
                String name = decryptString('\0', 12, 9).intern();
                Object[] args = new Object[0];
                args[0] = view;
                bridge.sendMessage(this, context, name, args);
                if (listener == null) {
                    return;
                }
            } else {
                this.bridge.sendMessage(this, context, decryptString('\0', 127, 26).intern(), view);
                if (listener == null) {
                    return;
                }
            }
            int i3 = offsetB + 71;
            offsetA = i3 % 128;
            int i4 = i3 % 2;
            listener.onExpand(view);
        }

        /**
         * Reports the close, then forwards it inside the null check, so a wrapper without a
         * listener only reports.
         */
        @Override
        public void onClose(MRAIDView view) {
            int i = offsetA + 61;
            offsetB = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context, decryptString('\0', 153, 25).intern(), view);
            if (listener != null) {
                int i2 = offsetA + 19;
                offsetB = i2 % 128;
                if (i2 % 2 == 0) {
                    listener.onClose(view);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    listener.onClose(view);
                }
            }
        }

        /**
         * Returns the wrapped MRAID listener, which is null if the wrapper was built without one.
         */
        @Override
        public final Object getValue() {
            int i = offsetB + 61;
            offsetA = i % 128;
            int i1 = i % 2;
            MRAIDViewListener wrapped = listener;
            int i2 = offsetA + 53;
            offsetB = i2 % 128;
            if (i2 % 2 != 0) {
                return wrapped;
            }
            try {
                int i3 = 85 / 0;
                return wrapped;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        private static String decryptString(char c, int start, int length) {
            char[] result = new char[length];
            int i2 = 0;
            int i3 = offsetB + 99;
            offsetA = i3 % 128;
            int i4 = i3 % 2;
            while (i2 < length) {
                int i5 = offsetB + 85;
                offsetA = i5 % 128;
                if (i5 % 2 != 0) {
                    result[i2] = (char) (int) ((charTable[start >>> i2] ^ i2 * xorKey) & c);
                    i2 += 113;
                    continue;
                }
                // Per-char step of the xor scheme. The output char is the table char xored with
                // the low 16 bits of i2 * xorKey and with c.
                result[i2] = (char) (int) (charTable[start + i2] ^ i2 * xorKey ^ c);
                i2++;
            }
            String s = new String(result);
            int i5 = offsetB + 75;
            offsetA = i5 % 128;
            int i6 = i5 % 2;
            return s;
        }

        /**
         * Identity hash of this wrapper via Object.hashCode.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Stands in for the VAST video controller's listener. It reports content-view, activity,
     * click, finish, failure and orientation events to the bridge, then forwards each to the
     * wrapped listener when set. Its names come from a keyed stream decoder.
     */
    class VastListenerWrapper implements VASTVideoViewController.VASTVideoViewControllerListener, ValueProvider {
        /**
         * One of the constant terms xored into every output char of decryptString, together with
         * xorLong and xorInt.
         */
        private static char xorChar = '\ua440';
        private static int offsetB = 1;
        private static int offsetA;
        private static long xorLong;
        private static int xorInt;
        private AdEventBridge2 bridge = AdEventBridge2.this;
        private VASTVideoViewController.VASTVideoViewControllerListener listener;
        private AdContext context;

        VastListenerWrapper(VASTVideoViewController.VASTVideoViewControllerListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * Reports the content view being set, then forwards the same view to the listener.
         */
        @Override
        public void onSetContentView(View view) {
            int i = offsetA + 67;
            offsetB = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context,
                    decryptString(0, '\0',
                    "",
                    "", "").intern(), view);
            if (listener != null) {
                int i2 = offsetB + 73;
                offsetA = i2 % 128;
                if (i2 % 2 != 0) {
                    listener.onSetContentView(view);
                    try {
                        int i3 = 77 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    listener.onSetContentView(view);
                }
            }
        }

        /**
         * Reports the activity start with no extra arguments. Both branches send the same message,
         * and the listener is called only if set.
         */
        @Override
        public void onStartActivity() {
            int i2 = offsetA + 3;
            offsetB = i2 % 128;
            if (i2 % 2 != 0) {
                bridge.sendMessage(this, context,
                        decryptString(1763763170, '\0',
                        "",
                        "", "").intern());
                if (listener == null) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context,
                        decryptString(1763763170, '\0',
                        "",
                        "", "").intern());
                if (listener == null) {
                    return;
                }
            }
            int i3 = offsetA + 81;
            offsetB = i3 % 128;
            if (i3 % 2 == 0) {
                listener.onStartActivity();
                try {
                    ((VastListenerWrapper) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                listener.onStartActivity();
            }
        }

        /**
         * Reports a click with no arguments, then forwards it when a listener exists.
         */
        @Override
        public void onClick() {
            int i = offsetB + 119;
            offsetA = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context,
                    decryptString(1784205877, '\uabb5',
                    "",
                    "", "").intern());
            if (listener != null) {
                int i2 = offsetB + 1;
                offsetA = i2 % 128;
                int i3 = i2 % 2;
                listener.onClick();
            }
            int i2 = offsetA + 57;
            offsetB = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * Reports that playback finished, then forwards the call inside the null check.
         */
        @Override
        public void onFinish() {
            int i = offsetB + 119;
            offsetA = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context,
                    decryptString(0, '\ucc60',
                    "",
                    "", "").intern());
            if (listener != null) {
                int i2 = offsetA + 83;
                offsetB = i2 % 128;
                int i3 = i2 % 2;
                listener.onFinish();
            }
        }

        /**
         * Reports a failure and forwards it to the listener when one is set, then steps the
         * counters.
         */
        @Override
        public void onFail() {
            int i = offsetA + 93;
            offsetB = i % 128;
            int i1 = i % 2;
            bridge.sendMessage(this, context,
                    decryptString(0, '\0',
                    "",
                    "", "").intern());
            if (listener != null) {
                listener.onFail();
            }
            int i2 = offsetA + 39;
            offsetB = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * The int orientation is boxed with Integer.valueOf so it fits the Object varargs of
         * sendMessage. The listener receives the primitive value.
         */
        @Override
        public void onSetRequestedOrientation(int orientation) {
            bridge.sendMessage(this, context,
                    decryptString(886073666, '\ua7f2',
                    "",
                    "", "").intern(), Integer.valueOf(orientation));
            if (listener != null) {
                int i1 = offsetA + 105;
                offsetB = i1 % 128;
                if (i1 % 2 == 0) {
                    listener.onSetRequestedOrientation(orientation);
                    try {
                        ((VastListenerWrapper) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    listener.onSetRequestedOrientation(orientation);
                }
                int i2 = offsetA + 103;
                offsetB = i2 % 128;
                if (i2 % 2 == 0) {}
            }
        }

        /**
         * Returns the wrapped VAST listener, or null when none was given. Both branches read the
         * same field.
         */
        @Override
        public final Object getValue() {
            int i = offsetA + 75;
            offsetB = i % 128;
            VASTVideoViewController.VASTVideoViewControllerListener wrapped;
            if (i % 2 != 0) {
                wrapped = listener;
            } else {
                wrapped = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return wrapped;
        }

        /**
         * Decodes by xoring each source char with a key char that KeyStream.advance updates for
         * each index. It also xors in the class's constant terms. Any null string argument leads
         * to NullPointerException, at clone for the key or counter or at data.length for the
         * source.
         */
        private static String decryptString(int counterAdd, char keyMask, String source, String keySource, String counterSource) {
            Object counterData = counterSource != null ? counterSource.toCharArray() : counterSource;
            char[] counter = (char[]) counterData;
            Object keyData = keySource != null ? keySource.toCharArray() : keySource;
            char[] key = (char[]) keyData;
            int index = 0;
            Object sourceData = source != null ? source.toCharArray() : source;
            char[] data = (char[]) sourceData;
            // Works on clones, so the keyMask and counterAdd changes below touch only these
            // per-call copies.
            char[] keyCopy = key.clone();
            char[] counterCopy = counter.clone();
            // Folds the per-call mask into the first key char, so one key source serves several
            // names. The key needs at least four chars for the index lookup below.
            keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
            // The counter must have at least three chars. Its third entry is offset by counterAdd,
            // wrapping modulo 65536.
            counterCopy[2] += (char) counterAdd;
            int length = data.length;
            char[] result = new char[length];
            while (index < length) {
                int i2 = offsetB + 13;
                offsetA = i2 % 128;
                int i3 = i2 % 2;
                KeyStream.advance(keyCopy, counterCopy, index);
                // The key char used cycles through slot (index + 3) % 4. Index 0 reads keyCopy[3],
                // index 1 reads keyCopy[0], and index 5 reads keyCopy[0] again.
                result[index] = (char) (int) (data[index] ^ keyCopy[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
                index++;
                int i4 = offsetA + 37;
                offsetB = i4 % 128;
                int i5 = i4 % 2;
            }
            String text = new String(result);
            int i2 = offsetA + 69;
            offsetB = i2 % 128;
            int i3 = i2 % 2;
            return text;
        }

        /**
         * Identity hash of this wrapper via Object.hashCode.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Calls the hashCode that this class inherits through BridgeBase, bypassing virtual dispatch
     * on this class itself.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
