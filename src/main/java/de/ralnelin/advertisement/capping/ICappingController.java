package de.ralnelin.advertisement.capping;

import java.util.Map;

/**
 * Callers check isCapped before showing an ad and call notifyAdShown after it was shown, which
 * counts that show toward the type's limit.
 */
public interface ICappingController {

	/**
	 * Updates existing controller entries with the given configurations, creates entries for new types and removes entries for types that are no longer in the given map.
	 */
	void initOrUpdate(Map<String, ICappingConfiguration> cappingConfigurations);

	/**
	 * initializes the capping controller. Entries for the given types are replaced by new instances, entries for types that are not in the given map are removed.
	 */
	void init(Map<String, ICappingConfiguration> cappingConfigurations);

	/**
	 * reset capping states to initial state
	 */
	void resetCappingStates();

	/**
	 * reset capping controller to initial state
	 */
	void reset();

	/**
	 * get/set capping ignore flag
	 */
	boolean isIgnoreCappingConfigured();

	/**
	 * Setter for the ignore capping flag.
	 */
	void setIgnoreCappingConfigured(boolean ignoreCappingConfigured);

	/**
	 * returns true if ad is currently capped or not. If capping is not configured for the type, the ad is capped by default (not displayed) unless capping is ignored.
	 */
	boolean isCapped(String type);

	/**
	 * increases capping counter
	 */
	void notifyAdShown(String type);

}
