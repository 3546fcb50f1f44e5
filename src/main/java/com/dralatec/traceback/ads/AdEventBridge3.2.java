/*
 * Maps a class-name string to a Class object for Mintegral ad SDK types and for handler and
 * forwarder types in this package, and returns null for any name it does not recognise. The lookup
 * runs in two stages inside loadClassByName. First, a switch on the string's hash code, confirmed
 * by an equals check, picks an integer index. Second, a switch turns that index into a class
 * literal. Two static counters are advanced by some first-stage branches, and in several of those
 * branches the chosen index depends on a counter's parity, so the answer for those names depends
 * on which lookups ran earlier.
 */
package com.dralatec.traceback.ads;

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

/**
 * Final subclass of BridgeBase whose only shown member is the loadClassByName override. Every name
 * and every class is hard-coded in that method rather than held in a field, so supporting another
 * class means adding a case to both switches with a matching index.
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
}
