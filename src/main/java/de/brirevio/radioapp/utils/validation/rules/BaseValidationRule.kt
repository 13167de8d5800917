/*
 * Base type for text rules: each instance carries its failure message.
 */
package de.brirevio.radioapp.utils.validation.rules

abstract class BaseValidationRule(val error: String) {

    abstract fun isValid(inputText: String): Boolean

}
