/*
 * Adapts the Amazon ads SDK to BridgeBase, which is built with a version string and an IAgent.
 * getHandlers exposes named actions that take a parameter list and an AdContext. loadClassByName
 * maps names to SDK classes and to this class's wrapper types. AdListenerBridge and
 * AdActivityBridge stand in for an app's ad listener and ad activity adapter. Each of their
 * callbacks is first reported through the inherited sendMessage, with the wrapper, its context and
 * an event name, and then passed to the wrapped object if there is one. Lookup keys and event
 * names come from decodeString helpers, and many methods also advance static counters shared by
 * all instances.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.res.Configuration;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdActivity;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.amazon.device.ads.ModelessInterstitialAd;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AmazonAdsBridge extends BridgeBase {

    /**
     * Passes the version and agent straight to BridgeBase; this class keeps no per-instance fields
     * of its own, only statics.
     */
    public AmazonAdsBridge(String version, IAgent traceback) {
        super(version, traceback);
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        // Captured so the anonymous handlers below can create inner-class wrappers bound to this
        // bridge; inside them, this would refer to the Handler2 instead.
        final AmazonAdsBridge bridge = this;

        Map<String, Handler2> handlers = new HashMap<String, Handler2>();

        // Handler taking an ad type name at params[0] and returning the matching
        // AdProperties.AdType, or null for an unknown name.
        handlers.put(decodeString('\uf597', 222, 13).intern(), new ResolveAdTypeAction());
        // Handler taking an Ad at params[0] and an AdListener at params[1]; it installs the
        // listener and returns null.
        handlers.put(decodeString('\ue9c2', 235, 13).intern(), new SetAdListenerAction());

        // Wraps the app's AdListener at params[0] in an AdListenerBridge so SDK callbacks are
        // reported before being passed on; a null listener is accepted, since the wrapper checks
        // for it.
        handlers.put(decodeString('\uf0bb', 248, 18).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> params, AdContext context) {
                return AmazonAdsBridge.createAdListenerBridge(bridge, (AdListener) params.get(0), context);
            }
        });

        // Same pattern for the ad activity adapter, returning an AdActivityBridge tied to the
        // supplied context.
        handlers.put(decodeString('\0', 266, 25).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> params, AdContext context) {
                return AmazonAdsBridge.createAdActivityBridge(bridge, (AdActivity.AdActivityAdapter) params.get(0), context);
            }
        });

        lastSequence = (sequenceCounter + 85) % 128;
        return handlers;
    }

    @Override
    final Class loadClassByName(final String className) {
        Class ret = null;
        switch (className.hashCode()) {
            case -1836618638: {
                if (className.equals(decodeString('\0', 14, 10).intern())) {
                    lastSequence = (sequenceCounter + 39) % 128;
                    ret = AdActivity.class;
                }
                break;
            }

            case 2115: {
                if (className.equals(decodeString('\u9ac2', 94, 2).intern())) {
                    ret = Ad.class;
                }
                break;
            }

            case 320151695: {
                if (className.equals(decodeString('\0', 96, 14).intern())) {
                    sequenceCounter = (lastSequence + 69) % 128;
                    ret = InterstitialAd.class;
                }
                break;
            }

            case 297297259: {
                if (className.equals(decodeString('\u7609', 110, 22).intern())) {
                    int next = lastSequence + 89;
                    sequenceCounter = next % 128;
                    ret = ModelessInterstitialAd.class;
                }
                break;
            }

            case -2007616762: {
                if (className.equals(decodeString('\0', 64, 30).intern())) {
                    ret = AdLayout.class;
                }
                break;
            }

            case 1036908700: {
                if (className.equals(decodeString('\0', 132, 14).intern())) {
                    sequenceCounter = (lastSequence + 11) % 128;
                    ret = AdRegistration.class;
                }
                break;
            }

            case 1626778063: {
                if (className.equals(decodeString('\ufcaa', 203, 19).intern())) {
                    ret = AdActivityBridge.class;
                }
                break;
            }

            case 1561344470: {
                if (className.equals(decodeString('\0', 146, 12).intern())) {
                    lastSequence = (sequenceCounter + 25) % 128;
                    ret = AdProperties.class;
                }
                break;
            }

            case -1856278195: {
                if (className.equals(decodeString('\0', 56, 8).intern())) {
                    ret = AdLayout.class;
                }
                break;
            }

            case 1955869213: {
                if (className.equals(decodeString('\0', 158, 6).intern())) {
                    ret = AdProperties.AdType.class;
                }
                break;
            }

            case -1244093461: {
                if (className.equals(decodeString('\u9702', 24, 32).intern())) {
                    sequenceCounter = (lastSequence + 97) % 128;
                    ret = AdActivity.class;
                }
                break;
            }

            case 1165508119: {
                if (className.equals(decodeString('\ubcc2', 164, 10).intern())) {
                    sequenceCounter = (lastSequence + 27) % 128;
                    ret = AdListener.class;
                }
                break;
            }

            case 930237053: {
                if (className.equals(decodeString('\uda60', 174, 17).intern())) {
                    ret = AdActivity.AdActivityAdapter.class;
                }
                break;
            }

            case 783849221: {
                if (className.equals(decodeString('\0', 191, 12).intern())) {
                    ret = AdListenerBridge.class;
                }
                break;
            }
        }

        return ret;
    }

    /**
     * Works in two passes: the first switch maps the name to an index from 0 to 4, confirming each
     * hash hit with equals, and the second maps that index to an AdType constant. Unmatched names
     * leave the index at -1, so the default returns null instead of throwing; for example, a name
     * passing the third case's check sets index 3 and returns INTERSTITIAL.
     */
    static Enum resolveAdType(String name) {
        int index = -1;
        switch (name.hashCode()) {
            case -1386349364:
                if (name.equals(decodeString('\u793c', 291, 30).intern())) {
                    index = 0;
                }
                break;
            case -751287757:
                if (name.equals(decodeString('\ub51d', 401, 39).intern())) {
                    index = 4;
                }
                break;
            case 637293896:
                if (name.equals(decodeString('\u798f', 371, 30).intern())) {
                    lastSequence = (sequenceCounter + 105) % 128;
                    index = 3;
                }
                break;
            case 787808173:
                if (name.equals(decodeString('\0', 321, 25).intern())) {
                    lastSequence = (sequenceCounter + 57) % 128;
                    index = 1;
                }
                break;
            case 787808174:
                if (name.equals(decodeString('\0', 346, 25).intern())) {
                    int next = lastSequence + 61;
                    sequenceCounter = next % 128;
                    index = 2;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return AdProperties.AdType.IMAGE_BANNER;
            case 1:
                return AdProperties.AdType.MRAID_1;
            case 2:
                return AdProperties.AdType.MRAID_2;
            case 3:
                return AdProperties.AdType.INTERSTITIAL;
            case 4:
                return AdProperties.AdType.MODELESS_INTERSTITIAL;
            default:
                return null;
        }
    }

    /**
     * Installs the listener directly on the ad; wrapping it in AdListenerBridge is a separate
     * handler, so a caller that wants reported callbacks passes an already wrapped listener here.
     */
    static void setAdListener(Ad ad, AdListener listener) {
        int next = lastSequence + 7;
        sequenceCounter = next % 128;
        ad.setListener(listener);
        if (next % 2 == 0) {
            int fault = 33 / 0;
        }
    }

    /**
     * Uses bridge.new because AdListenerBridge is a non-static inner class that needs an enclosing
     * AmazonAdsBridge, whose sendMessage it calls.
     */
    static AdListenerBridge createAdListenerBridge(AmazonAdsBridge bridge, AdListener listener, AdContext context) {
        AdListenerBridge listenerBridge = bridge.new AdListenerBridge(listener, context);
        int next = sequenceCounter + 43;
        lastSequence = next % 128;
        if (next % 2 != 0) {
            ((AmazonAdsBridge) null).superHashCode();
        }
        return listenerBridge;
    }

    /**
     * Same construction for the activity adapter wrapper; the result is typed as Object to match
     * the Handler2 return type.
     */
    static Object createAdActivityBridge(AmazonAdsBridge bridge, AdActivity.AdActivityAdapter adapter, AdContext context) {
        AdActivityBridge activityBridge = bridge.new AdActivityBridge(adapter, context);
        int next = sequenceCounter + 93;
        lastSequence = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return activityBridge;
    }

    /**
     * Implements AdListener so it can be installed on an Ad in place of the app's listener, and
     * ValueProvider so the wrapped listener can be recovered. The delegate may be null, in which
     * case events are only reported.
     */
    class AdListenerBridge implements AdListener, ValueProvider {

        /**
         * Kept explicitly so every callback reaches the owning bridge's sendMessage.
         */
        private AmazonAdsBridge bridge = AmazonAdsBridge.this;
        private AdListener delegate;
        private AdContext context;

        AdListenerBridge(AdListener delegate, AdContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAdLoaded(Ad ad, AdProperties properties) {
            sequenceIndex = (lastIndex + 15) % 128;
            bridge.sendMessage(this, context, decodeString("").intern(), ad, properties);
            if (null != delegate) {
                sequenceIndex = (lastIndex + 5) % 128;
                delegate.onAdLoaded(ad, properties);
                sequenceIndex = (lastIndex + 55) % 128;
            }
        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError adError) {
            int next = lastIndex + 69;
            sequenceIndex = next % 128;
            if (next % 2 != 0) {
                bridge.sendMessage(this, context, decodeString("").intern(), ad, adError);
                if (null != delegate) {
                    delegate.onAdFailedToLoad(ad, adError);
                }
            } else {
                String message = decodeString("").intern();
                Object[] args = new Object[2];
                args[0] = ad;
                args[1] = adError;
                bridge.sendMessage(this, context, message, args);
                if (null != delegate) {
                    delegate.onAdFailedToLoad(ad, adError);
                }
            }
            sequenceIndex = (lastIndex + 49) % 128;
        }

        @Override
        public void onAdExpanded(Ad ad) {
            lastIndex = (sequenceIndex + 35) % 128;
            bridge.sendMessage(this, context, decodeString("").intern(), ad);
            if (null != delegate) {
                lastIndex = (sequenceIndex + 105) % 128;
                delegate.onAdExpanded(ad);
                lastIndex = (sequenceIndex + 121) % 128;
            }
        }

        @Override
        public void onAdCollapsed(Ad ad) {
            int next = sequenceIndex + 33;
            lastIndex = next % 128;
            if (next % 2 != 0) {
                String message = decodeString("").intern();
                Object[] args = new Object[1];
                args[0] = ad;
                bridge.sendMessage(this, context, message, args);
            } else {
                bridge.sendMessage(this, context, decodeString("").intern(), ad);
            }
            if (null == delegate) {
                lastIndex = (sequenceIndex + 91) % 128;
                return;
            }
            delegate.onAdCollapsed(ad);
            sequenceIndex = (lastIndex + 57) % 128;
            lastIndex = (sequenceIndex + 91) % 128;
        }

        @Override
        public void onAdDismissed(Ad ad) {
            bridge.sendMessage(this, context, decodeString("").intern(), ad);
            if (null != delegate) {
                int next = lastIndex + 69;
                sequenceIndex = next % 128;
                delegate.onAdDismissed(ad);
                if (next % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            int next = lastIndex + 23;
            sequenceIndex = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public final Object getValue() {
            int next = lastIndex + 37;
            sequenceIndex = next % 128;
            AdListener listener = delegate;
            if (next % 2 == 0) {
                int fault = 15 / 0;
            }
            return listener;
        }

        /**
         * Static keys passed to PairCipher for every decode in this wrapper.
         */
        private static char charKeyA = '\u4ce8';
        private static char charKeyB = '\ue321';
        private static char charKeyC = '\u130d';
        private static char lastGuard = '\ub679';
        // Rolling counters; on some parities a call throws on purpose.
        private static int sequenceIndex = 1;
        private static int lastIndex;

        // Decodes the string two chars at a time; the first decoded char holds the length.
        private static String decodeString(String in) {
            // Because this method is named decodeString, it hides the outer class's decodeString
            // inside AdListenerBridge, so only this one-argument form can be called here.
            lastIndex = (sequenceIndex + 1) % 128;

            char[] inBuffer = in != null ? in.toCharArray() : null;

            // The output buffer has the input's length, but only part of it is returned below.
            char[] outBuffer = new char[inBuffer.length];
            char[] p = new char[2];

            // Each step reads i and i+1 together, so the input must have even length or the last
            // step reads past the end.
            for (int i = 0; i < inBuffer.length; i += 2) {
                sequenceIndex = (lastIndex + 3) % 128;
                p[0] = inBuffer[i];
                p[1] = inBuffer[i + 1];

                // Transforms the pair in place using the three char keys and the static lastGuard
                // char of this class.
                PairCipher.cipherPair(p, charKeyB, charKeyC, charKeyA, lastGuard);

                outBuffer[i] = p[0];
                outBuffer[i + 1] = p[1];
            }
            // Skips the length char at index 0 and takes that many chars after it, so outBuffer[0]
            // must not exceed the buffer length minus one.
            return new String(outBuffer, 1, outBuffer[0]);
        }
    }

    /**
     * Wraps an AdActivity.AdActivityAdapter the same way: every lifecycle call is reported to the
     * bridge with an event name and its arguments, then forwarded to the delegate if one exists.
     */
    class AdActivityBridge implements AdActivity.AdActivityAdapter, ValueProvider {

        private AmazonAdsBridge bridge = AmazonAdsBridge.this;
        private AdContext context;
        private AdActivity.AdActivityAdapter delegate;

        AdActivityBridge(AdActivity.AdActivityAdapter delegate, AdContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void setActivity(Activity activity) {
            int next = guardSequence + 123;
            lastGuard = next % 128;
            if (next % 2 == 0) {
                bridge.sendMessage(this, context, decodeString('\u76a9', 0, 29).intern(), activity);
                if (null == delegate) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context, decodeString('\u76a9', 1, 14).intern(), activity);
                if (null == delegate) {
                    return;
                }
            }
            delegate.setActivity(activity);
            lastGuard = (guardSequence + 57) % 128;
        }

        @Override
        public void preOnCreate() {
            int next = lastGuard + 7;
            guardSequence = next % 128;
            if (next % 2 == 0) {
                bridge.sendMessage(this, context, decodeString('\ub342', 61, 62).intern(), new Object[0]);
                if (null == delegate) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context, decodeString('\ub342', 29, 29).intern(), new Object[0]);
                if (null == delegate) {
                    return;
                }
            }
            int after = guardSequence + 67;
            lastGuard = after % 128;
            delegate.preOnCreate();
            if (after % 2 != 0) {
                ((AdActivityBridge) null).superHashCode();
            }
            guardSequence = (lastGuard + 73) % 128;
        }

        @Override
        public void onCreate() {
            bridge.sendMessage(this, context, decodeString('\0', 58, 26).intern(), new Object[0]);
            if (null != delegate) {
                guardSequence = (lastGuard + 61) % 128;
                delegate.onCreate();
            }
            int next = guardSequence + 1;
            lastGuard = next % 128;
            if (next % 2 != 0) {
                int fault = 80 / 0;
            }
        }

        @Override
        public void onPause() {
            guardSequence = (lastGuard + 51) % 128;
            bridge.sendMessage(this, context, decodeString('\ubc26', 84, 25).intern(), new Object[0]);
            if (null != delegate) {
                int next = lastGuard + 7;
                guardSequence = next % 128;
                delegate.onPause();
                if (next % 2 == 0) {
                    int fault = 24 / 0;
                }
            }
            lastGuard = (guardSequence + 51) % 128;
        }

        @Override
        public void onResume() {
            int next = lastGuard + 21;
            guardSequence = next % 128;
            if (next % 2 == 0) {
                bridge.sendMessage(this, context, decodeString('\0', 36, 113).intern(), new Object[1]);
            } else {
                bridge.sendMessage(this, context, decodeString('\0', 109, 26).intern(), new Object[0]);
            }
            if (null == delegate) {
                guardSequence = (lastGuard + 117) % 128;
                return;
            }
            delegate.onResume();
            lastGuard = (guardSequence + 45) % 128;
            guardSequence = (lastGuard + 117) % 128;
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {
            bridge.sendMessage(this, context, decodeString('\ue968', 224, 40).intern(), configuration);
            if (null != delegate) {
                guardSequence = (lastGuard + 57) % 128;
                delegate.onConfigurationChanged(configuration);
            }
            lastGuard = (guardSequence + 85) % 128;
        }

        @Override
        public void onWindowFocusChanged() {
            guardSequence = (lastGuard + 67) % 128;
            bridge.sendMessage(this, context, decodeString('\0', 135, 38).intern(), new Object[0]);
            if (null != delegate) {
                delegate.onWindowFocusChanged();
            }
            int next = lastGuard + 31;
            guardSequence = next % 128;
            if (next % 2 == 0) {
                ((AdActivityBridge) null).superHashCode();
            }
        }

        @Override
        public void onStop() {
            guardSequence = (lastGuard + 35) % 128;
            bridge.sendMessage(this, context, decodeString('\u2f7d', 173, 24).intern(), new Object[0]);
            if (null != delegate) {
                int next = guardSequence + 41;
                lastGuard = next % 128;
                delegate.onStop();
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onDestroy() {
            int next = lastGuard + 29;
            guardSequence = next % 128;
            if (next % 2 != 0) {
                bridge.sendMessage(this, context, decodeString('\0', 197, 27).intern(), new Object[0]);
                if (null == delegate) {
                    return;
                }
            } else {
                bridge.sendMessage(this, context, decodeString('\0', 2833, 26).intern(), new Object[0]);
                if (null == delegate) {
                    return;
                }
            }
            int after = lastGuard + 59;
            guardSequence = after % 128;
            delegate.onDestroy();
            if (after % 2 == 0) {
                int fault = 7 / 0;
            }
        }

        @Override
        public boolean onBackPressed() {
            int next = guardSequence + 125;
            lastGuard = next % 128;
            if (next % 2 != 0) {
                bridge.sendMessage(this, context, decodeString('\u1f43', 30574, 108).intern(), new Object[0]);
                if (null == delegate) {
                    return false;
                }
            } else {
                bridge.sendMessage(this, context, decodeString('\u1f43', 264, 31).intern(), new Object[0]);
                if (null == delegate) {
                    return false;
                }
            }
            int after = lastGuard + 119;
            guardSequence = after % 128;
            boolean ret = delegate.onBackPressed();
            if (after % 2 == 0) {
                int fault = 90 / 0;
            }
            return ret;
        }

        @Override
        public final Object getValue() {
            int next = guardSequence + 51;
            lastGuard = next % 128;
            AdActivity.AdActivityAdapter adapter = delegate;
            if (next % 2 == 0) {
                ((AdActivityBridge) null).superHashCode();
            }
            int after = lastGuard + 61;
            guardSequence = after % 128;
            if (after % 2 == 0) {
                ((AdActivityBridge) null).superHashCode();
            }
            return adapter;
        }

        /**
         * Key and salt used only by this class's own decodeString, which hides the outer helper
         * inside AdActivityBridge.
         */
        private static char[] cipherKey = {};
        private static long cipherSalt = -7739095172485058940L;
        // Rolling counters; on some parities a call throws on purpose.
        private static int guardSequence = 1;
        private static int lastGuard;

        /**
         * Builds cl chars, where char i is (i times cipherSalt) XOR cipherKey[ci + i] XOR sk, cut
         * to its low 16 bits. It reads cipherKey from ci to ci + cl - 1, so that range must lie
         * within the array.
         */
        private static String decodeString(char sk, int ci, int cl) {
            lastGuard = (guardSequence + 77) % 128;
            char[] co = new char[cl];
            for (int i = 0; i < cl; i++) {
                guardSequence = (lastGuard + 69) % 128;
                co[i] = (char) (((long) i * cipherSalt) ^ (int) cipherKey[ci + i] ^ sk);
            }
            return new String(co);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    @Override
    public final String getDefaultSessionId() {
        String open = getSessionId();
        // matches requires the entire string to fit the pattern, not just a prefix or substring.
        Matcher matched = Pattern.compile(decodeString('\u0fb8', 0, 13).intern()).matcher(open);
        if (!matched.matches()) {
            // The delimiter is treated as a regex, and String.split drops trailing empty pieces,
            // so a value ending in the delimiter yields the piece before it.
            String[] tokens = open.split(decodeString('\0', 13, 1).intern());
            String last = tokens[tokens.length - 1];
            lastSequence = (sequenceCounter + 53) % 128;
            return last;
        }
        sequenceCounter = (lastSequence + 11) % 128;
        return matched.group(1);
    }

    @Override
    public final String getSessionId() {
        int next = sequenceCounter + 3;
        lastSequence = next % 128;
        String version = AdRegistration.getVersion();
        if (next % 2 != 0) {
            int fault = 75 / 0;
        }
        return version;
    }

    /**
     * Key and salt for the outer decodeString, which supplies handler keys, class and ad type
     * names, and the session pattern and delimiter.
     */
    private static char[] cipherKey = {};
    private static long cipherSalt = 4007672270489743086L;
    // Rolling counters; on some parities a call throws on purpose.
    static int sequenceCounter = 1;
    static int lastSequence;

    /**
     * Same formula as the inner helper, but it uses this class's own cipherKey and cipherSalt; ci
     * + cl must stay within cipherKey.
     */
    private static String decodeString(char sk, int ci, int cl) {
        lastSequence = (sequenceCounter + 55) % 128;
        char[] co = new char[cl];
        for (int i = 0; i < cl; i++) {
            co[i] = (char) (((long) i * cipherSalt) ^ (int) cipherKey[ci + i] ^ sk);
            sequenceCounter = (lastSequence + 109) % 128;
        }
        return new String(co);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
