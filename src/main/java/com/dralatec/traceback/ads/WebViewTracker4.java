/*
 * Listens for views attached through ViewTracker and searches each attached hierarchy for a
 * descendant of the configured target class. Each found view is tracked once, under a hex label,
 * until a detach of a hierarchy containing it flushes it. If no target is found but a class-name
 * prefix is configured, a layout listener on the first prefix match retries the search on the next
 * layout. The WebViews of each container are collected through ViewFinder, filtered by the
 * configured parent class name, and the container's root view serves as tracker data.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Tracks all the WebViews instantiated inside some container View (identified by class name).
 */
public final class WebViewTracker4 extends WebViewTracer implements View.OnLayoutChangeListener, ViewListener {
	/**
	 * Keys are weak, so a view that is garbage-collected drops out without a detach event; only
	 * key presence matters.
	 */
	private WeakHashMap<View, Boolean> trackedViews = new WeakHashMap<>();
	private TrackerConfig config = new TrackerConfig();
	/**
	 * Keeps its previous value, or null, when a later class lookup fails.
	 */
	private Class targetClass;
	
	WebViewTracker4(JSONObject options) {
		configure(options);
	}
	
	/**
	 * The new options and config are applied before the class lookup, so they take effect even
	 * when the lookup fails; only a successful lookup registers the listener.
	 */
	public final void configure(JSONObject options) {
		TrackerConfig conf = new TrackerConfig(options);
		setOptions(conf);
		config = conf;
		
		try {
			targetClass = Class.forName(config.className);
		} catch (ClassNotFoundException e) {
			ErrorReporter.logDebugQuiet(transformText("").intern(), transformText("").intern() + config.className + transformText("").intern() + e.getLocalizedMessage());
			return;
		}
		
		// Registered last so that targetClass is set before any attach callback arrives.
		ViewTracker.getInstance().addListener(this);
	}
	
	@Override
	final WebViewBridge createTracker() {
		return new RootViewFinder();
	}
	
	@Override
	final JsonFieldWriter<WebView, View> createDelegate() {
		return this;
	}
	
	@Override
	final View findView(Object container) {
		// The container must be a View, or the cast throws ClassCastException.
		return (View)container;
	}
	
	@Override
	final void collectWebViews(Object container, List result) {
		ViewFinder.collectMatchingViews((View)container, WebView.class, config.parentClassName, true, false, null, result);
	}
	
	/**
	 * Built from JSON: missing string keys give empty strings via optString, and missing flags
	 * give false, except the has-tag flag, which defaults to true.
	 */
	public final class TrackerConfig extends Options {
		private String parentClassName;
		private String className;
		private String viewClassPrefix;
		
		public TrackerConfig() {}
		
		public TrackerConfig(JSONObject options) {
			parentClassName = options.optString(string(0, 22, '\0').intern());
			className = options.optString(string(22, 13, '\ufbbf').intern());
			viewClassPrefix = options.optString(string(35, 16, '\u9e92').intern());
			
			setTagName(options.optString(string(51, 10, '\ubb9e').intern()));
			setTagHash(false);
			// View collection turns on when the tag name is non-empty or either of two boolean
			// options is set.
			setCollectViews(!TextUtils.isEmpty(options.optString(string(51, 10, '\ubb9e').intern())) || options.optBoolean(string(61, 16, '\u207e').intern()) || options.optBoolean(string(77, 18, '\0').intern()));
			setCacheEnabled(options.optBoolean(string(61, 16, '\u207e').intern()));
			// The tag list is null for an empty option; otherwise the option is split with
			// String.split, which treats the separator as a regular expression.
			setTagList(TextUtils.isEmpty(options.optString(string(95, 9, '\0').intern())) ? null : Arrays.asList(options.optString(string(95, 9, '\0').intern()).split(string(104, 1, '\u5aa5').intern())));
			setHasTag(options.optBoolean(string(105, 13, '\u953e').intern(), true));
			setWaitForLayout(false);
			setActive(options.optBoolean(string(118, 27, '\0').intern()));
			setPerObject(options.optBoolean(string(145, 17, '\0').intern()));
			setAsync(options.optBoolean(string(162, 9, '\u8a66').intern()));
		}
		
		// decodes an obfuscated string from the table
		private static String string(int start, int size, char key) {
			char[] buff = new char[size];
			for (int i = 0; i < size; i++) {
				// Each char combines the table entry at start+i with i times hash and the key,
				// keeping the low 16 bits.
				buff[i] = (char) (checksum[start + i] ^ (i * hash) ^ key);
			}
			return new String(buff);
		}
		
		private static char[] checksum = {};
		private static long hash = -7469731344420519143L;
	}
	
	//////////////////
	// Event Driven //
	//////////////////
	
	@Override
	public final void onViewAttached(View view) {
		// Only descendants are searched; the attached view itself is never matched.
		final View target = findViewOfClass(view, targetClass);
		boolean found = target != null;
		
		if (!found) {
			if (!TextUtils.isEmpty(config.viewClassPrefix)) {
				View matching = findViewByClassPrefix(view, config.viewClassPrefix);
				if (matching != null) {
					matching.addOnLayoutChangeListener(this);
				}
			}
			// Nothing is tracked yet; the layout listener repeats the search once the subtree lays
			// out.
			return;
		}
		
		watchView(target);
	}
	
	@Override
	public final void onViewDetached(View view) {
		final View target = findViewOfClass(view, targetClass);
		boolean found = target != null;
		
		if (!found) {
			return;
		}
		
		// A flush happens only if the target was tracked, so a repeated detach does not flush
		// twice.
		boolean remove = trackedViews.remove(target) != null;
		if (remove) {
			flush(view);
		}
	}
	
	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		try {
			final View target = findViewOfClass(v, targetClass);
			boolean found = target != null;
			if (!found) {
				return;
			}
			watchView(target);
			// The listener is removed only after a match; layouts without a match, or that throw,
			// keep it attached.
			v.removeOnLayoutChangeListener(this);
		} catch (Throwable th) {
			Logger.logDebug(transformText("").intern(), transformText("").intern(), th);
		}
	}
	
	private void watchView(final View view) {
		// check if this View isn't already tracked
		boolean contains = trackedViews.containsKey(view);
		if (!contains) {
			// put and track immediately
			trackedViews.put(view, true);
			// The label is the hash code in hex, for example 255 gives "ff".
			trackWithLabel(view, Integer.toHexString(view.hashCode()));
		}
	}
	
	///////////////
	// Utilities //
	///////////////
	
	private View findViewOfClass(View rootView, Class klass) {
		// Depth-first pre-order: for root → [A → [T1], T2], T1 is returned before T2.
		if (!(rootView instanceof ViewGroup)) {
			return null;
		}
		
		ViewGroup viewGroup = ((ViewGroup) rootView);
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View view = viewGroup.getChildAt(i);
			
			if (klass.isAssignableFrom(view.getClass())) {
				return view;
			}
			
			View candidate = findViewOfClass(view, klass);
			if (candidate != null) {
				return candidate;
			}
		}
		
		return null;
	}
	
	private View findViewByClassPrefix(View rootView, String prefix) {
		if (!(rootView instanceof ViewGroup)) {
			return null;
		}
		
		ViewGroup viewGroup = ((ViewGroup) rootView);
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View view = viewGroup.getChildAt(i);
			
			// getName includes the package, so the prefix can match on a package path.
			if (view.getClass().getName().startsWith(prefix)) {
				return view;
			}
			
			View candidate = findViewByClassPrefix(view, prefix);
			if (candidate != null) {
				return candidate;
			}
		}
		
		return null;
	}
	
	private static long seed = 3170619894221901475L;
	
	// decodes an obfuscated string; the first MIN_LENGTH chars are the key
	private static String transformText(String raw) {
		char[] text = raw == null ? null : raw.toCharArray();
		final char[] key = CharScrambler.scramble(seed, text);
		for (int i = MIN_LENGTH; i < key.length; i++) {
			// Characters after the first MIN_LENGTH are XORed with key[i % MIN_LENGTH] and (i -
			// MIN_LENGTH) * seed; the leading key chars are dropped from the result.
			key[i] = (char)(key[i] ^ key[i % MIN_LENGTH] ^ (i-MIN_LENGTH) * seed);
		}
		return new String(key, MIN_LENGTH, key.length - MIN_LENGTH);
	}
	
	private static final int MIN_LENGTH = 4;
}
