/*
 * Loads one ad for a requested format. It parses key=value settings from the provider slot's order
 * id, picks a schema id for this build and fetches that schema through a cache shared by every
 * instance. It then builds a Highlander from the schema and the merged parameters and starts its
 * session. Each early exit returns its own result object, so the caller can tell why no ad came
 * back. schemaCache, disableYume and the format sets are static; volume belongs to the instance.
 */
package com.welrenex;

import android.content.Context;
import android.media.AudioManager;

import com.welrenex.android.configuration.AdSpec;
import com.welrenex.engine.CoreValues;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class AdLoader2 implements AdModule {
	
	public static final Logger log= LoggerFactory.getLogger(AdLoader2.class);
	
	public final ExecutorService executor;
	public final AdContext config;
	public final Context context;
	public final ProviderSource slotFactory;
	/**
	 * If it is still unset, the constructor creates it from that instance's config, and every
	 * later instance reuses it whatever config it carries.
	 */
	public static SchemaCache.Loader schemaCache;
	
	public final int buildPi;
	public final String buildCv;
	
	public static Set<AdSpec> fullScreenSpecs =Collections.synchronizedSet(new HashSet<AdSpec>());
	public static Set<AdSpec> tabletSpecs =Collections.synchronizedSet(new HashSet<AdSpec>());
	
	/**
	 * -1 means no volume has been read yet. loadAd overwrites it for video formats or when
	 * MUTE_ORIGINAL_VOLUME is set, and the value then persists across later calls on this
	 * instance.
	 */
	public int volume = -1;
	public final Executor callbackExecutor;
	
	/**
	 * Static, so a DISABLE_YUME or ENABLE_YUME seen by any load applies to all instances.
	 * ENABLE_YUME is checked second, so when both are true the flag ends up false.
	 */
	public static boolean disableYume = false;
	
	static{
		// Filled once at class load. RICH_MEDIA_GENERIC, NATIVE and the banner and MREC formats
		// are in both sets. The leaderboard and skyscraper formats are added twice but are kept
		// only once, because these are sets.
		fullScreenSpecs.add(AdSpec.VIDEO);
		fullScreenSpecs.add(AdSpec.RICH_MEDIA_GENERIC);
		fullScreenSpecs.add(AdSpec.STATIC_MREC);
		fullScreenSpecs.add(AdSpec.RICH_MEDIA_BANNER);	
		fullScreenSpecs.add(AdSpec.RICH_MEDIA_MREC);
		fullScreenSpecs.add(AdSpec.STATIC_BANNER);
		
		fullScreenSpecs.add(AdSpec.STATIC_INTERSTITIAL);
		fullScreenSpecs.add(AdSpec.RICH_MEDIA_INTERSTITIAL);
		fullScreenSpecs.add(AdSpec.STATIC_INTERSTITIAL_LANDSCAPE);
		fullScreenSpecs.add(AdSpec.RICH_MEDIA_INTERSTITIAL_LANDSCAPE);	
		
		fullScreenSpecs.add(AdSpec.NATIVE);
		fullScreenSpecs.add(AdSpec.REWARDED_VIDEO);
		
		tabletSpecs.add(AdSpec.STATIC_LEADERBOARD);
		tabletSpecs.add(AdSpec.STATIC_SKYSCRAPER);
		tabletSpecs.add(AdSpec.RICH_MEDIA_LEADERBOARD);
		tabletSpecs.add(AdSpec.RICH_MEDIA_SKYSCRAPER);
		tabletSpecs.add(AdSpec.RICH_MEDIA_GENERIC);
		tabletSpecs.add(AdSpec.STATIC_MREC);
		tabletSpecs.add(AdSpec.RICH_MEDIA_BANNER);	
		tabletSpecs.add(AdSpec.RICH_MEDIA_MREC);
		tabletSpecs.add(AdSpec.STATIC_BANNER);
		
		tabletSpecs.add(AdSpec.TABLET_STATIC_INTERSTITIAL_LANDSCAPE);
		tabletSpecs.add(AdSpec.TABLET_STATIC_INTERSTITIAL);
		tabletSpecs.add(AdSpec.TABLET_RICH_MEDIA_INTERSTITIAL);
		tabletSpecs.add(AdSpec.TABLET_RICH_MEDIA_INTERSTITIAL_LANDSCAPE);
		
		tabletSpecs.add(AdSpec.STATIC_LEADERBOARD);
		tabletSpecs.add(AdSpec.STATIC_SKYSCRAPER);
		tabletSpecs.add(AdSpec.RICH_MEDIA_LEADERBOARD);
		tabletSpecs.add(AdSpec.RICH_MEDIA_SKYSCRAPER);
		
		tabletSpecs.add(AdSpec.VIDEO_TABLET);
		tabletSpecs.add(AdSpec.NATIVE);
		tabletSpecs.add(AdSpec.REWARDED_VIDEO_TABLET);
		
	}

	public AdLoader2(Context context, AdContext config, ProviderSource slotFactory, String buildCv, int buildPi, ExecutorService executor) {
		this.context = context;
		this.executor = executor;
		this.config = config;
		this.slotFactory = slotFactory;
		this.buildCv = buildCv;
		this.buildPi = buildPi;

		synchronized (AdLoader2.class) {
			if (schemaCache == null) {
				schemaCache = SchemaCache.create(config);
			}
		}
		callbackExecutor = new AdResult(executor);
	}
	
	/**
	 * Keeps only the ';'-separated pieces that contain '='. The text before the first '=' becomes
	 * the key, and the text between the first and second '=' becomes the value. For
	 * "a=1;b;c=2=3;d=" this gives {a=1, c=2}, because "d=" splits into a single element. A
	 * repeated key keeps its last value, and a null argument throws.
	 */
	public static Map<String, String> parseParams(String fullSlotId) {
		log.warn("parsing params " + fullSlotId);
		Map<String, String> out = new HashMap<String, String>();
    	for (String s : fullSlotId.split(";")) {
    		if (s.contains("=")) {
    			String[] entry = s.split("=");
    			if (entry.length >= 2) {
    				out.put(entry[0], entry[1]);
    				log.debug("key = " + entry[0]);
    				log.debug("value = " + entry[1]);
    			}
    		}
    	}
    	return out;
	}

	@Override
	public AdLoadResult loadAd(AdSpec format, Map<String, String> trackings) {
		// This check and the later ones stop a cancelled load before the next costly step.
		if (Thread.currentThread().isInterrupted()) return new InterruptedResult(this);
		log.debug("Attempting refresh for " + format);

		Stopwatch methodDuration = new Stopwatch();
		methodDuration.start();
		try {
			AdFormat2 fmt = slotFactory.getFormatProvider().get();
			Map<String, String> params = parseParams(fmt.getOrderId());
			Map<String, String> cloned = new HashMap<String, String>();
			
			for (Map.Entry<String, String> e : params.entrySet()) {
				String key = e.getKey();
				String value = e.getValue();
				// Example: with key CV_RANGE_10_20, value S and current CV 15, this adds
				// SCHEMA_15=S unless params already holds SCHEMA_15. A missing or non-numeric
				// bound is logged and that key is skipped. Matches are collected in cloned because
				// params can't be modified while it is being iterated.
				if (key.startsWith("CV_RANGE_")) {
        			try {
        				String curParam = key.replace("CV_RANGE_", "");
        				String[] segments = curParam.split("_");
        				int currentCV = Integer.parseInt(CoreValues.getCV());
        				int lowerMin = Integer.parseInt(segments[0]);
        				int upperMax = Integer.parseInt(segments[1]);
        				if (currentCV >= lowerMin && currentCV <= upperMax) {
        					if (!params.containsKey("SCHEMA_" + CoreValues.getCV())) {
        						cloned.put("SCHEMA_" + CoreValues.getCV(), value);
        					}
        				}
        			} catch (Exception ex) {
        				log.warn("ERROR", ex);
        			}
        		}				
			}
			params.putAll(cloned);
			
			if ("true".equals(params.get("DISABLE_YUME"))) {
				disableYume  = true;
			}
			
			if ("true".equals(params.get("ENABLE_YUME"))) {
				disableYume  = false;
			}
			
			
			boolean isTablet = config.isTablet();
			// Only the presence of TABLET_ONLY or PHONE_ONLY counts, not its value. The slot is
			// refused before any schema is fetched.
			if (!isTablet && params.containsKey("TABLET_ONLY")) {
				return new TabletOnlyResult(this);
			}
			if (isTablet && params.containsKey("PHONE_ONLY")) {
				return new PhoneOnlyResult(this);
			}
			
			params.remove("DEVICE_IP_ADDRESS");
			
			String schemaId;
			
			if (params.containsKey("SCHEMA_" + buildCv)) {
				schemaId = params.get("SCHEMA_" + buildCv);
			} else {
				schemaId = params.get("DEFAULT_SCHEMA");
			}
			
			log.debug("highlander provider loadAd " + schemaId);
			
			if (schemaId == null) {
				log.warn("schema null, can't load ad");
				return new NoSchemaResult(this);
			}
			
			// a value of the form "x!!!schema!!!n" carries the schema id in its middle part
			if (schemaId.contains("!!!")) {
				String[] pieces = schemaId.split("!!!");
				String override = pieces[0];
				schemaId = pieces[1];
				int installs = Integer.parseInt(pieces[2]);
			}
			
			Map<AdSpec,SchemaEntry> schema;
			
			try {
				schema = schemaCache.get(schemaId);
			} catch (ConvertException e) {
				log.warn("dana cache Couldn't load schema " + schemaId, e);
				return new SchemaLoadFailure(this);
			}
			
			if (Thread.currentThread().isInterrupted()) return new InterruptedLoadResult(this);
			
			log.debug("refreshing getting schema took " + methodDuration.elapsedMillis() + "ms");
			
			if (schema == null) {
				log.error("Couldn't load schema, null from loader " + schemaId);
				return new NullSchemaResult(this);
			}
			
			// The order of the puts sets precedence: a parsed slot param overrides a tracking
			// value or a FULL_SLOT_ID, BUILD_CV or BUILD_PI entry with the same name.
			Map<String, String> highlanderParams = new HashMap<String, String>(trackings);
			highlanderParams.put("FULL_SLOT_ID", fmt.getOrderId());
			
			highlanderParams.put("BUILD_CV", buildCv);		
			highlanderParams.put("BUILD_PI", String.valueOf(buildPi));
			highlanderParams.putAll(params);
			
			log.debug("creating highlander");
			
			Holder<UnusedAd> holderUnused = new Holder<UnusedAd>();
			
			// Read before the Highlander is built, because the same value is passed to it and
			// later to LoadedAd.
			if (format == AdSpec.VIDEO || format == AdSpec.VIDEO_TABLET || format == AdSpec.REWARDED_VIDEO || format == AdSpec.REWARDED_VIDEO_TABLET||"true".equalsIgnoreCase(params.get("MUTE_ORIGINAL_VOLUME"))) {
				AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			}
			
			Highlander highlander = new Highlander(context, config, schema, highlanderParams, executor, volume, new HighlanderListener(this, holderUnused));
			
			if (Thread.currentThread().isInterrupted()) return new InterruptedHighlanderResult(this);
			
			log.debug("loading");
			
			// Checked after the Highlander is constructed but before load, so a bunk slot never
			// opens a session.
			if("true".equalsIgnoreCase(highlanderParams.get("BUNK"))){
				log.warn("#############################################BUNK#############################################");
				return new BunkResult(this);
			}
			
			HighlanderSession session = highlander.load(format);
			
			Map<String, String> metaCopy = session.getParams();
			
			try {
				DeviceInfo devInfo = config.getDeviceInfo();
				LoadCallback loadCallback = new LoadCallback(this, format, params, session);
				
				long adLoadTime = System.currentTimeMillis(); 
				metaCopy.put("LOAD_TIME_MS", Long.toString(adLoadTime));
				LoadedAd loadedAd = new LoadedAd(volume, adLoadTime, loadCallback, devInfo, metaCopy);
				holderUnused.push(loadedAd);
				ResultCallback resultCallback = new ResultCallback(this, loadedAd, devInfo, metaCopy);
				session.start();
				// The session is started on this thread, and PostRunnable is only posted. The
				// LoadedAd is returned without waiting for that runnable to run.
				config.getConfigBlock().post(new PostRunnable(this, session, resultCallback));
				return loadedAd;
				
				
			} catch (Throwable e) {
				log.warn("ERROR:", e);
				return new ErrorResult(this);
			}



		} catch (AdRequestException e) {
			log.warn("HighlanderException: ", e);
		} catch (ConvertException e) {
			log.warn("ERROR:", e);
		} finally {
			log.debug("refreshing took " + methodDuration.elapsedMillis() + "ms");
		}
		
		// Reached only after AdRequestException or ConvertException. Other runtime exceptions
		// propagate to the caller.
		return new ShutdownResult(this);
	}
}
