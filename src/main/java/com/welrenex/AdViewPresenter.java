/*
 * Attaches a loaded ad's view to the host's ad container and wires the ad to its display
 * callbacks, as a Runnable. The host's state is reached only through PostitialSpace static
 * accessors: holder, engine, events listener and postitial activity. The order is fixed: add the
 * view, set up the ad's listener and activity by its type, record it as the presented ad, fire its
 * load tracker, then post a PresentTask on the engine's config block.
 */
package com.welrenex;

import android.view.View;
import android.view.ViewGroup;

import com.welrenex.android.context.module.inmobi.InMobiRefreshedNativeAd;

public class AdViewPresenter implements Runnable{
	
	public final PostitialSpace host;
	public final View view;
	public final BaseAd ad;
	public final LoadedAd loadedAd;
	
	public AdViewPresenter(final PostitialSpace host, final View view, final BaseAd ad, final LoadedAd loadedAd) {
		this.host = host;
		this.view = view;
		this.ad = ad;
		this.loadedAd = loadedAd;
	}
	
	@Override
	public void run(){
		PostitialSpace.getLogger().debug("doing posted " + view);
		try{
			// With no holder the run ends here, so no view is added, no presented ad is recorded
			// and no tracking or PresentTask happens.
			if(PostitialSpace.getHolder(host) == null){
				PostitialSpace.getLogger().debug("holder was null");
				return;
			}
			((ViewGroup) PostitialSpace.getHolder(host).findViewById(ResIds.adContainer)).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			PostitialSpace.getLogger().debug("ad instance " + ad);
			if(ad instanceof ColonyAd){
				PostitialSpace.getLogger().debug("ad colony");
				final ColonyAd cad = (ColonyAd) ad;
				// The tracker is built with the session's current timestamp and fires before the
				// ad is marked presented.
				new ColonyTracker(cad, PostitialSpace.getEngine(host), PostitialSpace.getAdEventsListener(host), Session.getInstance().getTimestamp()).track();
				cad.markPresented();
			}else if(ad instanceof VastAd){ 
				final VastAd vad = (VastAd) ad;
				// Listener wiring and setAdView happen only when a postitial activity exists;
				// without one the ad gets no listener in this branch.
				if(PostitialSpace.getPostitialActivity(host) != null){
					final AdListenerHolder lsn = vad.getListenerHolder();
					if(lsn != null){
						lsn.setListener(new ColonyListener(this));
					}
					vad.setAdView(PostitialSpace.getPostitialActivity(host));
				}else{
					if(ad instanceof InMobiRefreshedNativeAd){
					}
				}
				if(ad instanceof InMobiRefreshedNativeAd){
					((InMobiRefreshedNativeAd) ad).getInMobiNative().setVideoEventListener(new VideoListener(this));
				}
			}else if(ad instanceof RewardedAd){
				// The RewardedAd, NativeAdWrapper and FullscreenAd branches all follow the same
				// pattern: with an activity present, set the holder's listener if it exists, then
				// give the ad the activity.
				final RewardedAd vad = (RewardedAd) ad;
				if(PostitialSpace.getPostitialActivity(host) != null){
					final AdHolder lsn = vad.getAdHolder();
					if(lsn != null){
						lsn.setListener(new RewardListener(this));
					}
					vad.setAdView(PostitialSpace.getPostitialActivity(host));
				}
			}else if(ad instanceof NativeAdWrapper){ 
				final NativeAdWrapper vad = (NativeAdWrapper) ad;
				if(PostitialSpace.getPostitialActivity(host) != null){
					final AppLovinHolder lsn = vad.getAppLovinHolder();
					if(lsn != null){
						lsn.setListener(new AdClickHolder(this));
					}
					vad.setAdView(PostitialSpace.getPostitialActivity(host));
				}
			}else if(ad instanceof FullscreenAd){  
				final FullscreenAd vad = (FullscreenAd) ad;
				if(PostitialSpace.getPostitialActivity(host) != null){
					final FullscreenEvents lsn = vad.getEvents();
					if(lsn != null){
						lsn.setListener(new FullscreenListener(this));
					}
					vad.setAdView(PostitialSpace.getPostitialActivity(host));
				}
			}
			// The ad is recorded as presented only after its listeners are set, so callbacks fired
			// later find it as the host's presented ad.
			PostitialSpace.setPresentedAd(host, ad);
			PostitialSpace.getLogger().debug("present ad " + PostitialSpace.getPresentedAd(host));
			// The tracker is keyed by the host's placeholder id.
			loadedAd.getRefreshedAd().getLoadedParams().getTracker().track(host.getPlaceholderId());
			PostitialSpace.getEngine(host).getConfigBlock().post(new PresentTask(this));
		}catch(final Throwable t){
			// Any Throwable is logged and swallowed, so a failure partway through skips every
			// later step with no other signal.
			PostitialSpace.getLogger().error("ERROR: " + t.getMessage(), t);
		}
	}
	
}
