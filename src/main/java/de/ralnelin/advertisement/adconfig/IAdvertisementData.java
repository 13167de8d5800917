/*
 * Read-only view of one ad entry. It has a property-name constant for each getter and a
 * value-based equality check, which AdvertisementData carries out field by field.
 */
package de.ralnelin.advertisement.adconfig;

import java.util.List;
import java.util.Map;

public interface IAdvertisementData {

	public static final String PROPERTY_NAME = "name";
	public static final String PROPERTY_IDS = "ids";
	public static final String PROPERTY_VALIDSIZES = "validsizes";
	public static final String PROPERTY_SIZE = "size";
	public static final String PROPERTY_CUSTOMTARGETING = "customtargeting";
	public static final String PROPERTY_SKIPABLE  = "skipable";
	public static final String PROPERTY_SKIPTIME = "skiptime";
	public static final String PROPERTY_WEIGHT = "weight";
	
	String getName();
	List<String> getIds();
	List<? extends IAdvertisementSize> getValidsizes();
	IAdvertisementSize getSize();
	Map<String, String> getCustomTargeting();
	Boolean getSkipable();
	Integer getSkiptime();
	Integer getWeight();
		
	boolean isEqualAdData(IAdvertisementData obj);
}
