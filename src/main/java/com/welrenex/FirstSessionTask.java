/*
 * Handles a PostitialSpace's first session. It builds a ConfigProvider from the engine's result
 * for ad.getId(). When shouldAskPermission() is true and wasAsked() is false, it calls markAsked() and checks overlay permission. If
 * drawing overlays is not allowed, it opens a permission dialog with a PermissionCallback and
 * calls ad.markPermissionRequested().
 */
package com.welrenex;

import android.provider.Settings;

import com.welrenex.engine.AdEngineImpl;

import java.util.List;

public class FirstSessionTask implements Runnable {

	public final AdEngineImpl engine;
	public final PostitialSpace ad;

	public FirstSessionTask(AdEngineImpl engine, PostitialSpace ad) {
		this.engine = engine;
		this.ad = ad;
	}

	@Override
	public void run() {
		AdEngineImpl.getLog().debug("postitialLog first session2");

		try {

			AdResult2 adResult2 = AdEngineImpl.getResults(engine).get(ad.getId());

			ConfigProvider config = new ConfigProvider(adResult2.getEntry(), adResult2.getAdUnitId(), AdEngineImpl.getPrefs(engine));
			AdEngineImpl.getLog().debug("postitialLog requestPermission2 " + config.shouldAskPermission() + " " + config.wasAsked());
			if (config.shouldAskPermission() && !config.wasAsked()) {
				AdEngineImpl.getLog().debug("postitialLog first session");

				config.markAsked();
				List<AdItem> adModules = AdLoader3.fetchMessages(AdEngineImpl.getMessages(engine), AdEngineImpl.getMessageCache(engine),
						adResult2.getEntry().getMessagesUrl());
				AdEngineImpl.getMessages(engine);
				if (!Settings.canDrawOverlays(AdContext2.aa())) {
					AdEngineImpl.getLog().debug("postitialLog can't draw " + adModules.size());

					// Only the first AdItem is used. If the list is empty, get(0) throws and
					// control goes to the catch below.
					PermissionDialogHelper.show(adModules.get(0).getMessage(), new PermissionCallback(this));

					ad.markPermissionRequested();
				}
			}
		} catch (Exception e) {
			AdEngineImpl.getLog().warn("ERROR", e);
		}
	}
}
