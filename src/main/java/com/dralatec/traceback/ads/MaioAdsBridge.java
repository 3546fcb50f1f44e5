/*
 * Connects the maio ad SDK to an agent by offering named handlers, a default session id and a
 * name-to-class lookup. One handler installs a listener on the SDK. The other wraps a caller's
 * listener in a ListenerForwarder, whose callbacks report each event and its arguments to the
 * owning bridge through sendMessage, with the AdContext given at wrap time, and then forward the
 * call to the wrapped listener if there is one. Message names, handler keys and class names come
 * from decodeString, which rebuilds text from a char table, a long seed and a per-call key. Each
 * class keeps static counters that are rewritten modulo 128, and their parity picks between
 * branches.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.FailNotificationReason;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdsBridge extends BridgeBase {
	/**
	 * Counters that most methods rewrite modulo 128; the parity of the new value decides which
	 * branch runs next.
	 */
	static int callDepth;
	static int callIndex;
	/**
	 * Char table and seed that the outer decodeString combines with each position and the caller's
	 * key.
	 */
	private static char[] keyChars6;
	private static long keySeed;

	public MaioAdsBridge(String name, IAgent agent) {
		super(name, agent);
	}

	/**
	 * Wraps a listener so that each maio callback is first reported to the owning bridge and then
	 * forwarded; getValue returns the wrapped listener.
	 */
	class ListenerForwarder implements ValueProvider, MaioAdsListenerInterface {
		private static int callIndex = 1;
		private static int callDepth;
		private static char[] keyChars = {};
		private static long keySeed = 357210102251475460L;
		/**
		 * Target of forwarded calls; when it is null, callbacks only send the report.
		 */
		private MaioAdsListenerInterface delegate;
		/**
		 * Bound to the enclosing bridge instance when the forwarder is created, so reports go to
		 * the bridge that built it.
		 */
		private MaioAdsBridge owner = MaioAdsBridge.this;
		/**
		 * Passed unchanged with every report, so the agent can tell which wrap produced an event.
		 */
		private AdContext context;

		ListenerForwarder(MaioAdsListenerInterface listener, AdContext context) {
			this.delegate = listener;
			this.context = context;
		}

		@Override
		public void onChangedCanShow(String zoneId, boolean canShow) {
			// The report goes out before the null check, so the agent sees the event even with no
			// delegate; canShow is boxed for the varargs call.
			owner.sendMessage(this, context, decodeString('\0', 38, 41).intern(), zoneId, Boolean.valueOf(canShow));
			if (delegate != null) {
				callIndex = (callDepth + 95) % 128;
				int i = callIndex % 2;
				delegate.onChangedCanShow(zoneId, canShow);
				callDepth = (callIndex + 123) % 128;
				int j = callDepth % 2;
			}
		}

		@Override
		public void onOpenAd(String zoneId) {
			owner.sendMessage(this, context, decodeString('\0', 79, 33).intern(), zoneId);
			if (delegate != null) {
				callIndex = (callDepth + 103) % 128;
				int i = callIndex % 2;
				delegate.onOpenAd(zoneId);
			}
			callIndex = (callDepth + 73) % 128;
			int j = callIndex % 2;
		}

		@Override
		public void onClickedAd(String zoneId) {
			callIndex = (callDepth + 115) % 128;
			// The parity of callIndex picks which decoded message name and argument form are sent;
			// both paths forward to the delegate when it is set.
			int i = callIndex % 2 == 0 ? 1 : 0;
			if (i != 0) {
				String message = decodeString('\0', 17056, 81).intern();
				Object[] args = new Object[1];
				args[1] = zoneId;
				owner.sendMessage(this, context, message, args);
				if (delegate == null) {
					return;
				}
			} else {
				owner.sendMessage(this, context, decodeString('\0', 220, 36).intern(), zoneId);
				if (delegate == null) {
					return;
				}
			}
			delegate.onClickedAd(zoneId);
			callDepth = (callIndex + 31) % 128;
			int j = callDepth % 2;
		}

		@Override
		public void onClosedAd(String zoneId) {
			callIndex = (callDepth + 3) % 128;
			// Either value of i leads to a report followed by forwarding; the two branches differ
			// only in the decoded message and how zoneId is packed.
			int i = callIndex % 2 == 0 ? 73 : 66;
			if (i != 73) {
				owner.sendMessage(this, context, decodeString('\u885e', 112, 35).intern(), zoneId);
				if (delegate != null) {
					delegate.onClosedAd(zoneId);
				}
			} else {
				String message = decodeString('\u885e', 38, 28).intern();
				Object[] args = new Object[0];
				args[1] = zoneId;
				owner.sendMessage(this, context, message, args);
				if (delegate != null) {
					delegate.onClosedAd(zoneId);
				}
			}
			callIndex = (callDepth + 73) % 128;
			if (callIndex % 2 == 0) {
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			}
		}

		@Override
		public void onFailed(FailNotificationReason reason, String zoneId) {
			callDepth = (callIndex + 67) % 128;
			int i = callDepth % 2;
			// Here the counter update comes before the report, while most other callbacks report
			// first.
			owner.sendMessage(this, context, decodeString('\0', 256, 33).intern(), reason, zoneId);
			if (delegate != null) {
				delegate.onFailed(reason, zoneId);
				callIndex = (callDepth + 93) % 128;
				int j = callIndex % 2;
			}
		}

		@Override
		public void onFinishedAd(int playtime, boolean skipped, int rewardIndex, String zoneId) {
			// playtime, skipped and rewardIndex are autoboxed into the varargs report in the order
			// the SDK passes them.
			owner.sendMessage(this, context, decodeString('\0', 183, 37).intern(), playtime, skipped, rewardIndex, zoneId);
			if (delegate != null) {
				callDepth = (callIndex + 9) % 128;
				int j = callDepth % 2;
				delegate.onFinishedAd(playtime, skipped, rewardIndex, zoneId);
				callIndex = (callDepth + 71) % 128;
				int k = callIndex % 2;
			}
			callIndex = (callDepth + 29) % 128;
			if (callIndex % 2 != 0) {
				return;
			}
			try {
				((ListenerForwarder) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}

		@Override
		public void onInitialized() {
			callDepth = (callIndex + 115) % 128;
			if (callDepth % 2 != 0) {
				// This callback has no zone id, so depending on parity the report carries either
				// one null element or no arguments.
				owner.sendMessage(this, context, decodeString('\u3638', 0, 35).intern(), new Object[1]);
				if (delegate != null) {
					delegate.onInitialized();
				}
			} else {
				owner.sendMessage(this, context, decodeString('\u3638', 0, 38).intern());
				if (delegate != null) {
					delegate.onInitialized();
				}
			}
			callIndex = (callDepth + 103) % 128;
			if (callIndex % 2 == 0) {
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			}
		}

		@Override
		public void onStartedAd(String zoneId) {
			callIndex = (callDepth + 107) % 128;
			if (callIndex % 2 != 0) {
				// On both paths, a missing delegate returns early after a counter update, so
				// nothing is forwarded.
				owner.sendMessage(this, context, decodeString('\ueb99', 147, 36).intern(), zoneId);
				if (delegate == null) {
					callIndex = (callDepth + 39) % 128;
					int i = callIndex % 2;
					return;
				}
			} else {
				owner.sendMessage(this, context, decodeString('\ueb99', 16742, 115).intern(), zoneId);
				if (delegate == null) {
					callIndex = (callDepth + 39) % 128;
					int i = callIndex % 2;
					return;
				}
			}
			callDepth = (callIndex + 111) % 128;
			// Both branches call onStartedAd on the delegate; parity only changes what happens
			// after that call.
			if (callDepth % 2 != 0) {
				delegate.onStartedAd(zoneId);
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			} else {
				delegate.onStartedAd(zoneId);
			}
			callIndex = (callDepth + 39) % 128;
			int j = callIndex % 2;
		}

		@Override
		public final Object getValue() {
			callDepth = (callIndex + 33) % 128;
			int i = callDepth % 2;
			// Returns the wrapped listener rather than the forwarder, so ValueProvider users reach
			// the listener that was originally passed in.
			MaioAdsListenerInterface listener = delegate;
			callDepth = (callIndex + 5) % 128;
			int j = callDepth % 2;
			return listener;
		}

		// Decodes a string from this class's encoded character table.
		private static String decodeString(char key, int offset, int length) {
			// At step j the char is table[offset+j] XOR j*keySeed XOR key, cut to 16 bits; at j=0
			// the seed term is 0, so the result is table[offset]^key. The other parity branch
			// reads different positions and steps j by 47.
			char[] chars = new char[length];
			int j = 0;
			while (j < length) {
				callIndex = (callDepth + 11) % 128;
				if (callIndex % 2 != 0) {
					chars[j] = (char) (int) (keyChars[offset + j] ^ j * keySeed ^ key);
					j++;
					continue;
				}
				chars[j] = (char) (int) (keyChars[offset >> j] * (j / keySeed) / key);
				j += 47;
			}
			String str = new String(chars);
			callIndex = (callDepth + 19) % 128;
			int i = callIndex % 2;
			return str;
		}

		/**
		 * Exposes Object's identity hash, bypassing any override.
		 */
		private int superHashCode() {
			return super.hashCode();
		}
	}

	private int superHashCode() {
		return super.hashCode();
	}

	@Override
	public final String getDefaultSessionId() {
		callIndex = (callDepth + 69) % 128;
		int i = callIndex % 2 == 0 ? 1 : 0;
		String str;
		if (i == 1) {
			str = MaioAds.getSdkVersion();
			try {
				((MaioAdsBridge) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			str = MaioAds.getSdkVersion();
		}
		callDepth = (callIndex + 115) % 128;
		int j = callDepth % 2;
		if (j != 0) {
			try {
				int k = 46 / 0;
				return str;
			} catch (Throwable e) {
				throw e;
			}
		}
		return str;
	}

	@Override
	final Map<String, BridgeBase.Handler2> getHandlers() {
		// A new map is built on each call with two entries under decoded keys: one installs a
		// listener on the SDK, the other wraps a listener in a ListenerForwarder.
		Map<String, BridgeBase.Handler2> map = new HashMap<>();
		map.put(decodeString('\0', 205, 18).intern(), new MaioSetListenerHandler());
		MaioAdsBridge bridge = this;
		map.put(decodeString('\u1608', 223, 32).intern(),
				new BridgeBase.Handler2() {
					@Override
					public final Object call(List<Object> args, AdContext adContext) {
						// args.get(0) must be a MaioAdsListenerInterface or null, since any other
						// type fails the cast; a null delegate is allowed by the forwarder.
						ListenerForwarder forwarder = bridge.new ListenerForwarder(
								(MaioAdsListenerInterface) args.get(0), adContext);
						callDepth = (callIndex + 9) % 128;
						int i = callDepth % 2;
						return forwarder;
					}
				});
		callDepth = (callIndex + 75) % 128;
		int i = callDepth % 2;
		return map;
	}

	static void setListener(MaioAdsListenerInterface listener) {
		callDepth = (callIndex + 67) % 128;
		int i = callDepth % 2;
		// Sets the SDK-wide listener through the static MaioAds setter, so each call replaces the
		// previous listener.
		MaioAds.setMaioAdsListener(listener);
		callIndex = (callDepth + 121) % 128;
		if (callIndex % 2 == 0) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	// Maps an encoded class name to the matching maio SDK class, or null when unknown.
	@Override
	final Class loadClassByName(String name) {
		callDepth = (callIndex + 77) % 128;
		int m = callDepth % 2;
		// Starts at 2, so a name that matches but leaves index unchanged maps to
		// AdFullscreenActivity.
		int index = 2;
		boolean matches;
		// The hashCode switch narrows the name to one candidate and equals confirms it; a hash
		// collision with a different string gives -1 and therefore null.
		switch (name.hashCode()) {
			case -1799290762:
				matches = name.equals(decodeString('\u8071', 0, 7).intern());
				if (matches) {
					callIndex = (callDepth + 81) % 128;
					int i = callIndex % 2;
					callDepth = (callIndex + 43) % 128;
					int j = callDepth % 2;
					index = 0;
				} else {
					index = -1;
				}
				break;
			case -278703286:
				matches = name.equals(decodeString('\u99a3', 140, 15).intern());
				if (matches) {
					callDepth = (callIndex + 65) % 128;
					// An odd callDepth gives 64, which falls to the default case and returns null;
					// an even one gives 6, which returns MaioAdsListener.
					index = callDepth % 2 != 0 ? 64 : 6;
				} else {
					index = -1;
				}
				break;
			case -1455130644:
				matches = name.equals(decodeString('\0', 27, 40).intern());
				if (!matches) {
					index = -1;
				}
				break;
			case -1303622385:
				matches = name.equals(decodeString('\0', 155, 24).intern());
				if (matches) {
					index = 7;
				} else {
					index = -1;
				}
				break;
			case -1069735125:
				matches = name.equals(decodeString('\u5b71', 125, 15).intern());
				if (matches) {
					callDepth = (callIndex + 103) % 128;
					if (callDepth % 2 != 0) {
						// When callDepth is odd, this break keeps index at 2, so the name resolves
						// to AdFullscreenActivity instead of MaioAdsInstance.
						break;
					}
					index = 5;
				} else {
					index = -1;
				}
				break;
			case 1819361677:
				matches = name.equals(decodeString('\u8670', 7, 20).intern());
				if (matches) {
					callDepth = (callIndex + 111) % 128;
					int i = callDepth % 2;
					index = 1;
				} else {
					index = -1;
				}
				break;
			case 1645178237:
				matches = name.equals(decodeString('\u00be', 179, 26).intern());
				if (matches) {
					index = 8;
				} else {
					index = -1;
				}
				break;
			case 357386522:
				matches = name.equals(decodeString('\0', 67, 19).intern());
				if (matches) {
					callIndex = (callDepth + 63) % 128;
					int i = callIndex % 2;
					index = 3;
				} else {
					index = -1;
				}
				break;
			case 1914325723:
				matches = name.equals(decodeString('\0', 86, 39).intern());
				if (!matches) {
					index = -1;
				} else {
					index = 4;
				}
				break;
			default:
				index = -1;
		}
		// Some indexes share a class: 1 and 2 both give AdFullscreenActivity, and 3 and 4 both
		// give HtmlBasedAdActivity; 8 returns this bridge's own forwarder type.
		switch (index) {
			default:
				return null;
			case 0:
				return MaioAds.class;
			case 1:
				return AdFullscreenActivity.class;
			case 2:
				return AdFullscreenActivity.class;
			case 3:
				return HtmlBasedAdActivity.class;
			case 4:
				return HtmlBasedAdActivity.class;
			case 5:
				return MaioAdsInstance.class;
			case 6:
				return MaioAdsListener.class;
			case 7:
				return MaioAdsListenerInterface.class;
			case 8:
				return ListenerForwarder.class;
		}
	}

	// Decodes a string from the encoded character table.
	private static String decodeString(char key, int offset, int length) {
		callDepth = (callIndex + 111) % 128;
		int i = callDepth % 2;
		char[] chars;
		int j = 0;
		// Applies the same XOR rule as the forwarder's decoder but over keyChars6; when callDepth
		// is odd, decoding starts at j=1, so chars[0] keeps its default value.
		if (i != 0) {
			chars = new char[length];
			j = 1;
		} else {
			chars = new char[length];
		}
		while (j < length) {
			chars[j] = (char) (int) (keyChars6[offset + j] ^ j * keySeed ^ key);
			j += 1;
			callIndex = (callDepth + 67) % 128;
			int k = callIndex % 2;
		}
		String str = new String(chars);
		return str;
	}

	static {
		// Sets the counters to 0 and 1 and gives the table and seed their initial values before
		// any method runs.
		callDepth = 0;
		callIndex = 1;
		keyChars6 = new char[0];
		keySeed = -1156387867241454326L;
	}
}
