/*
 * Listens to one Firebase Realtime Database path that holds advertisement configuration as a JSON
 * string, and forwards the parsed DefaultAdvertisementConfigurationContainer to clients through
 * the base class's pushDataToClients. The constructor rejects a path that is not filled and stores
 * it as the only entry of getFirebasePaths. The listener that addListeners registers parses each
 * data change with Gson. A missing value, a parse failure or a cancelled listener pushes null
 * instead. constructInitialFrontendData supplies an empty container.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import de.ralnelin.advertisement.adconfig.DefaultAdvertisementConfigurationContainer;
import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.controller.firebase.BaseFirebaseDatabaseReferenceController;
import de.brirevio.radioapp.controller.AdvertisementDataController;
import de.brirevio.radioapp.controller.AdvertisementDataControllerClient;

import java.io.IOException;

public class FirebaseAdvertisementDataController extends BaseFirebaseDatabaseReferenceController<AdvertisementDataControllerClient, DefaultAdvertisementConfigurationContainer> implements AdvertisementDataController {

	private static final String TAG = "FiredvertDataCont";

	private final String[] firebasePaths;

	public FirebaseAdvertisementDataController( Application application, String firebasePath ) {
		super(application);
		// A path that StringUtils.isFilled rejects throws during construction, before any listener
		// exists.
		if (!StringUtils.isFilled(firebasePath)) {
			throw new IllegalArgumentException("firebasePath must not be empty");
		}
		Log.i(TAG, "FirebaseAdvertisementDataController construct for firebasePath = " + firebasePath);
		firebasePaths = new String[] {
				firebasePath.toString()
		};
	}

	@Override
	public String[] getFirebasePaths() {
		return firebasePaths;
	}

	@Override
	protected void onConnectFirebase() {
		super.onConnectFirebase();
	}

	@Override
	protected void addListeners( String firebasePath ) {
			this.addValueEventListener(firebasePath, new ValueEventListener() {
				@Override
				public void onDataChange( DataSnapshot dataSnapshot ) {
					Log.i(TAG, "Firebase Ad Data received: " + firebasePath);
					try {

						final String adsJsonString = dataSnapshot.getValue(String.class);
						Log.i(TAG, "adsJsonString: " + adsJsonString);

						// A null value, for example when nothing is stored at the path, skips Gson
						// and yields a null container; getValue(String.class) expects the node to
						// hold a string.
						DefaultAdvertisementConfigurationContainer adConfigContainer = adsJsonString == null ? null : new Gson().getAdapter(DefaultAdvertisementConfigurationContainer.class).fromJson(adsJsonString);
						if (adConfigContainer == null) {
							Log.e(TAG, "Advertisement Data is null");
						}
						// Clients receive null as well as parsed containers, so they must handle
						// both.
						FirebaseAdvertisementDataController.this.pushDataToClients(adConfigContainer);
					} catch (IOException e) {
						Log.e(TAG, "Failed to parse data", e);
						FirebaseAdvertisementDataController.this.pushDataToClients(null);
					}
				}
				@Override
				public void onCancelled( DatabaseError databaseError ) {
					Log.e(TAG, "onCancelled");
					// Cancellation, such as a denied read permission, also gives clients null.
					FirebaseAdvertisementDataController.this.pushDataToClients(null);
				}
			});
	}

	@Override
	protected void onDisconnectFirebase() {
		super.onDisconnectFirebase();
	}

	@Override
	protected DefaultAdvertisementConfigurationContainer constructInitialFrontendData() {
		return new DefaultAdvertisementConfigurationContainer();
	}

	@Override
	protected long getDataDispatchHandlerIntervalMillies() {
		// Interval in milliseconds, 500 here, that the base class uses for its data dispatch
		// handler.
		return 500;
	}

	@Override
	protected DefaultAdvertisementConfigurationContainer preProcessProvidedData( DefaultAdvertisementConfigurationContainer frontendData ) {
		// Passes the data through unchanged, null included.
		return frontendData;
	}
}
