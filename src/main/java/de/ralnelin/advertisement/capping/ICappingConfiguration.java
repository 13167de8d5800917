package de.ralnelin.advertisement.capping;

/**
 * Capping and timeout must both be at least 1 for capping to be enabled. A null or non-positive
 * delay means no delay.
 */
public interface ICappingConfiguration {

	/**
	 * Getter for the delay in seconds before an ad may be shown the first time.
	 * 
	 * @return the delay or null if no delay is defined
	 */
	Integer getDelay();

	/**
	 * Getter for the timeout in seconds an ad stays capped once the capping count is reached.
	 * 
	 * @return the timeout or null if no timeout is defined
	 */
	Integer getTimeout();

	/**
	 * Getter for the number of times an ad may be shown before it gets capped.
	 * 
	 * @return the capping or null if no capping is defined
	 */
	Integer getCapping();

	/**
	 * Getter for the label. Not used in capping calculations.
	 * 
	 * @return the label or null
	 */
	String getLabel();

}
