/*
 * Accepts input only when the isValidEmail extension returns true for the raw text.
 */
package de.brirevio.radioapp.utils.validation.rules

import de.brirevio.radioapp.internal.extension.isValidEmail

class EmailPatternRule(error: String): BaseValidationRule(error) {

    override fun isValid(inputText: String): Boolean =
        inputText.isValidEmail()

}
