/*
 * Loads one ad source for a ConcurrentAdLoader. It signals WaterfallTest and SlotTracker that
 * loading started, creates an AdModule from the factory mapped to adInfo, and passes the built
 * result to the loader. Each failure path, including thread interruption, an empty priority list
 * or any Throwable, hands the loader an EmptyResult instead. slotEnded runs in finally on every
 * path, including the early interrupt return, where slotStarted was never called.
 */
package com.welrenex;

import com.welrenex.engine.WaterfallTest;

import java.util.List;
import java.util.Map;

public class AdLoadTask implements Runnable {
	public final ConcurrentAdLoader concurrentAdLoader;
	public final AdFormat2 adInfo;
	public final String slotId;
	public final String slotType;
	public final AdSourceNameMapper slotInfo;
	public final AdModuleMap moduleFactories;
	public final Map extras;

	public AdLoadTask(ConcurrentAdLoader concurrentAdLoader, AdFormat2 adInfo,

	String slotId, String slotType, AdSourceNameMapper slotInfo2, AdModuleMap their, Map extras) {

		this.concurrentAdLoader = concurrentAdLoader;
		this.adInfo = adInfo;
		this.slotId = slotId;
		this.slotType = slotType;
		this.slotInfo = slotInfo2;
		this.moduleFactories = their;
		this.extras = extras;
	}

	@Override
	public void run() {

		try {

			// An interrupt before work begins skips loading entirely but still delivers an
			// EmptyResult.
			if (Thread.currentThread().isInterrupted()) {
				ConcurrentAdLoader.setResult(concurrentAdLoader, new EmptyResult());
				return;
			}
			Stopwatch stopwatch = new Stopwatch();
			stopwatch.reset();

			// Failures in the start notifications are caught on their own so they never stop the
			// load.
			try {
				WaterfallTest.notifyAdLoadStarted(adInfo.getSourceId());

				SlotTracker.getInstance().slotStarted(slotId, slotType, adInfo.getSlotKey(),
						AdSourceNameMapper.getSourceName(adInfo.getSourceId()));
			} catch (Throwable t) {
				ConcurrentAdLoader.getLog().warn("ERROR", t);
			}

			// If get returns null, factory.getAdModule() throws a NullPointerException and the outer catch
			// yields an EmptyResult.
			AdModuleFactory factory = (AdModuleFactory) moduleFactories.get(adInfo);
			ConcurrentAdLoader.getLog().debug("creating module took " + stopwatch.elapsedMs() + "ms");

			AdModule module = factory.getAdModule();
			List<Integer> prio = adInfo.getPlacementIds();
			// The first entry becomes the base placement id and the rest are passed on; for
			// example, [7, 3, 5] gives base 7 and remaining [3, 5]. remove(0) changes the list
			// object returned by adInfo.getPlacementIds().
			if (prio.size() > 0) {
				Integer basePlacementId = prio.remove(0);
				ConcurrentAdLoader.setResult(concurrentAdLoader, AdResultFactory.load(module, basePlacementId, adInfo, prio,
						extras, ConcurrentAdLoader.getFormat(concurrentAdLoader), factory));
				ConcurrentAdLoader.countLoaded(concurrentAdLoader);

				ConcurrentAdLoader.getLog().warn("ConcurrentAdLoad loaded ad 2 " + ConcurrentAdLoader.getResult(concurrentAdLoader));
			} else {
				ConcurrentAdLoader.setResult(concurrentAdLoader, new EmptyResult());
			}
		} catch (Throwable t) {
			ConcurrentAdLoader.getLog().warn("ERROR", t);
			ConcurrentAdLoader.setResult(concurrentAdLoader, new EmptyResult());
		} finally {
			try {
				SlotTracker.getInstance().slotEnded(slotId, slotType, adInfo.getSlotKey());
			} catch (Throwable t) {
				ConcurrentAdLoader.getLog().warn("ERROR", t);
			}
		}
	}
}
