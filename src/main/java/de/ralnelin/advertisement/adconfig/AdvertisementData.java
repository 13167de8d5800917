/*
 * Mutable holder for one ad entry's settings: name, unit ids, sizes, targeting key/value pairs,
 * skip options and a selection weight. Setters fill the fields, and the IAdvertisementData getters
 * return the stored objects themselves. isEqualAdData compares two entries field by field, with
 * separate null rules for the single size and for the list of valid sizes.
 */
package de.ralnelin.advertisement.adconfig;

import de.ralnelin.android.lang.BooleanUtils;
import de.ralnelin.android.lang.IntegerUtils;
import de.ralnelin.android.lang.StringUtils;

import java.util.List;
import java.util.Map;

public class AdvertisementData implements IAdvertisementData {
	
	/**
	 * The name also serves as the category key that filterCategories matches, and a null or empty
	 * name makes isAdvertisementSkipped return true.
	 */
	String name;
	List<String> ids;
	List<AdvertisementSize> validsizes;
	AdvertisementSize size;
	Map<String, String> customTargeting;
	Boolean skipable;
	Integer skiptime;
	/**
	 * When WeightRanges builds its ranges, a null weight or one of zero or less counts as 1.
	 */
	Integer weight; 

	@Override
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public List<String> getIds() {
		return ids;
	}
	public void setIds(List<String> ids) {
		this.ids = ids;
	}
	
	@Override
	public List<AdvertisementSize> getValidsizes() {
		return validsizes;
	}
	public void setValidsizes(List<AdvertisementSize> validsizes) {
		this.validsizes = validsizes;
	}
	
	@Override
	public AdvertisementSize getSize() {
		return size;
	}
	public void setSize(AdvertisementSize size) {
		this.size = size;
	}
	
	@Override
	public Map<String, String> getCustomTargeting() {
		return customTargeting;
	}
	public void setCustomTargeting(Map<String, String> customTargeting) {
		this.customTargeting = customTargeting;
	}
	
	@Override
	public Boolean getSkipable() {
		return skipable;
	}
	public void setSkipable(Boolean skipable) {
		this.skipable = skipable;
	}
	
	@Override
	public Integer getSkiptime() {
		return skiptime;
	}
	public void setSkiptime(Integer skiptime) {
		this.skiptime = skiptime;
	}
	
	@Override
	public Integer getWeight() {
		return weight;
	}
	public void setWeight(Integer weight) {
		this.weight = weight;
	}
	
	@Override
	public boolean isEqualAdData(IAdvertisementData obj) {
		
		if (obj == null) {
			return false;
		}
		
		if (!StringUtils.isEqual(this.name, obj.getName())) {
			return false;
		}
		if (!StringUtils.isMapEqual(this.customTargeting, obj.getCustomTargeting())) {
			return false;
		}
		if (!StringUtils.isListEqual(this.ids, obj.getIds())) {
			return false;
		}
		// A null size here matches only a null size on the other side. Otherwise
		// AdvertisementSize.isEqualSize decides, and it returns false for a null argument.
		if (this.size == null) {
			if (obj.getSize() != null) {
				return false;
			}
		} else {
			if (!this.size.isEqualSize(obj.getSize())) {
				return false;
			}
		}
		if (!BooleanUtils.isEqual(this.skipable, obj.getSkipable())) {
			return false;
		}
		if (!IntegerUtils.isEqual(this.skiptime, obj.getSkiptime())) {
			return false;
		}
		
		if (!IntegerUtils.isEqual(this.weight, obj.getWeight())) {
			return false;
		}
		
		
		// When both lists are present they must have the same length and match pairwise in order,
		// so the same sizes in a different order compare unequal. If exactly one list is null, the
		// entries are unequal.
		if (this.validsizes != null &&  obj.getValidsizes() != null) {
			if (this.validsizes.size() != obj.getValidsizes().size()) {
				return false;
			}
			for(int i = 0; i < this.validsizes.size(); ++i) {
				if (!this.validsizes.get(i).isEqualSize(obj.getValidsizes().get(i))) {
					return false;
				}				
			}			
		} else if (!(this.validsizes == null && obj.getValidsizes() == null)) {
			return false;
		}
		 		
		return true;
	}	

}
