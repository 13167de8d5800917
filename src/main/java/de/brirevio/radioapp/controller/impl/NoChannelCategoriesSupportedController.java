/*
 * Data-providing controller for apps without channel categories: its initial data only states that
 * the backend does not support them, it schedules no dispatch, and it passes provided data through
 * unchanged. Client lifecycle hooks do nothing, and a warning is logged on creation.
 */
package de.brirevio.radioapp.controller.impl;

import android.app.Application;
import android.util.Log;

import de.ralnelin.controller.dataprovider.BaseDataProvidingController;
import de.brirevio.radioapp.controller.ChannelCategoriesController;
import de.brirevio.radioapp.controller.ChannelCategoriesControllerClient;
import de.brirevio.radioapp.domain.model.ChannelCategoriesData;

/**
 * Functionality not provided
 */
public class NoChannelCategoriesSupportedController extends BaseDataProvidingController<ChannelCategoriesControllerClient, ChannelCategoriesData>  implements ChannelCategoriesController {

	private static final String TAG = "NoChanCatSupFronCon";

	public NoChannelCategoriesSupportedController(Application application) {
		super(application);
		
        Log.w(TAG, "No Channel Categories Supported");
	}


	@Override
	public ChannelCategoriesData constructInitialFrontendData() {
		ChannelCategoriesData frontendData = new ChannelCategoriesData();
		// This is the only value set; every other field keeps the ChannelCategoriesData default.
		frontendData.setBackendSupportChannelCategories(false);
		return frontendData;
	}

	@Override
	protected long getDataDispatchHandlerIntervalMillies() {
		return 0; // no dispatch
	}

	@Override
	protected ChannelCategoriesData preProcessProvidedData(ChannelCategoriesData providedData) {
		// Data is returned as given, with no filtering or copying.
		return providedData;
	}

	@Override
	protected void onBeforeFirstClientRegistered() {
		// not implemented
	}

	@Override
	protected void onAfterFirstClientRegistered() {
		// not implemented
	}

	@Override
	protected void onAllClientsUnregistered() {
		// not implemented
	}
	
	
}
