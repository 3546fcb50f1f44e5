/*
 * Resolves HyprMX SDK classes from name strings and supplies named accessor handlers, so that a
 * shared base class can find SDK types and read SDK fields through one lookup. The abstract class
 * covers view controllers, web views, offer data and the listener wrappers. ControllerAdapter and
 * HelperAdapter each check their own names first and then defer to the base lookup and handler map
 * through super. Three inner wrappers stand in for SDK listeners: each callback is reported
 * through the owning adapter's sendMessage with the wrapper, its AdContext and the callback
 * arguments, then passed on to the wrapped listener if there is one. Name strings come from
 * private static decode helpers, each local to its class and reading that class's own static data.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HyprMXAdapter extends BridgeBase {

	/**
	 * Filled once by the static initializer and then only read. decode reads table[offset] through
	 * table[offset + length - 1], so every offset and length pair used in this class must stay
	 * within the 991 chars.
	 */
	private static char[] table;
	/**
	 * Mixed into every decoded char together with that char's position.
	 */
	private static long key;

	static {
		// Any failure while filling the table is rethrown unchecked, so class initialization fails
		// outright instead of leaving table null for later calls.
		try {
			char[] buffer = new char[991];
			ByteBuffer.wrap("".getBytes("")).asCharBuffer()
					.get(buffer, 0, 991);
			table = buffer;
			key = 423117227742049596L;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	HyprMXAdapter(String superName, IAgent agent) {
		super(superName, agent);
	}

	/**
	 * Reads a static String field of the SDK's BuildConfig by reflection, and get(null) works only
	 * because that field is static. If the read fails for any reason, it falls back to the agent's
	 * getFirstString lookup on BuildConfig under a second decoded name. If that also throws, it
	 * returns null, so callers must handle a missing session id.
	 */
	@Override
	public final String getDefaultSessionId() {
		try {
			return (String) BuildConfig.class.getDeclaredField(
					decode('\u7cfe', 0, 12).intern()).get(null);
		} catch (Exception e) {
			try {
				return getAgent().getFirstString(
						BuildConfig.class, decode('\u7df6', 12, 12).intern());
			} catch (Exception e1) {
				return null;
			}
		}
	}

	// Class names are matched by hash first, then by the decoded name.
	@Override
	Class loadClassByName(String name) {
		// A matching hash alone is not enough, because different strings can share a hash code, so
		// the decoded name must also be equal. Some classes appear under two cases, so two
		// different names can resolve to the same class.
		switch (name.hashCode()) {
		case -1345825871:
			if (name.equals(decode('\0', 24, 16).intern())) {
				return HyprMXProperties.class;
			}
			break;
		case -48720897:
			if (name.equals(decode('\0', 210, 25).intern())) {
				return HyprMXOfferViewerActivity.class;
			}
			break;
		case -411143178:
			if (name.equals(decode('\u8539', 235, 57).intern())) {
				return HyprMXOfferViewerActivity.class;
			}
			break;
		case -1429076201:
			if (name.equals(decode('\0', 563, 28).intern())) {
				return HyprMXOfferWebViewController.class;
			}
			break;
		case -1711062568:
			if (name.equals(decode('\u8552', 40, 31).intern())) {
				return HyprMXWebViewWithClosableNavBar.class;
			}
			break;
		case -1056910325:
			if (name.equals(decode('\0', 71, 63).intern())) {
				return HyprMXWebViewWithClosableNavBar.class;
			}
			break;
		case -2115661176:
			if (name.equals(decode('\udb82', 438, 30).intern())) {
				return HyprMXWebTrafficViewController.class;
			}
			break;
		case -1632261541:
			if (name.equals(decode('\0', 591, 13).intern())) {
				return HyprMXWebView.class;
			}
			break;
		case 1564846544:
			if (name.equals(decode('\0', 390, 24).intern())) {
				return HyprMXBaseViewController.class;
			}
			break;
		case -58290677:
			if (name.equals(decode('\0', 414, 24).intern())) {
				return HyprMXVastViewController.class;
			}
			break;
		case 1527993897:
			if (name.equals(decode('\u7c87', 468, 16).intern())) {
				return OfferCacheEntity.class;
			}
			break;
		case 1872662391:
			if (name.equals(decode('\0', 513, 25).intern())) {
				return HyprMXLearnMoreController.class;
			}
			break;
		case 1056638846:
			if (name.equals(decode('\ue5b6', 292, 33).intern())) {
				return HyprMXRequiredInformationActivity.class;
			}
			break;
		case -1625751435:
			if (name.equals(decode('\0', 325, 65).intern())) {
				return HyprMXRequiredInformationActivity.class;
			}
			break;
		case -684201479:
			if (name.equals(decode('\u9d08', 700, 20).intern())) {
				return HyprMXSkipController.class;
			}
			break;
		case -2082076211:
			if (name.equals(decode('\0', 720, 28).intern())) {
				return HyprMXSkipController.Listener.class;
			}
			break;
		case 748493318:
			if (name.equals(decode('\0', 604, 19).intern())) {
				return HyprMXWebViewClient.class;
			}
			break;
		case 9755866:
			if (name.equals(decode('\0', 623, 27).intern())) {
				return HyprMXWebViewClient.HyprMXWebViewClientListener.class;
			}
			break;
		case -793729563:
			if (name.equals(decode('\u055a', 134, 22).intern())) {
				return HyprMXNoOffersActivity.class;
			}
			break;
		case -1783324338:
			if (name.equals(decode('\0', 156, 54).intern())) {
				return HyprMXNoOffersActivity.class;
			}
			break;
		case 1575934042:
			if (name.equals(decode('\u5007', 650, 24).intern())) {
				return OfferViewerHandler.class;
			}
			break;
		case -1102538544:
			if (name.equals(decode('\0', 674, 26).intern())) {
				return OfferViewerHandler.OfferViewerHandlerListener.class;
			}
			break;
		case -1289932600:
			if (name.equals(decode('\0', 484, 16).intern())) {
				return WebTrafficObject.class;
			}
			break;
		case 1775126662:
			if (name.equals(decode('\ua1a0', 500, 13).intern())) {
				return WebTrafficObject.WebTrafficURL.class;
			}
			break;
		case 902272186:
			if (name.equals(decode('\0', 538, 25).intern())) {
				return HyprMXMraidViewController.class;
			}
			break;
		case -1983556162:
			if (name.equals(decode('\ubaa4', 748, 28).intern())) {
				return OfferViewerWrapper.class;
			}
			break;
		case -1531986516:
			if (name.equals(decode('\u0806', 776, 29).intern())) {
				return WebViewClientWrapper.class;
			}
			break;
		case 1663517499:
			if (name.equals(decode('\u4f02', 805, 30).intern())) {
				return SkipListenerWrapper.class;
			}
			break;
		default:
			break;
		}
		// Null here means the name is unknown to this class. Subclasses try their own names before
		// reaching this point.
		return null;
	}

	/**
	 * Builds a fresh, mutable HashMap on every call, so subclasses can take the result from super
	 * and add their own entries. Each handler takes its target from params.get(0), casts it and
	 * reads one value or wraps it. A wrong type throws ClassCastException, and an empty list
	 * throws IndexOutOfBoundsException.
	 */
	@Override
	Map<String, Handler2> getHandlers() {
		Map<String, Handler2> map = new HashMap<String, Handler2>();

		map.put(decode('\u35d1', 835, 23).intern(), new Handler2() {
			@Override
			public final Object call(List<Object> params, AdContext unit) {
				// Returns the SDK object's urls field itself, not a copy.
				return ((WebTrafficObject) params.get(0)).urls;
			}
		});

		map.put(decode('\0', 858, 28).intern(), new Handler2() {
			@Override
			public final Object call(List<Object> params, AdContext unit) {
				return ((OfferCacheEntity) params.get(0)).clickThroughUrl;
			}
		});

		map.put(decode('\0', 886, 34).intern(), new Handler2() {
			@Override
			public final Object call(List<Object> params, AdContext unit) {
				// The wrapper is an inner class, so it is bound to this adapter instance. It keeps
				// the caller's AdContext so that later callbacks are reported with it.
				return new OfferViewerWrapper(
						(OfferViewerHandler.OfferViewerHandlerListener) params
								.get(0), unit);
			}
		});

		map.put(decode('\uca3c', 920, 35).intern(), new Handler2() {
			@Override
			public final Object call(List<Object> params, AdContext unit) {
				return new WebViewClientWrapper(
						(HyprMXWebViewClient.HyprMXWebViewClientListener) params
								.get(0), unit);
			}
		});

		map.put(decode('\0', 955, 36).intern(), new Handler2() {
			@Override
			public final Object call(List<Object> params, AdContext unit) {
				return new SkipListenerWrapper(
						(HyprMXSkipController.Listener) params.get(0), unit);
			}
		});

		return map;
	}

	// Decodes a string from the shared character table.
	private static String decode(char mask, int offset, int length) {
		// Each output char is table[offset + i] XOR (i * key) XOR mask, cut down to 16 bits. At i
		// = 0 the key term is zero, so the first char is just table[offset] XOR mask.
		char[] ret = new char[length];
		for (int i = 0; i < length; i++) {
			ret[i] = (char) (int) (table[offset + i] ^ i * key ^ mask);
		}
		return new String(ret);
	}

	/**
	 * Throws any Throwable, checked or not, without wrapping it, because T is inferred as an
	 * unchecked type at each call site. The RuntimeException return type lets callers write throw
	 * rethrow(...) for flow analysis. It never actually returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Adds lookups for core SDK types such as the controller, the dependency holder, placement
	 * types and preloaded VAST data, plus accessors for them, on top of the base set.
	 */
	public static final class ControllerAdapter extends HyprMXAdapter {

		/**
		 * These fields shadow the outer table and key. The decode in this class uses only them, so
		 * offsets from the outer class do not apply here.
		 */
		private static char[] table = {};
		private static long key = 8423513991902005539L;

		public ControllerAdapter(String superName, IAgent agent) {
			super(superName, agent);
		}

		@Override
		final Class loadClassByName(String name) {
			// Six names of its own are tried first, and anything else falls back to the base
			// lookup. A name matched here therefore hides the same name in the base class.
			switch (name.hashCode()) {
			case 217655834:
				if (name.equals(decode('\ucd5e', 54, 16).intern())) {
					return HyprMXController.class;
				}
				break;
			case -2118473762:
				if (name.equals(decode('\0', 48, 6).intern())) {
					return HyprMX.class;
				}
				break;
			case -2060981001:
				if (name.equals(decode('\uab1c', 15, 16).intern())) {
					return DependencyHolder.class;
				}
				break;
			case 99044255:
				if (name.equals(decode('\0', 0, 13).intern())) {
					return PlacementType.class;
				}
				break;
			case 2115:
				if (name.equals(decode('\ube69', 13, 2).intern())) {
					return Ad.class;
				}
				break;
			case -352824194:
				if (name.equals(decode('\uc2c8', 31, 17).intern())) {
					return PreloadedVastData.class;
				}
				break;
			default:
				break;
			}
			return super.loadClassByName(name);
		}

		@Override
		final Map<String, Handler2> getHandlers() {
			// Starts from the base map. Any key put here that decodes to the same string as a base
			// key replaces the base entry.
			Map<String, Handler2> map = super.getHandlers();

			map.put(decode('\u20e5', 70, 9).intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return ((Ad) params.get(0)).type;
				}
			});

			map.put(decode('\0', 79, 20).intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					// Turns a placement type name into a PlacementType constant and returns null
					// for any other name. A null name throws NullPointerException at hashCode.
					String name = (String) params.get(0);
					switch (name.hashCode()) {
					case -1372958932:
						if (name.equals(decode('\0', 201, 12).intern())) {
							return PlacementType.INTERSTITIAL;
						}
						break;
					case 543046670:
						if (name.equals(decode('\0', 193, 8).intern())) {
							return PlacementType.REWARDED;
						}
						break;
					case -65580248:
						if (name.equals(decode('\ubffd', 220, 15).intern())) {
							return PlacementType.NOT_INITIALIZED;
						}
						break;
					case -1617199657:
						if (name.equals(decode('\0', 213, 7).intern())) {
							return PlacementType.INVALID;
						}
						break;
					default:
						break;
					}
					return null;
				}
			});

			map.put(decode('\ue871', 99, 27).intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					// Ignores params and always returns the holder singleton.
					return DependencyHolder.INSTANCE;
				}
			});

			map.put(decode('\0', 126, 16).intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return ((DependencyHolder) params.get(0))
							.getDistributorId();
				}
			});

			map.put(decode('\uc9aa', 142, 22).intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return ((HyprMXController) params.get(0))
							.getPlacementController();
				}
			});

			map.put(decode('\0', 164, 16).intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return ((DependencyHolder) params.get(0))
							.getPreloadedData();
				}
			});

			map.put(decode('\u238c', 180, 13).intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return ((PreloadedVastData) params.get(0)).getParameters();
				}
			});

			return map;
		}

		// Decodes a string from this adapter's character table.
		private static String decode(char mask, int offset, int length) {
			char[] ret = new char[length];
			for (int i = 0; i < length; i++) {
				// Uses the same XOR scheme as the outer decode, but with this class's key and
				// table.
				ret[i] = (char) (int) (table[offset + i] ^ i * key ^ mask);
			}
			return new String(ret);
		}
	}

	/**
	 * Adds lookups for HyprMXHelper and Offer, plus accessors for an offer's type and reward data,
	 * the helper's ids and the helper singleton.
	 */
	public static final class HelperAdapter extends HyprMXAdapter {

		/**
		 * charShift is subtracted from every table value, and fromBytes and fromChars pick which
		 * input decode reads, with bytes checked first.
		 */
		private static int charShift = 188;
		private static boolean fromBytes = true;
		private static boolean fromChars = true;
		private static char[] table = {};

		public HelperAdapter(String superName, IAgent agent) {
			super(superName, agent);
		}

		@Override
		final Class loadClassByName(String name) {
			switch (name.hashCode()) {
			case 1596441900:
				if (name.equals(decode(127, null, null, "").intern())) {
					return HyprMXHelper.class;
				}
				break;
			case 76098108:
				if (name.equals(decode(127, null, null, "").intern())) {
					return Offer.class;
				}
				break;
			default:
				break;
			}
			return super.loadClassByName(name);
		}

		@Override
		final Map<String, Handler2> getHandlers() {
			Map<String, Handler2> map = super.getHandlers();

			map.put(decode(127, null, null, "").intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return ((Offer) params.get(0)).type;
				}
			});

			map.put(decode(127, null, null, "").intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return ((Offer) params.get(0)).getRewardQuantity();
				}
			});

			map.put(decode(127, null, null, "").intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return ((Offer) params.get(0)).getRewardText();
				}
			});

			map.put(decode(127, null, null, "").intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return ((HyprMXHelper) params.get(0)).getDistributorId();
				}
			});

			map.put(decode(127, null, null, "").intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return ((HyprMXHelper) params.get(0)).getPropertyId();
				}
			});

			map.put(decode(127, null, null, "").intern(), new Handler2() {
				@Override
				public final Object call(List<Object> params, AdContext unit) {
					return HyprMXHelper.getInstance();
				}
			});

			return map;
		}

		// Decodes a string from bytes, chars or codes, read back to front.
		private static String decode(int shift, String chars, int[] codes,
				String bytes) {
			try {
				// Each input is converted only when it is non-null. With fromBytes set, the chars
				// and codes paths below are never reached.
				byte[] byteData = bytes != null ? bytes.getBytes("") : null;
				char[] charData = chars != null ? chars.toCharArray() : null;
				if (fromBytes) {
					int length = byteData.length;
					char[] ret = new char[length];
					for (int i = 0; i < length; i++) {
						// Reads the input from last to first, so output i comes from input length
						// - 1 - i. For a three-byte input, ret[0] comes from byte 2. The byte
						// value plus shift indexes the table, and charShift is then subtracted.
						ret[i] = (char) (table[byteData[length - 1 - i] + shift] - charShift);
					}
					return new String(ret);
				}
				if (fromChars) {
					int length = charData.length;
					char[] ret = new char[length];
					for (int i = 0; i < length; i++) {
						ret[i] = (char) (table[charData[length - 1 - i] - shift] - charShift);
					}
					return new String(ret);
				}
				int length = codes.length;
				char[] ret = new char[length];
				for (int i = 0; i < length; i++) {
					ret[i] = (char) (table[codes[length - 1 - i] - shift] - charShift);
				}
				return new String(ret);
			} catch (Throwable thrown) {
				// Failures such as a bad index or encoding propagate unchecked, with their
				// original type.
				throw rethrow(thrown);
			}
		}

		private static <T extends Throwable> RuntimeException rethrow(
				Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Stands in for a HyprMX web view client listener. Each callback is reported through the
	 * owning adapter with a decoded event name and the callback's own arguments, then forwarded to
	 * the wrapped listener when it is not null. getValue returns that wrapped listener.
	 */
	class WebViewClientWrapper implements
			HyprMXWebViewClient.HyprMXWebViewClientListener, ValueProvider {

		private HyprMXWebViewClient.HyprMXWebViewClientListener listener;
		private HyprMXAdapter owner;
		private AdContext callback;

		WebViewClientWrapper(
				HyprMXWebViewClient.HyprMXWebViewClientListener listener,
				AdContext callback) {
			// Taken from the enclosing instance, so a wrapper can only be created through an
			// adapter, as the handlers do.
			this.owner = HyprMXAdapter.this;
			this.listener = listener;
			this.callback = callback;
		}

		@Override
		public void onPageStarted(WebView webView, String url, Bitmap bitMap) {
			// Reporting comes before delegation, so the owner sees the event even if the wrapped
			// listener then throws.
			owner.sendMessage(this, callback, decode(6, 41, "", 285, false)
					.intern(), webView, url, bitMap);
			if (listener != null) {
				listener.onPageStarted(webView, url, bitMap);
			}
		}

		@Override
		public void onWebViewClientPageFinished(WebView webView, String url) {
			owner.sendMessage(this, callback, decode(18, 55, "", 284, true)
					.intern(), webView, url);
			if (listener != null) {
				listener.onWebViewClientPageFinished(webView, url);
			}
		}

		@Override
		public void onWebViewClientReceivedError(WebView webView, int i,
				String s, String s1) {
			owner.sendMessage(this, callback, decode(39, 56, "", 285, true)
					.intern(), webView, i, s, s1);
			if (listener != null) {
				listener.onWebViewClientReceivedError(webView, i, s, s1);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			owner.sendMessage(this, callback, decode(46, 52, "", 286, false)
					.intern(), webView, url);
			// Returns false when there is no wrapped listener. Otherwise it returns the listener's
			// answer unchanged.
			return listener != null ? listener.shouldOverrideUrlLoading(
					webView, url) : false;
		}

		@Override
		public final Object getValue() {
			return listener;
		}

		/**
		 * Subtracted from every char in decode after offChar is added.
		 */
		private static int shift = 185;

		// Shifts each char, rotates the result and optionally reverses it.
		private static String decode(int rotation, int len, String source,
				int offChar, boolean reverse) {
			// Only the first len chars of source are read. Each output char is source char +
			// offChar - shift, computed in 16-bit char arithmetic.
			char[] chars = source != null ? source.toCharArray() : null;
			char[] ret = new char[len];
			for (int i = 0; i < len; i++) {
				ret[i] = (char) (chars[i] + offChar);
				ret[i] -= shift;
			}
			// Rotates left by rotation places: with len 5 and rotation 2, ABCDE becomes CDEAB.
			// rotation may be at most len, or System.arraycopy throws.
			if (rotation > 0) {
				char[] sc = new char[len];
				System.arraycopy(ret, 0, sc, 0, len);
				System.arraycopy(sc, 0, ret, len - rotation, rotation);
				System.arraycopy(sc, rotation, ret, 0, len - rotation);
			}
			// Reversal is applied after rotation, so CDEAB becomes BAEDC.
			if (reverse) {
				char[] ec = new char[len];
				for (int i = 0; i < len; i++) {
					ec[i] = ret[len - i - 1];
				}
				ret = ec;
			}
			return new String(ret);
		}
	}

	/**
	 * Wraps an offer viewer handler listener. It reports the message time-out through the owner
	 * first, then forwards it, and getValue exposes the wrapped listener.
	 */
	class OfferViewerWrapper implements
			OfferViewerHandler.OfferViewerHandlerListener, ValueProvider {

		private OfferViewerHandler.OfferViewerHandlerListener listener;
		private HyprMXAdapter owner;
		private AdContext callback;

		OfferViewerWrapper(
				OfferViewerHandler.OfferViewerHandlerListener listener,
				AdContext callback) {
			this.owner = HyprMXAdapter.this;
			this.listener = listener;
			this.callback = callback;
		}

		@Override
		public void onHandleMessageTimeOut() {
			owner.sendMessage(this, callback, decode("").intern());
			if (listener != null) {
				listener.onHandleMessageTimeOut();
			}
		}

		@Override
		public final Object getValue() {
			return listener;
		}

		/**
		 * Mixed into every output char along with the leading mask.
		 */
		private static long key = -4877749068531277758L;

		// The first char is the mask for the rest.
		private static String decode(String str) {
			char[] chars = str != null ? str.toCharArray() : null;
			char mask = chars[0];
			char[] ret = new char[chars.length - 1];
			// Output char i - 1 is input char i XOR (i * mask) XOR key, cut down to a char. An
			// input of n chars yields n - 1 chars.
			for (int i = 1; i < chars.length; i++) {
				ret[i - 1] = (char) (int) (chars[i] ^ i * mask ^ key);
			}
			return new String(ret);
		}
	}

	/**
	 * Wraps a skip controller listener. It reports the skip-offset event through the owner, then
	 * forwards it to the wrapped listener when present, and getValue returns that listener.
	 */
	class SkipListenerWrapper implements HyprMXSkipController.Listener,
			ValueProvider {

		private HyprMXSkipController.Listener listener;
		private HyprMXAdapter owner;
		private AdContext callback;

		SkipListenerWrapper(HyprMXSkipController.Listener listener,
				AdContext callback) {
			this.owner = HyprMXAdapter.this;
			this.listener = listener;
			this.callback = callback;
		}

		@Override
		public void onSkipOffsetReached() {
			owner.sendMessage(this, callback, decode("").intern());
			if (listener != null) {
				listener.onSkipOffsetReached();
			}
		}

		@Override
		public final Object getValue() {
			return listener;
		}

		/**
		 * Passed to PairCipher.transformPair in the order first, second, third, fourth, which is
		 * not the order they are declared in.
		 */
		private static char thirdKey = '\u3ca4', fourthKey = '\u287d',
				firstKey = '\ube60', secondKey = '\u41b4';

		// Deciphers the chars pairwise; the first result char is the length.
		private static String decode(String str) {
			char[] chars = str != null ? str.toCharArray() : null;
			char[] ret = new char[chars.length];
			char[] pair = new char[2];
			// Steps two chars at a time, so the input length must be even, or chars[i + 1] throws.
			// Each pair is transformed in place in the reused buffer and then copied out.
			for (int i = 0; i < chars.length; i += 2) {
				pair[0] = chars[i];
				pair[1] = chars[i + 1];
				PairCipher.transformPair(pair, firstKey, secondKey, thirdKey,
						fourthKey);
				ret[i] = pair[0];
				ret[i + 1] = pair[1];
			}
			// The first result char is read as a count. A first char of 3 yields result chars 1 to
			// 3, and anything after them is dropped.
			return new String(ret, 1, ret[0]);
		}
	}
}
