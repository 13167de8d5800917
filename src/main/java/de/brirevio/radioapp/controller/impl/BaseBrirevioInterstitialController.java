package de.brirevio.radioapp.controller.impl;

import android.content.Context;

import de.ralnelin.advertisement.interstitial.BaseInterstitialController;
import de.ralnelin.advertisement.interstitial.DefaultInterstitialFactory;
import de.ralnelin.advertisement.interstitial.InterstitialFactory;
import de.ralnelin.advertisement.interstitial.gms.AdmobInterstitial;
import de.ralnelin.advertisement.interstitial.gms.DfpInterstitial;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.AdvertisementController;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the app's interstitial controllers: the Google providers "dfp" and "admob", matched
 * against the name in the ad data, and the test devices from the resources.
 */
public abstract class BaseBrirevioInterstitialController extends BaseInterstitialController {

	private static final String PROVIDER_DFP = "dfp";
	private static final String PROVIDER_ADMOB = "admob";

	protected AdvertisementController advertisementController;

	public BaseBrirevioInterstitialController(Context context, AdvertisementController advertisementController) {
		super(context);
		this.advertisementController = advertisementController;
	}

	/**
	 * Called from the super constructor, so it must not use this class's fields.
	 */
	@Override
	public InterstitialFactory constructInterstitialFactory() {
		return new DefaultInterstitialFactory.Builder()
				.provider(PROVIDER_DFP, DfpInterstitial.class)
				.provider(PROVIDER_ADMOB, AdmobInterstitial.class)
				.build();
	}

	/**
	 * The provider names this controller can show, e.g. for prestream entries shown as
	 * interstitials.
	 */
	public List<String> getSupportedTypes() {
		return Arrays.asList(PROVIDER_DFP, PROVIDER_ADMOB);
	}

	@Override
	public String[] getTestDevices(Context context) {
		return context.getResources().getStringArray(R.array.advertisement_test_devices);
	}
}
