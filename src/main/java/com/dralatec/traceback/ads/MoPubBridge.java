/*
 * Connects the agent's generic bridge layer to the ad SDK's classes, fields and listener
 * callbacks. loadClassByName maps requested names to SDK classes and to this file's own wrapper
 * classes. getHandlers returns a name-keyed table of small callables that read values from SDK
 * objects or build and install wrappers. Each forwarder wraps an app listener, reports every
 * callback through sendMessage with its AdContext, and then passes the call on to the wrapped
 * listener. Every name, key and message is rebuilt at run time from packed tables by one of
 * several decode routines. A wrapper has to be created by one handler before another handler can
 * install it on an ad object.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.mopub.common.AdReport;
import com.mopub.common.Constants;
import com.mopub.common.IntentActions;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubBrowser;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdAlertGestureListener;
import com.mopub.mobileads.BaseHtmlWebView;
import com.mopub.mobileads.BaseVideoPlayerActivity;
import com.mopub.mobileads.BaseWebViewViewability;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.EventForwardingBroadcastReceiver;
import com.mopub.mobileads.FullscreenAdAdapter;
import com.mopub.mobileads.FullscreenAdController;
import com.mopub.mobileads.HtmlBannerWebView;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubFullscreenActivity;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MraidActivity;
import com.mopub.mobileads.MraidVideoPlayerActivity;
import com.mopub.mobileads.ResponseBodyInterstitial;
import com.mopub.mobileads.RewardedMraidActivity;
import com.mopub.mobileads.VastAbsoluteProgressTracker;
import com.mopub.mobileads.VastTracker;
import com.mopub.mobileads.VastVideoConfig;
import com.mopub.mobileads.VastVideoView;
import com.mopub.mobileads.ViewGestureDetector;
import com.mopub.mraid.MraidBridge;
import com.mopub.mraid.MraidController;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.ImpressionInterface;
import com.mopub.nativeads.MediaLayout;
import com.mopub.nativeads.MoPubCustomEventVideoNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Bridge for one ad network, built on BridgeBase, which supplies getAgent and sendMessage. Its
 * static state is only the string table and key that the outer decode reads.
 */
public final class MoPubBridge extends BridgeBase {
    /**
     * Packed character table that decode(char, int, int) slices by offset and length. Every slice
     * used in this class ends at or before index 2206; the last one starts at 2179 and is 27 chars
     * long.
     */
    private static char[] encodedStrings;
    /**
     * Mixed into each decoded char as index times key, so equal table chars at different positions
     * decode differently.
     */
    private static long stringKey;

    static {
        try {
            // Size matches the end of the highest slice used (2179 + 27 = 2206); a slice reaching
            // past it would throw ArrayIndexOutOfBoundsException in decode.
            char[] chars = new char[2206];
            // Reads the bytes as a char view of the buffer, two bytes per char in the buffer's
            // default big-endian order, and fills the whole array.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 2206);
            encodedStrings = chars;
            // Set only after the table is filled, so decode never runs with a key but no table.
            stringKey = 8258677636501323151L;
        } catch (Throwable thrown) {
            // Any failure while building the table is rethrown unchecked, so the class fails to
            // initialize instead of running with an empty table.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores nothing itself; the network name and agent are handed to BridgeBase, which getAgent
     * later reads back.
     */
    public MoPubBridge(final String network, final IAgent agent) {
        super(network, agent);
    }

    @Override
    public final String getDefaultSessionId() {
        // Returns the part of the SDK version string before the first match of the decoded
        // separator. String.split treats that separator as a regex. If there is no match, the
        // whole string comes back. If the string starts with a match, the result is an empty
        // string. If the field cannot be read at all, the result is null.
        String version = readSdkVersionField();
        return version != null ? version.split(decode('\0', 0, 2).intern())[0] : null;
    }

    /**
     * Tries the static field by its decoded name first, then falls back to asking the agent for a
     * String field on the same class.
     */
    private String readSdkVersionField() {
        try {
            // Passing null to get works only because the field is static; a missing field, a
            // non-String value or blocked access all land in the outer catch.
            return (String) MoPub.class.getDeclaredField(decode('\u6b8b', 2, 11).intern()).get(null);
        } catch (Exception ignored) {
            try {
                // Fallback lookup through the agent, using the 25 and 0 arguments exactly as
                // given. Only IllegalAccessException is caught here; anything else thrown by this
                // lookup leaves the method.
                return (String) getAgent().getFirstFieldOfType(MoPub.class, String.class, 25, 0).get(null);
            } catch (IllegalAccessException e) {
                // Access failure in the fallback gives null, which getDefaultSessionId passes
                // through as a null session id.
                return null;
            }
        }
    }

    // Names are matched by hash first, then by the decoded string.
    @Override
    final Class loadClassByName(String name) {
        // Switching on the hash first means at most one decode and one equals run per call. The
        // equals check is still needed because two different names can share a hash.
        switch (name.hashCode()) {
            case -1681077417:
                if (name.equals(decode('\u1065', 13, 8).intern())) {
                    return AdReport.class;
                }
                break;
            case -1459653372:
                if (name.equals(decode('\0', 21, 22).intern())) {
                    return AdAlertGestureListener.class;
                }
                break;
            case 527300157:
                if (name.equals(decode('\0', 43, 15).intern())) {
                    return BaseHtmlWebView.class;
                }
                break;
            case 959583554:
                if (name.equals(decode('\0', 58, 17).intern())) {
                    return HtmlBannerWebView.class;
                }
                break;
            case -640810531:
                if (name.equals(decode('\ub052', 75, 22).intern())) {
                    return BaseWebViewViewability.class;
                }
                break;
            case -127988960:
                if (name.equals(decode('\0', 97, 9).intern())) {
                    return MoPubView.class;
                }
                break;
            // A second, longer name resolves to the same class as the case above, so callers may
            // use either form. The same pairing repeats for several activity and browser classes
            // below.
            case 1775957888:
                if (name.equals(decode('\ua93e', 106, 29).intern())) {
                    return MoPubView.class;
                }
                break;
            case 1505622627:
                if (name.equals(decode('\u209c', 135, 16).intern())) {
                    return MoPubView.BannerAdListener.class;
                }
                break;
            case -1523939670:
                if (name.equals(decode('\u18e9', 151, 19).intern())) {
                    return ViewGestureDetector.class;
                }
                break;
            case 2077118400:
                if (name.equals(decode('\0', 170, 11).intern())) {
                    return MraidBridge.class;
                }
                break;
            case 1044810434:
                if (name.equals(decode('\uc1d3', 181, 12).intern())) {
                    return MraidBridge.MraidWebView.class;
                }
                break;
            case 1937356948:
                if (name.equals(decode('\0', 193, 19).intern())) {
                    return MraidBridge.MraidBridgeListener.class;
                }
                break;
            case -520974940:
                if (name.equals(decode('\0', 212, 10).intern())) {
                    return AdResponse.class;
                }
                break;
            case 708658381:
                if (name.equals(decode('\0', 222, 12).intern())) {
                    return MoPubBrowser.class;
                }
                break;
            case 1100362096:
                if (name.equals(decode('\u6781', 234, 29).intern())) {
                    return MoPubBrowser.class;
                }
                break;
            case -1546580470:
                if (name.equals(decode('\0', 263, 13).intern())) {
                    return MoPubActivity.class;
                }
                break;
            case -490747286:
                if (name.equals(decode('\u16b5', 276, 33).intern())) {
                    return MoPubActivity.class;
                }
                break;
            case 1395486086:
                if (name.equals(decode('\0', 309, 13).intern())) {
                    return MraidActivity.class;
                }
                break;
            case -1843648026:
                if (name.equals(decode('\0', 322, 33).intern())) {
                    return MraidActivity.class;
                }
                break;
            case 1924121893:
                if (name.equals(decode('\0', 355, 23).intern())) {
                    return MoPubFullscreenActivity.class;
                }
                break;
            case 690391429:
                if (name.equals(decode('\0', 378, 43).intern())) {
                    return MoPubFullscreenActivity.class;
                }
                break;
            case 719491988:
                if (name.equals(decode('\uff88', 421, 24).intern())) {
                    return MraidVideoPlayerActivity.class;
                }
                break;
            case 1128553268:
                if (name.equals(decode('\0', 445, 44).intern())) {
                    return MraidVideoPlayerActivity.class;
                }
                break;
            case -1957496808:
                if (name.equals(decode('\u7b77', 489, 21).intern())) {
                    return RewardedMraidActivity.class;
                }
                break;
            case -680569736:
                if (name.equals(decode('\ua8f5', 510, 41).intern())) {
                    return RewardedMraidActivity.class;
                }
                break;
            case -625390662:
                if (name.equals(decode('\u1b08', 551, 23).intern())) {
                    return BaseVideoPlayerActivity.class;
                }
                break;
            case -1859121126:
                if (name.equals(decode('\ub124', 574, 43).intern())) {
                    return BaseVideoPlayerActivity.class;
                }
                break;
            case -333998703:
                if (name.equals(decode('\0', 617, 15).intern())) {
                    return VastVideoConfig.class;
                }
                break;
            case 1694993196:
                if (name.equals(decode('\0', 632, 11).intern())) {
                    return VastTracker.class;
                }
                break;
            case 1588054472:
                if (name.equals(decode('\0', 643, 27).intern())) {
                    return VastAbsoluteProgressTracker.class;
                }
                break;
            case 539257967:
                if (name.equals(decode('\u5bd0', 670, 24).intern())) {
                    return ResponseBodyInterstitial.class;
                }
                break;
            case 1698534580:
                if (name.equals(decode('\0', 694, 13).intern())) {
                    return VastVideoView.class;
                }
                break;
            case -600124587:
                if (name.equals(decode('\u1380', 707, 23).intern())) {
                    return CustomEventInterstitial.class;
                }
                break;
            case -125315287:
                if (name.equals(decode('\0', 730, 31).intern())) {
                    return CustomEventInterstitial.CustomEventInterstitialListener.class;
                }
                break;
            case 2006398329:
                if (name.equals(decode('\0', 761, 32).intern())) {
                    return EventForwardingBroadcastReceiver.class;
                }
                break;
            case 263549601:
                if (name.equals(decode('\0', 793, 13).intern())) {
                    return IntentActions.class;
                }
                break;
            case 1581691183:
                if (name.equals(decode('\u7877', 806, 9).intern())) {
                    return Constants.class;
                }
                break;
            case -378856365:
                if (name.equals(decode('\0', 815, 15).intern())) {
                    return MraidController.class;
                }
                break;
            case -599487321:
                if (name.equals(decode('\0', 830, 17).intern())) {
                    return MoPubInterstitial.class;
                }
                break;
            case -498709917:
                if (name.equals(decode('\ub3a4', 847, 22).intern())) {
                    return MoPubInterstitial.InterstitialAdListener.class;
                }
                break;
            case 757310401:
                if (name.equals(decode('\uc3d4', 869, 19).intern())) {
                    return MoPubRewardedVideos.class;
                }
                break;
            case 2102639346:
                if (name.equals(decode('\u42df', 888, 18).intern())) {
                    return MoPubRewardedVideo.class;
                }
                break;
            case -1346252346:
                if (name.equals(decode('\0', 906, 26).intern())) {
                    return MoPubRewardedVideoListener.class;
                }
                break;
            case 1112966158:
                if (name.equals(decode('\0', 932, 11).intern())) {
                    return MediaLayout.class;
                }
                break;
            case 268785273:
                if (name.equals(decode('\0', 943, 18).intern())) {
                    return NativeClickHandler.class;
                }
                break;
            case -1192098278:
                if (name.equals(decode('\u1c11', 961, 18).intern())) {
                    return MoPubCustomEventVideoNative.MoPubVideoNativeAd.class;
                }
                break;
            case 540740779:
                if (name.equals(decode('\0', 979, 12).intern())) {
                    return BaseNativeAd.class;
                }
                break;
            case 2110329530:
                if (name.equals(decode('\0', 991, 8).intern())) {
                    return NativeAd.class;
                }
                break;
            case -860477833:
                if (name.equals(decode('\0', 999, 19).intern())) {
                    return BaseNativeAd.NativeEventListener.class;
                }
                break;
            case 683297969:
                if (name.equals(decode('\u5902', 1018, 14).intern())) {
                    return ClickInterface.class;
                }
                break;
            case 1745091856:
                if (name.equals(decode('\u68ef', 1032, 19).intern())) {
                    return ImpressionInterface.class;
                }
                break;
            case 466311110:
                if (name.equals(decode('\0', 1051, 27).intern())) {
                    return MoPubStaticNativeAdRenderer.class;
                }
                break;
            case 920318205:
                if (name.equals(decode('\udc66', 1078, 26).intern())) {
                    return MoPubVideoNativeAdRenderer.class;
                }
                break;
            case -1115843213:
                if (name.equals(decode('\u773c', 1104, 14).intern())) {
                    return ImpressionData.class;
                }
                break;
            case 786280612:
                if (name.equals(decode('\u5f71', 1118, 18).intern())) {
                    return ImpressionsEmitter.class;
                }
                break;
            case -691970563:
                if (name.equals(decode('\0', 1136, 18).intern())) {
                    return ImpressionListener.class;
                }
                break;
            case 1207910417:
                if (name.equals(decode('\u5153', 1154, 19).intern())) {
                    return FullscreenAdAdapter.class;
                }
                break;
            case -1083279462:
                if (name.equals(decode('\0', 1173, 22).intern())) {
                    return FullscreenAdController.class;
                }
                break;
            case -775612325:
                if (name.equals(decode('\0', 1195, 25).intern())) {
                    return MoPubRewardedVideoManager.class;
                }
                break;
            // These last cases resolve to this file's own forwarder classes, so the agent can
            // recognise wrappers it created earlier.
            case -1519949615:
                if (name.equals(decode('\ub4d1', 1220, 18).intern())) {
                    return BannerForwarder.class;
                }
                break;
            case -1282232751:
                if (name.equals(decode('\u6031', 1238, 24).intern())) {
                    return InterstitialForwarder.class;
                }
                break;
            case 2067697332:
                if (name.equals(decode('\ud35b', 1262, 28).intern())) {
                    return RewardedVideoForwarder.class;
                }
                break;
            case -837791748:
                if (name.equals(decode('\u916b', 1290, 18).intern())) {
                    return NativeEventForwarder.class;
                }
                break;
            case -574035733:
                if (name.equals(decode('\0', 1308, 20).intern())) {
                    return ImpressionForwarder.class;
                }
                break;
            default:
                break;
        }
        // An unknown name, or a hash match whose string differs, yields null rather than an
        // exception, so callers must check for null.
        return null;
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        // Builds a fresh map on every call, so handler objects are not shared between callers.
        // Each key is a decoded name, and each value reads its arguments from a positional list.
        Map<String, Handler2> handlers = new HashMap<>();
        // Handlers cast args.get(0) without checks: an empty list throws
        // IndexOutOfBoundsException, and a wrong type throws ClassCastException. Most handlers
        // ignore adContext; only the ones that create wrappers keep it.
        handlers.put(decode('\0', 1328, 17).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return MoPubBridge.isRewardedConfig((VastVideoConfig) args.get(0));
            }
        });

        handlers.put(decode('\0', 1345, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return MoPubBridge.wasWebViewClicked((BaseHtmlWebView) args.get(0));
            }
        });

        handlers.put(decode('\0', 1369, 11).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return MoPubBridge.isDetectorClicked((ViewGestureDetector) args.get(0));
            }
        });

        // These two handlers read report data from an AdReport; their results are returned as is,
        // including null.
        handlers.put(decode('\ue697', 1380, 26).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdReport) args.get(0)).getResponseString();
            }
        });

        handlers.put(decode('\u246b', 1406, 14).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdReport) args.get(0)).getDspCreativeId();
            }
        });

        // From here on, handlers read single properties off an AdResponse, each one a plain getter
        // call with no caching.
        handlers.put(decode('\u0c5a', 1420, 9).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdResponse) args.get(0)).getAdUnitId();
            }
        });

        handlers.put(decode('\0', 1429, 13).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdResponse) args.get(0)).getDspCreativeId();
            }
        });

        handlers.put(decode('\u3563', 1442, 19).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdResponse) args.get(0)).getNetworkType();
            }
        });

        handlers.put(decode('\0', 1461, 20).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdResponse) args.get(0)).getAdType();
            }
        });

        handlers.put(decode('\u828a', 1481, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdResponse) args.get(0)).getStringBody();
            }
        });

        handlers.put(decode('\u8a70', 1505, 25).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdResponse) args.get(0)).getClickTrackingUrl();
            }
        });

        handlers.put(decode('\u5150', 1530, 17).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdResponse) args.get(0)).getClickTrackingUrls();
            }
        });

        handlers.put(decode('\0', 1547, 25).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdResponse) args.get(0)).getImpressionTrackingUrl();
            }
        });

        handlers.put(decode('\0', 1572, 15).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdResponse) args.get(0)).getImpressionTrackingUrls();
            }
        });

        handlers.put(decode('\0', 1587, 31).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((AdResponse) args.get(0)).getImpressionData();
            }
        });

        // Handlers for a VAST video configuration expose its creative id, tracker lists and media
        // URLs.
        handlers.put(decode('\u1c86', 1618, 36).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((VastVideoConfig) args.get(0)).getDspCreativeId();
            }
        });

        handlers.put(decode('\0', 1654, 34).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((VastVideoConfig) args.get(0)).getImpressionTrackers();
            }
        });

        handlers.put(decode('\u8a63', 1688, 34).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((VastVideoConfig) args.get(0)).getAbsoluteTrackers();
            }
        });

        handlers.put(decode('\ue36a', 1722, 33).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((VastVideoConfig) args.get(0)).getCompleteTrackers();
            }
        });

        handlers.put(decode('\0', 1755, 37).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((VastVideoConfig) args.get(0)).getClickThroughUrl();
            }
        });

        handlers.put(decode('\0', 1792, 15).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((VastVideoConfig) args.get(0)).getNetworkMediaFileUrl();
            }
        });

        // Returns the underlying base ad of a NativeAd. The set-native-listener handler further
        // down needs this object to install a NativeEventForwarder.
        handlers.put(decode('\ueab6', 1807, 17).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((NativeAd) args.get(0)).getBaseNativeAd();
            }
        });

        handlers.put(decode('\u8664', 1824, 26).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((NativeAd) args.get(0)).getAdUnitId();
            }
        });

        // Casts to the impression interface rather than NativeAd, so any object implementing that
        // interface is accepted.
        handlers.put(decode('\0', 1850, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((ImpressionInterface) args.get(0)).getImpressionMinTimeViewed();
            }
        });

        handlers.put(decode('\ucafd', 1874, 28).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((NativeAd) args.get(0)).getMoPubAdRenderer();
            }
        });

        // Returns the JSON form of one impression's data as the SDK produces it.
        handlers.put(decode('\0', 1902, 21).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return ((ImpressionData) args.get(0)).getJsonRepresentation();
            }
        });

        // Only wraps the app's impression listener; nothing is registered until the next handler
        // is called with the result.
        handlers.put(decode('\0', 1923, 26).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return new ImpressionForwarder((ImpressionListener) args.get(0)
                        , adContext);
            }
        });

        // Registers whatever listener is passed, unchanged. Impressions are reported through
        // sendMessage only when that listener is a forwarder from the previous handler.
        handlers.put(decode('\uaa13', 1949, 28).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                ImpressionsEmitter.addListener((ImpressionListener) args.get(0));
                return null;
            }
        });

        // Builds the banner wrapper that the following handler installs; the wrapper keeps this
        // call's adContext for all later banner callbacks.
        handlers.put(decode('\u21b4', 1977, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return new BannerForwarder((MoPubView.BannerAdListener) args.get(0)
                        , adContext);
            }
        });

        // args.get(1) must be a BannerForwarder from the previous handler; a raw app listener here
        // throws ClassCastException.
        handlers.put(decode('\0', 2001, 19).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                ((MoPubView) args.get(0)).setBannerAdListener((BannerForwarder) args.get(1));
                return null;
            }
        });

        // Same create-then-install pattern as banners, for interstitial listeners.
        handlers.put(decode('\u3b6e', 2020, 30).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return new InterstitialForwarder((MoPubInterstitial.InterstitialAdListener) args.get(0)
                        , adContext);
            }
        });

        // Installs an InterstitialForwarder on the given interstitial; the second argument must
        // come from the handler above.
        handlers.put(decode('\udb1d', 2050, 25).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                ((MoPubInterstitial) args.get(0)).setInterstitialAdListener((InterstitialForwarder) args.get(1));
                return null;
            }
        });

        // Wraps a rewarded-video listener; the wrapper is installed by the next handler.
        handlers.put(decode('\0', 2075, 34).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return new RewardedVideoForwarder((MoPubRewardedVideoListener) args.get(0)
                        , adContext);
            }
        });

        // Uses the SDK's static setter, so this handler takes no ad object, only the forwarder at
        // position 0.
        handlers.put(decode('\0', 2109, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                MoPubRewardedVideos.setRewardedVideoListener((RewardedVideoForwarder) args.get(0));
                return null;
            }
        });

        // Wraps a native event listener for the set-native-listener handler that follows.
        handlers.put(decode('\u981d', 2133, 24).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return new NativeEventForwarder((BaseNativeAd.NativeEventListener) args.get(0)
                        , adContext);
            }
        });

        // Sets the forwarder on a base native ad. That ad can be obtained through the
        // get-base-native-ad handler above.
        handlers.put(decode('\0', 2157, 22).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                ((BaseNativeAd) args.get(0)).setNativeEventListener((NativeEventForwarder) args.get(1));
                return null;
            }
        });

        // Copies an existing view-keyed WeakHashMap into an ImpressionMap, so that later
        // insertions into the returned map are reported.
        handlers.put(decode('\u1000', 2179, 27).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext adContext) {
                return new ImpressionMap((WeakHashMap) args.get(0), adContext);
            }
        });

        return handlers;
    }

    /**
     * Package-private so it can be reached outside this class as well as through the handler
     * table.
     */
    static boolean isRewardedConfig(VastVideoConfig config) {
        return config.isRewardedVideo();
    }

    /**
     * Helper used by one handler; it returns the web view's own clicked flag.
     */
    private static boolean wasWebViewClicked(BaseHtmlWebView view) {
        return view.wasClicked();
    }

    private static boolean isDetectorClicked(ViewGestureDetector detector) {
        return detector.isClicked();
    }

    // Decodes an obfuscated string from the packed table.
    private static String decode(char seed, int offset, int length) {
        // The result has exactly length chars, read from encodedStrings[offset] through
        // encodedStrings[offset + length - 1].
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Multiplication binds tighter than XOR, so the long product i * stringKey is formed
            // first and cut to 16 bits by the char cast. At i = 0 that term is 0, so the first
            // char is just the table char XOR seed; with seed '\0' it is the table char unchanged.
            chars[i] = (char) (encodedStrings[offset + i] ^ i * stringKey ^ seed);
        }
        return new String(chars);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown without
        // wrapping. Declaring a RuntimeException return type lets callers write throw
        // sneakyThrow(e), so the compiler sees that the branch ends.
        throw (T) thrown;
    }

    /**
     * Inner, not static, so callbacks can reach MoPubBridge.this.sendMessage. It wraps one
     * impression listener together with the AdContext it was created with.
     */
    class ImpressionForwarder implements ImpressionListener, ValueProvider {
        private static char charKey = '\ub928';
        private static int intKey;
        private static long longKey;

        /**
         * A null listener is accepted; impressions are still reported, but nothing is passed on.
         */
        ImpressionForwarder(ImpressionListener listener, AdContext adContext) {
            this.listener = listener;
            this.adContext = adContext;
        }

        @Override
        public void onImpression(String adUnitId, ImpressionData impressionData) {
            // Reports first and forwards second, so the report is sent even if the app's listener
            // later throws.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode(485928628, '\u12f1',
                    "",
                    "", "").intern(),
                    adUnitId, impressionData);
            // The null check lets a forwarder exist without an app listener behind it.
            if (listener != null) {
                listener.onImpression(adUnitId, impressionData);
            }
        }

        @Override
        public final Object getValue() {
            // Returns the wrapped listener, not the wrapper, so the agent can reach the app's own
            // object.
            return listener;
        }

        // Decodes an obfuscated string using two rolling key arrays.
        private static String decode(int salt, char seed, String data, String firstKey, String secondKey) {
            // Decodes with two key arrays. Null key strings make clone throw NullPointerException,
            // so both keys are effectively required. firstKey needs at least 4 chars and secondKey
            // at least 3 for the indexes used below.
            char[] second = secondKey != null ? secondKey.toCharArray() : null;
            char[] first = firstKey != null ? firstKey.toCharArray() : null;
            char[] chars = data != null ? data.toCharArray() : null;
            // The keys are cloned so that the state changes below never alter the caller's arrays
            // or strings.
            char[] firstState = first.clone();
            char[] secondState = second.clone();
            // The seed changes only the first slot of the first state, and the salt only the third
            // slot of the second state.
            firstState[0] = (char) (seed ^ firstState[0]);
            secondState[2] += (char) salt;
            char[] result = new char[chars.length];
            for (int i = 0; i < chars.length; i++) {
                // KeyStream.advance updates both state arrays for position i before the char is
                // mixed, so each output depends on all earlier steps.
                KeyStream.advance(firstState, secondState, i);
                // The slot used rotates with i: i = 0 reads slot 3, i = 1 reads slot 0, i = 2
                // reads slot 1, and so on modulo 4.
                result[i] = (char) (chars[i] ^ firstState[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
            }
            return new String(result);
        }

        private ImpressionListener listener;
        private AdContext adContext;
    }

    /**
     * A WeakHashMap whose keys are views, so entries go away once a view is no longer strongly
     * held. Every put is reported before the entry is stored.
     */
    final class ImpressionMap extends WeakHashMap implements ValueProvider {
        private static char[] encoded = {};
        private static long key = 7590888866231562494L;

        /**
         * Only the entries are taken from the given map; later changes to that map are not seen by
         * this one.
         */
        public ImpressionMap(WeakHashMap<View, Object> map, AdContext adContext) {
            super();
            // adContext is assigned before the copy, so it is already set if putAll goes through
            // the overridden put.
            this.adContext = adContext;
            super.putAll(map);
        }

        @Override
        public final Object put(Object key, Object value) {
            // A non-View key throws ClassCastException before anything is reported or stored.
            View view = (View) key;
            // Each insertion is reported with the view and its value before it reaches the
            // underlying map. The previous value is returned as usual.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode('\0', 0, 23).intern(), view, value);
            return super.put(view, value);
        }

        private AdContext adContext;

        @Override
        public final Object getValue() {
            // Unlike the listener forwarders, this returns the map itself, because the map is the
            // object being stood in for.
            return this;
        }

        // Decodes an obfuscated string from the packed table.
        private static String decode(char seed, int offset, int length) {
            // Same scheme as the outer decode, but with this class's own table and key, so slices
            // here are indexed from 0 of encoded.
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (encoded[offset + i] ^ i * key ^ seed);
            }
            return new String(chars);
        }
    }

    /**
     * Wraps an interstitial listener. Each of the five callbacks is reported with its arguments
     * and then passed on, in that order.
     */
    class InterstitialForwarder implements
            MoPubInterstitial.InterstitialAdListener,
            ValueProvider {
        private static char charKey;
        private static long longKey;
        private static int intKey = -1876397352;

        InterstitialForwarder(MoPubInterstitial.InterstitialAdListener listener, AdContext adContext) {
            this.listener = listener;
            this.adContext = adContext;
        }

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            // Reports a completed load with the interstitial, before the app's listener hears
            // about it.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode(-1186563476, '\u9772',
                    "",
                    "", "").intern(), interstitial);
            if (listener != null) {
                listener.onInterstitialLoaded(interstitial);
            }
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial,
                                         MoPubErrorCode errorCode)
        {
            // Failure reports carry both the interstitial and the SDK error code, in the same
            // order the callback received them.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode(1604846292, '\u22f1',
                    "",
                    "", "").intern(),
                    interstitial, errorCode);
            if (listener != null) {
                listener.onInterstitialFailed(interstitial, errorCode);
            }
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            // Reported when the interstitial is shown; the wrapped listener is called only after
            // the report.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode(0, '\uf60e',
                    "",
                    "", "").intern(), interstitial);
            if (listener != null) {
                listener.onInterstitialShown(interstitial);
            }
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            // Click reports carry only the interstitial; any click details stay inside the SDK
            // object.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode(0, '\u24b5',
                    "",
                    "", "").intern(),
                    interstitial);
            if (listener != null) {
                listener.onInterstitialClicked(interstitial);
            }
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            // Dismissal is reported like the other events, then forwarded if an app listener
            // exists.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode(0, '\0',
                    "",
                    "", "").intern(),
                    interstitial);
            if (listener != null) {
                listener.onInterstitialDismissed(interstitial);
            }
        }

        @Override
        public final Object getValue() {
            // Gives the agent the app's listener, which may be null if none was supplied.
            return listener;
        }

        // Decodes an obfuscated string using two rolling key arrays.
        private static String decode(int salt, char seed, String data, String firstKey, String secondKey) {
            // Same two-key decode as in ImpressionForwarder, but reading this class's own charKey,
            // longKey and intKey.
            char[] second = secondKey != null ? secondKey.toCharArray() : null;
            char[] first = firstKey != null ? firstKey.toCharArray() : null;
            char[] chars = data != null ? data.toCharArray() : null;
            char[] firstState = first.clone();
            char[] secondState = second.clone();
            firstState[0] = (char) (seed ^ firstState[0]);
            secondState[2] += (char) salt;
            char[] result = new char[chars.length];
            for (int i = 0; i < chars.length; i++) {
                KeyStream.advance(firstState, secondState, i);
                result[i] = (char) (chars[i] ^ firstState[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
            }
            return new String(result);
        }

        private MoPubInterstitial.InterstitialAdListener listener;
        private AdContext adContext;
    }

    /**
     * Wraps the app's rewarded-video listener. Each callback reports the ad unit id or ids, plus
     * the error code or reward where present, then forwards the call.
     */
    class RewardedVideoForwarder implements MoPubRewardedVideoListener, ValueProvider {
        private static long key = -1224099890373605724L;

        RewardedVideoForwarder(MoPubRewardedVideoListener listener, AdContext adContext) {
            this.listener = listener;
            this.adContext = adContext;
        }

        @Override
        public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
            // A successful load reports only the ad unit id.
            MoPubBridge.this.sendMessage(this, adContext, decode("")
                    .intern(),
                    adUnitId);
            if (listener != null) {
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        }

        @Override
        public void onRewardedVideoLoadFailure(@NonNull String adUnitId,
                                               @NonNull MoPubErrorCode moPubErrorCode) {
            // Load failures report the ad unit id and error code, in the callback's own argument
            // order.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode("")
                    .intern(),
                    adUnitId, moPubErrorCode);
            if (listener != null) {
                listener.onRewardedVideoLoadFailure(adUnitId, moPubErrorCode);
            }
        }

        @Override
        public void onRewardedVideoStarted(@NonNull String adUnitId) {
            // A start of playback is reported before the app listener sees it.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode("")
                    .intern(),
                    adUnitId);
            if (listener != null) {
                listener.onRewardedVideoStarted(adUnitId);
            }
        }

        @Override
        public void onRewardedVideoPlaybackError(@NonNull String adUnitId,
                                                 @NonNull MoPubErrorCode moPubErrorCode) {
            // Playback errors are reported with the error code, separately from load failures.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode("")
                    .intern(),
                    adUnitId, moPubErrorCode);
            if (listener != null) {
                listener.onRewardedVideoPlaybackError(adUnitId, moPubErrorCode);
            }
        }

        @Override
        public void onRewardedVideoClosed(@NonNull String adUnitId) {
            // A close reports the ad unit id and then forwards the call.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode("")
                    .intern(),
                    adUnitId);
            if (listener != null) {
                listener.onRewardedVideoClosed(adUnitId);
            }
        }

        @Override
        public void onRewardedVideoCompleted(
                @NonNull Set<String> adUnitIds,
                @NonNull MoPubReward reward)
        {
            // Completion passes the whole set of ad unit ids and the reward object to sendMessage
            // as they were received.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode("")
                    .intern(),
                    adUnitIds, reward);
            if (listener != null) {
                listener.onRewardedVideoCompleted(adUnitIds, reward);
            }
        }

        @Override
        public void onRewardedVideoClicked(String adUnitIds) {
            // A click reports the string argument unchanged and then forwards it.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode("")
                    .intern(),
                    adUnitIds);
            if (listener != null) {
                listener.onRewardedVideoClicked(adUnitIds);
            }
        }

        @Override
        public final Object getValue() {
            // Returns the wrapped rewarded listener for the agent.
            return listener;
        }

        // Decodes an obfuscated string; the first four chars seed the rest.
        private static String decode(String encoded) {
            // CharCipher.decode first turns the whole input into a working array using this
            // class's key.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] decoded = CharCipher.decode(key, chars);
            // Starting at index 4, each char is mixed with one of the first four chars and with (i
            // - 4) * key, cut to 16 bits. At i = 4 the product is 0, so only decoded[0] applies;
            // at i = 5 decoded[1] and key are used.
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * key);
            }
            // The four seed chars are dropped, so a 10-char input yields 6 chars. An input shorter
            // than 4 chars gives a negative count and the String constructor throws.
            return new String(decoded, 4, decoded.length - 4);
        }

        private MoPubRewardedVideoListener listener;
        private AdContext adContext;
    }

    /**
     * Wraps a banner listener. Each of the five banner callbacks is reported with its arguments,
     * then forwarded.
     */
    class BannerForwarder implements MoPubView.BannerAdListener, ValueProvider {
        private static short[] shortTable;
        private static int lengthBias = 36;
        private static byte[] byteTable = {};
        private static int indexBias = -1906775285;
        private static int charBias = 97063404;

        BannerForwarder(MoPubView.BannerAdListener listener, AdContext adContext) {
            this.listener = listener;
            this.adContext = adContext;
        }

        @Override
        public void onBannerLoaded(MoPubView banner) {
            // The fourth argument plus lengthBias gives the length: -5 + 36 = 31 chars. The third
            // argument plus indexBias gives the table start: 1906775285 - 1906775285 = 0.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode((byte) -125, (short) 0, 1906775285, -5, -97063338).intern(),
                    banner);
            if (listener != null) {
                listener.onBannerLoaded(banner);
            }
        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            // Same length of 31; the start becomes 1906775315 - 1906775285 = 30, the slot just
            // after the slice used by onBannerLoaded.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode((byte) -119, (short) 0, 1906775315, -5, -97063338).intern(),
                    banner, errorCode);
            if (listener != null) {
                listener.onBannerFailed(banner, errorCode);
            }
        }

        @Override
        public void onBannerClicked(MoPubView banner) {
            // Length 36 - 4 = 32, starting at 60, directly after the 31 slots that end at 59 for
            // onBannerFailed.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode((byte) 43, (short) 0, 1906775345, -4, -97063338).intern(),
                    banner);
            if (listener != null) {
                listener.onBannerClicked(banner);
            }
        }

        @Override
        public void onBannerExpanded(MoPubView banner) {
            // Length 36 - 3 = 33, starting at 91, directly after the clicked slice.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode((byte) 68, (short) 0, 1906775376, -3, -97063338).intern(),
                    banner);
            if (listener != null) {
                listener.onBannerExpanded(banner);
            }
        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {
            // Length 36 - 2 = 34, starting at 123. Each start sits right after the previous slice
            // because a length-n string reads n - 1 table entries.
            MoPubBridge.this.sendMessage(this, adContext,
                    decode((byte) 70, (short) 0, 1906775408, -2, -97063338).intern(),
                    banner);
            if (listener != null) {
                listener.onBannerCollapsed(banner);
            }
        }

        @Override
        public final Object getValue() {
            // Returns the app's banner listener, which may be null.
            return listener;
        }

        // Decodes an obfuscated string by walking the table backwards from a start index.
        private static String decode(byte mask, short shift, int start, int lengthOffset, int firstChar) {
            StringBuilder builder = new StringBuilder();
            // A computed length of exactly -1 means the length is read from the table itself, at
            // the start index.
            int length = lengthOffset + lengthBias;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    // When the length is read from the table, that entry is consumed, which is why
                    // the index below adds 1 in that case.
                    length = (byte) (byteTable[indexBias + start] + lengthBias);
                } else {
                    length = (short) (shortTable[indexBias + start] + lengthBias);
                }
            }
            // A zero or negative length returns an empty string without touching the tables.
            if (length > 0) {
                // The walk begins at the far end of the slice and moves down. For onBannerLoaded:
                // 0 + 31 - 2 + 0 = 29, reading indexes 29 down to 0 for chars 1 through 30.
                int index = start + length - 2 + indexBias + (lengthFromTable ? 1 : 0);
                // The first char comes only from the arguments; every later char adds a table
                // delta to the previous one.
                char current = (char) (firstChar + charBias);
                builder.append(current);
                for (int i = 1; i < length; i++) {
                    if (byteTable != null) {
                        // Each step adds the table entry plus shift, XORed with mask, to the
                        // running char, so an error in one entry carries into every later char.
                        current += (byte) (byteTable[index] + shift) ^ mask;
                    } else {
                        current += (short) (shortTable[index] + shift) ^ mask;
                    }
                    // Decrementing after each read is what makes the walk run backwards through
                    // the slice.
                    index--;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        private MoPubView.BannerAdListener listener;
        private AdContext adContext;
    }

    /**
     * Wraps a native ad's event listener. Impressions and clicks are reported with no payload and
     * then forwarded.
     */
    class NativeEventForwarder implements BaseNativeAd.NativeEventListener, ValueProvider {
        private static char[] encoded = {};

        NativeEventForwarder(BaseNativeAd.NativeEventListener listener, AdContext adContext) {
            this.listener = listener;
            this.adContext = adContext;
        }

        @Override
        public void onAdImpressed() {
            // The callback carries no arguments, so only the event name is sent.
            MoPubBridge.this.sendMessage(this, adContext, decode("",
                    new int[]{}, false).intern());
            if (listener != null) {
                listener.onAdImpressed();
            }
        }

        @Override
        public void onAdClicked() {
            // Same as the impression case, except that true asks decode to reverse the chars.
            MoPubBridge.this.sendMessage(this, adContext, decode("",
                    new int[]{}, true).intern());
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public final Object getValue() {
            // Returns the wrapped native listener.
            return listener;
        }

        // Decodes an obfuscated string: bit-expands, rotates, optionally reverses and shifts the chars.
        private static String decode(String bitFlags, int[] params, boolean reverse) {
            byte[] bits;
            try {
                // The named-charset overload of getBytes throws a checked exception, hence the
                // catch that rethrows it unchecked.
                bits = bitFlags != null ? bitFlags.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            // params must hold at least four entries, in this order: start, length, shift and
            // rotation.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            // Copies the slice first, so the steps below never modify the shared encoded table.
            System.arraycopy(encoded, start, chars, 0, length);
            if (bits != null) {
                char[] expanded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    // Only a byte equal to 1 adds the extra one; any other value counts as 0. The
                    // bits array must be at least length long.
                    if (bits[i] == 1) {
                        // Each char is doubled, plus its bit, minus the previous output char. For
                        // example, chars [3, 5] with bits [1, 0] give 6 + 1 - 0 = 7, then 10 - 7 =
                        // 3.
                        expanded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        expanded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = expanded[i];
                }
                chars = expanded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Left rotation by rotation places: [a, b, c, d, e] rotated by 2 becomes [c, d, e,
                // a, b]. A rotation larger than length makes tail negative and arraycopy throws.
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            // Reversal runs after rotation, so the two steps cannot be swapped without changing
            // the output.
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    // Subtracts the same amount from every char; the check above skips this step
                    // when shift is zero or negative.
                    chars[i] -= params[2];
                }
            }
            return new String(chars);
        }

        private BaseNativeAd.NativeEventListener listener;
        private AdContext adContext;
    }
}
