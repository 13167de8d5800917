/*
 * Holds worker options for mocked request delay and forced network errors.
 */
package de.brirevio.radioapp.background.model

data class WorkerSettings(
	val defaultMockRequestDelay: Long = 5000,
	val mockNetworkRequest: Boolean = false,
	val forceNetworkError: Boolean = false
)
