/*
 * Gives each ad entry a consecutive numeric range whose length is its weight, then picks an entry
 * by drawing a random point across the total span. The constructor builds the ranges and the total
 * once, in list order. calculateRandomIndex can then be called repeatedly, and the index it
 * returns refers to the list given to the constructor.
 */
package de.ralnelin.advertisement.adconfig.random;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.android.logger.Log;

import java.util.ArrayList;
import java.util.List;

public class WeightRanges {

	public static final String TAG = "WeightRanges";
	private List<WeightRange> ranges = new ArrayList<WeightRange>();
	private int maxRange;
	
	public WeightRanges(List<IAdvertisementData> advertisements) {
		
		// set ranges of adconfigs
		int rangeStart = 0;
		int rangeEnd = 0;
		if (advertisements != null) {
			for(int i = 0; i < advertisements.size(); ++i) {
				
				IAdvertisementData ad = advertisements.get(i);
				
				Log.e(TAG, "WeightRanges [" + i + "] " + ad.getName() + ", weight = " + ad.getWeight());
				
				// Missing or non-positive weights become 1. For example, weights 3 and null give
				// the ranges 0..3 and 3..4, with a total of 4.
				int weight = 1;
				if (ad.getWeight() != null && ad.getWeight().intValue() > 0) {
					weight = ad.getWeight().intValue();
				}
				WeightRange range = new WeightRange();				
				range.setIndex(i);
				range.setRangeStart(rangeStart);				
				range.setRangeEnd(rangeStart + weight);
				this.ranges.add(range);

				Log.e(TAG, "WeightRanges [" + i + "] RANGE = " + range.getRangeStart() + " .. " + range.getRangeEnd());

				rangeStart = range.getRangeEnd();
				rangeEnd = rangeStart;				
			}
		}
		this.maxRange = rangeEnd;		
	}
	
	public Integer calculateRandomIndex() {
		
		if (this.maxRange < 0) {
			return null;
		}
		
		// The draw lies in [0, maxRange). With no entries, maxRange is 0 and there are no ranges,
		// so null is returned.
		double randomRangeValue = Math.random() * this.maxRange;
		Log.e(TAG, "WeightRanges calculateRandomIndex... randomRangeValue = " + randomRangeValue);
		
		for(WeightRange r : this.ranges) {
			Log.e(TAG, "CHECK WEIGHT ENTRY INDEX=" + r.getIndex() + " RANGE = " + r.getRangeStart() + " .. " + r.getRangeEnd());
			// Both ends of each range are inclusive, and ranges are checked in list order, so a
			// draw of exactly 3.0 goes to the earlier entry.
			if (r.getRangeStart() <= randomRangeValue && r.getRangeEnd() >= randomRangeValue) {
				Log.e(TAG, "WeightRanges RETURN " + r.getIndex());
				return r.getIndex();
			} else {
				Log.e(TAG, "WeightRanges NOT RETURNED");
			}
		}
		
		return null;
		
	}	

	public List<WeightRange> getRanges() {
		return ranges;
	}

	public void setRanges(List<WeightRange> ranges) {
		this.ranges = ranges;
	}

	public int getMaxRange() {
		return maxRange;
	}

	public void setMaxRange(int maxRange) {
		this.maxRange = maxRange;
	}
	
}
