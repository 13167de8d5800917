/*
 * Tracks the capping state of one ad type: an initial delay measured from its first
 * initialization, a countdown of displays, and a capped period that starts when the countdown
 * reaches zero. initOrUpdate runs from the constructor and again on each configuration change, and
 * chooses between enabling, adjusting and disabling capping. increaseCapping counts a display, and
 * isCurrentlyCapped reports whether the delay or the capped period is still running. The public
 * methods that read or change this state are synchronized on the instance.
 */
package de.ralnelin.advertisement.capping;

import de.ralnelin.android.logger.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class CappingControllerEntry {

	private static final String TAG = "CappingController";

	/**
	 * SimpleDateFormat is not thread-safe and this instance is shared by all entries, so
	 * getDateDisplayTime synchronizes on it.
	 */
	private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private ICappingConfiguration cappingConfiguration;

	/**
	 * True only while the last configuration had both a capping and a timeout of at least 1.
	 */
	private boolean cappingEnabled;

	private final String typeName;

	/**
	 * Displays left before capping starts; Integer.MAX_VALUE while capping is disabled.
	 */
	private int cappingCountdown = Integer.MAX_VALUE;

	/**
	 * Epoch milliseconds until which the type stays capped; null while no capped period is set.
	 */
	private Long cappingEndTime;

	private Long firstShowTime;

	/**
	 * Set on the first initOrUpdate and kept across updates, so the delay always counts from when
	 * the entry was created.
	 */
	private Long initializationTime;

	/**
	 * Constructs a new capping entry for the given ad type and initializes it with the given configuration.
	 */
	public CappingControllerEntry(ICappingConfiguration cappingConfiguration, String typeName) {
		this.typeName = typeName;

		Log.d(TAG, "CONSTRUCT CAPPING CONTROLLER [" + this.typeName + "]");

		initOrUpdate(cappingConfiguration);
	}

	public String getTypeName() {
		return typeName;
	}

	/**
	 * Appends the signed offset from now in whole seconds, truncated by integer division. A time
	 * 90500 ms ahead shows as 90 Seconds from now, and a past time gives a negative number.
	 */
	public static String getDateDisplayTime(Long timeInMillies) {
		if (timeInMillies == null) {
			return "(timeInMillies is null)";
		}
		// One Date first supplies the current time and is then reused to hold the time being
		// formatted.
		Date currentTime = new Date();
		long timeInMilliesSinceNow = currentTime.getTime();
		currentTime.setTime(timeInMillies);
		String formattedTime;
		synchronized (dateFormatter) {
			formattedTime = dateFormatter.format(currentTime);
		}
		return formattedTime + " (" + ((timeInMillies - timeInMilliesSinceNow) / 1000) + " Seconds from now)";
	}

	/**
	 * Getter for field {@link #cappingConfiguration}
	 *
	 * @return the cappingConfiguration
	 */
	public synchronized ICappingConfiguration getCappingConfiguration() {
		return cappingConfiguration;
	}

	/**
	 * initializes or updates the capping configuration in this object, and performs required adjustments for capping if necessary
	 */
	public synchronized void initOrUpdate(ICappingConfiguration cappingConfiguration) {
		Log.d(TAG, "INIT OR UPDATE CAPPING CONTROLLER [" + this.typeName + "]");

		if (initializationTime == null) {
			// One millisecond is subtracted so that a type with no delay starts out already past
			// its first show time.
			initializationTime = new GregorianCalendar().getTimeInMillis() - 1;
		}

		if (cappingConfiguration == null) {
			Log.w(TAG, "CAPPING [" + this.typeName + "]: cappingConfiguration is null");
			this.cappingEnabled = false;
			this.cappingCountdown = Integer.MAX_VALUE;
			this.cappingEndTime = null;
			// With no configuration, capping is off and the delay is dropped. The stored
			// configuration becomes null, so a later valid configuration goes through
			// enableCappingMode.
			this.firstShowTime = this.initializationTime;
			this.cappingConfiguration = null;
			return;
		}

		boolean wasCappingEnabled = cappingEnabled;

		// Capping needs both a count and a timeout of at least 1; for example, capping 3 with a
		// null timeout disables capping.
		boolean isCappingValid = cappingConfiguration != null && cappingConfiguration.getCapping() != null && cappingConfiguration.getCapping() >= 1 && cappingConfiguration.getTimeout() != null
				&& cappingConfiguration.getTimeout() >= 1;

		// The delay is set even when capping turns out invalid, but the checks that read
		// firstShowTime only run while capping is enabled.
		this.initOrUpdateFirstShowTime(cappingConfiguration);

		if (isCappingValid == false) {
			this.disableCappingMode();
		} else {
			// An entry that was already capping keeps its countdown and end time, adjusted by
			// updateCappingMode; otherwise the countdown starts fresh.
			if (wasCappingEnabled) {
				updateCappingMode(cappingConfiguration);
			} else {
				enableCappingMode(cappingConfiguration);
			}
		}

		// Stored last, because updateCappingMode compares the new values against this still-old
		// configuration.
		this.cappingConfiguration = cappingConfiguration;
	}

	/**
	 * sets the first show time from the initialization time and the configured delay in seconds
	 */
	protected void initOrUpdateFirstShowTime(ICappingConfiguration cappingConfiguration) {
		if (cappingConfiguration.getDelay() == null || cappingConfiguration.getDelay() <= 0) {
			this.firstShowTime = this.initializationTime;
		} else {
			// A delay of 30 puts firstShowTime 30000 ms after initializationTime. Because
			// initializationTime is fixed, a later change of delay is measured from the entry's
			// creation, not from the update.
			this.firstShowTime = this.initializationTime + (cappingConfiguration.getDelay() * 1000);
		}
		Log.i(TAG, "CAPPING [" + this.typeName + "]:  init or update first show time: " + getDateDisplayTime(this.firstShowTime));
	}

	/**
	 * called in case the capping configuration turned on capping mode
	 */
	protected void enableCappingMode(ICappingConfiguration cappingConfiguration) {
		Log.i(TAG, "CAPPING [" + this.typeName + "]: enable capping mode");
		this.cappingEnabled = true;
		this.cappingCountdown = cappingConfiguration.getCapping();
		this.cappingEndTime = null;
	}

	/**
	 * called in case the capping configuration turned off capping mode (no more valid configuration values)
	 */
	protected void disableCappingMode() {
		Log.i(TAG, "CAPPING [" + this.typeName + "]: disable capping mode");
		this.cappingEnabled = false;
		this.cappingCountdown = Integer.MAX_VALUE;
		this.cappingEndTime = null;
	}

	/**
	 * adjusts capping controls in case the capping configuration values have been changed during capping mode
	 */
	private void updateCappingMode(ICappingConfiguration newCapping) {
		// Positive when the new count is higher: going from 3 to 5 gives 2, which restarts the
		// countdown at 5 and lifts any running capped period.
		int diffCapping = newCapping.getCapping() - this.cappingConfiguration.getCapping();
		Log.i(TAG, "CAPPING [" + this.typeName + "]: update capping config - diff in capping count = " + diffCapping);
		if (diffCapping > 0) {
			Log.i(TAG, "CAPPING [" + this.typeName + "]: update capping config - new config has increased capping counter. currently active capping disabled");
			this.cappingCountdown = newCapping.getCapping();
			this.cappingEndTime = null;
		} else {

			// A lower or equal count leaves the remaining countdown as it is; only a running
			// capped period is shifted by the change in timeout.
			if (this.cappingEndTime != null) {
				Integer currentTimeout = this.cappingConfiguration.getTimeout();
				int newTimeout = newCapping.getTimeout();
				int diffTimeout = (newTimeout * 1000) - (currentTimeout * 1000);
				// A timeout change from 60 to 90 seconds moves the end time 30000 ms later, while
				// a shorter timeout can end the period early or at once.
				this.cappingEndTime = this.cappingEndTime + diffTimeout;
				if (diffTimeout != 0) {
					Log.i(TAG, "CAPPING [" + this.typeName + "]: update capping config - old timeout: " + currentTimeout);
					Log.i(TAG, "CAPPING [" + this.typeName + "]: update capping config - new timeout: " + newTimeout);
					Log.i(TAG, "CAPPING [" + this.typeName + "]: update capping config - diff Timeout: " + diffTimeout);
					Log.i(TAG, "CAPPING [" + this.typeName + "]: update capping config - capping active, update end time " + getDateDisplayTime(this.cappingEndTime));
				} else {
					Log.i(TAG, "CAPPING [" + this.typeName + "]: update capping config - capping active, update end time unchanged at " + getDateDisplayTime(this.cappingEndTime));
				}

			} else {
				Log.i(TAG, "CAPPING [" + this.typeName + "]: update capping config - capping end time is null. no change needed");
			}
		}
	}

	/**
	 * increases the capping counter and checks whether the capping limit has been reached.
	 */
	public synchronized void increaseCapping() throws CappingException {
		// Both blocking phases throw, so a display attempted while capped leaves the countdown
		// unchanged.
		if (this.cappingEnabled) {
			long now = new GregorianCalendar().getTimeInMillis();
			if (firstShowTime != null && firstShowTime > now) {
				Log.w(TAG, "CAPPING [" + this.typeName + "]: increaseCapping - initial time not passed: " + getDateDisplayTime(firstShowTime));
				throw new CappingException("Already Capped. Initial Delay not passed");
			} else {
				if (cappingEndTime != null && cappingEndTime > now) {
					Log.w(TAG, "CAPPING [" + this.typeName + "]: increaseCapping - capping end time not passed: " + getDateDisplayTime(cappingEndTime));
					throw new CappingException("Already Capped. End time not yet passed.");
				} else {
					// capping period is over, start a new countdown
					if (cappingEndTime != null) {
						cappingEndTime = null;
						// After a capped period ends, the next display begins a new countdown from
						// the configured count and is itself counted below: with capping 3 it
						// resets to 3 and this display leaves 2.
						this.cappingCountdown = this.cappingConfiguration.getCapping();
						Log.i(TAG, "CAPPING [" + this.typeName + "]: increaseCapping - capping end time reached, reset capping countdown to " + this.cappingCountdown);
					}
					cappingCountdown--;
					Log.i(TAG, "CAPPING [" + this.typeName + "]: increaseCapping - decrease capping countdown to " + this.cappingCountdown);
					// With capping 3 and timeout 60, the third counted display reaches 0 and caps
					// the type for 60000 ms from now.
					if (this.cappingCountdown <= 0) {
						this.cappingEndTime = now + (this.cappingConfiguration.getTimeout() * 1000);
						Log.i(TAG, "CAPPING [" + this.typeName + "]: increaseCapping - capping countdown limit reached. Set capping end time " + getDateDisplayTime(this.cappingEndTime));
					}
				}
			}
		} else {
			// While disabled, nothing is counted and no exception is thrown, so notifyAdShown logs
			// no warning.
			Log.w(TAG, "CAPPING [" + this.typeName + "]: Capping not enabled in webservice config json");
		}
	}

	/**
	 * checks whether capping is currently activated
	 */
	public synchronized boolean isCurrentlyCapped() {
		// Applies the same two checks as increaseCapping, in the same order, without changing any
		// state. A countdown of 0 with an expired end time is not capped, since the next display
		// resets the countdown.
		long now = new GregorianCalendar().getTimeInMillis();
		if (cappingEnabled) {
			if (this.firstShowTime != null && this.firstShowTime > now) {
				Log.i(TAG, "CAPPING [" + this.typeName + "]: isCurrentlyCapped - initial time not passed: " + getDateDisplayTime(this.firstShowTime));
				return true;
			} else {
				if (this.cappingEndTime != null && this.cappingEndTime > now) {
					Log.i(TAG, "CAPPING [" + this.typeName + "]: isCurrentlyCapped - capping end time not passed: " + getDateDisplayTime(this.cappingEndTime));
					return true;
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}

}
