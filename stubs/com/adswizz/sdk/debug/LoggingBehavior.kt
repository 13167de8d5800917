// Stand-in for the AdsWizz SDK's log levels (com.adswizz.sdk.debug).
package com.adswizz.sdk.debug

enum class LoggingBehavior { INFORMATIONAL, ERRORS }
