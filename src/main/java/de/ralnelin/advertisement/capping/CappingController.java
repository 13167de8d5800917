/*
 * Keeps one CappingControllerEntry per ad type and answers whether an ad of that type may be
 * shown. init or initOrUpdate build the map from a type-to-configuration map. isCapped then asks
 * the entry for that type, and notifyAdShown counts a display against it. Map access is guarded by
 * one static lock, while counting inside an entry is synchronized on that entry. The ignore flag
 * overrides every entry and makes isCapped return false.
 */
package de.ralnelin.advertisement.capping;

import de.ralnelin.android.logger.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class CappingController implements ICappingController {

	public static final String TAG = "AdvertisementCappingController";

	/**
	 * Static, so every CappingController instance serializes its map access on the same monitor.
	 */
	private static volatile Object dataAccessLock = new Object();

	private Map<String, CappingControllerEntry> cappingControllerEntries = new HashMap<String, CappingControllerEntry>();

	private boolean ignoreCappingConfigured;

	public CappingController() {
	}

	/**
	 * reset capping controller to initial state
	 */
	@Override
	public void reset() {
		synchronized (dataAccessLock) {
			// With no entries left, isCapped reports every type as capped until init runs again,
			// unless capping is ignored.
			this.cappingControllerEntries.clear();
		}
	}

	/**
	 * reset capping states to initial state
	 */
	@Override
	public void resetCappingStates() {
		synchronized (dataAccessLock) {
			for (String type : cappingControllerEntries.keySet()) {
				if (type == null) {
					Log.e(TAG, "BAD DATA - NO TYPE");
				} else {
					Log.i(TAG, "RESET CAPPING STATES FOR TYPE [" + type + "]");
					CappingControllerEntry currentCappingControllerEntry = cappingControllerEntries.get(type);
					// A fresh entry with the same configuration restarts its countdown, end time
					// and initialization time, so any delay counts from now. Putting a value for a
					// key that already exists does not change the key set being iterated.
					CappingControllerEntry newCappingControllerEntry = new CappingControllerEntry(currentCappingControllerEntry.getCappingConfiguration(), type);
					this.cappingControllerEntries.put(type, newCappingControllerEntry);
				}
			}
		}
	}

	@Override
	public boolean isIgnoreCappingConfigured() {
		return ignoreCappingConfigured;
	}

	/**
	 * Setter for the ignore capping flag.
	 */
	@Override
	public void setIgnoreCappingConfigured(boolean ignoreCappingConfigured) {
		this.ignoreCappingConfigured = ignoreCappingConfigured;
		Log.i(TAG, "SET ignoreCappingConfigured = " + ignoreCappingConfigured);
	}

	@Override
	public void init(Map<String, ICappingConfiguration> cappingConfigurations) {
		// Passing true makes initInternal replace entries that already exist instead of updating
		// them.
		initInternal(cappingConfigurations, true);
	}

	@Override
	public void initOrUpdate(Map<String, ICappingConfiguration> cappingConfigurations) {
		// Passing false keeps existing entries with their counters and only feeds them the new
		// configuration.
		initInternal(cappingConfigurations, false);
	}

	/**
	 * initializes or updates the capping controller entries for the given configurations
	 */
	private void initInternal(Map<String, ICappingConfiguration> cappingConfigurations, boolean updateOnly) {
		synchronized (dataAccessLock) {
			Set<String> initializedTypes = cappingConfigurations.keySet();
			for (String type : initializedTypes) {
				if (cappingConfigurations == null || type == null) {
					Log.e(TAG, "BAD DATA - NO TYPE");
				} else {
					Log.i(TAG, "INSERT DATA FOR TYPE [" + type + "]");
					CappingControllerEntry cappingControllerEntry = this.cappingControllerEntries.get(type);
					// An existing entry is updated in place only when the flag is false.
					// Otherwise, or when no entry exists, a new one is built, which restarts its
					// counters and delay.
					if (cappingControllerEntry != null && !updateOnly) {
						Log.i(TAG, "UPDATE CAPPING CONTROLLER [" + type + "]");
						cappingControllerEntry.initOrUpdate(cappingConfigurations.get(type));
					} else {
						Log.i(TAG, "CREATE CAPPING CONTROLLER [" + type + "]");
						cappingControllerEntry = new CappingControllerEntry(cappingConfigurations.get(type), type);
						this.cappingControllerEntries.put(type, cappingControllerEntry);
					}
				}
			}

			// check for ad content types that no longer exist in the given configurations
			Set<String> existingTypes = this.cappingControllerEntries.keySet();
			// Removals are collected first because removing from the map while iterating its key
			// set would throw ConcurrentModificationException.
			Set<String> typesToRemove = new TreeSet<String>();
			for (String type : existingTypes) {
				if (!initializedTypes.contains(type)) {
					typesToRemove.add(type);
				}
			}

			for (String type : typesToRemove) {
				Log.w(TAG, "Ad content type no longer exist, delete capping controller entry [" + type + "]");
				this.cappingControllerEntries.remove(type);
			}
		}
	}

	@Override
	public boolean isCapped(String type) {
		// The entry is looked up before the ignore flag is tested, so a missing type still logs an
		// error even when capping is ignored.
		CappingControllerEntry cappingControllerEntry = this.getCappingControllerEntry(type);
		if (isIgnoreCappingConfigured() == false) {
			if (cappingControllerEntry == null) {
				Log.e(TAG, "[" + type + "] CAPPING NOT CONFIGURED. AD CAPPED BY DEFAULT.");
				// An unconfigured type is treated as capped, so no ad shows for a type without a
				// configuration.
				return true;
			} else {
				if (cappingControllerEntry.isCurrentlyCapped()) {
					return true;
				}
				Log.i(TAG, "[" + type + "] AD NOT CAPPED.");
				return false;
			}
		} else {
			Log.e(TAG, "[" + type + "] isIgnoreCappingConfigured = true. AD NOT CAPPED ENFORCED.");
			return false;
		}
	}

	@Override
	public void notifyAdShown(String type) {
		Log.i(TAG, "notifyShown: " + type);
		CappingControllerEntry cappingControllerEntry = this.getCappingControllerEntry(type);
		if (cappingControllerEntry != null) {
			Log.i(TAG, "notifyShown: increase " + type + " capping");
			try {
				// Throws while the entry is within its initial delay or capped period; the display
				// is then not counted and only a warning is logged.
				cappingControllerEntry.increaseCapping();
			} catch (CappingException e) {
				Log.w(TAG, "notifyShown: CappingException - " + e.getMessage());
			}
		} else {
			Log.e(TAG, "notifyShown: Capping Controller is null for type [" + type + "]");
		}
	}

	/**
	 * returns an instance of {@link CappingControllerEntry} for the given type, or null if it does not exist
	 */
	private CappingControllerEntry getCappingControllerEntry(String type) {
		// Only the map lookup is under the lock; the returned entry guards its own state through
		// its synchronized methods.
		synchronized (dataAccessLock) {
			CappingControllerEntry cappingControllerEntry = this.cappingControllerEntries.get(type);
			if (cappingControllerEntry == null) {
				Log.e(TAG, "Capping Controller not found for type " + type);
			}
			return cappingControllerEntry;
		}
	}

}
