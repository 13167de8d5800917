/*
 * Read-only view of an ad size as width, height and a constant, with value equality.
 */
package de.ralnelin.advertisement.adconfig;

public interface IAdvertisementSize {

	public static final String PROPERTY_WIDTH = "width";
	public static final String PROPERTY_HEIGHT = "height";
	public static final String PROPERTY_CONSTANT = "constant";

	Integer getWidth();
	Integer getHeight();
	String getConstant();	

	boolean isEqualSize(IAdvertisementSize obj);
	
}
