/*
 * Top-level configuration holder that pairs the ad category map with capping settings keyed by
 * string. It only stores and returns whatever is set.
 */
package de.ralnelin.advertisement.adconfig;

import de.ralnelin.advertisement.capping.CappingConfiguration;

import java.util.Map;

public class DefaultAdvertisementConfigurationContainer {
	
	private AdvertisementCategoryMap adcategories;
    private Map<String, CappingConfiguration> config;

	public AdvertisementCategoryMap getAdcategories() {
		return adcategories;
	}
	public void setAdcategories(AdvertisementCategoryMap adcategories) {
		this.adcategories = adcategories;
	}
	public Map<String, CappingConfiguration> getConfig() {
		return config;
	}
	public void setConfig(Map<String, CappingConfiguration> map) {
		this.config = map;
	}
	
	
    
}
