/*
 * Two-level lookup from a category key to a subcategory key to a list of ad entries, built on
 * nested hash maps.
 */
package de.ralnelin.advertisement.adconfig;

import de.ralnelin.android.lang.GenericsUtils;

import java.util.HashMap;
import java.util.List;

public class AdvertisementCategoryMap extends HashMap<String, AdvertisementCategoryEntryMap> implements IAdvertisementCategoryMap {
	
	@Override	
	public List<IAdvertisementData> findAdSubCategory(String categoryKey, String subcategoryKey) {	
		AdvertisementCategoryEntryMap entryMap = this.get(categoryKey);
		// A missing category returns null, and so does a missing subcategory inside a category
		// that exists.
		if (entryMap != null) {
			return GenericsUtils.unsafeCast(entryMap.get(subcategoryKey));
		}
		return null;
	}

}
