package de.ralnelin.advertisement.capping;

/**
 * Mutable holder for one ad type's capping values. Every field may be null; a null or below-1
 * capping or timeout makes the entry disable capping for that type.
 */
public class CappingConfiguration implements ICappingConfiguration {

	private Integer capping;

	private Integer delay;

	private String label;

	private Integer timeout;

	private String type;

	public CappingConfiguration() {
	}

	@Override
	public Integer getTimeout() {
		return timeout;
	}

	/**
	 * Setter for field {@link #timeout}
	 * 
	 * @param timeout
	 *            the timeout to set
	 */
	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	@Override
	public Integer getDelay() {
		return delay;
	}

	/**
	 * Setter for field {@link #delay}
	 * 
	 * @param delay
	 *            the delay to set
	 */
	public void setDelay(Integer delay) {
		this.delay = delay;
	}

	@Override
	public Integer getCapping() {
		return capping;
	}

	/**
	 * Setter for field {@link #capping}
	 * 
	 * @param capping
	 *            the capping to set
	 */
	public void setCapping(Integer capping) {
		this.capping = capping;
	}

	@Override
	public String getLabel() {
		return label;
	}

	/**
	 * Setter for field {@link #label}
	 * 
	 * @param label
	 *            the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}

}
