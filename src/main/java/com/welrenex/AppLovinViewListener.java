/*
 * Reacts only when the AppLovin ad opens fullscreen. It then records AD_CLICKED in adHolder's
 * property states. Closing, display failures and leaving the application are ignored, and owner is
 * stored but not read here.
 */
package com.welrenex;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public class AppLovinViewListener implements AppLovinAdViewEventListener {

	public final AppLovinHolder owner;
	public final AppLovinAdHolder adHolder;

	public AppLovinViewListener(AppLovinHolder owner, AppLovinAdHolder adHolder) {
		this.owner = owner;
		this.adHolder = adHolder;

	}

	@Override
	public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {

	}

	@Override
	public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {

	}

	@Override
	public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {

	}

	@Override
	public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
		// The value stored is the string "true", not a boolean, so readers must compare it as
		// text.
		adHolder.getPropertyStates().recordState("AD_CLICKED", "true");
	}
}
