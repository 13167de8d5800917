/*
 * Static helpers for choosing and using ad entries. They filter a list by allowed names, tell
 * whether an entry is skipped, pick one entry at random by weight and turn custom targeting into
 * an Android Bundle. getRandomEntry hands the weighting to WeightRanges and calls
 * getHighestWeightEntry only when no index comes back.
 */
package de.ralnelin.advertisement.adconfig;

import android.os.Bundle;

import de.ralnelin.advertisement.adconfig.random.WeightRanges;
import de.ralnelin.android.logger.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdvertisementDataUtil {

	private static final String TAG = "AdvertisementDataUtil";

	/**
	 * @param allowedCatKeys - if null, all categories are allowed !
	 */
	public static List<IAdvertisementData> filterCategories(List<IAdvertisementData> entries, Set<String> allowedCatKeys) {
		if (entries == null){
			return null;
		}
		// With no key set, the same list instance is returned, not a copy.
		if (allowedCatKeys == null) {			
			return entries;
		}

		// Entries are matched by getName. A null name is always dropped, and an empty key set
		// gives an empty list.
		List<IAdvertisementData> result = new ArrayList<IAdvertisementData>();
		for (IAdvertisementData e : entries) {
			String catkey = e.getName();
			if (catkey == null) {
				continue;
			}
			if (allowedCatKeys != null && !allowedCatKeys.contains(catkey)) {
				continue;
			}
			result.add(e);
		}
		return result;
	}

	
	public static boolean isAdvertisementSkipped(IAdvertisementData ad) {
		
		if (ad == null) {
			return true;
		} else 
		
		if (ad.getName() == null || ad.getName().isEmpty()){
			return true;
		} 
		
		return false;

	}
	
	public static IAdvertisementData getRandomEntry(List<IAdvertisementData> filteredData) {
		if (filteredData == null || filteredData.size() < 1) {
			return null;			
		} else if (filteredData.size() == 1) {
			Log.i(TAG, "ONLY ON ENTRY FOUND, RETURN");
			return filteredData.get(0);
		}
		
		WeightRanges weightRange = new WeightRanges(filteredData);
		Integer randomIndex = weightRange.calculateRandomIndex();
		if (randomIndex != null) {
			Log.i(TAG, "RANDOM ENTRY FOUND: " + randomIndex);
			return filteredData.get(randomIndex);
		} else {
			Log.e(TAG, "RANDOM ENTRY NOT LOCATABLE, EITHER NO WEIGHTED ENTRIES, OR ALGORITM ERROR");
			return getHighestWeightEntry(filteredData);
		}		
	}
	
	/**
	 * Returns the entry with the highest weight; an entry without weight is replaced by the next non-null entry.
	 */
	public static IAdvertisementData getHighestWeightEntry(List<IAdvertisementData> filteredData) {
		
		Log.w(TAG, "FIND HIGHEST WEIGHT ENTRY OR NEXT BEST ENTRY WITH IF NO WEIGHTS ARE SET");
		IAdvertisementData highestWeightEntry = null;
		Integer highestWeight = null;		
		
		if (filteredData == null || filteredData.size() < 1) {
			return null;			
		}
		
		// Null entries are skipped. The current pick is replaced while its weight is null, and
		// after that only by a strictly larger weight, so ties keep the earlier entry. For weights
		// null, 2, 5 the pick moves from the first entry to the second and then to the third.
		for(IAdvertisementData entry : filteredData) {			
			if (entry == null) {
				continue;
			} else if (highestWeightEntry == null || highestWeight == null) {
				highestWeightEntry = entry;
				highestWeight = entry.getWeight();
			} else if (entry.getWeight() != null && highestWeight.intValue() < entry.getWeight()) {
				highestWeightEntry = entry;
				highestWeight = entry.getWeight();					
			}			
		}
		
		return highestWeightEntry;
	}
	
	public static Bundle getCustomTargetingBundle(IAdvertisementData ad) {
		
		// A new Bundle is always returned; it is empty when there is no ad or no targeting map,
		// and null keys and null values are left out.
		Bundle result = new Bundle();
		
		if (ad != null && ad.getCustomTargeting() != null) {
			
			Map<String, String> customTargeting = ad.getCustomTargeting();			
			for(String key : customTargeting.keySet()) {
				if (key == null) {
					continue;
				} 
				String value = customTargeting.get(key);
				if (value == null) {
					continue;
				}
				
				result.putString(key, value);
			}
		}
		
		return result;
		
	}
}
