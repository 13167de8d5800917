/*
 * Maps subcategory keys to ad entry lists, one map per category.
 */
package de.ralnelin.advertisement.adconfig;

import java.util.HashMap;
import java.util.List;

public class AdvertisementCategoryEntryMap extends HashMap<String, List<AdvertisementData>> {

}
