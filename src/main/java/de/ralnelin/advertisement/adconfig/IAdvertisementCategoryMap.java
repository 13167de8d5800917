/*
 * Category lookup contract, with fixed category keys for the default and fallback cases.
 */
package de.ralnelin.advertisement.adconfig;

import java.util.List;

public interface IAdvertisementCategoryMap {

	public static final String CATEGORY_KEY__DEFAULT = "default";
	public static final String CATEGORY_KEY__FALLBACK = "fallback";

	List<IAdvertisementData> findAdSubCategory(String categoryKey, String subcategoryKey);

}
