/*
 * Resolves UI strings from a key-to-text map set from outside, falling back to the app's own
 * Android string resources. An int resource id is first mapped to a key through StringKeyMap and
 * then looked up in the current map. The app resource is used when the id has no key or the map
 * lacks that key. setStringResources replaces the map and emits it through a BehaviorSubject, so
 * getStringObservable resolves an id again whenever new strings arrive.
 */
package de.brirevio.radioapp.api;

import android.app.Application;
import android.util.Log;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

public class TranslatingController {

	private static final String TAG = "TranslatingController";
	private final Application application;

	private final SparseArray<String> stringResourceIdToKeyMapper = new StringKeyMap();

	private Map<String, String> stringResources;

	/**
	 * A BehaviorSubject replays the latest map to each new subscriber, so an observable from
	 * getStringObservable emits at once, starting with the initial empty map.
	 */
	private Subject<Map<String, String>> stringResourcesSubject;

	public TranslatingController(Application application) {
		stringResources = new HashMap<>();
		stringResourcesSubject = BehaviorSubject.createDefault(stringResources);

		this.application = application;
	}

	public String getString( int resourceId ) {
		final String stringKey = stringResourceIdToKeyMapper.get(resourceId);
		if (stringKey != null) {
			final String foundResource = getString(stringKey, resourceId);
			// This is reached only when the key is present with a null value, because an absent
			// key has already fallen back to the app resource.
			if (foundResource ==  null) {
				Log.e(TAG, "String Resource not configures in Backend: " + stringKey);
			}
			return foundResource;
		} else {
			String fallbackResource = getFallbackApplicationResource(resourceId);
			Log.e(TAG, "String resource not found: " + fallbackResource );
			return fallbackResource;
		}
	}

	private String getFallbackApplicationResource(int resourceId) {
		return application.getResources().getString(resourceId);
	}

	public String getString( String stringKeyId ) {
		return stringResources.get(stringKeyId);
	}

	private String getString( String stringKeyId, int applicationResourceId ) {
		if (!stringResources.containsKey(stringKeyId)) {
			return getFallbackApplicationResource(applicationResourceId);
		}
		return stringResources.get(stringKeyId);
	}

	public Map<String, String> getStringResources() {
		return stringResources;
	}

	public void setStringResources( Map<String, String> stringResources ) {
		this.stringResources = stringResources;
		stringResourcesSubject.onNext(stringResources);
	}

	public Observable<String> getStringObservable( int resourceId ) {
		// The emitted map is ignored; getString reads the stringResources field, which
		// setStringResources assigns before calling onNext.
		return stringResourcesSubject.map(stringMap -> getString(resourceId));
	}
}
