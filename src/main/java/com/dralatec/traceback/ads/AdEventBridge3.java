/*
 * Wraps ad listener callbacks so that each event is first reported to the enclosing bridge and
 * then passed on to the listener being wrapped. Each nested forwarder holds a reference to its
 * enclosing AdEventBridge3, a delegate listener and an AdContext. Every callback builds an event
 * name from a static table and calls the owner's sendMessage with itself, the context, that name
 * and the callback's arguments. Only after that does it invoke the delegate, and only if one is
 * set. Both forwarders expose their delegate through ValueProvider.getValue, and their static
 * counters are shared by all instances, with the parity of each step choosing which of two
 * branches runs.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.DomainMTGCommonActivity;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.entity.InteractiveAdsCamPaignTag;
import com.mintegral.msdk.base.fragment.BaseFragment;
import com.mintegral.msdk.base.webview.BrowserView;
import com.mintegral.msdk.base.webview.WebViewFragment;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.click.CommonJumpLoader;
import com.mintegral.msdk.interactiveads.activity.InteractiveShowActivity;
import com.mintegral.msdk.interactiveads.activity.InteractiveWebView;
import com.mintegral.msdk.interactiveads.jscommon.Interactive;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interactiveads.out.MTGInteractiveHandler;
import com.mintegral.msdk.interstitial.jscommon.interstitial;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbanner.view.MTGBannerWebView;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.mtgjscommon.base.BaseWebView;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.IDownloadListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.LoadingActivity;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.AbstractJSActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import com.mintegral.msdk.widget.MTGImageView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Mintegral bridge with its listener wrappers; it resolves class names in loadClassByName. Every name
 * and every class is hard-coded in that method rather than held in a field, so supporting another
 * class means adding a case to both switches with a matching index.
 * Wraps Mintegral ad listeners, reporting each callback before forwarding it to the original listener.
 */
public final class AdEventBridge3 extends BridgeBase {

    /**
     * Counter written by the branches that read instanceCount, for example the -1458291270 and
     * 1541095059 cases, and read by the branches that write instanceCount. It starts at 0, as
     * every unassigned static int does. After any write it holds a value from 0 to 127, because
     * each write is a sum taken modulo 128.
     */
    static int seedCounter;

    /**
     * Companion counter starting at 1. Branches that read seedCounter store their sum modulo 128
     * here, and branches that read this field store into seedCounter, so each counter's value
     * after a call depends on the earlier lookups. Every constant added in these branches is odd,
     * so a branch's sum is odd exactly when the counter it reads is even. The largest possible
     * sum, 127 plus 113, is 240, so int overflow cannot occur.
     */
    static int instanceCount = 1;
	private static char[] charTable;
	private static long charKey;

	static {
		try {
			char[] chars = new char[3298];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 3298);
			charTable = chars;
			charKey = 7132680003865786796L;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AdEventBridge3(String str, IAgent iAgent) {
		super(str, iAgent);
	}

	@Override
	public final String getDefaultSessionId() {
		int i4 = instanceCount + 51;
		seedCounter = i4 % 128;
		String sessionId;
		if (i4 % 2 == 0) {
			sessionId = getSessionId();
			// always throws a NullPointerException
			((AdEventBridge3) null).superHashCode();
		} else {
			sessionId = getSessionId();
		}
		if (sessionId != null) {
			String str = sessionId.split(decodeString('\ucf29', 0, 1).intern())[1];
			i4 = instanceCount + 1;
			seedCounter = i4 % 128;
			if (i4 % 2 != 0) {
				// always throws a NullPointerException
				int length = ((Object[]) null).length;
			}
			return str;
		}
		i4 = instanceCount + 115;
		seedCounter = i4 % 128;
		if (i4 % 2 != 0) {
			// always throws a NullPointerException
			((AdEventBridge3) null).superHashCode();
		}
		return null;
	}

	@Override
	public final String getSessionId() {
		int i3 = instanceCount + 93;
		seedCounter = i3 % 128;
		String firstString = getAgent().getFirstString(MTGConfiguration.class, decodeString('\u5e8e', 1, 18).intern());
		i3 = instanceCount + 73;
		seedCounter = i3 % 128;
		if (i3 % 2 != 0) {
			// always throws a NullPointerException
			int length = ((Object[]) null).length;
		}
		return firstString;
	}


    /*
     * Maps a class-name string to a Class object for Mintegral ad SDK types and for handler and
     * forwarder types in this package, and returns null for any name it does not recognise. The lookup
     * runs in two stages inside loadClassByName. First, a switch on the string's hash code, confirmed
     * by an equals check, picks an integer index. Second, a switch turns that index into a class
     * literal. Two static counters are advanced by some first-stage branches, and in several of those
     * branches the chosen index depends on a counter's parity, so the answer for those names depends
     * on which lookups ran earlier.
     */
    // Resolves a class name to the matching Mintegral SDK or listener class; null when unknown.
    @Override
    final Class loadClassByName(String className) {
        // Index chosen by the first switch. It stays -1 whenever no case matches, and because the
        // second switch has no case -1, it falls to default and returns null. Any other value not
        // listed in the second switch behaves the same way.
        int idx = -1;
        // Holds a counter plus a per-case constant. It is assigned only in the branches that
        // update a counter, and in some of those its parity decides which index is chosen.
        int next;
        // String.hashCode is defined by the Java platform as a function of the characters alone,
        // so these constant case labels stay valid across runs and devices. A null className
        // throws NullPointerException here, before any comparison is made. A matching hash alone
        // is not proof of a match, since different strings can share a hash, which is why every
        // case also calls equals before assigning an index.
        switch (className.hashCode()) {
            case -2128525576:
                // equals compares the full, case-sensitive character content of className with the
                // string that decodeString returns for these three arguments, so only an exact
                // match sets the index. intern only affects which String instance is compared, not
                // the outcome. If the content differs despite the equal hash, idx stays -1 and the
                // method returns null.
                if (className.equals(decodeString('\0', 915, 11).intern())) {
                    idx = 43;
                }
                // Every case breaks whether or not the name matched, so a hash collision with a
                // different name never falls into a neighbouring case and simply leaves idx at -1.
                break;
            case -2127096804:
                if (className.equals(decodeString('\u49ad', 621, 39).intern())) {
                    idx = 29;
                }
                break;
            case -2107186802:
                if (className.equals(decodeString('\u5519', 696, 16).intern())) {
                    idx = 32;
                }
                break;
            case -2088438133:
                if (className.equals(decodeString('\uc605', 2012, 58).intern())) {
                    idx = 87;
                }
                break;
            case -2083223016:
                if (className.equals(decodeString('\0', 533, 30).intern())) {
                    idx = 25;
                }
                break;
            case -2081941168:
                if (className.equals(decodeString('\uf54e', 2459, 24).intern())) {
                    idx = 100;
                }
                break;
            case -2030516682:
                if (className.equals(decodeString('\0', 1867, 53).intern())) {
                    idx = 83;
                }
                break;
            case -1980005015:
                if (className.equals(decodeString('\0', 1074, 15).intern())) {
                    idx = 51;
                }
                break;
            case -1978654101:
                if (className.equals(decodeString('\0', 1128, 38).intern())) {
                    idx = 55;
                }
                break;
            case -1969670564:
                if (className.equals(decodeString('\0', 2323, 53).intern())) {
                    idx = 95;
                }
                break;
            case -1940754118:
                if (className.equals(decodeString('\0', 112, 18).intern())) {
                    idx = 5;
                }
                break;
            case -1919192581:
                if (className.equals(decodeString('\0', 284, 23).intern())) {
                    idx = 15;
                }
                break;
            case -1876403509:
                if (className.equals(decodeString('\0', 805, 16).intern())) {
                    idx = 38;
                }
                break;
            case -1874906197:
                if (className.equals(decodeString('\u5eec', 1682, 24).intern())) {
                    idx = 78;
                }
                break;
            case -1812546352:
                if (className.equals(decodeString('\ua511', 1788, 58).intern())) {
                    idx = 81;
                }
                break;
            case -1766796574:
                if (className.equals(decodeString('\0', 674, 22).intern())) {
                    idx = 31;
                }
                break;
            case -1702626105:
                if (className.equals(decodeString('\0', 1614, 18).intern())) {
                    idx = 76;
                }
                break;
            case -1674303146:
                if (className.equals(decodeString('\ua46c', 19, 16).intern())) {
                    idx = 0;
                }
                break;
            case -1656370481:
                if (className.equals(decodeString('\u5c7e', 1478, 15).intern())) {
                    idx = 72;
                }
                break;
            case -1537112313:
                if (className.equals(decodeString('\uc79c', 2729, 21).intern())) {
                    idx = 111;
                }
                break;
            case -1522474666:
                if (className.equals(decodeString('\uf0e7', 2809, 23).intern())) {
                    idx = 113;
                }
                break;
            case -1519949615:
                if (className.equals(decodeString('\0', 2619, 18).intern())) {
                    idx = 107;
                }
                break;
            case -1507367077:
                if (className.equals(decodeString('\u6c21', 563, 24).intern())) {
                    idx = 26;
                }
                break;
            case -1458291270:
                if (className.equals(decodeString('\u0855', 164, 17).intern())) {
                    // Reads instanceCount, stores the sum modulo 128 into seedCounter, then picks
                    // the index by parity: an odd sum gives 69 (BidResponsed) and an even sum
                    // gives 8 (MTGCommonActivity). On a first call, with instanceCount still 1,
                    // next is 28 and seedCounter becomes 28. The even branch then returns
                    // MTGCommonActivity. After other lookups have changed instanceCount to an even
                    // value, the same name resolves to BidResponsed instead.
                    next = instanceCount + 27;
                    seedCounter = next % 128;
                    if (next % 2 != 0) {
                        idx = 69;
                    } else {
                        idx = 8;
                    }
                }
                break;
            case -1386216024:
                if (className.equals(decodeString('\u543f', 464, 21).intern())) {
                    idx = 22;
                }
                break;
            case -1331404914:
                if (className.equals(decodeString('\uaa98', 2437, 22).intern())) {
                    idx = 99;
                }
                break;
            case -1325137233:
                if (className.equals(decodeString('\u72d1', 153, 11).intern())) {
                    idx = 7;
                }
                break;
            case -1298418334:
                if (className.equals(decodeString('\ue1cc', 587, 22).intern())) {
                    idx = 27;
                }
                break;
            case -1265212384:
                if (className.equals(decodeString('\uab38', 2661, 17).intern())) {
                    idx = 109;
                }
                break;
            case -1077685820:
                if (className.equals(decodeString('\0', 1226, 19).intern())) {
                    idx = 60;
                }
                break;
            case -1061727315:
                if (className.equals(decodeString('\0', 376, 16).intern())) {
                    idx = 19;
                }
                break;
            case -1058625022:
                if (className.equals(decodeString('\u53c4', 2637, 24).intern())) {
                    idx = 108;
                }
                break;
            case -931831919:
                if (className.equals(decodeString('\u60a7', 327, 13).intern())) {
                    // Index 17 is also the even outcome of the 989671232 case, and index 18 shares
                    // its return value, so several names resolve to MTGBannerView.
                    idx = 17;
                }
                break;
            case -920590771:
                if (className.equals(decodeString('\u37c1', 2070, 22).intern())) {
                    // Updates seedCounter as a side effect, giving 1 plus 5, which is 6, on a
                    // first call. The index is fixed at 88 whatever the parity, so this name
                    // always yields MintegralContainerView.
                    next = instanceCount + 5;
                    seedCounter = next % 128;
                    idx = 88;
                }
                break;
            case -894298414:
                if (className.equals(decodeString('\u3406', 2222, 24).intern())) {
                    idx = 92;
                }
                break;
            case -837791748:
                if (className.equals(decodeString('\0', 2555, 18).intern())) {
                    // Reads seedCounter and writes instanceCount. An even sum selects 48
                    // (BaseFragment) and an odd sum selects 104 (NativeAdHandler). Starting from
                    // seedCounter 0, next is 29 and instanceCount becomes 29, so the odd branch
                    // returns NativeAdHandler. If the -1458291270 case has set seedCounter to 28
                    // first, the sum is 57, which is still odd and gives the same class.
                    next = seedCounter + 29;
                    instanceCount = next % 128;
                    if (next % 2 == 0) {
                        idx = 48;
                    } else {
                        idx = 104;
                    }
                }
                break;
            case -811615267:
                if (className.equals(decodeString('\udd84', 2092, 54).intern())) {
                    idx = 89;
                }
                break;
            case -782993726:
                if (className.equals(decodeString('\ucdb8', 1296, 11).intern())) {
                    idx = 64;
                }
                break;
            case -667901878:
                if (className.equals(decodeString('\ucd5a', 2146, 22).intern())) {
                    idx = 90;
                }
                break;
            case -558926374:
                if (className.equals(decodeString('\0', 2168, 54).intern())) {
                    idx = 91;
                }
                break;
            case -464794090:
                if (className.equals(decodeString('\u0115', 712, 23).intern())) {
                    idx = 33;
                }
                break;
            case -461263347:
                if (className.equals(decodeString('\0', 834, 45).intern())) {
                    idx = 40;
                }
                break;
            case -396369642:
                if (className.equals(decodeString('\0', 2832, 51).intern())) {
                    idx = 114;
                }
                break;
            case -309169646:
                if (className.equals(decodeString('\0', 2510, 21).intern())) {
                    idx = 102;
                }
                break;
            case -249445036:
                if (className.equals(decodeString('\u5d5b', 821, 13).intern())) {
                    idx = 39;
                }
                break;
            case -228661957:
                if (className.equals(decodeString('\u2550', 1706, 56).intern())) {
                    idx = 79;
                }
                break;
            case -201859056:
                if (className.equals(decodeString('\0', 1398, 10).intern())) {
                    // Index 68 (BidManager) is also produced by the even branch of the 200121614
                    // case, so two names can lead to this class.
                    idx = 68;
                }
                break;
            case -156796625:
                if (className.equals(decodeString('\0', 1920, 17).intern())) {
                    idx = 84;
                }
                break;
            case -140242185:
                if (className.equals(decodeString('\0', 1307, 18).intern())) {
                    idx = 65;
                }
                break;
            case -126256187:
                if (className.equals(decodeString('\u98b4', 1279, 17).intern())) {
                    idx = 63;
                }
                break;
            case -121577375:
                if (className.equals(decodeString('\0', 1166, 12).intern())) {
                    // Writes instanceCount as seedCounter plus 113, but always selects 56,
                    // MIntegralSDK. With seedCounter at 0 this sets instanceCount to 113. That odd
                    // value makes the next instanceCount-reading branch form an even sum, for
                    // example 140 in the -1458291270 case, which selects MTGCommonActivity there.
                    next = seedCounter + 113;
                    instanceCount = next % 128;
                    idx = 56;
                }
                break;
            case -75274960:
                if (className.equals(decodeString('\0', 201, 8).intern())) {
                    idx = 10;
                }
                break;
            case -33766813:
                if (className.equals(decodeString('\0', 240, 25).intern())) {
                    idx = 13;
                }
                break;
            case 106461468:
                if (className.equals(decodeString('\0', 983, 25).intern())) {
                    idx = 47;
                }
                break;
            case 148631506:
                if (className.equals(decodeString('\u48e6', 181, 20).intern())) {
                    idx = 9;
                }
                break;
            case 154057692:
                if (className.equals(decodeString('\0', 1178, 17).intern())) {
                    idx = 57;
                }
                break;
            case 200121614:
                if (className.equals(decodeString('\u3d01', 130, 23).intern())) {
                    // An even sum selects 68 (BidManager) and an odd sum selects 6
                    // (InteractiveShowActivity). With seedCounter at 0, next is 71 and
                    // instanceCount becomes 71, so the result is InteractiveShowActivity.
                    next = seedCounter + 71;
                    instanceCount = next % 128;
                    if (next % 2 == 0) {
                        idx = 68;
                    } else {
                        idx = 6;
                    }
                }
                break;
            case 329817920:
                if (className.equals(decodeString('\ua449', 265, 19).intern())) {
                    idx = 14;
                }
                break;
            case 336960212:
                if (className.equals(decodeString('\0', 971, 12).intern())) {
                    // Index 46 (CampaignUnit) is also the even outcome of the 1357502028 case.
                    idx = 46;
                }
                break;
            case 388542383:
                if (className.equals(decodeString('\uc6e7', 926, 8).intern())) {
                    idx = 44;
                }
                break;
            case 522506349:
                if (className.equals(decodeString('\u5524', 76, 20).intern())) {
                    idx = 3;
                }
                break;
            case 604727084:
                if (className.equals(decodeString('\u9ffd', 1386, 12).intern())) {
                    idx = 67;
                }
                break;
            case 675209731:
                if (className.equals(decodeString('\uc4db', 209, 10).intern())) {
                    // An even sum selects 58 (RoverCampaignUnit) and an odd sum selects 11
                    // (CampaignEx). With seedCounter at 0, next is 93, so the lookup returns
                    // CampaignEx and leaves instanceCount at 93.
                    next = seedCounter + 93;
                    instanceCount = next % 128;
                    if (next % 2 == 0) {
                        idx = 58;
                    } else {
                        idx = 11;
                    }
                }
                break;
            case 713779451:
                if (className.equals(decodeString('\0', 1986, 26).intern())) {
                    idx = 86;
                }
                break;
            case 745946635:
                if (className.equals(decodeString('\u8a6f', 660, 14).intern())) {
                    idx = 30;
                }
                break;
            case 751945826:
                if (className.equals(decodeString('\0', 2246, 56).intern())) {
                    idx = 93;
                }
                break;
            case 787683072:
                if (className.equals(decodeString('\0', 1116, 12).intern())) {
                    idx = 54;
                }
                break;
            case 824636291:
                if (className.equals(decodeString('\u91a9', 219, 21).intern())) {
                    idx = 12;
                }
                break;
            case 830238336:
                if (className.equals(decodeString('\0', 1212, 14).intern())) {
                    idx = 59;
                }
                break;
            case 849576491:
                if (className.equals(decodeString('\0', 765, 19).intern())) {
                    idx = 36;
                }
                break;
            case 879499863:
                if (className.equals(decodeString('\uf9d4', 1632, 50).intern())) {
                    idx = 77;
                }
                break;
            case 888727913:
                if (className.equals(decodeString('\0', 35, 19).intern())) {
                    idx = 1;
                }
                break;
            case 892841421:
                if (className.equals(decodeString('\0', 1020, 11).intern())) {
                    idx = 49;
                }
                break;
            case 897829864:
                if (className.equals(decodeString('\u60a6', 1420, 11).intern())) {
                    idx = 70;
                }
                break;
            case 923005467:
                if (className.equals(decodeString('\u3abf', 54, 22).intern())) {
                    idx = 2;
                }
                break;
            case 937908693:
                if (className.equals(decodeString('\u2043', 2414, 23).intern())) {
                    idx = 98;
                }
                break;
            case 959888309:
                if (className.equals(decodeString('\u2253', 1325, 61).intern())) {
                    idx = 66;
                }
                break;
            case 963675317:
                if (className.equals(decodeString('\u58ad', 392, 50).intern())) {
                    idx = 20;
                }
                break;
            case 985183301:
                if (className.equals(decodeString('\u3b25', 2678, 51).intern())) {
                    idx = 110;
                }
                break;
            case 989671232:
                if (className.equals(decodeString('\0', 1762, 26).intern())) {
                    // An even sum selects 17 (MTGBannerView) and an odd sum selects 80
                    // (MintegralNativeEndCardView). From seedCounter 0 the sum is 19, so the first
                    // such lookup returns MintegralNativeEndCardView and sets instanceCount to 19.
                    next = seedCounter + 19;
                    instanceCount = next % 128;
                    if (next % 2 == 0) {
                        idx = 17;
                    } else {
                        idx = 80;
                    }
                }
                break;
            case 1014009286:
                if (className.equals(decodeString('\0', 1846, 21).intern())) {
                    idx = 82;
                }
                break;
            case 1015801832:
                if (className.equals(decodeString('\u28d5', 2573, 25).intern())) {
                    idx = 105;
                }
                break;
            case 1027072306:
                if (className.equals(decodeString('\0', 340, 36).intern())) {
                    idx = 18;
                }
                break;
            case 1074855404:
                if (className.equals(decodeString('\u4523', 2302, 21).intern())) {
                    idx = 94;
                }
                break;
            case 1079743836:
                if (className.equals(decodeString('\0', 2376, 22).intern())) {
                    idx = 96;
                }
                break;
            case 1090486275:
                if (className.equals(decodeString('\0', 1562, 52).intern())) {
                    idx = 75;
                }
                break;
            case 1138147458:
                if (className.equals(decodeString('\0', 1245, 19).intern())) {
                    idx = 61;
                }
                break;
            case 1139753057:
                if (className.equals(decodeString('\u34cc', 1008, 12).intern())) {
                    // Index 48 (BaseFragment) is also the even outcome of the -837791748 case.
                    idx = 48;
                }
                break;
            case 1163838042:
                if (className.equals(decodeString('\0', 609, 12).intern())) {
                    idx = 28;
                }
                break;
            case 1164173445:
                if (className.equals(decodeString('\0', 2750, 59).intern())) {
                    idx = 112;
                }
                break;
            case 1184739253:
                if (className.equals(decodeString('\0', 2483, 27).intern())) {
                    idx = 101;
                }
                break;
            case 1194888483:
                if (className.equals(decodeString('\0', 735, 15).intern())) {
                    idx = 34;
                }
                break;
            case 1253985693:
                if (className.equals(decodeString('\u0334', 890, 25).intern())) {
                    idx = 42;
                }
                break;
            case 1297340448:
                if (className.equals(decodeString('\u5728', 307, 20).intern())) {
                    idx = 16;
                }
                break;
            case 1306792763:
                if (className.equals(decodeString('\0', 485, 27).intern())) {
                    idx = 23;
                }
                break;
            case 1331885131:
                if (className.equals(decodeString('\0', 1264, 15).intern())) {
                    idx = 62;
                }
                break;
            case 1355875652:
                if (className.equals(decodeString('\0', 1493, 55).intern())) {
                    idx = 73;
                }
                break;
            case 1357502028:
                if (className.equals(decodeString('\0', 1100, 16).intern())) {
                    // An even sum selects 46 (CampaignUnit) and an odd sum selects 53
                    // (CommonJumpLoader). From seedCounter 0 the sum is 9, which gives
                    // CommonJumpLoader and sets instanceCount to 9.
                    next = seedCounter + 9;
                    instanceCount = next % 128;
                    if (next % 2 == 0) {
                        idx = 46;
                    } else {
                        idx = 53;
                    }
                }
                break;
            case 1448823153:
                if (className.equals(decodeString('\0', 96, 16).intern())) {
                    idx = 4;
                }
                break;
            case 1491724830:
                if (className.equals(decodeString('\ub9e4', 934, 37).intern())) {
                    idx = 45;
                }
                break;
            case 1505622627:
                if (className.equals(decodeString('\u1684', 2398, 16).intern())) {
                    idx = 97;
                }
                break;
            case 1541095059:
                if (className.equals(decodeString('\u8f99', 784, 21).intern())) {
                    // Writes seedCounter as instanceCount plus 99, but always selects 37,
                    // BottomRefreshListView. With instanceCount at 1 this leaves seedCounter at
                    // 100. Because 100 is even and every seedCounter-reading branch adds an odd
                    // constant, each of those branches will then take its odd outcome.
                    next = instanceCount + 99;
                    seedCounter = next % 128;
                    idx = 37;
                }
                break;
            case 1607057168:
                if (className.equals(decodeString('\ucd45', 1089, 11).intern())) {
                    idx = 52;
                }
                break;
            case 1659288939:
                if (className.equals(decodeString('\u59e4', 879, 11).intern())) {
                    // Writes seedCounter as instanceCount plus 47, but always selects 41,
                    // WallService. From instanceCount 1 that stores 48.
                    next = instanceCount + 47;
                    seedCounter = next % 128;
                    idx = 41;
                }
                break;
            case 1704806948:
                if (className.equals(decodeString('\0', 1548, 14).intern())) {
                    idx = 74;
                }
                break;
            case 1744647888:
                if (className.equals(decodeString('\u8b13', 2531, 24).intern())) {
                    idx = 103;
                }
                break;
            case 1746536452:
                if (className.equals(decodeString('\0', 1431, 47).intern())) {
                    idx = 71;
                }
                break;
            case 1792690910:
                if (className.equals(decodeString('\u8c80', 442, 22).intern())) {
                    idx = 21;
                }
                break;
            case 1870619408:
                if (className.equals(decodeString('\u6881', 2598, 21).intern())) {
                    idx = 106;
                }
                break;
            case 1884374718:
                if (className.equals(decodeString('\u9445', 512, 21).intern())) {
                    idx = 24;
                }
                break;
            case 1991923194:
                if (className.equals(decodeString('\0', 1195, 17).intern())) {
                    // Index 58 (RoverCampaignUnit) is also the even outcome of the 675209731 case.
                    idx = 58;
                }
                break;
            case 2004707743:
                if (className.equals(decodeString('\0', 1937, 49).intern())) {
                    idx = 85;
                }
                break;
            case 2038381641:
                if (className.equals(decodeString('\0', 750, 15).intern())) {
                    idx = 35;
                }
                break;
            case 2095560678:
                if (className.equals(decodeString('\ue9dd', 1408, 12).intern())) {
                    // Index 69 (BidResponsed) is also the odd outcome of the -1458291270 case.
                    idx = 69;
                }
                break;
            case 2118015322:
                if (className.equals(decodeString('\uacd5', 1031, 43).intern())) {
                    idx = 50;
                }
                break;
            // A hash not listed above leaves idx at -1, so an unknown name costs one hash
            // computation and no string comparison before the null result.
            default:
                break;
        }
        // Second stage: each index maps to one class literal. Paired indices such as 17 and 18, or
        // 44 and 45, return the same class, so two distinct names can resolve to one type. This
        // pairing exists only here, so renumbering an index in the first switch means checking
        // both switches.
        switch (idx) {
            case 0:
                // Indices 0 through 97 return Mintegral SDK types imported above. Indices 98
                // through 107 return types named without an import, and indices 108 through 114
                // return fully qualified or extra-name entries.
                return MTGConfiguration.class;
            case 1:
                return MIntegralSDKFactory.class;
            case 2:
                return MTGRewardVideoActivity.class;
            case 3:
                return VideoWebViewActivity.class;
            case 4:
                return AbstractActivity.class;
            case 5:
                return AbstractJSActivity.class;
            case 6:
                return InteractiveShowActivity.class;
            case 7:
                return MTGActivity.class;
            case 8:
                return MTGCommonActivity.class;
            case 9:
                return MTGAuthorityActivity.class;
            case 10:
                return Campaign.class;
            case 11:
                return CampaignEx.class;
            case 12:
                return InterVideoOutListener.class;
            case 13:
                return InterstitialVideoListener.class;
            case 14:
                return RewardVideoListener.class;
            case 15:
                return MTGInterstitialActivity.class;
            case 16:
                return InterstitialListener.class;
            case 17:
            case 18:
                // Reached from index 17, 18, or the even branch of the 989671232 case, all
                // resolving to the same banner view type.
                return MTGBannerView.class;
            case 19:
            case 20:
                return MTGBannerWebView.class;
            case 21:
                return MTGInterstitialHandler.class;
            case 22:
                return MTGInteractiveHandler.class;
            case 23:
                return MTGInterstitialVideoHandler.class;
            case 24:
                return MTGRewardVideoHandler.class;
            case 25:
                return MTGBidInterstitialVideoHandler.class;
            case 26:
                return MTGBidRewardVideoHandler.class;
            case 27:
                return InteractiveAdsListener.class;
            case 28:
            case 29:
                return WallFragment.class;
            case 30:
                return NativeListener.class;
            case 31:
                // These two entries return types nested inside the imported NativeListener rather
                // than NativeListener itself, which index 30 returns.
                return NativeListener.NativeTrackingListener.class;
            case 32:
                return NativeListener.NativeAdListener.class;
            case 33:
                return AppWallTrackingListener.class;
            case 34:
                return TabListFragment.class;
            case 35:
                return ShuffleFragment.class;
            case 36:
                return MintegralAdActivity.class;
            case 37:
                return BottomRefreshListView.class;
            case 38:
                return TabPageIndicator.class;
            case 39:
            case 40:
                return WallViewPager.class;
            case 41:
                return WallService.class;
            case 42:
                return ImpressionCampaignExModel.class;
            case 43:
                return TabListView.class;
            case 44:
            case 45:
                return WallView.class;
            case 46:
                return CampaignUnit.class;
            case 47:
                return InteractiveAdsCamPaignTag.class;
            case 48:
                return BaseFragment.class;
            case 49:
            case 50:
                return BrowserView.class;
            case 51:
                return WebViewFragment.class;
            case 52:
                return AppReceiver.class;
            case 53:
                return CommonJumpLoader.class;
            case 54:
            case 55:
                return MTGImageView.class;
            case 56:
                return MIntegralSDK.class;
            case 57:
                return MIntegralConstans.class;
            case 58:
                return RoverCampaignUnit.class;
            case 59:
                return MtgWallHandler.class;
            case 60:
                return MTGOfferWallHandler.class;
            case 61:
                return MtgBidCommonHandler.class;
            case 62:
                return LoadingActivity.class;
            case 63:
                return IDownloadListener.class;
            case 64:
                return Interactive.class;
            case 65:
            case 66:
                return InteractiveWebView.class;
            case 67:
                // Returns the imported type named interstitial from the interstitial jscommon
                // package, not InterstitialListener, which index 16 returns.
                return interstitial.class;
            case 68:
                return BidManager.class;
            case 69:
                return BidResponsed.class;
            case 70:
            case 71:
                return BaseWebView.class;
            case 72:
            case 73:
                return WindVaneWebView.class;
            case 74:
            case 75:
                return MTGAlertDialog.class;
            case 76:
            case 77:
                return MintegralVideoView.class;
            case 78:
            case 79:
                return MintegralVastEndCardView.class;
            case 80:
            case 81:
                return MintegralNativeEndCardView.class;
            case 82:
            case 83:
                return MintegralClickCTAView.class;
            case 84:
            case 85:
                return MintegralBaseView.class;
            case 86:
            case 87:
                return MintegralClickMiniCardView.class;
            case 88:
            case 89:
                return MintegralContainerView.class;
            case 90:
            case 91:
                return MintegralH5EndCardView.class;
            case 92:
            case 93:
                return MintegralLandingPageView.class;
            case 94:
            case 95:
                return MintegralPlayableView.class;
            case 96:
                return OnMTGMediaViewListener.class;
            case 97:
                return BannerAdListener.class;
            case 98:
                // This type and those that follow up to index 106 are named without an import, so
                // they resolve to this class's own package, com.dralatec.traceback.ads.
                return InterVideoOutHandler.class;
            case 99:
                return InterstitialCallback.class;
            case 100:
                return InteractiveAdsHandler.class;
            case 101:
                return AdListenerForwarder.class;
            case 102:
                return RewardVideoForwarder.class;
            case 103:
                return NativeTrackingForwarder.class;
            case 104:
                return NativeAdHandler.class;
            case 105:
                return AppWallListenerProxy.class;
            case 106:
                return MediaViewHandler.class;
            case 107:
                // Qualified with AdEventBridge3 because BannerHandler is a type nested in this
                // class.
                return AdEventBridge3.BannerHandler.class;
            case 108:
                // Fully qualified because the simple names AbstractJSActivity, BaseWebView and
                // WindVaneWebView are already bound by imports to classes in other Mintegral
                // packages. These entries return the same-named classes from the signal packages
                // instead.
                return com.mintegral.msdk.video.signal.activity.AbstractJSActivity.class;
            case 109:
            case 110:
                return com.mintegral.msdk.mtgsignalcommon.base.BaseWebView.class;
            case 111:
            case 112:
                return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
            case 113:
            case 114:
                // Both index 113 and index 114 lead here, so two different names resolve to
                // DomainMTGCommonActivity.
                return DomainMTGCommonActivity.class;
            default:
                // Null is the result for an unmatched hash, for a hash collision that fails
                // equals, and for any index without a case, so a caller must check for null before
                // using the returned class.
                return null;
        }
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        return new HashMap<>();
    }

    // Hidden-string helper: signature only (the owner's rule); no algorithm, table or key.
    private static String decodeString(char key, int offset, int length) {
        throw new UnsupportedOperationException("hidden strings are not restored");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Mintegral listener wrappers that report each callback before forwarding it
    // Relays Mintegral video listener callbacks to wrapped delegates, reporting each one
    // through the bridge before it is forwarded.
    class BannerHandler implements BannerAdListener, ValueProvider {

        private static int stateA = 1;
        private static int decodeOffset = 138;
        private static int stateB;
        private AdEventBridge3 owner = AdEventBridge3.this;
        private BannerAdListener listener;
        private AdContext adRequest;
        
        BannerHandler(BannerAdListener listener, AdContext ct1){
            super();
            this.listener = listener;
            this.adRequest = ct1;
        }
        
        @Override
    	public void onLoadFailed(String message){
        	owner.sendMessage(this, adRequest, decodeString(13,29,"",235,false).intern(), message);
            if(listener!=null)listener.onLoadFailed(message);
		}

		@Override
		public void onLoadSuccessed() {
			owner.sendMessage(this, adRequest ,decodeString(25,32,"",237,false).intern());
    		if(listener!=null)listener.onLoadSuccessed();
		}

		@Override
		public void onLogImpression() {
			owner.sendMessage(this, adRequest ,decodeString(27,32,"",238,true).intern());
			if(listener == null) return;
			listener.onLogImpression();
		}

		@Override
		public void onClick() {
			owner.sendMessage(this, adRequest ,decodeString(21,24,"",236,false).intern());
    		if(listener!=null)listener.onClick();
		}

		@Override
		public void onLeaveApp() {
			owner.sendMessage(this, adRequest ,decodeString(26,27,"",236,false).intern());
    		if(listener!=null)listener.onLeaveApp();
		}

		@Override
		public void showFullScreen() {
			owner.sendMessage(this, adRequest ,decodeString(26,31,"",238,true).intern());
    		if(listener!=null) listener.showFullScreen();
		}

		@Override
		public void closeFullScreen() {
			owner.sendMessage(this, adRequest ,decodeString(31,32,"",237,true).intern());
    		if(listener!=null) listener.closeFullScreen();
		}

		@Override
		public void onCloseBanner() {
			owner.sendMessage(this, adRequest ,decodeString(3,30,"",236,true).intern());
    		if(listener!=null) listener.onCloseBanner();
		}
		
        @Override
        public final Object getValue(){return listener;}

		// Shifts each char by the given amount, rotates the buffer and optionally reverses it.
		private static String decodeString(int blkI, int blkJ, String key, int odd,
				boolean even) {
			char[] keyChars = (char[]) (key == null ? key : key.toCharArray());

			char[] string = new char[blkJ];

			for (int i = 0; i < blkJ; ++i) {
				string[i] = (char) (keyChars[i] + odd);
				string[i] -= decodeOffset;
			}
			if (blkI > 0) {
				char[] blk1 = new char[blkJ];
				System.arraycopy(string, 0, blk1, 0, blkJ);
				System.arraycopy(blk1, 0, string, blkJ - blkI, blkI);
				System.arraycopy(blk1, blkI, string, 0, blkJ - blkI);
			}

			char[] tmp;
			if (even) {
				tmp = new char[blkJ];
				for (int i = 0; i < blkJ; ++i) {
					tmp[i] = string[(blkJ - i) - 1];
				}
			} else {
				tmp = string;
			}

			return new String(tmp);
		}

		private int superHashCode() {
			return super.hashCode();
		}
        
    }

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
        private static char[] charTable = {};
        private AdEventBridge3 owner = AdEventBridge3.this;
        private NativeListener.NativeTrackingListener delegate;
        private AdContext context;

        NativeTrackingForwarder(NativeListener.NativeTrackingListener listener, AdContext context) {
            this.delegate = listener;
            this.context = context;
        }

        @Override public boolean onInterceptDefaultLoadingDialog() {
            owner.sendMessage(this, context, decode("",
                                                    new int[]{}, false).intern());
            if (!(delegate == null)) {
                int step = counterA + 67;
                counterB = step % 128;
                boolean intercepted;
                if (step % 2 != 0) {
                    intercepted = delegate.onInterceptDefaultLoadingDialog();
                } else {
                    intercepted = delegate.onInterceptDefaultLoadingDialog();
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
            if (!(delegate == null)) {
                delegate.onShowLoading(campaign);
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
            if (!(delegate == null)) {
                int next = counterB + 99;
                counterA = next % 128;
                if (next % 2 == 0) {
                    delegate.onDismissLoading(campaign);
                } else {
                    delegate.onDismissLoading(campaign);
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
                if (!(delegate == null)) {
                    delegate.onStartRedirection(campaign, s);
                }
            } else {
                String name = decode("",
                        new int[]{}, false).intern();
                Object[] args = new Object[3];
                args[0] = campaign;
                args[1] = s;
                owner.sendMessage(this, context, name, args);
                if (!(delegate == null)) {
                    delegate.onStartRedirection(campaign, s);
                }
            }
            int next = counterB + 93;
            counterA = next % 128;
            int nextParity = next % 2;
        }
        private static int guardState = 1;
        private static int guardCount;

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

    /*
     * Wraps an ad network's rewarded-video listener so that each callback is first reported to the
     * enclosing bridge through sendMessage, and then passed to the wrapped listener if one is set. The
     * event name for each report comes from a slice of a packed string table. Each callback also steps
     * a pair of static counters modulo 128, and the parity of the new value picks which of two
     * equivalent reporting or forwarding paths runs. The interstitial wrapper holds the same kind of
     * bridge, delegate and context fields. Wrappers share no state except their own class's static
     * counters and tables.
     */
    /**
     * Rewarded-video listener that reports each callback to the bridge before the wrapped delegate
     * sees it; as an inner class, each instance is bound to one AdEventBridge3.
     */
    class RewardVideoForwarder implements RewardVideoListener, ValueProvider {
        private static int flowState;
        private static int flowSeed = 1;
        private static char[] encodedStrings;
        private static long decodeKey;
        /**
         * Taken from the enclosing instance at construction, so every report goes to the bridge
         * that created this wrapper.
         */
        private AdEventBridge3 bridge = AdEventBridge3.this;
        /**
         * Listener that receives forwarded callbacks; when null, callbacks are only reported, not
         * forwarded.
         */
        private RewardVideoListener delegate;
        /**
         * Passed unchanged as the context argument of every sendMessage call.
         */
        private AdContext context;
        private static int guardCounter;
        private static int guardState = 1;

        static {
            char[] cs = new char[547];
            try {
                ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(cs, 0, 547);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            encodedStrings = cs;
            decodeKey = -7950081933170974L;
        }

        RewardVideoForwarder(RewardVideoListener delegate, AdContext ctx) {
            this.delegate = delegate;
            this.context = ctx;
        }


        @Override
        public void onVideoLoadSuccess(String s) {
            this.bridge.sendMessage(this, this.context, decode('\0', 0, 38).intern(), s);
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
            this.bridge.sendMessage(this, this.context, decode((char) 44837, 38, 53).intern(), s, s1);
            if (this.delegate != null) {
                guardState = (guardCounter + 53) % 128;
                this.delegate.onVideoLoadSuccess(s, s1);
            }
        }


        @Override
        public void onLoadSuccess(String unitId) {
            // With flowSeed at its initial 1, seed is 90, so flowState becomes 90 and parity is 0,
            // which picks the second branch; both branches report the unit id and differ only in
            // the table slice used for the event name.
            int seed = flowSeed + 89;
            flowState = seed % 128;
            int parity = seed % 2;
            int zero = 0;
            if (parity != 0) {
                bridge.sendMessage(this, context, decode('\ua789', 8, 99).intern(), unitId);
                // The 77/99 ternary is a plain null check: a null delegate returns right after the
                // report.
                if ((delegate == null ? 77 : 99) == 77) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context, decode('\ua789', 91, 33).intern(), unitId);
                if ((delegate != null ? 1 : zero) == 0) {
                    return;
                }
            }
            // Forwarded only after the bridge has been told, so the bridge sees the event even if
            // the delegate then throws.
            delegate.onLoadSuccess(unitId);
            // Counter step after forwarding; its parity is computed but not used.
            int nextSeed = flowSeed + 69;
            flowState = nextSeed % 128;
            int nextParity = nextSeed % 2;
        }

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            // Reads flowSeed and writes flowState, the same direction as the single-id overload.
            int seed = flowSeed + 93;
            flowState = seed % 128;
            int parity = seed % 2;
            // Both ids go as separate trailing arguments, in the order the delegate receives them.
            bridge.sendMessage(this, context, decode('\0', 124, 48).intern(), placementId, unitId);
            // Same as delegate != null; the counter step inside runs only when forwarding happens.
            if ((delegate != null ? 1 : 0) != 0) {
                int nextSeed = flowSeed + 75;
                flowState = nextSeed % 128;
                int nextParity = nextSeed % 2;
                delegate.onLoadSuccess(placementId, unitId);
            }
        }

        @Override
        public void onVideoLoadFail(String message) {
            // Unlike the callbacks above, this one reads flowState and writes flowSeed; the seed's
            // parity picks the reporting branch.
            int seed = flowState + 105;
            flowSeed = seed % 128;
            if (seed % 2 == 0) {
                AdEventBridge3 target = bridge;
                AdContext ctx = context;
                String event = decode('\uea13', 966, 50).intern();
                Object[] args = new Object[1];
                args[1] = message;
                target.sendMessage(this, ctx, event, args);
                if ((delegate != null ? 22 : 3) != 22) {
                    return;
                }
            } else {
                // Reports the failure message as the single argument, ahead of the null check.
                bridge.sendMessage(this, context, decode('\uea13', 172, 35).intern(), message);
                if (delegate == null) {
                    return;
                }
            }
            // Second counter step; its parity picks between two paths, both of which hand the
            // message to the delegate.
            int nextSeed = flowState + 29;
            flowSeed = nextSeed % 128;
            if ((nextSeed % 2 == 0 ? 18 : 73) != 18) {
                delegate.onVideoLoadFail(message);
            } else {
                delegate.onVideoLoadFail(message);
                try {
                    int trap = 82 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onAdShow() {
            // An even seed reports with one table slice and an odd seed with another; either way a
            // non-null delegate gets onAdShow after the report.
            int seed = flowState + 43;
            flowSeed = seed % 128;
            int parity = seed % 2;
            int zero = 0;
            if (parity == 0) {
                bridge.sendMessage(this, context, decode('\uaa32', 7107, 15).intern());
                if ((delegate != null ? 45 : 68) != 68) {
                    delegate.onAdShow();
                }
            } else {
                bridge.sendMessage(this, context, decode('\uaa32', 207, 28).intern());
                if ((delegate == null ? 1 : zero) == 0) {
                    delegate.onAdShow();
                }
            }
            // Advances flowSeed again after the show has been reported and forwarded.
            int nextSeed = flowState + 111;
            flowSeed = nextSeed % 128;
            if (nextSeed % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onAdClose(boolean completed, String rewardName, float rewardAmount) {
            // With flowSeed at 1, seed is 56 and flowState becomes 56; the parity is not used
            // here.
            int seed = flowSeed + 55;
            flowState = seed % 128;
            int parity = seed % 2;
            // The boolean and float are boxed so they pass through sendMessage's varargs, with the
            // reward name between them as in the delegate's parameter order.
            bridge.sendMessage(this, context, decode('\ufb9f', 235, 29).intern(), Boolean.valueOf(completed), rewardName, Float.valueOf(rewardAmount));
            // Only a non-null delegate gets the close; the two counter steps around the call run
            // only in that case.
            if ((delegate == null ? 0 : 1) != 0) {
                int nextSeed = flowState + 27;
                flowSeed = nextSeed % 128;
                int nextParity = nextSeed % 2;
                delegate.onAdClose(completed, rewardName, rewardAmount);
                int lastSeed = flowSeed + 33;
                flowState = lastSeed % 128;
                int lastParity = lastSeed % 2;
            }
        }

        @Override
        public void onShowFail(String message) {
            int seed = flowSeed + 101;
            flowState = seed % 128;
            int parity = seed % 2;
            bridge.sendMessage(this, context, decode('\0', 264, 30).intern(), message);
            // Reads as delegate != null.
            if ((delegate == null ? 1 : 0) != 1) {
                delegate.onShowFail(message);
                int nextSeed = flowSeed + 3;
                flowState = nextSeed % 128;
                int nextParity = nextSeed % 2;
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            // The seed's parity chooses one of two table slices for the click event name; each
            // branch returns early on a null delegate.
            int seed = flowSeed + 27;
            flowState = seed % 128;
            int parity = seed % 2;
            int one = 1;
            if (parity != 0) {
                bridge.sendMessage(this, context, decode('\0', 10445, 2).intern(), unitId);
                if ((delegate != null ? 0 : 1) == 1) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context, decode('\0', 294, 36).intern(), unitId);
                if ((delegate != null ? 30 : 60) == 60) {
                    return;
                }
            }
            // Second counter step picks between two paths, both of which forward the click to the
            // delegate.
            int nextSeed = flowState + 109;
            flowSeed = nextSeed % 128;
            if ((nextSeed % 2 != 0 ? 0 : one) != 0) {
                delegate.onVideoAdClicked(unitId);
                try {
                    ((RewardVideoForwarder) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                delegate.onVideoAdClicked(unitId);
            }
        }

        @Override
        public void onVideoAdClicked(String placementId, String unitId) {
            int seed = flowSeed + 43;
            flowState = seed % 128;
            int parity = seed % 2;
            // Reports both ids before the null check, so clicks are recorded even with no
            // delegate.
            bridge.sendMessage(this, context, decode('\u241b', 330, 51).intern(), placementId, unitId);
            if ((delegate != null ? 15 : 82) != 82) {
                int nextSeed = flowSeed + 43;
                flowState = nextSeed % 128;
                if ((nextSeed % 2 != 0 ? 37 : 21) != 37) {
                    delegate.onVideoAdClicked(placementId, unitId);
                } else {
                    delegate.onVideoAdClicked(placementId, unitId);
                    try {
                        ((RewardVideoForwarder) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
        }

        @Override
        public void onVideoComplete(String unitId) {
            int seed = flowSeed + 101;
            flowState = seed % 128;
            int parity = seed % 2;
            // Completion is reported first; the delegate, if set, is then called on one of two
            // parity-chosen paths.
            bridge.sendMessage(this, context, decode('\u3420', 381, 35).intern(), unitId);
            if ((delegate != null ? 10 : 99) != 99) {
                int nextSeed = flowState + 35;
                flowSeed = nextSeed % 128;
                if ((nextSeed % 2 == 0 ? 54 : 59) != 54) {
                    delegate.onVideoComplete(unitId);
                } else {
                    delegate.onVideoComplete(unitId);
                    try {
                        ((RewardVideoForwarder) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                int lastSeed = flowState + 65;
                flowSeed = lastSeed % 128;
                if (lastSeed % 2 == 0) {}
            }
        }

        @Override
        public void onVideoComplete(String placementId, String unitId) {
            // The seed's parity maps to 24 or 75; 75 (odd seed) takes the path that passes both
            // ids straight to sendMessage.
            int seed = flowState + 47;
            flowSeed = seed % 128;
            int branch = seed % 2 == 0 ? 24 : 75;
            int zero = 0;
            if (branch != 75) {
                AdEventBridge3 target = bridge;
                AdContext ctx = context;
                String event = decode('\0', 15293, 50).intern();
                Object[] args = new Object[4];
                args[0] = placementId;
                args[0] = unitId;
                target.sendMessage(this, ctx, event, args);
                if ((delegate != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                // Reports placement id then unit id, the same order they are forwarded in.
                bridge.sendMessage(this, context, decode('\0', 416, 50).intern(), placementId, unitId);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            }
            // Reached only with a non-null delegate, since both branches return earlier otherwise.
            delegate.onVideoComplete(placementId, unitId);
            int nextSeed = flowState + 3;
            flowSeed = nextSeed % 128;
            int nextParity = nextSeed % 2;
        }

        @Override
        public void onEndcardShow(String unitId) {
            // An odd seed maps to 66 and takes the second branch; an even seed takes the first,
            // which reports the unit id and forwards only to a non-null delegate.
            int seed = flowSeed + 93;
            flowState = seed % 128;
            int branch = seed % 2 != 0 ? 66 : 55;
            int one = 1;
            if (branch != 66) {
                bridge.sendMessage(this, context, decode('\0', 466, 33).intern(), unitId);
                if ((delegate != null ? 0 : one) == 0) {
                    delegate.onEndcardShow(unitId);
                }
            } else {
                AdEventBridge3 target = bridge;
                AdContext ctx = context;
                String event = decode('\0', 7963, 89).intern();
                Object[] args = new Object[0];
                args[1] = unitId;
                target.sendMessage(this, ctx, event, args);
                if (delegate != null) {
                    delegate.onEndcardShow(unitId);
                }
            }
            int nextSeed = flowSeed + 43;
            flowState = nextSeed % 128;
            if (nextSeed % 2 != 0) {
                try {
                    int trap = 70 / 0;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            int seed = flowState + 49;
            flowSeed = seed % 128;
            int parity = seed % 2;
            // The report comes before the null check, and the trailing counter step runs whether
            // or not forwarding happened.
            bridge.sendMessage(this, context, decode('\u10aa', 499, 48).intern(), placementId, unitId);
            if ((delegate == null ? 1 : 0) != 1) {
                int nextSeed = flowState + 103;
                flowSeed = nextSeed % 128;
                if ((nextSeed % 2 == 0 ? 15 : 25) != 15) {
                    delegate.onEndcardShow(placementId, unitId);
                } else {
                    delegate.onEndcardShow(placementId, unitId);
                    try {
                        ((RewardVideoForwarder) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int lastSeed = flowState + 35;
            flowSeed = lastSeed % 128;
            int lastParity = lastSeed % 2;
        }

        @Override
        public final Object getValue() {
            // Steps the counters twice and returns the wrapped listener, which is null when none
            // was set; callers get the delegate, not this wrapper.
            int seed = flowSeed + 119;
            flowState = seed % 128;
            int parity = seed % 2;
            RewardVideoListener delegate = this.delegate;
            int nextSeed = flowState + 9;
            flowSeed = nextSeed % 128;
            if ((nextSeed % 2 == 0 ? 50 : 41) != 41) {
                try {
                    int length = ((Object[]) null).length;
                    return delegate;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return delegate;
        }

        // Decodes a slice of the encoded string table using the class key and the given char.
        private static String decode(char xorKey, int offset, int length) {
            // Reads and writes this class's own counters, so each decode also advances the
            // sequence that the callbacks use.
            int seed = flowSeed + 95;
            flowState = seed % 128;
            char[] chars;
            int index;
            if ((seed % 2 != 0 ? 0 : 1) != 1) {
                chars = new char[length];
                index = 1;
            } else {
                chars = new char[length];
                index = 0;
            }
            // Fills chars up to length; a length of zero yields an empty string.
            for (; (index < length ? 1 : 0) == 1; index++) {
                // Char i is encodedStrings[offset + i] XORed with i * decodeKey and then with
                // xorKey, cut to 16 bits; at i = 0 the key product is zero, so that char depends
                // only on the table and xorKey. An offset + length past the table's end throws.
                chars[index] = (char) (int) (encodedStrings[offset + index] ^ index * decodeKey ^ xorKey);
            }
            // Callers intern the result, so repeated decodes of the same slice share one String
            // instance.
            String decoded = new String(chars);
            int nextSeed = flowState + 101;
            flowSeed = nextSeed % 128;
            int nextParity = nextSeed % 2;
            return decoded;
        }

        /**
         * Returns Object's hashCode for this wrapper, bypassing any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Stands in for an InterstitialVideoListener: every callback reports through owner first and
     * forwards to delegate only when it is not null, so events are still reported when nothing is
     * wrapped.
     *
     * Wraps a Mintegral interstitial video listener: each callback is reported
     * through the owning bridge first, then forwarded to the wrapped listener.
     */
    class AdListenerForwarder implements InterstitialVideoListener, ValueProvider {
        /**
         * An inner, non-static class, so this captures the bridge instance that created the
         * forwarder; every report goes through it.
         */
        private AdEventBridge3 owner = AdEventBridge3.this ;
        private InterstitialVideoListener delegate;
        private AdContext adUnit;


        /**
         * Static, so these counters are shared by every forwarder instance; each update takes a
         * sum modulo 128, keeping them in 0..127.
         */
        private static int counterA = 1;
        private static int counterB;

        private static char[] valueChars;
        private static long seedRaw;


        /** Decodes an obfuscated string from the static character table. */
        private static String decodeString(char delta, int startIndex, int length){
            // The output always has exactly length characters and the loop ends once pos reaches
            // length, so a length of zero yields an empty string.
            char[] result = new char[length];
            int pos = 0;
            // The ternary against 15 is just a test of pos < length.
            while ((pos < length ? 11 : 15) != 15) {
                int next = counterB + 73;
                // Example: with counterB at 0, next is 73, counterA becomes 73 and the parity is
                // odd, so the else branch below builds the character.
                counterA = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    result[pos] = (char) (int) ((valueChars[startIndex >> pos] ^ (pos ^ seedRaw)) % delta);
                    pos += 0;
                } else {
                    // Each character is the table entry at startIndex + pos, XORed with pos times
                    // seedRaw and then with delta; with a delta of zero the last XOR changes
                    // nothing.
                    result[pos] = (char) (int) (valueChars[startIndex + pos] ^ pos * seedRaw ^ delta);
                    pos++;
                }
                int after = counterB + 119;
                counterA = after % 128;
                int parity = after % 2;
            }
            return new String(result);
        }

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            int next = counterA + 39;
            counterB = next % 128;
            int parity = next % 2;
            // Interning makes equal event names share one canonical String; the two ids travel as
            // extra arguments after the name.
            owner.sendMessage(this, adUnit, decodeString('\0', 569, 52).intern(), placementId, unitId);
            // A null delegate means the event has already been reported but nothing is forwarded.
            if ((delegate == null ? 1 : 0) == 0) {
                int forward = counterA + 81;
                counterB = forward % 128;
                int forwardParity = forward % 2;
                delegate.onEndcardShow(placementId, unitId);
            }
        }

        @Override
        public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {

            // The primitives are boxed because the arguments travel as objects next to the event
            // name; the same unboxed values are then forwarded.
            owner.sendMessage(this, adUnit, decodeString('\ud6cf', 621, 47).intern(), Boolean.valueOf(isComplete),
                    Integer.valueOf(rewardAlertStatus));
            // Both parity branches below hand the delegate identical arguments, so the listener
            // sees the same values whichever path runs.
            if (delegate != null) {
                int next = counterA + 39;
                counterB = next % 128;
                if ((next % 2 != 0 ? 20 : 33) != 20) {
                    delegate.onAdCloseWithIVReward(isComplete, rewardAlertStatus);
                } else {
                    delegate.onAdCloseWithIVReward(isComplete, rewardAlertStatus);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }
            int next = counterA + 75;
            counterB = next % 128;
            if ((next % 2 != 0 ? 97 : 17) != 17) {
                try {
                    ((AdListenerForwarder) null).parentHashCode();
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }
        }

        @Override
        public final Object getValue() {
            int next = counterA + 43;
            counterB = next % 128;
            InterstitialVideoListener listener;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                listener = delegate;
                try {
                    int quotient = 11 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                listener = delegate;
            }
            return listener;
        }

        /**
         * Goes through super to get Object's identity-based hash for this forwarder.
         */
        private int parentHashCode() {
            return super.hashCode();
        }
        private static int flowState = 1;
        private static int flowCounter;

        static {
            char[] chars = new char[668];
            ByteBuffer.wrap(""
                    .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 668);
            valueChars = chars;
            seedRaw = 4537272238814345268L;
        }

        AdListenerForwarder(InterstitialVideoListener listener, AdContext context) {
            delegate = listener;
            adUnit = context;
        }

        @Override
        public void onLoadSuccess(String value) {
            int step = flowCounter + 119;
            flowState = step % 128;
            int parity = step % 2;
            int one = 1;
            int zero = 0;
            if (parity == 0) {
                AdEventBridge3 owner = this.owner;
                AdContext context = adUnit;
                String event = decodeString('\uda69', 1, 123).intern();
                Object[] args = new Object[0];
                args[0] = value;
                owner.sendMessage(this, context, event, args);
                if ((delegate != null ? 93 : zero) == 0) {
                    int next = flowState + 63;
                    flowCounter = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            } else {
                this.owner.sendMessage(this, adUnit, decodeString('\uda69', 0, 39).intern(), value);
                if ((delegate != null ? 0 : one) != 0) {
                    int next = flowState + 63;
                    flowCounter = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            }
            int next = flowCounter + 17;
            flowState = next % 128;
            int nextParity = next % 2;
            delegate.onLoadSuccess(value);
            int last = flowState + 63;
            flowCounter = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onLoadSuccess(String value, String extra) {
            owner.sendMessage(this, adUnit, decodeString('\0', 39, 52).intern(), value, extra);
            if ((delegate == null ? 1 : 0) == 0) {
                int step = flowState + 115;
                flowCounter = step % 128;
                int parity = step % 2;
                delegate.onLoadSuccess(value, extra);
            }
            int step = flowCounter + 73;
            flowState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onVideoLoadSuccess(String value) {
            AdEventBridge3 owner = this.owner;
            AdContext context = adUnit;
            String event = decodeString('\0', 91, 44).intern();
            int one = 1;
            owner.sendMessage(this, context, event, value);
            if ((delegate != null ? 1 : 0) != 0) {
                int step = flowState + 9;
                flowCounter = step % 128;
                int parity = step % 2;
                delegate.onVideoLoadSuccess(value);
            }
            int step = flowCounter + 113;
            flowState = step % 128;
            if ((step % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int trap = 18 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoLoadSuccess(String value, String extra) {
            int step = flowCounter + 101;
            flowState = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity == 0) {
                AdEventBridge3 owner = this.owner;
                AdContext context = adUnit;
                String event = decodeString('\0', 31830, 73).intern();
                Object[] args = new Object[5];
                args[1] = value;
                args[0] = extra;
                owner.sendMessage(this, context, event, args);
                if ((delegate != null ? 91 : 12) != 12) {
                    delegate.onVideoLoadSuccess(value, extra);
                }
            } else {
                this.owner.sendMessage(this, adUnit, decodeString('\0', 135, 57).intern(), value, extra);
                if ((delegate != null ? 73 : one) == 73) {
                    delegate.onVideoLoadSuccess(value, extra);
                }
            }
            int next = flowState + 7;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                try {
                    ((AdListenerForwarder) null).parentHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoLoadFail(String value) {
            int step = flowState + 63;
            flowCounter = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\0', 192, 41).intern(), value);
            if ((delegate != null ? 68 : 64) == 68) {
                delegate.onVideoLoadFail(value);
                int next = flowCounter + 125;
                flowState = next % 128;
                if (next % 2 == 0) {}
            }
        }

        @Override
        public void onAdShow() {
            int step = flowCounter + 79;
            flowState = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\u69f6', 233, 34).intern());
            int marker = delegate != null ? 54 : 37;
            int one = 1;
            if (marker != 37) {
                int next = flowState + 77;
                flowCounter = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 0) {
                    delegate.onAdShow();
                    try {
                        ((AdListenerForwarder) null).parentHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onAdShow();
                }
            }
            int last = flowState + 31;
            flowCounter = last % 128;
            if ((last % 2 == 0 ? 0 : one) != 0) {
                try {
                    int trap = 73 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdClose(boolean rewardIsValid) {
            int step = flowCounter + 19;
            flowState = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\0', 267, 35).intern(), Boolean.valueOf(rewardIsValid));
            if ((delegate != null ? 81 : 11) != 11) {
                int next = flowCounter + 97;
                flowState = next % 128;
                int nextParity = next % 2;
                delegate.onAdClose(rewardIsValid);
                int last = flowState + 95;
                flowCounter = last % 128;
                int lastParity = last % 2;
            }
        }

        @Override
        public void onShowFail(String value) {
            int step = flowState + 69;
            flowCounter = step % 128;
            int marker = step % 2 != 0 ? 93 : 21;
            int zero = 0;
            if (marker != 93) {
                this.owner.sendMessage(this, adUnit, decodeString('\u1cc9', 302, 36).intern(), value);
                if (delegate == null) {
                    return;
                }
            } else {
                AdEventBridge3 owner = this.owner;
                AdContext context = adUnit;
                String event = decodeString('\u1cc9', 24256, 25).intern();
                Object[] args = new Object[0];
                args[0] = value;
                owner.sendMessage(this, context, event, args);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            }
            int next = flowCounter + 47;
            flowState = next % 128;
            int parity = next % 2;
            delegate.onShowFail(value);
            int last = flowCounter + 83;
            flowState = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onVideoAdClicked(String value) {
            int step = flowState + 95;
            flowCounter = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\ud147', 338, 42).intern(), value);
            if ((delegate != null ? 1 : 0) == 1) {
                delegate.onVideoAdClicked(value);
                int next = flowCounter + 25;
                flowState = next % 128;
                int nextParity = next % 2;
            }
        }

        @Override
        public void onVideoAdClicked(String value, String extra) {
            int step = flowState + 89;
            flowCounter = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\uef35', 380, 55).intern(), value, extra);
            if ((delegate != null ? 63 : 85) != 85) {
                delegate.onVideoAdClicked(value, extra);
            }
            int next = flowCounter + 5;
            flowState = next % 128;
            int nextParity = next % 2;
        }

        @Override
        public void onVideoComplete(String value) {
            owner.sendMessage(this, adUnit, decodeString('\ueb91', 435, 41).intern(), value);
            if ((delegate != null ? 2 : 58) == 2) {
                int step = flowCounter + 73;
                flowState = step % 128;
                int parity = step % 2;
                delegate.onVideoComplete(value);
                int next = flowState + 21;
                flowCounter = next % 128;
                int nextParity = next % 2;
            }
        }

        @Override
        public void onVideoComplete(String value, String extra) {
            int step = flowCounter + 87;
            flowState = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity == 0) {
                AdEventBridge3 owner = this.owner;
                AdContext context = adUnit;
                String event = decodeString('\u2fb8', 18932, 112).intern();
                Object[] args = new Object[5];
                args[0] = value;
                args[1] = extra;
                owner.sendMessage(this, context, event, args);
                if ((delegate == null ? 0 : one) == 0) {
                    int next = flowCounter + 41;
                    flowState = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            } else {
                this.owner.sendMessage(this, adUnit, decodeString('\u2fb8', 476, 54).intern(), value, extra);
                if ((delegate != null ? 1 : 0) != 1) {
                    int next = flowCounter + 41;
                    flowState = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            }
            int next = flowCounter + 111;
            flowState = next % 128;
            if ((next % 2 == 0 ? 52 : 20) != 52) {
                delegate.onVideoComplete(value, extra);
            } else {
                delegate.onVideoComplete(value, extra);
                try {
                    int trap = 5 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int last = flowCounter + 41;
            flowState = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onEndcardShow(String value) {
            int step = flowState + 43;
            flowCounter = step % 128;
            int parity = step % 2;
            owner.sendMessage(this, adUnit, decodeString('\u7d6f', 530, 39).intern(), value);
            if ((delegate != null ? 33 : 71) != 71) {
                int next = flowCounter + 71;
                flowState = next % 128;
                int nextParity = next % 2;
                delegate.onEndcardShow(value);
                int last = flowState + 121;
                flowCounter = last % 128;
                int lastParity = last % 2;
            }
            int next = flowCounter + 97;
            flowState = next % 128;
            if ((next % 2 == 0 ? 49 : 17) != 17) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    /**
     * Same report-then-forward scheme for InteractiveAdsListener; each event name comes from
     * decodeText, whose arguments differ between the two parity branches of a callback.
     */
    class InteractiveAdsHandler implements InteractiveAdsListener, ValueProvider {

        /**
         * Captures the creating bridge instance; all reports are sent through it.
         */
        private AdEventBridge3 owner = AdEventBridge3.this;
        private InteractiveAdsListener delegate;
        private AdContext tracker;

        /**
         * Static counters shared by all handlers, stepped modulo 128 in almost every method.
         */
        private static int counterA;
        private static int counterB = 1;

        /**
         * Fixed offsets mixed into every decodeText call: seedA is added to the index argument,
         * seedB to the first-character argument and mode to the count argument.
         */
        private static int seedA = 941413388;
        private static int seedB = 717398050;
        private static int mode = 95;

        /**
         * Source table for decodeText, indexed through seedA plus countA; each entry read for a
         * character is added to countDelta.
         */
        private static byte[] charCodesA = {-47, -122, -124, -120, -122, -92, 104, -91, -119, -104, 105, -90, -115, -91, -125,
                -101, 119, -120, -91, -125, -105, -116, 107, -79, -107, 71, -46, -125, -99, 127, -105, -121, -128, 115,
                -81, -123, 105, -78, -91, -125, -101, 119, -120, -91, -125, -105, -116, 107, -40, -19, -29, -17, -19,
                67, 15, 66, -18, 63, 14, 77, -26, 53, 58, -32, 60, -34, -39, 69, 66, -32, 56, -36, 15, 34, -32, 60, -21,
                8, 22, 50, -84, 113, -32, 58, -28, 60, -20, -25, -48, 20, -30, 14, 17, 66, -32, 56, -36, -17, 66, -32,
                60, -21, 8, -51, -34, -45, -58, -3, -34, -19, -66, 2, -6, -40, -16, -52, -35, -6, -40, -20, -31, -64, 6,
                -22, -100, 39, -40, -14, -44, -20, -36, -43, -56, 4, -38, -66, 7, -6, -40, -16, -52, -35, -6, -40, -20,
                -31, -64, -48, 122, 116, 120, 122, -108, 88, -90, 114, 123, 109, -108, -109, 117, -115, 105, 120, -109,
                117, -119, 124, 93, -97, -125, 57, -58, 117, -117, 113, -119, 121, 112, 101, -95, 115, 87, -90, -109,
                117, -115, 105, 120, -109, 117, -119, 124, 93, -51, -101, -106, -93, -49, -106, -105, -87, -80, -81,
                -111, -55, -83, -100, -81, -111, -51, -104, 121, -29, -65, 93, 2, -111, -57, -107, -51, -99, -108, -95,
                -27, -113, 123, -30, -81, -111, -55, -83, -100, -81, -111, -51, -104, 121, -53, 21, 10, -68, -71, -33,
                -10, 37, -61, 11, -89, -70, 37, -61, 7, -66, -37, -15, 21, 119, 84, -61, 13, -65, 7, -73, -62, -77, -17,
                -59, -39, -12, 37, -61, 11, -89, -70, 37, -61, 7, -66, -37, -52, -100, -22, -15, -67, -49, -77, -48, -1,
                -95, -23, -123, -110, -1, -95, -27, -106, -71, -53, -17, 85, 48, -95, -25, -99, -27, -107, -102, -111,
                -51, -97, -77, -48, -1, -95, -23, -123, -110, -1, -95, -27, -106, -71, -44, -93, -47, -101, -96, -43,
                -94, -16, -128, -101, -41, -92, -68, -89, -64, -83, -79, -49, -89, -61, -42, -79, -49, -93, -38, -9,
                125, -95, 19, 96, -49, -87, -53, -93, -45, -50, -65, 123, -47, -11, -128, -79, -49, -89, -61, -42, -79,
                -49, -93, -38, -9};
        /**
         * Fallback table read whenever charCodesA is null.
         */
        private static short[] charCodesE;



        /** Decodes an obfuscated string from the static byte table, or the short table when no bytes are set. */
        private static String decodeText(byte delta,short countDelta,int countA,int countB,int seed){
            // Builds a string one character at a time: the first comes straight from seed, and
            // each later one is derived from the previous character and one table entry, read
            // backwards.
            StringBuilder buffer = new StringBuilder();
            // Every call in this class passes countB as -96 or a positive value, and -96 + 95 = -1
            // is the marker that can make the length come from the table.
            int count = countB + mode;
            int step;
            if ((count == -1 ? 1 : 0) != 0) {
                int next = counterA + 13;
                counterB = next % 128;
                if (next % 2 != 0) {
                    step = 1;
                } else {
                    step = 0;
                }
            } else {
                step = 0;
            }
            if (step != 0) {
                byte[] codes = charCodesA;
                if (codes != null) {
                    int next = counterA + 95;
                    counterB = next % 128;
                    // When the table is present, the length is the entry at seedA + countA plus
                    // mode, narrowed to a byte.
                    count = (byte) (next % 2 == 0 ? codes[countA >> seedA] / mode : codes[seedA + countA] + mode);
                    int after = counterB + 99;
                    counterA = after % 128;
                    int parity = after % 2;
                } else {
                    // Without a byte table the same index is read from charCodesE, widened to
                    // short.
                    count = (short) (charCodesE[seedA + countA] + mode);
                }
            }
            // A count of zero or less skips the loop entirely and returns an empty string.
            if (count > 0) {
                // With step set, stopAt starts at seedA + countA + count - 1. The loop then reads
                // count - 1 entries backwards down to seedA + countA + 1, so the length entry is
                // never used as a character.
                int stopAt = countA + count - 2 + seedA + ((step != 0 ? 1 : 0) != 1 ? 0 : 1);
                // The first character does not come from the table: it is seed plus seedB, cast to
                // char.
                char value = (char) (seed + seedB);
                buffer.append(value);
                int index = 1;
                while ((index < count ? 1 : 0) == 1) {
                    int next = counterA + 55;
                    counterB = next % 128;
                    short[] shorts;
                    int nextStop;
                    short stepValue;
                    byte[] bytes;
                    if (next % 2 == 0) {
                        byte[] codes = charCodesA;
                        try {
                            int quotient = 21 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (codes != null) {
                            bytes = charCodesA;
                            nextStop = stopAt - 1;
                            stepValue = (byte) (bytes[stopAt] + countDelta);
                        } else {
                            shorts = charCodesE;
                            nextStop = stopAt - 1;
                            stepValue = (short) (shorts[stopAt] + countDelta);
                        }
                    } else if ((charCodesA != null ? 0 : 1) == 0) {
                        bytes = charCodesA;
                        nextStop = stopAt - 1;
                        stepValue = (byte) (bytes[stopAt] + countDelta);
                    } else {
                        shorts = charCodesE;
                        nextStop = stopAt - 1;
                        stepValue = (short) (shorts[stopAt] + countDelta);
                    }
                    // The entry plus countDelta is XORed with delta and added to the previous
                    // character, so each character is a running sum and a single wrong entry
                    // shifts every character after it.
                    value += stepValue ^ delta;
                    stopAt = nextStop;
                    buffer.append(value);
                    index++;
                    int after = counterB + 9;
                    counterA = after % 128;
                    if (after % 2 != 0) {}
                }
            }
            return buffer.toString();
        }

        /**
         * Stores the listener to forward to and the context sent with every report; a null
         * delegate leaves only the reporting.
         */
        InteractiveAdsHandler(InteractiveAdsListener delegate, AdContext tracker) {
            this.delegate = delegate;
            this.tracker = tracker;
        }
        @Override
        public final Object getValue() {
            int next = counterB + 39;
            counterA = next % 128;
            InteractiveAdsListener listener;
            if ((next % 2 != 0 ? 83 : 32) != 32) {
                listener = delegate;
                try {
                    int quotient = 75 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                listener = delegate;
            }
            int after = counterA + 123;
            counterB = after % 128;
            if ((after % 2 == 0 ? 0 : 1) != 0) {
                return listener;
            }
            try {
                int quotient = 50 / 0;
                return listener;
            } catch (Throwable error) {
                throw error;
            }
        }

        @Override
        public void onInteractivelLoadSuccess(int resType) {
            owner.sendMessage(this, tracker, decodeText((byte) 120, (short) -14, -941413388, -96, -717397977).intern(),
                    Integer.valueOf(resType));
            if ((delegate != null ? 1 : 0) == 1) {
                int next = counterB + 43;
                counterA = next % 128;
                int parity = next % 2;
                delegate.onInteractivelLoadSuccess(resType);
            }
            int after = counterA + 19;
            counterB = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onInterActiveMaterialLoadSuccess() {
            int next = counterB + 111;
            counterA = next % 128;
            int branch = next % 2 != 0 ? 51 : 5;
            int zero = 0;
            if (branch != 51) {
                owner.sendMessage(this, tracker, decodeText((byte) -35, (short) -16, -941413340, -96, -717397977).intern());
                // zero is 0, so this reduces to returning when delegate is null.
                if ((delegate == null ? 1 : zero) != 0) {
                    int skip = counterB + 97;
                    counterA = skip % 128;
                    int parity = skip % 2;
                    return;
                }
            } else {
                owner.sendMessage(this, tracker, decodeText((byte) 23, (short) 116, -941413340, 23, -717397977).intern());
                if (delegate == null) {
                    int skip = counterB + 97;
                    counterA = skip % 128;
                    int parity = skip % 2;
                    return;
                }
            }
            int forward = counterA + 105;
            counterB = forward % 128;
            int parity = forward % 2;
            delegate.onInterActiveMaterialLoadSuccess();
            int after = counterA + 79;
            counterB = after % 128;
            int afterParity = after % 2;
            int last = counterB + 97;
            counterA = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onInteractiveLoadFail(String reason) {
            int next = counterA + 109;
            counterB = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                AdEventBridge3 bridge = this.owner;
                AdContext context = tracker;
                String event = decodeText((byte) 124, (short) 20, -941413285, 101, -717397977).intern();
                Object[] args = new Object[0];
                args[0] = reason;
                bridge.sendMessage(this, context, event, args);
                if ((delegate != null ? 49 : 35) != 35) {
                    delegate.onInteractiveLoadFail(reason);
                }
            } else {
                // The single reason argument is passed straight through as the extra argument.
                this.owner.sendMessage(this, tracker, decodeText((byte) 120, (short) -99, -941413285, -96, -717397977).intern(), reason);
                if (delegate != null) {
                    delegate.onInteractiveLoadFail(reason);
                }
            }
            int after = counterA + 91;
            counterB = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onInteractiveShowSuccess() {
            owner.sendMessage(this, tracker, decodeText((byte) -5, (short) -127, -941413241, -96, -717397977).intern());
            if ((delegate == null ? 1 : 0) == 0) {
                int next = counterA + 37;
                counterB = next % 128;
                int parity = next % 2;
                delegate.onInteractiveShowSuccess();
                int after = counterB + 89;
                counterA = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onInteractiveShowFail(String reason) {
            int next = counterB + 73;
            counterA = next % 128;
            int parity = next % 2;
            owner.sendMessage(this, tracker, decodeText((byte) 111, (short) -47, -941413194, -96, -717397977).intern(), reason);
            // The ternary yields 88 only for a non-null delegate, which differs from 63, so
            // forwarding happens exactly when a listener is present.
            if ((delegate != null ? 88 : 63) != 63) {
                int forward = counterB + 81;
                counterA = forward % 128;
                if ((forward % 2 != 0 ? 37 : 65) != 37) {
                    delegate.onInteractiveShowFail(reason);
                } else {
                    delegate.onInteractiveShowFail(reason);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }
        }

        @Override
        public void onInteractiveClosed() {
            int next = counterB + 115;
            counterA = next % 128;
            int parity = next % 2;
            int zero = 0;
            if ((parity != 0 ? 1 : 0) != 1) {
                owner.sendMessage(this, tracker, decodeText((byte) 81, (short) -103, -941413150, -96, -717397977).intern());
                if (delegate == null) {
                    return;
                }
            } else {
                owner.sendMessage(this, tracker, decodeText((byte) 35, (short) 21, -941413150, 90, -717397977).intern());
                // zero is 0, so the test is true, and the method returns, exactly when delegate is
                // null.
                if ((delegate != null ? 1 : zero) != 1) {
                    return;
                }
            }
            int forward = counterB + 73;
            counterA = forward % 128;
            int forwardParity = forward % 2;
            delegate.onInteractiveClosed();
        }

        @Override
        public void onInteractiveAdClick() {
            int next = counterB + 17;
            counterA = next % 128;
            if ((next % 2 != 0 ? 76 : 99) != 99) {
                owner.sendMessage(this, tracker, decodeText((byte) 16, (short) 17, -941413108, 64, -717397977).intern());
                // A null delegate gives 42, which is not 10, so the method returns before
                // forwarding.
                if ((delegate != null ? 10 : 42) != 10) {
                    return;
                }
            } else {
                owner.sendMessage(this, tracker, decodeText((byte) -46, (short) 62, -941413108, -96, -717397977).intern());
                if (delegate == null) {
                    return;
                }
            }
            delegate.onInteractiveAdClick();
            int after = counterA + 27;
            counterB = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onInteractivePlayingComplete(boolean playingComplete) {
            int next = counterA + 117;
            counterB = next % 128;
            if (next % 2 == 0) {
                AdEventBridge3 bridge = this.owner;
                AdContext context = tracker;
                String event = decodeText((byte) 3, (short) 60, -941413065, 53, -717397977).intern();
                Object[] args = new Object[0];
                args[1] = playingComplete;
                bridge.sendMessage(this, context, event, args);
                if ((delegate != null ? 8 : 32) == 32) {
                    return;
                }
            } else {
                // The flag is boxed for the report; the delegate later receives the primitive
                // value.
                this.owner.sendMessage(this, tracker, decodeText((byte) 25, (short) 69, -941413065, -96, -717397977).intern(),
                        Boolean.valueOf(playingComplete));
                // A null delegate gives 73, which differs from 81, so the method returns without
                // forwarding.
                if ((delegate != null ? 81 : 73) != 81) {
                    return;
                }
            }
            int forward = counterA + 79;
            counterB = forward % 128;
            int parity = forward % 2;
            // Only reached with a non-null delegate, after the report has gone out, so the report
            // always comes before the forward.
            delegate.onInteractivePlayingComplete(playingComplete);
            int after = counterA + 19;
            counterB = after % 128;
            int afterParity = after % 2;
        }
    }

    /**
     * Reports each {@link InterVideoOutListener} callback through the enclosing bridge and then
     * forwards it to the wrapped listener, if there is one.
     */
    class InterVideoOutHandler implements InterVideoOutListener, ValueProvider {

        // Counters stepped by the obfuscated control flow; some parities lead to deliberate exceptions.
        private static int byteStreamCounter;
        private static int currentLayer = 1;
        private static char[] decodeTable;
        private static long decodeKey;
        private InterVideoOutListener delegate;             // The wrapped listener we forward to.
        private AdContext adConfig;

        private AdEventBridge3 outer = AdEventBridge3.this;    // the enclosing bridge

        /**
         * @param delegate  {@link InterVideoOutListener} to forward events to, may be null.
         * @param adConfig  {@link AdContext} passed along with every reported event.
         */
        InterVideoOutHandler(InterVideoOutListener delegate, AdContext adConfig) {
            this.delegate = delegate;
            this.adConfig = adConfig;
        }

        /**
         * Event callback of {@link InterVideoOutListener#onLoadSuccess(String)}.
         */
        @Override
        public void onLoadSuccess(String unitId) {
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 0, 35).intern(), new Object[]{unitId});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 105) % 128;
                this.delegate.onLoadSuccess(unitId);
                byteStreamCounter = (currentLayer + 65) % 128;
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onLoadSuccess(String, String)}.
         */
        @Override
        public void onLoadSuccess(String unitId, String extra) {
            currentLayer = (byteStreamCounter + 39) % 128;
            if (currentLayer % 2 != 0) {
                outer.sendMessage(this, this.adConfig, decodeString('\u0000', 35, 48).intern(), new Object[]{unitId, extra});
                if (this.delegate != null) {
                    this.delegate.onLoadSuccess(unitId, extra);
                }
            } else {
                String eventName = decodeString('\u0000', 35, 54).intern();
                Object[] args = new Object[3];
                args[0] = unitId;
                args[0] = extra;
                outer.sendMessage(this, this.adConfig, eventName, args);
                if (this.delegate != null) {
                    this.delegate.onLoadSuccess(unitId, extra);
                }
            }
            byteStreamCounter = (currentLayer + 117) % 128;
            if (byteStreamCounter % 2 != 0) {
                int trap = 17 / 0;
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoLoadSuccess(String)}.
         */
        @Override
        public void onVideoLoadSuccess(String unitId) {
            currentLayer = (byteStreamCounter + 29) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 83, 40).intern(), new Object[]{unitId});
            if (this.delegate != null) {
                currentLayer = (byteStreamCounter + 117) % 128;
                this.delegate.onVideoLoadSuccess(unitId);
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoLoadSuccess(String, String)}.
         */
        @Override
        public void onVideoLoadSuccess(String unitId, String extra) {
            byteStreamCounter = (currentLayer + 13) % 128;
            if (byteStreamCounter % 2 != 0) {
                String eventName = decodeString('\uFC08', 111, 47).intern();
                Object[] args = new Object[5];
                args[1] = unitId;
                args[0] = extra;
                outer.sendMessage(this, this.adConfig, eventName, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                outer.sendMessage(this, this.adConfig, decodeString('\uFC08', 123, 53).intern(), new Object[]{unitId, extra});
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onVideoLoadSuccess(unitId, extra);
            byteStreamCounter = (currentLayer + 81) % 128;
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoLoadFail(String)}.
         */
        @Override
        public void onVideoLoadFail(String errorMsg) {
            byteStreamCounter = (currentLayer + 15) % 128;
            if (byteStreamCounter % 2 == 0) {
                outer.sendMessage(this, this.adConfig, decodeString('\u2463', 176, 37).intern(), new Object[]{errorMsg});
                if (this.delegate != null) {
                    this.delegate.onVideoLoadFail(errorMsg);
                }
            } else {
                String eventName = decodeString('\u2463', 2543, 99).intern();
                Object[] args = new Object[0];
                args[0] = errorMsg;
                outer.sendMessage(this, this.adConfig, eventName, args);
                if (this.delegate != null) {
                    this.delegate.onVideoLoadFail(errorMsg);
                }
            }
            currentLayer = (byteStreamCounter + 53) % 128;
        }

        /**
         * Event callback of {@link InterVideoOutListener#onAdShow()}.
         */
        @Override
        public void onAdShow() {
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 213, 30).intern());
            if (this.delegate != null) {
                currentLayer = (byteStreamCounter + 47) % 128;
                this.delegate.onAdShow();
                currentLayer = (byteStreamCounter + 5) % 128;
            }
            currentLayer = (byteStreamCounter + 1) % 128;
            if (currentLayer % 2 != 0) {
                return;
            }
            ((InterVideoOutHandler) null).superHashCode();
        }

        /**
         * Event callback of {@link InterVideoOutListener#onAdClose(boolean, String, float)}.
         */
        @Override
        public void onAdClose(boolean isCompleteView, String s, float v) {
            currentLayer = (byteStreamCounter + 41) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 243, 31).intern(), new Object[]{isCompleteView, s, v});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 23) % 128;
                if (byteStreamCounter % 2 == 0) {
                    this.delegate.onAdClose(isCompleteView, s, v);
                } else {
                    this.delegate.onAdClose(isCompleteView, s, v);
                    int trap = 2 / 0;
                }
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onShowFail(String)}.
         */
        @Override
        public void onShowFail(String errorMsg) {
            byteStreamCounter = (currentLayer + 117) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u71F1', 274, 32).intern(), new Object[]{errorMsg});
            if (this.delegate != null) {
                currentLayer = (byteStreamCounter + 31) % 128;
                this.delegate.onShowFail(errorMsg);
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoAdClicked(String)}.
         */
        @Override
        public void onVideoAdClicked(String unitId) {
            byteStreamCounter = (currentLayer + 125) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\uD080', 306, 38).intern(), new Object[]{unitId});
            if (this.delegate != null) {
                currentLayer = (byteStreamCounter + 17) % 128;
                this.delegate.onVideoAdClicked(unitId);
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoAdClicked(boolean, String)}.
         */
        @Override
        public void onVideoAdClicked(boolean isComplete, String unitId) {
            outer.sendMessage(this, this.adConfig, decodeString('\uE51E', 344, 46).intern(), new Object[]{isComplete, unitId});
            if (this.delegate == null) {
                return;
            }
            currentLayer = (byteStreamCounter + 109) % 128;
            this.delegate.onVideoAdClicked(isComplete, unitId);
            byteStreamCounter = (currentLayer + 107) % 128;
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoAdClicked(boolean, String, String)}.
         */
        @Override
        public void onVideoAdClicked(boolean isComplete, String unitId, String s) {
            currentLayer = (byteStreamCounter + 69) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\uCC85', 390, 51).intern(), new Object[]{isComplete, unitId, s});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 123) % 128;
                if (byteStreamCounter % 2 == 0) {
                    this.delegate.onVideoAdClicked(isComplete, unitId, s);
                } else {
                    this.delegate.onVideoAdClicked(isComplete, unitId, s);
                    ((InterVideoOutHandler) null).superHashCode();
                }
            }
            currentLayer = (byteStreamCounter + 49) % 128;
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoComplete(String)}.
         */
        @Override
        public void onVideoComplete(String unitId) {
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 441, 37).intern(), new Object[]{unitId});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 39) % 128;
                this.delegate.onVideoComplete(unitId);
                currentLayer = (byteStreamCounter + 47) % 128;
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onVideoComplete(String, String)}.
         */
        @Override
        public void onVideoComplete(String unitId, String s) {
            byteStreamCounter = (currentLayer + 77) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 478, 50).intern(), new Object[]{unitId, s});
            if (this.delegate != null) {
                currentLayer = (byteStreamCounter + 91) % 128;
                this.delegate.onVideoComplete(unitId, s);
            }
        }

        /**
         * Event callback of {@link InterVideoOutListener#onAdCloseWithIVReward(boolean, int)}.
         */
        @Override
        public void onAdCloseWithIVReward(boolean isComplete, int rewardStatus) {
            byteStreamCounter = (currentLayer + 47) % 128;
            if (byteStreamCounter % 2 != 0) {
                String eventName = decodeString('\uF663', 30089, 68).intern();
                Object[] args = new Object[4];
                args[1] = isComplete;
                args[1] = rewardStatus;
                outer.sendMessage(this, this.adConfig, eventName, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                outer.sendMessage(this, this.adConfig, decodeString('\uF663', 528, 43).intern(), new Object[]{isComplete, rewardStatus});
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onAdCloseWithIVReward(isComplete, rewardStatus);
            byteStreamCounter = (currentLayer + 61) % 128;
        }

        @Override
        public void onEndcardShow(String unitId) {
            currentLayer = (byteStreamCounter + 81) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 571, 35).intern(), new Object[]{unitId});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 47) % 128;
                if (byteStreamCounter % 2 != 0) {
                    this.delegate.onEndcardShow(unitId);
                    int length = ((Object[]) null).length;
                } else {
                    this.delegate.onEndcardShow(unitId);
                }
            }
        }

        @Override
        public void onEndcardShow(String unitId, String extra) {
            currentLayer = (byteStreamCounter + 19) % 128;
            outer.sendMessage(this, this.adConfig, decodeString('\u0000', 606, 48).intern(), new Object[]{unitId, extra});
            if (this.delegate != null) {
                byteStreamCounter = (currentLayer + 43) % 128;
                if (byteStreamCounter % 2 != 0) {
                    this.delegate.onEndcardShow(unitId, extra);
                    int trap = 88 / 0;
                } else {
                    this.delegate.onEndcardShow(unitId, extra);
                }
            }
            byteStreamCounter = (currentLayer + 51) % 128;
            if (byteStreamCounter % 2 == 0) {
                int trap = 61 / 0;
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final Object getValue() {
            byteStreamCounter = (currentLayer + 81) % 128;
            InterVideoOutListener interVideoOutListener = this.delegate;
            byteStreamCounter = (currentLayer + 101) % 128;
            return interVideoOutListener;
        }

        private static String decodeString(char k, int s, int l) {
            char[] buf = new char[l];
            byteStreamCounter = (currentLayer + 119) % 128;
            int i = 0;
            while (i < l) {
                currentLayer = (byteStreamCounter + 27) % 128;
                if (currentLayer % 2 != 0) {
                    buf[i] = (char) (int) (decodeTable[s + i] ^ i * decodeKey ^ k);
                    i++;
                } else {
                    buf[i] = (char) (int) (decodeTable[s * i] - (i | decodeKey) - k);
                    i += 38;
                }
            }
            return new String(buf);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /** The interstitial wrapper's name in loadClassByName's table; nothing creates it. */
    class InterstitialCallback {
    }

    // Forwards app wall callbacks to the wrapped listener after reporting them
    class AppWallListenerProxy implements AppWallTrackingListener, ValueProvider {
        private AdEventBridge3 owner = AdEventBridge3.this;
        // Control-flow counters; the odd/even branches only add noise
        private static int stepCounter = 1;
        private static int auxCounter;
        private AppWallTrackingListener listener;
        private AdContext tracker;
        private static char key3 = '\uabb8';
        private static char key2 = '\u06db';
        private static char key1 = '\u3ac3';
        private static char key4 = '\u9ec1';

        AppWallListenerProxy(final AppWallTrackingListener listener, final AdContext ct1) {
            this.listener = listener;
            this.tracker = ct1;
        }

        @Override
        public void gotoGooglePlay() {
            int next = auxCounter + 17;
            stepCounter = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                owner.sendMessage(this, tracker, decodeChars("").intern(), new Object[1]);
                if ((listener != null ? 58 : 14) == 58) {
                    listener.gotoGooglePlay();
                }
            } else {
                owner.sendMessage(this, tracker, decodeChars("").intern());
                if ((listener != null ? 2 : 90) != 90) {
                    listener.gotoGooglePlay();
                }
            }
            next = auxCounter + 51;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 44 / 0;
            }
        }

        @Override
        public final Object getValue() {
            int next = auxCounter + 79;
            stepCounter = next % 128;
            AppWallTrackingListener current = listener;
            next = stepCounter + 85;
            auxCounter = next % 128;
            if ((next % 2 != 0 ? 86 : 54) != 86) return current;
            int trap = 90 / 0;
            return current;
        }

        // Decodes the string two chars at a time; the first decoded char holds the length
        private static String decodeChars(String parm) {
            Object value = parm;
            int next = stepCounter + 105;
            auxCounter = next % 128;
            if (next % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            if (parm != null) {
                next = auxCounter + 121;
                stepCounter = next % 128;
                value = parm.toCharArray();
            }
            char[] source = (char[]) value;
            char[] decoded = new char[source.length];
            final char[] pair = new char[2];
            for (int k = 0; k < source.length; k += 2) {
                next = stepCounter + 61;
                auxCounter = next % 128;
                pair[0] = source[k];
                int second = k + 1;
                pair[1] = source[second];
                PairCipher.transformPair(pair, key4, key3, key1, key2);
                decoded[k] = pair[0];
                decoded[second] = pair[1];
            }
            char length = decoded[0];
            return new String(decoded, 1, length);
        }
    }

    // Forwards media view callbacks to the wrapped listener after reporting them
    class MediaViewHandler implements OnMTGMediaViewListener, ValueProvider {
        private AdEventBridge3 owner = AdEventBridge3.this;
        // Control-flow counters; the odd/even branches only add noise
        private static int stepCounter = 1;
        private static int auxCounter;
        private OnMTGMediaViewListener listener;
        private AdContext tracker;
        private static char[] encodedChars = {};

        MediaViewHandler(final OnMTGMediaViewListener listener, final AdContext ct1) {
            this.listener = listener;
            this.tracker = ct1;
        }

        @Override
        public void onEnterFullscreen() {
            owner.sendMessage(this, tracker, decodeString("", new int[]{}, true).intern());
            if ((listener != null ? 33 : 47) == 33) {
                int next = stepCounter + 73;
                auxCounter = next % 128;
                listener.onEnterFullscreen();
                next = auxCounter + 83;
                stepCounter = next % 128;
            }
            int next = stepCounter + 11;
            auxCounter = next % 128;
            if (next % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
        }

        @Override
        public void onExitFullscreen() {
            owner.sendMessage(this, tracker, decodeString("", new int[]{}, false).intern());
            if ((listener != null ? 92 : 52) == 92) {
                int next = stepCounter + 67;
                auxCounter = next % 128;
                listener.onExitFullscreen();
                next = auxCounter + 109;
                stepCounter = next % 128;
            }
        }

        @Override
        public void onStartRedirection(final Campaign cam, final String url) {
            owner.sendMessage(this, tracker, decodeString("", new int[]{}, true).intern(), new Object[]{cam, url});
            if ((listener != null ? 0 : 1) == 0) {
                int next = stepCounter + 121;
                auxCounter = next % 128;
                if (next % 2 == 0) {
                    listener.onStartRedirection(cam, url);
                } else {
                    listener.onStartRedirection(cam, url);
                    int trap = ((Object[]) null).length;
                }
            }
            int next = auxCounter + 89;
            stepCounter = next % 128;
        }

        @Override
        public void onFinishRedirection(Campaign cam, String s) {
            int next = stepCounter + 95;
            auxCounter = next % 128;
            if (next % 2 != 0) {
                owner.sendMessage(this, tracker, decodeString("", new int[]{}, true).intern(), s, cam);
                if (listener == null) {
                    next = auxCounter + 67;
                    stepCounter = next % 128;
                    return;
                }
            } else {
                owner.sendMessage(this, tracker, decodeString("", new int[]{}, true).intern(), cam, s);
                if ((listener != null ? 0 : 51) != 0) {
                    next = auxCounter + 67;
                    stepCounter = next % 128;
                    return;
                }
            }
            next = auxCounter + 75;
            stepCounter = next % 128;
            if ((next % 2 != 0)) {
                listener.onFinishRedirection(cam, s);
            } else {
                listener.onFinishRedirection(cam, s);
                ((MediaViewHandler) null).superHashCode();
            }
            next = auxCounter + 67;
            stepCounter = next % 128;
        }

        @Override
        public void onRedirectionFailed(final Campaign cam, final String url) {
            int next = auxCounter + 79;
            stepCounter = next % 128;
            owner.sendMessage(this, tracker, decodeString("", new int[]{}, false).intern(), cam, url);
            if ((listener == null ? 1 : 0) != 1) {
                next = auxCounter + 113;
                stepCounter = next % 128;
                listener.onRedirectionFailed(cam, url);
                next = stepCounter + 69;
                auxCounter = next % 128;
            }
            next = auxCounter + 111;
            stepCounter = next % 128;
        }

        @Override
        public void onVideoAdClicked(final Campaign cam) {
            int next = auxCounter + 5;
            stepCounter = next % 128;
            if ((next % 2 == 0 ? 79 : 19) != 19) {
                String event = decodeString("", new int[]{}, false).intern();
                Object[] args = new Object[0];
                args[0] = cam;
                owner.sendMessage(this, tracker, event, args);
                if (listener == null) {
                    return;
                }
            } else {
                owner.sendMessage(this, tracker, decodeString("", new int[]{}, true).intern(), cam);
                if ((listener != null ? 29 : 10) != 29) {
                    return;
                }
            }
            listener.onVideoAdClicked(cam);
            next = auxCounter + 89;
            stepCounter = next % 128;
        }

        @Override
        public void onVideoStart() {
            owner.sendMessage(this, tracker, decodeString("", new int[]{}, false).intern());
            if ((listener != null ? 93 : 14) != 14) {
                int next = stepCounter + 49;
                auxCounter = next % 128;
                listener.onVideoStart();
            }
            int next = stepCounter + 61;
            auxCounter = next % 128;
            if (next % 2 == 0) {
                return;
            }
            int trap = ((Object[]) null).length;
        }

        @Override
        public final Object getValue() {
            int next = stepCounter + 99;
            auxCounter = next % 128;
            OnMTGMediaViewListener current = listener;
            next = stepCounter + 63;
            auxCounter = next % 128;
            if (next % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            return current;
        }

        // Decodes a slice of encodedChars: data holds offset, length, shift and rotation
        private static String decodeString(final String flagSource, final int[] data, final boolean flag) {
            final byte[] flags;
            try {
                flags = flagSource != null ? flagSource.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            int offset = data[0];
            int length = data[1];
            int shift = data[2];
            final int rotation = data[3];
            final char[] source = new char[length];
            System.arraycopy(encodedChars, offset, source, 0, length);
            char[] decoded;
            if (flags != null) {
                int next = stepCounter + 55;
                auxCounter = next % 128;
                decoded = new char[length];
                char previous = '\0';
                for (int k = 0; k < length; ++k) {
                    next = auxCounter + 13;
                    stepCounter = next % 128;
                    if (flags[k] == 1) {
                        next = auxCounter + 23;
                        stepCounter = next % 128;
                        if (next % 2 != 0) {
                            decoded[k] = (char) ((source[k] << 1) + 1 - previous);
                        } else {
                            decoded[k] = (char) (source[k] * 0 >>> 0 >> previous);
                        }
                    } else {
                        decoded[k] = (char) ((source[k] << 1) - previous);
                    }
                    previous = decoded[k];
                }
            } else {
                decoded = source;
            }

            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }

            char[] result;
            if (flag) {
                result = new char[length];
                for (int k = 0; (k < length ? 17 : 73) == 17; ++k) {
                    result[k] = decoded[length - k - 1];
                }
            } else {
                result = decoded;
            }
            if (shift > 0) {
                for (int k = 0; k < length; ++k) {
                    result[k] -= data[2];
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
