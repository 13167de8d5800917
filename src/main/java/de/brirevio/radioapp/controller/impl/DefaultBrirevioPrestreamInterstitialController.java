/*
 * Prestream interstitial controller built on the base interstitial controller: it uses the default
 * interstitial loader, is never capped, drops any preloaded interstitial once the app is
 * initialized, and refuses direct advertisement data requests.
 */
package de.brirevio.radioapp.controller.impl;

import android.content.Context;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.interstitial.DefaultInterstitialLoader;
import de.ralnelin.advertisement.interstitial.InterstitialLoader;
import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.BrirevioPrestreamInterstitialController;

public class DefaultBrirevioPrestreamInterstitialController extends BaseBrirevioInterstitialController implements BrirevioPrestreamInterstitialController {

	private static final String TAG = "PrestreamInterstitialController";

	public DefaultBrirevioPrestreamInterstitialController(Context context, AdvertisementController advertisementController) {
		super(context, advertisementController);
	}

	@Override
	public InterstitialLoader constructInterstitialLoader() {
		// A new loader is returned on every call.
		return new DefaultInterstitialLoader();
	}

	/**
	 * Called after the app is initialized; resets the preloaded interstitial
	 */
	@Override
	public void onAppInitialized() {
		resetPreloadedInterstitial();
	}


	@Override
	public boolean isCapped() {
		// Capping is never applied here, so every check reports uncapped.
		return false;
	}

	@Override
	public IAdvertisementData requestAdvertisementData(String adTypeBlacklist) {
		// Advertisement data cannot be requested through this controller; every call throws,
		// whatever blacklist is passed.
		throw new IllegalStateException("Method not available in this context");
	}

}
