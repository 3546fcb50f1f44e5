/*
 * Bridges the AdColony SDK to a host agent through a BridgeBase subclass. It resolves names to SDK
 * classes and wrapper classes, reports an SDK version, and builds a table of named handlers. Each
 * handler unpacks a positional argument list and calls an SDK object or static method. The two
 * inner wrappers stand in for the app's interstitial and reward listeners. They send each event to
 * the owning adapter through sendMessage before handing it to the listener they wrap. Every name,
 * message label and fallback value is built at run time by XOR over static character tables, which
 * the static initializer fills before any lookup runs.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyCustomMessage;
import com.adcolony.sdk.AdColonyEventTracker;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdColonyAdapter extends BridgeBase {

    /**
     * Passes the class name and agent unchanged to BridgeBase.
     */
    public AdColonyAdapter(String classname, IAgent agent) {
        super(classname, agent);
    }

    @Override
    public final Class loadClassByName(String source) {
        // Switches on the string's hash first and then confirms with equals, so a different name
        // that shares a hash still falls through to null. Two separate names map to
        // AdColonyInterstitialActivity, so either spelling resolves to the same class. Any name
        // without a matching case also yields null.
        switch (source.hashCode()) {
            case -2101398755:
                if (!source.equals(decodeString('\0', 93, 8).intern())) {
                    break;
                }
                return AdColony.class;
            case 769558808:
                if (!source.equals(decodeString('\0', 0, 28).intern())) {
                    break;
                }
                return AdColonyInterstitialActivity.class;
            case 527257360:
                if (!source.equals(decodeString('\0', 28, 45).intern())) {
                    break;
                }
                return AdColonyInterstitialActivity.class;
            case -1455871255:
                if (!source.equals(decodeString('\ua112', 73, 20).intern())) {
                    break;
                }
                return AdColonyInterstitial.class;
            case -1525291860:
                if (!source.equals(decodeString('\0', 113, 14).intern())) {
                    break;
                }
                return AdColonyReward.class;
            case 1016435671:
                if (!source.equals(decodeString('\0', 194, 20).intern())) {
                    break;
                }
                return AdColonyUserMetadata.class;
            case 1029487674:
                if (!source.equals(decodeString('\0', 214, 18).intern())) {
                    break;
                }
                return AdColonyAppOptions.class;
            case 2075229947:
                if (!source.equals(decodeString('\0', 232, 20).intern())) {
                    break;
                }
                return AdColonyEventTracker.class;
            case -609160087:
                if (!source.equals(decodeString('\ua2c4', 101, 12).intern())) {
                    break;
                }
                return AdColonyZone.class;
            case -523281731:
                if (!source.equals(decodeString('\u638a', 149, 28).intern())) {
                    break;
                }
                return AdColonyInterstitialListener.class;
            case -1072655317:
                if (!source.equals(decodeString('\0', 297, 30).intern())) {
                    break;
                }
                return InterstitialListenerWrapper.class;
            case -1776668871:
                if (!source.equals(decodeString('\0', 252, 21).intern())) {
                    break;
                }
                return AdColonyCustomMessage.class;
            case -1005530530:
                if (!source.equals(decodeString('\0', 177, 17).intern())) {
                    break;
                }
                return AdColonyAdOptions.class;
            case -1526488704:
                if (!source.equals(decodeString('\uf01b', 127, 22).intern())) {
                    break;
                }
                return AdColonyRewardListener.class;
            case 1984955758:
                if (!source.equals(decodeString('\u1e26', 273, 24).intern())) {
                    break;
                }
                return RewardListenerWrapper.class;
        }

        return null;
    }

    @Override
    public final String getDefaultSessionId() {
        String sdkVersion = AdColony.getSDKVersion();
        return TextUtils.isEmpty(sdkVersion)
            ? decodeString('\0', 327, 7).intern()
            : sdkVersion;
    }

    @Override
    final Map<String, BridgeBase.Handler2> getHandlers() {
        final Map<String, BridgeBase.Handler2> handlers = new HashMap<>();
        handlers.put(decodeString('\u039a', 334, 11).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                return ((AdColonyInterstitial) args.get(0)).getListener();
            }
        });
        handlers.put(decodeString('\0', 345, 16).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                // Wraps the app's listener together with the caller's AdContext, so later
                // interstitial events reach both the adapter and the original listener.
                return AdColonyAdapter.this.new InterstitialListenerWrapper(
                    (AdColonyInterstitialListener) args.get(0),
                    callback);
            }
        });
        handlers.put(decodeString('\u6159', 361, 11).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                ((AdColonyInterstitial) args.get(0)).setListener((AdColonyInterstitialListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeString('\uc01b', 372, 13).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                return ((AdColonyInterstitial) args.get(0)).getZoneID();
            }
        });
        handlers.put(decodeString('\uc4d7', 385, 9).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                String zoneId = ((String) args.get(0));
                // Looks the zone up by ID and reports the rewarded-video type value when the zone
                // is rewarded, otherwise the interstitial type value.
                return AdColony.getZone(zoneId).isRewarded()
                    ? Advertising.AdType.REWARDED_VIDEO.getValue()
                    : Advertising.AdType.INTERSTITIAL.getValue();
            }
        });
        handlers.put(decodeString('\u6312', 394, 17).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                return AdColony.getRewardListener();
            }
        });
        handlers.put(decodeString('\udaca', 411, 22).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                // Unlike the interstitial handler, this fetches its argument through
                // BridgeBase.getArgument with the expected type instead of a direct cast.
                return AdColonyAdapter.this.new RewardListenerWrapper(
                    (AdColonyRewardListener) getArgument(args, 0, AdColonyRewardListener.class),
                    callback);
            }
        });
        handlers.put(decodeString('\u0856', 433, 17).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                AdColony.setRewardListener(
                    (AdColonyRewardListener) getArgument(args, 0, AdColonyRewardListener.class));
                return null;
            }
        });
        handlers.put(decodeString('\0', 450, 8).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                // Reads a single entry from the SDK's current app options, using a key decoded
                // from the end of the shared table.
                return AdColony.getAppOptions().getOption(decodeString('\u8c29', 572, 6).intern());
            }
        });
        handlers.put(decodeString('\u2cd6', 458, 15).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                return ((AdColonyReward) args.get(0)).getRewardAmount();
            }
        });
        handlers.put(decodeString('\u6cc5', 473, 13).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                return ((AdColonyReward) args.get(0)).getRewardName();
            }
        });
        handlers.put(decodeString('\0', 486, 15).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                return ((AdColonyReward) args.get(0)).getZoneID();
            }
        });
        handlers.put(decodeString('\0', 501, 15).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                // Goes through the static helper rewardSucceeded instead of calling success()
                // inline.
                return rewardSucceeded((AdColonyReward) args.get(0));
            }
        });
        handlers.put(decodeString('\0', 516, 11).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                return ((AdColonyZone) args.get(0)).getZoneType();
            }
        });
        handlers.put(decodeString('\u0b3a', 527, 21).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                return AdColony.getSDKVersion();
            }
        });
        handlers.put(decodeString('\0', 548, 10).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                return ((AdColonyCustomMessage) args.get(0)).getMessage();
            }
        });
        handlers.put(decodeString('\0', 558, 14).intern(), new BridgeBase.Handler2() {

            @Override
            public final Object call(List<Object> args, AdContext callback) {
                return ((AdColonyCustomMessage) args.get(0)).getType();
            }
        });
        return handlers;
    }

    /**
     * Decorator over an AdColonyInterstitialListener. In every override, sendMessage runs before
     * the delegate, so the adapter sees each event even when the delegate is null or later throws.
     * getValue exposes the wrapped listener so the bridge can recover the app's original object.
     */
    class InterstitialListenerWrapper extends AdColonyInterstitialListener implements ValueProvider {

        /**
         * Private character table and multiplier used only by decodeListenerString to build this
         * wrapper's message labels.
         */
        private static char[] encodedChars = {};
        private static long charKey = 9213451566746407347L;

        /**
         * Holds the enclosing adapter explicitly, and sendMessage is always called through this
         * reference.
         */
        private AdColonyAdapter owner;
        private AdColonyInterstitialListener delegate;
        private AdContext callback;

        InterstitialListenerWrapper(AdColonyInterstitialListener delegate, AdContext callback) {
            this.owner = AdColonyAdapter.this;
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public void onRequestFilled(AdColonyInterstitial interstitial) {
            this.owner.sendMessage(this, this.callback, decodeListenerString('\0', 0, 44).intern(), interstitial);
            if (this.delegate != null) {
                this.delegate.onRequestFilled(interstitial);
            }
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            this.owner.sendMessage(this, this.callback, decodeListenerString('\u5ff4', 44, 47).intern(), zone);
            if (this.delegate != null) {
                this.delegate.onRequestNotFilled(zone);
            }
        }

        @Override
        public void onOpened(AdColonyInterstitial interstitial) {
            this.owner.sendMessage(this, this.callback, decodeListenerString('\uc714', 91, 37).intern(), interstitial);
            if (this.delegate != null) {
                this.delegate.onOpened(interstitial);
            }
        }

        @Override
        public void onClosed(AdColonyInterstitial interstitial) {
            this.owner.sendMessage(this, this.callback, decodeListenerString('\0', 128, 37).intern(), interstitial);
            if (this.delegate != null) {
                this.delegate.onClosed(interstitial);
            }
        }

        @Override
        public void onIAPEvent(AdColonyInterstitial interstitial, String product_id, int engagement_type) {
            // Unlike the other events, this forwards the product ID and engagement type as extra
            // message arguments after the interstitial.
            this.owner.sendMessage(this, this.callback, decodeListenerString('\u6b56', 165, 39).intern(), interstitial, product_id, engagement_type);
            if (this.delegate != null) {
                this.delegate.onIAPEvent(interstitial, product_id, engagement_type);
            }
        }

        @Override
        public void onExpiring(AdColonyInterstitial interstitial) {
            this.owner.sendMessage(this, this.callback, decodeListenerString('\0', 204, 39).intern(), interstitial);
            if (this.delegate != null) {
                this.delegate.onExpiring(interstitial);
            }
        }

        @Override
        public void onLeftApplication(AdColonyInterstitial interstitial) {
            this.owner.sendMessage(this, this.callback, decodeListenerString('\0', 243, 46).intern(), interstitial);
            if (this.delegate != null) {
                this.delegate.onLeftApplication(interstitial);
            }
        }

        @Override
        public void onClicked(AdColonyInterstitial interstitial) {
            this.owner.sendMessage(this, this.callback, decodeListenerString('\uca41', 289, 38).intern(), interstitial);
            if (this.delegate != null) {
                this.delegate.onClicked(interstitial);
            }
        }

        @Override
        public void onAudioStopped(AdColonyInterstitial interstitial) {
            this.owner.sendMessage(this, this.callback, decodeListenerString('\0', 327, 43).intern(), interstitial);
            if (this.delegate != null) {
                this.delegate.onAudioStopped(interstitial);
            }
        }

        @Override
        public void onAudioStarted(AdColonyInterstitial interstitial) {
            this.owner.sendMessage(this, this.callback, decodeListenerString('\0', 370, 43).intern(), interstitial);
            if (this.delegate != null) {
                this.delegate.onAudioStarted(interstitial);
            }
        }

        @Override
        public final Object getValue() {
            // Returns the delegate as given to the constructor, which may be null.
            return this.delegate;
        }

        // Decodes an obfuscated string from this class's character table.
        private static String decodeListenerString(char key, int offset, int length) {
            // Builds each character as table[offset + index] XOR (index × charKey) XOR key,
            // truncated to 16 bits. At index 0 the product is zero, so the first character is just
            // the table entry XOR key.
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (encodedChars[offset + index] ^ index * charKey ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * Reward counterpart of the interstitial wrapper. ValueHolder keeps the app's reward listener,
     * and onReward reports to the adapter before forwarding to it.
     */
    class RewardListenerWrapper extends ValueHolder<AdColonyRewardListener> implements AdColonyRewardListener {

        /**
         * Only one of these two tables is consulted by decodeRewardString: the byte table whenever
         * it is non-null, the short table otherwise. The three int fields are fixed offsets added
         * to the caller's arguments.
         */
        private static short[] encodedShorts;
        private static byte[] encodedBytes = {};
        private static int lengthBase = 119;
        private static int indexBase = -1799585647;
        private static int charBase = 1562564425;

        private AdColonyAdapter owner;
        private AdContext callback;

        RewardListenerWrapper(AdColonyRewardListener listener, AdContext callback) {
            super(listener);
            this.owner = AdColonyAdapter.this;
            this.callback = callback;
        }

        @Override
        public void onReward(AdColonyReward reward) {
            // Traced through decodeRewardString, lengthOffset -88 plus lengthBase 119 gives a
            // length of 31. That is not -1, so the length is not read from the table.
            this.owner.sendMessage(this, this.callback, decodeRewardString((byte) -87, (short) -26, 1799585647, -88, -1562564360).intern(), reward);
            // Forwards only when a listener was wrapped, so a null listener still lets the adapter
            // receive the reward message.
            if (getValue() != null) {
                getValue().onReward(reward);
            }
        }

        // Decodes an obfuscated string by walking the table backwards and accumulating character deltas.
        private static String decodeRewardString(byte mask, short shift, int start, int lengthOffset, int firstChar) {
            StringBuilder builder = new StringBuilder();
            // A computed length of -1 is a sentinel meaning the real length is stored in the table
            // at indexBase + start.
            int length = lengthOffset + lengthBase;
            boolean lengthInTable = length == -1;
            if (lengthInTable) {
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[indexBase + start] + lengthBase);
                } else {
                    length = (short) (encodedShorts[indexBase + start] + lengthBase);
                }
            }
            if (length > 0) {
                // Reads run backwards from the end of the segment. For the onReward call,
                // 1799585647 + 31 - 2 + -1799585647 gives position 29, and thirty steps consume
                // entries 29 down to 0. When the length came from the table, the extra 1 skips
                // past the stored length entry.
                int position = start + length - 2 + indexBase + (lengthInTable ? 1 : 0);
                // The first character comes from the arguments alone, not from the table.
                char current = (char) (firstChar + charBase);
                builder.append(current);
                for (int index = 1; index < length; index++) {
                    short delta;
                    if (encodedBytes != null) {
                        delta = (byte) (encodedBytes[position] + shift);
                    } else {
                        delta = (short) (encodedShorts[position] + shift);
                    }
                    position--;
                    // Each later character is the previous one plus the table delta XOR mask, so
                    // one wrong entry shifts every character after it.
                    current += delta ^ mask;
                    builder.append(current);
                }
            }
            return builder.toString();
        }
    }

    /**
     * The shared table read by decodeString for class names, handler keys and the fallback
     * version, along with the multiplier applied per character index.
     */
    private static char[] decodeTable;
    private static long decodeKey;

    static {
        try {
            // The table needs 578 chars, which is 1156 bytes, because the buffer's default
            // big-endian order reads two bytes per char. Offsets used by decodeString reach 578 at
            // most (572 + 6).
            char[] table = new char[578];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 578);
            decodeTable = table;
            decodeKey = -510955999295665384L;
        } catch (Throwable t) {
            // Rethrows any failure, checked or not, without wrapping it, which makes class
            // initialization fail with that error.
            throw sneakyThrow(t);
        }
    }

    static boolean rewardSucceeded(AdColonyReward reward) {
        // Returns the reward's own success flag without any other check.
        return reward.success();
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause. The
     * RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler treats
     * the statement as ending the block.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decodeString(char key, int offset, int length) {
        // Uses the same XOR scheme as decodeListenerString, but over decodeTable and decodeKey. A
        // key of '\0' leaves only the index-scaled term. offset + length must stay within the
        // table's 578 entries.
        char[] sequenceItems = new char[length];

        for (int index = 0; index < length; index++) {
            sequenceItems[index] = (char) (decodeTable[offset + index] ^ index * decodeKey ^ key);
        }

        return new String(sequenceItems);
    }

}
