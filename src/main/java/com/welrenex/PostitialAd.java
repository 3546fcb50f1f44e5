/*
 * Wraps one postitial ad slot. The constructor builds a PostitialSpace on its own AdContext2,
 * routes its events through a PostitialEventsRelay and an AdCallbackWrapper, and then asks the
 * AdEngineImpl singleton to load it. Every later call (isAdLoaded2, triggerShow, cancel2,
 * resetSession2, requestPermission2) goes to the engine instance for the same engineContext and
 * acts on that same ad. onAttached and onDetached bind and unbind the host Activity on the ad and
 * tell BlankingManager, so they are meant to be called in pairs. triggerShow starts
 * PostitialActivity only when the ad is loaded and the app may draw overlays.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.welrenex.activities.PostitialActivity;
import com.welrenex.android.AdEventsListener;
import com.welrenex.android.GDPR;
import com.welrenex.android.GDPRConsent;
import com.welrenex.engine.AdEngineImpl;

import java.util.Map;

public class PostitialAd {

	public final PostitialSpace ad;
	public final AdContext2 engineContext;
	public final Context context;
	public final AdEventsListener eventsListener;
	public final Callback2<Void, Void> loadCallback;
	public static final Logger LOG = LoggerFactory.getLogger(PostitialAd.class);

	public PostitialAd(Context context, String adUnitId, AdEventsListener adEventsListener,
			Map<String, String> configData, GDPR gdpr, GDPRConsent gdprConsent, boolean hidden, String placementId,
			Callback2<Void, Void> loadCallback) {

		LOG.debug("created new postitial");
		BlankingManager.getInstance().init(context);

		this.loadCallback = loadCallback;

		// The engine context receives the application context, not the one passed in. The passed
		// context is kept separately in this.context and is used to start PostitialActivity.
		engineContext = new AdContext2(context.getApplicationContext(), Session.getInstance().getId());
		PostitialEventsRelay proxy = new PostitialEventsRelay(this, adEventsListener);
		this.context = context;

		// The wrapper needs a reference to the ad, and the ad needs the wrapper. So an empty
		// Holder goes into the wrapper first, and the ad is pushed into it right after the
		// PostitialSpace is built.
		Holder<AdHandle> ref = new Holder<>();
		AdCallbackWrapper cbw = new AdCallbackWrapper(proxy, ref);

		ad = new PostitialSpace(engineContext, context, adUnitId, cbw, configData, gdpr, gdprConsent, placementId);
		ref.push(ad);

		if (hidden)
			ad.markHidden();

		LOG.debug("postitialLog calling loadAd");
		AdEngineImpl.getInstance(engineContext).loadAd(ad);

		// This is assigned after loadAd has been requested. It holds the relay, not the caller's
		// adEventsListener, so triggerShow registers the relay.
		eventsListener = proxy;
	}

	public void cancel2() {

		LOG.debug("postitialLog ad cancel called");
		try {
			AdEngineImpl.getInstance(engineContext).cancel(ad);
		} catch (Exception t) {
			LOG.warn("ERROR " + t.getLocalizedMessage(), t);
		}
	}

	/**
	 * Returns -1 when there is no ad or when ad.getLoader() yields no AdLoader3. Otherwise it returns that
	 * loader's getPriority().
	 */
	public int getPriority() {

		if (ad == null)
			return -1;
		AdLoader3 loader = ad.getLoader();
		if (loader == null)
			return -1;
		return loader.getPriority();
	}

	public boolean isAdLoaded2() {

		try {
			// Any exception from the engine counts as not loaded, so triggerShow then skips
			// launching the activity.
			return AdEngineImpl.getInstance(engineContext).isAdLoaded(ad);
		} catch (Exception t) {
			LOG.warn("ERROR " + t.getLocalizedMessage(), t);
			return false;
		}
	}

	public void onDetached() {

		try {
			LOG.debug("ondetached 1 " + ad);
			// onPaused is sent to BlankingManager before the ad's activity is set to null.
			BlankingManager.getInstance().init(ad.getActivity()).onPaused(ad.getActivity());
			ad.setActivity(null);
		} catch (Exception t) {
			LOG.warn("ERROR " + t.getLocalizedMessage(), t);
		}
	}

	public void requestPermission2() {
		AdEngineImpl.getInstance(engineContext).requestPermission(ad);
	}

	public void resetSession2() {

		loadCallback.a(null);
		AdEngineImpl.getInstance(engineContext).resetSession(ad);
	}

	/**
	 * Does nothing. Hiding can only be requested through the constructor's hidden flag, which
	 * calls markHidden.
	 */
	@Deprecated
	public void setHidden(boolean hidden) {
	}

	public void triggerShow(AdView2 adView) {

		// On API 23 and above, the method returns at once unless overlay drawing is allowed. Below
		// API 23 there is no check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this.context))
			return;

		LOG.debug("archTrigger triggerShow showing postitial ad");
		try {
			if (isAdLoaded2()) {
				LOG.debug("archTrigger triggerShow showing postitial ad 2");
				ad.trigger = adView;
				// The int returned when the ad and the relay are registered travels to
				// PostitialActivity in the LOADED_AD extra.
				int targetId = LoadedAdRegistry.register(ad, eventsListener);
				LOG.debug("launching postitial session " + targetId);
				Intent i = new Intent(context, PostitialActivity.class);
				i.putExtra("LOADED_AD", targetId);
				// NEW_TASK is required because context may not be an Activity.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}
			// This runs whether or not the activity was launched above.
			AdEngineImpl.getInstance(engineContext).presentIfLoaded(ad);
		} catch (Exception t) {
			LOG.warn("ERROR " + t.getLocalizedMessage(), t);
		}
	}

	public void onAttached(Activity activity) {
		try {
			BlankingManager.getInstance().init(activity).onReset(activity);
			ad.setActivity(activity);
		} catch (Exception t) {
			LOG.warn("ERROR " + t.getLocalizedMessage(), t);
		}
	}

	public static Logger getLogger() {
		return LOG;
	}
}
