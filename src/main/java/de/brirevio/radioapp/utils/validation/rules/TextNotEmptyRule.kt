/*
 * Accepts any input with a non-whitespace character; empty or whitespace-only fails.
 */
package de.brirevio.radioapp.utils.validation.rules

class TextNotEmptyRule(error: String): BaseValidationRule(error) {

    override fun isValid(inputText: String): Boolean =
        inputText.isNotBlank()

}
