package de.brirevio.radioapp.controller.impl

import de.ralnelin.android.lang.StringUtils
import de.brirevio.radioapp.domain.model.Channel

/**
 * Callable on a null channel. A null receiver passes a null ID to the check.
 */
fun Channel?.isValidChannel() : Boolean = StringUtils.isFilled(this?.ID)
