/*
 * Fills URL templates with live values, using placeholder tokens read from a config map at
 * construction. The values are the wall-clock time, playback position, view start and elapsed
 * time, ad size in pixels, and strings from four timing providers. attachView sets the start time
 * and view that fillTimeStamps and fillAdViewSize2 read later. fillUrls applies fillTimeStamps to
 * a batch, and every substitution goes through replaceUrl.
 */
package com.welrenex;

import android.text.TextUtils;
import android.view.View;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TimeStampEngine {

	public static final Logger log = LoggerFactory.getLogger(TimeStampEngine.class);
	
	/**
	 * Zero means attachView has not been called; fillTimeStamps then treats the start as now with
	 * zero elapsed time.
	 */
	public long viewAttachTimeMs = 0L;
	public View adView;
	
	public final ValueProvider<Long> playbackClock;
	public final ValueProvider<String> responseTimeProvider;
	public final ValueProvider<String> loadTimeProvider;
	public final ValueProvider<String> showTimeProvider;
	public final ValueProvider<String> clickTimeProvider;
	
	/**
	 * These are the tokens to search for. A key that is absent or empty in config yields the
	 * marker from getPlaceholderValue, so its substitution normally changes nothing.
	 */
	public final String
	unixTimeMs,

	playbackTimeMs,
	playbackTimeS,
	
	startTimeMs,
	startTimeS,
	
	timeSinceStartMs,
	timeSinceStartS,
	
	adWidthPixels,
	adHeightPixels,

	responseTimeMs,
	loadTimeMs,
	showTimeMs,
	clickTimeMs,
	
	adSpaceWidth,adSpaceHeight;
	
	/**
	 * Kept between calls, so with no attached view the previous size stays unless the ad-space
	 * fallback applies.
	 */
	public int adWidth;
	public int adHeight;
	
	
	/**
	 * Passes null for all four timing providers, so the response, load, show and click tokens are
	 * never filled with this constructor.
	 */
	@Deprecated
	public TimeStampEngine(Map<String, String> config, ValueProvider<Long> playbackClock) {
		this(config, playbackClock, null, null, null, null);
	}
	
	
	public void attachView(View view){
		viewAttachTimeMs = System.currentTimeMillis();
		adView = view;
	}
	
	public TimeStampEngine(Map<String, String> config, ValueProvider<Long> playbackClock, ResponseTimeProvider responseTimeProvider, LoadTimeProvider loadTimeProvider, ShowTimeProvider showTimeProvider, ClickTimeProvider clickTimeProvider) {
		this.playbackClock = playbackClock;
		
		this.responseTimeProvider = responseTimeProvider;
		this.loadTimeProvider = loadTimeProvider;
		this.showTimeProvider = showTimeProvider;
		this.clickTimeProvider = clickTimeProvider;
		
		unixTimeMs = getPlaceholderValue(config, "UNIX_TIME_MS_PLACEHOLDER");
		
		playbackTimeMs = getPlaceholderValue(config, "PLAYBACK_TIME_MS_PLACEHOLDER");
		playbackTimeS = getPlaceholderValue(config, "PLAYBACK_TIME_S_PLACEHOLDER");
		
		startTimeMs = getPlaceholderValue(config, "START_TIME_MS_PLACEHOLDER");
		startTimeS = getPlaceholderValue(config, "START_TIME_S_PLACEHOLDER");

		timeSinceStartMs = getPlaceholderValue(config, "TIME_SINCE_START_MS_PLACEHOLDER");
		timeSinceStartS = getPlaceholderValue(config, "TIME_SINCE_START_S_PLACEHOLDER");

		adWidthPixels = getPlaceholderValue(config, "AD_WIDTH_IN_PIXELS_PLACEHOLDER");
		adHeightPixels = getPlaceholderValue(config, "AD_HEIGHT_IN_PIXELS_PLACEHOLDER");
		
		responseTimeMs = getPlaceholderValue(config, "RESPONSE_TIME_MS_PLACEHOLDER");
		loadTimeMs = getPlaceholderValue(config, "LOAD_TIME_MS_PLACEHOLDER");
		showTimeMs = getPlaceholderValue(config, "SHOW_TIME_MS_PLACEHOLDER");
		clickTimeMs = getPlaceholderValue(config, "CLICK_TIME_MS_PLACEHOLDER");
		
		adSpaceWidth = getPlaceholderValue(config, "AD_SPACE_WIDTH");
		adSpaceHeight = getPlaceholderValue(config, "AD_SPACE_HEIGHT");
		
	}
	
	public String fillTimeStamps(String prefilled) {
		// Null or empty input returns before any clock, view or provider is read.
		if (TextUtils.isEmpty(prefilled)) { return prefilled; }
		
		String rv = prefilled;
		//UNIX_TIME_MS_PLACEHOLDER
		rv = replaceUrl(rv, unixTimeMs, String.valueOf(System.currentTimeMillis()));
		
		//PLAYBACK_TIME_MS_PLACEHOLDER and PLAYBACK_TIME_S_PLACEHOLDER
		try{
			// If the clock throws ConvertException, both playback tokens stay as they are and the
			// later substitutions still run.
			long currentPlaybackMs = playbackClock.get();
			// Integer division truncates, so 12345 ms gives 12 s.
			long currentPlaybackS = currentPlaybackMs/1000;
	
			rv = replaceUrl(rv, playbackTimeMs, String.valueOf(currentPlaybackMs));
			rv = replaceUrl(rv, playbackTimeS, String.valueOf(currentPlaybackS));
		} catch (ConvertException ce) {
			log.warn("ERROR", ce);
		}
		
		// START_TIME_MS_PLACEHOLDER and START_TIME_S_PLACEHOLDER
		// TIME_SINCE_START_MS_PLACEHOLDER and TIME_SINCE_START_S_PLACEHOLDER 
		if (viewAttachTimeMs != 0L){
			// Example: attached at 1,000,000 ms and filled at 1,004,500 ms gives a start of 1000 s
			// and an elapsed time of 4500 ms or 4 s. The clock is read separately for each value.
			rv = replaceUrl(rv, startTimeS, String.valueOf(viewAttachTimeMs/1000));
			rv = replaceUrl(rv, startTimeMs, String.valueOf(viewAttachTimeMs));
			rv = replaceUrl(rv, timeSinceStartMs, String.valueOf(System.currentTimeMillis()-viewAttachTimeMs));
			rv = replaceUrl(rv, timeSinceStartS, String.valueOf(((System.currentTimeMillis()-viewAttachTimeMs)/1000)));
			
		} else {
			rv = replaceUrl(rv, startTimeS, String.valueOf(System.currentTimeMillis()/1000));	
			rv = replaceUrl(rv, startTimeMs, String.valueOf(System.currentTimeMillis()));
			rv = replaceUrl(rv, timeSinceStartMs, String.valueOf(0));
			rv = replaceUrl(rv, timeSinceStartS, String.valueOf(0));
		}
		
		//AD_WIDTH_IN_PIXELS_PLACEHOLDER
		//AD_HEIGHT_IN_PIXELS_PLACEHOLDER
		fillAdViewSize2();
		// The fillAdViewSize2 call just above must run first, so these values reflect the current
		// measurement or the fallback.
		rv = replaceUrl(rv, adWidthPixels, String.valueOf(adWidth));
		rv = replaceUrl(rv, adHeightPixels, String.valueOf(adHeight));
		
		// main time based functionality
		// RESPONSE_TIME_MS_PLACEHOLDER, LOAD_TIME_MS_PLACEHOLDER, SHOW_TIME_MS_PLACEHOLDER, CLICK_TIME_MS_PLACEHOLDER
		try {
			// A null or throwing provider stops the remaining lookups, and substitutions already
			// made stay in rv. A provider that returns null leaves its token untouched.
			String responseTimeStr = responseTimeProvider.get();
			rv = replaceUrl(rv, responseTimeMs, responseTimeStr);
			String loadTimeStr = loadTimeProvider.get();
			rv = replaceUrl(rv, loadTimeMs, loadTimeStr);
			String showTimeStr = showTimeProvider.get();
			rv = replaceUrl(rv, showTimeMs, showTimeStr);
			String clickTimeStr = clickTimeProvider.get();
			rv = replaceUrl(rv, clickTimeMs, clickTimeStr);
	
			log.debug("TimeStampEngine responseTimeMs: " + responseTimeStr + ", loadTimeMs: " + loadTimeStr + ", showTimeMs: " + showTimeStr + ", clickTimeMs: " + clickTimeStr);
			
		} catch (Exception e) {
			log.warn("TimeStampEngine ERROR", e);
		}
		
		return rv;
	}
	
	
	/**
	 * Uses the view's measured size and falls back to both ad-space config values if either
	 * dimension is zero, for example on an unmeasured view. If a config value is missing, the
	 * marker fails to parse, the exception is logged and that dimension keeps its prior value.
	 */
	public final void fillAdViewSize2(){
		View adObject = adView;
		try{
			
			if (adObject !=null){
				adWidth = adObject.getMeasuredWidth();
				adHeight = adObject.getMeasuredHeight();
			}
			
			if (adWidth == 0 || adHeight == 0){
				adWidth = Integer.parseInt(adSpaceWidth);
				adHeight = Integer.parseInt(adSpaceHeight);
			}

		} catch (Exception ex){
			log.warn("TimeStampEngine ERROR", ex);
		}
		
		log.debug("fillAdViewSize(), adview object is: " + adObject + ", width: " + adWidth + ", height: " + adHeight);
	}
	
	public Collection<String> fillUrls(Collection<String> prefilled) {
		// Templates that fill to the same URL collapse into one entry, and input order is lost.
		Set<String> rv = new HashSet<>();
		
		for (String cs : prefilled) {
			rv.add(fillTimeStamps(cs));
		}
		
		return rv;
	}


	// A missing placeholder maps to a marker string that is not expected to occur in any URL.
	public static String getPlaceholderValue(Map<String, String> config, String name) {
		final String val = config.get(name);
		return StringChecks.isEmpty(val) ? "aksaldsdaskmdlasdmslkdmalkmdslaksmlUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERamslksamdlasmd" : val;
		
	}
	
	/**
	 * Replaces each literal occurrence of placeholder with replace, so macro characters such as
	 * brackets and braces match themselves. Any exception is logged and the input is returned
	 * unchanged.
	 */
	public static String replaceUrl(String prefilled, String placeholder, String replace) {
		if (placeholder ==null || replace == null) {
			return prefilled;
		}
		String rv = prefilled;
		try {
				rv = rv.replace(placeholder, replace);
		} catch (Exception e) {
			log.warn("TimeStampEnginereplaceUrl() ERROR", e);
		}
		return rv;
		
	}
	
}
