/*
 * Mutable ad size made of width, height and a named constant, with the same property-name
 * constants as IAdvertisementSize. Two sizes are equal only when all three values match.
 */
package de.ralnelin.advertisement.adconfig;

import de.ralnelin.android.lang.IntegerUtils;
import de.ralnelin.android.lang.StringUtils;

public class AdvertisementSize implements IAdvertisementSize {

	public static final String PROPERTY_WIDTH = "width";
	public static final String PROPERTY_HEIGHT = "height";
	public static final String PROPERTY_CONSTANT = "constant";

	Integer width;
	Integer height;
	String constant;

	@Override
	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	@Override
	public Integer getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	@Override
	public String getConstant() {
		return constant;
	}

	public void setConstant(String constant) {
		this.constant = constant;
	}

	@Override
	public boolean isEqualSize(IAdvertisementSize obj) {

		// Comparing with null always gives false; after that, the first value that differs ends
		// the check.
		if (obj == null) {
			return false;
		}

		if (!IntegerUtils.isEqual(this.width, obj.getWidth())) {
			return false;
		}
		if (!IntegerUtils.isEqual(this.height, obj.getHeight())) {
			return false;
		}
		if (!StringUtils.isEqual(this.constant, obj.getConstant())) {
			return false;
		}
		return true;
	}
}
