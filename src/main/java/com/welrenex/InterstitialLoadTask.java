/*
 * Runs one interstitial load pass for an AdLoader3, taking its start delay in seconds from a
 * shared queue of Integers. Before loading, it waits for the cache to initialize, then runs
 * detection, permission, overlay and connectivity checks. Each failure stores an EmptyResult
 * attempt on the loader under its lock and posts a matching Post task to the loader's executor.
 * After the delay, it opens the load gate and attempts a load. It retries through
 * AdLoader3.doRequest with attempt+1 when the result is neither loaded nor failed, or when the
 * load attempt's count exceeds one.
 */
package com.welrenex;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.welrenex.engine.CoreValues;
import com.welrenex.engine.loader.LoadedAd;

import java.util.List;

public class InterstitialLoadTask implements Runnable{
	
	public final AdLoader3 loader;
	public final List loadQueue;
	public final AdLoader3.LoadListener retryCallback;
	/**
	 * Retry number for this pass, passed on as attempt+1 to any follow-up request.
	 */
	public final int attempt;
	
	public InterstitialLoadTask(final AdLoader3 loader, final List loadQueue, final AdLoader3.LoadListener retryCallback, final int attempt) {
		this.loader = loader;
		this.loadQueue = loadQueue;
		this.retryCallback = retryCallback;
		this.attempt = attempt;
	}
	
	@Override
	public void run(){
		AdLoader3.getLogger().debug("postitialLog starting request " + loadQueue.size());
		int seconds = 0;
		// With several entries, the first is consumed: for a queue of [5, 10], this run waits 5
		// seconds and leaves [10].
		if(loadQueue.size() > 1){
			seconds = ((Integer) loadQueue.remove(0)).intValue();
		}else if(loadQueue.size() == 1){
			// After an exit by back or home, the last entry is read but kept, so later passes
			// reuse the same delay.
			if(AdLoader3.getPresentation(loader).getState().equals(AdView2.AFTER_EXIT_BACK)
			   || AdLoader3.getPresentation(loader).getState().equals(AdView2.AFTER_EXIT_HOME)){
				seconds = ((Integer) loadQueue.get(0)).intValue();
			}else{
				seconds = ((Integer) loadQueue.remove(0)).intValue();
			}
		}else{
			AdLoader3.getLogger().debug("postitialLog no loads left");
			final EmptyResult result = new EmptyResult();
			// This local and the others in the failure branches shadow the int field only within
			// their blocks; the later load code uses the field.
			AdSlot.AdSlotAttempt attempt = new AdSlot.AdSlotAttempt(result, -1, -1);
			boolean shouldPost = false;
			// The attempt is set only if none exists yet, so the no-loads task and flush happen
			// once even when several tasks reach an empty queue.
			synchronized (loader) {
				if(AdLoader3.getAttempt(loader) == null){
					AdLoader3.setAttempt(loader, attempt);
					shouldPost = true;
				}
			}
			if(shouldPost){
				AdLoader3.getExecutor(loader).execute(new PostNoLoadsTask(this));
				AdLoader3.getPresentation(loader).flush();
			}
			return;
		}
		final int sl = seconds;
		try {
			AdLoader3.getLogger().debug("postitialLog starting request2 " + sl);
			final Stopwatch slw = new Stopwatch();
			slw.start();
			Stopwatch stopwatch = new Stopwatch();
			stopwatch.start();
			// Polls every 100 ms; the limit is 1500 ms, or 30000 ms after an exit by back or home,
			// and it is checked only after each sleep.
			while(!AdLoader3.getCache(loader).isInitialized()){
				AdLoader3.getLogger().debug("postitialLog not initialized");
				Thread.sleep(100);
				long timeout = 1500;
				if(AdLoader3.getPresentation(loader).getState()==AdView2.AFTER_EXIT_BACK||
					AdLoader3.getPresentation(loader).getState()==AdView2.AFTER_EXIT_HOME){
					timeout = 30000;
				}
				if(stopwatch.elapsed()>timeout){
					AdLoader3.getLogger().debug("postitialLog took too long to init");
					final EmptyResult result = new EmptyResult();
					AdSlot.AdSlotAttempt attempt = new AdSlot.AdSlotAttempt(result, -1, -1);
					synchronized(loader) {
						// Unlike the empty-queue case, a timeout overwrites any stored attempt.
						AdLoader3.setAttempt(loader, attempt);
					}
					AdLoader3.getExecutor(loader).execute(new PostInitTimeoutTask(this));
					AdLoader3.getPresentation(loader).flush();
					return;
				}
			}
			final AdContext2 context2 = AdLoader3.getContext(loader);
			final ConfigProvider configProvider = AdLoader3.getConfigProvider(loader);
			final Object checkType = new DetectionCheck(context2, configProvider).check(AdLoader3.getPresentation(loader).getState());
			
			if(!(checkType instanceof DetectionCheck.DetectionPassed)){
				AdLoader3.getLogger().debug("postitialLog failed detection 1");
				final EmptyResult result = new EmptyResult();
				AdSlot.AdSlotAttempt attempt = new AdSlot.AdSlotAttempt(result, -1, -1);
				synchronized(loader) {
					AdLoader3.setAttempt(loader, attempt);
				}
				AdLoader3.getExecutor(loader).execute(new PostDetectionFailedTask(this));
				AdLoader3.getPresentation(loader).flush();
				return;
			}
			AdLoader3.getLogger().debug("postitialLog before permission detector");
			final Object pdetector = PermissionCheck.detectorState;
			final Context rContext = AdLoader3.getContext(loader).getAndroidContext();
			final PermissionCheck detector = new PermissionCheck(rContext, AdLoader3.getContext(loader), AdLoader3.getConfigProvider(loader));
			AdLoader3.getLogger().debug("postitialLog after permission detector");
			if(detector.check(AdLoader3.getPresentation(loader).getState()).equals(PermissionCheck.PermissionState.DETECTED)){
				AdLoader3.getLogger().debug("postitialLog permission detected");
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if(!Settings.canDrawOverlays(context2.getAndroidContext())) {//show prompt and tell not to load again
						// Chooses the second built item's message when the config disallows
						// overlays, otherwise the first.
						int index = !AdLoader3.getConfigProvider(loader).isOverlayAllowed() ? 1:0;
						final AdItem item = (AdItem) AdLoader3.buildAdItems(AdLoader3.getContext(loader), AdLoader3.getExtras(loader), AdLoader3.getCache(loader).getEntries()).get(index);
						final String message = item.getMessage();
						// The prompt is shown, and this pass still records a failed attempt and
						// stops.
						MessagePrompt.runSafely(message, new PostOverlayPromptTask(this));
						
						final EmptyResult result = new EmptyResult();
						AdSlot.AdSlotAttempt attempt = new AdSlot.AdSlotAttempt(result, -1, -1);
						synchronized(loader) {
							AdLoader3.setAttempt(loader, attempt);
						}
						AdLoader3.getExecutor(loader).execute(new PostPermissionDeniedTask(this));
						AdLoader3.getPresentation(loader).flush();
						return;
					}
				} 
			}
			// Exit-triggered ads need overlay permission on API 23 and later, whether or not a
			// permission was detected above.
			if(AdLoader3.getPresentation(loader).getState().equals(AdView2.AFTER_EXIT_HOME)
			   || AdLoader3.getPresentation(loader).getState().equals(AdView2.AFTER_EXIT_BACK)){
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if(!Settings.canDrawOverlays(context2.getAndroidContext())) {
						AdLoader3.getLogger().debug("postitialLog prompt not detected and can not draw overlay so we are giving ad failed");
						final EmptyResult result = new EmptyResult();
						AdSlot.AdSlotAttempt attempt = new AdSlot.AdSlotAttempt(result, -1, -1);
						synchronized(loader) {
							AdLoader3.setAttempt(loader, attempt);
						}
						AdLoader3.getExecutor(loader).execute(new PostOverlayFailedTask(this));
						AdLoader3.getPresentation(loader).flush();
						return;
					}
				}
			}
			if(!AdLoader3.getCache(loader).isConnected()){
				final EmptyResult result = new EmptyResult();
				AdSlot.AdSlotAttempt attempt = new AdSlot.AdSlotAttempt(result, -1, -1);
				synchronized(loader) {
					AdLoader3.setAttempt(loader, attempt);
				}
				AdLoader3.getExecutor(loader).execute(new PostNotConnectedTask(this));
				// When offline, the event bus is cancelled instead of flushing the presentation.
				AdLoader3.getEventBus(loader).cancel();
				return;
			}
			
			if(sl > 0){
				// The delay runs only after every check passes; 5 queued seconds means a 5000 ms
				// sleep.
				Thread.sleep(sl * 1000);
			}
			final LoadGate gate = AdLoader3.getLoadGate(loader);
			gate.open();
			final AdSlot.AdSlotAttempt prevAttempt;
			synchronized(loader) {
				prevAttempt = AdLoader3.getAttempt(loader);
			}
			
			// A previous attempt's count bounds the load; with none stored, the bound is
			// Integer.MAX_VALUE.
			final int timeout = prevAttempt != null ? prevAttempt.getCount() : Integer.MAX_VALUE;
			final AdSlot.AdSlotAttempt loadAttempt = AdLoader3.attemptLoad(loader, timeout, attempt);
			final AdResult result = loadAttempt.getResult();
			AdLoader3.getLogger().debug("loadAttempt " + result);
			if(!(result instanceof LoadedAd || result instanceof FailedAd)){
				// An inconclusive result keeps the stored attempt and skips PostLoadReadyTask,
				// handing off to a new request with the next attempt number.
				AdLoader3.doRequest(loader, loadQueue, retryCallback, attempt + 1);
			} else {
				synchronized (loader) {
					AdLoader3.setAttempt(loader, loadAttempt);
				}
				if(result instanceof LoadedAd){
					final LoadedAd loadedAd = (LoadedAd) result;
					final AdFormat2 maInfo = loadedAd.getTerminationType();
					if(loadedAd.getRefreshedAd().expires()){
						final int age = maInfo.getLifetime();
						// Lifetime is in seconds: 60 becomes a 60000 ms expiry, after which
						// retryCallback is used.
						final long time = age * 1000;
						AdLoader3.expireAfter(loader, time, retryCallback);
					}
					// The last flag tells listeners whether an earlier attempt was already stored
					// when this load began.
					AdLoader3.getEventBus(loader).post(new LoadEvent(loadedAd.getTerminationType(), loadedAd.getAdType(), CoreValues.getPI(), CoreValues.getCV(), attempt, prevAttempt != null));
					AdLoader3.getLogger().debug("ad loaded " + loadAttempt.getCount());
					// A load attempt count above 1 starts another request after a successful load.
					if(loadAttempt.getCount() > 1){ AdLoader3.doRequest(loader, loadQueue, retryCallback, attempt + 1); }
				}
				// Posted for both loaded and failed results, after the new attempt is stored.
				AdLoader3.getExecutor(loader).execute(new PostLoadReadyTask(this));
			}
		} catch (InterruptedException e) {
			// An interrupted sleep is only logged, and the pass ends without storing an attempt or
			// posting a task.
			AdLoader3.getLogger().error("ERROR:", e);
		}
		
	}
	
}
