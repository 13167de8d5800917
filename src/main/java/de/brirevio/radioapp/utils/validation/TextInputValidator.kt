package de.brirevio.radioapp.utils.validation

import android.widget.EditText

import androidx.collection.SimpleArrayMap

import com.google.android.material.textfield.TextInputLayout

import de.brirevio.radioapp.utils.validation.rules.BaseValidationRule

/**
 * Runs each layout's rules against its EditText text and shows the message of a failing rule on
 * that layout.
 */
class TextInputValidator(builder: Builder) {

    private val validationRules: SimpleArrayMap<TextInputLayout, MutableList<BaseValidationRule>> =
        builder.rules

    /**
     * Every field is checked with no early exit, so all failing fields get a message in one pass;
     * a field's rules stop at its first failing rule, whose message stays shown. Returns
     * true when there are no rules, and layouts without an EditText are skipped and count as
     * valid.
     */
    fun validate(): Boolean {
        var valid = true
        for (index in 0 until validationRules.size()) {
            val textInputLayout = validationRules.keyAt(index)
            val validationRule = validationRules.valueAt(index)
            val editText = textInputLayout.editText
            if (editText != null) {
                for (rule in validationRule) {
                    val ruleResult = validateField(editText, textInputLayout, rule)

                    if (!ruleResult) {
                        valid = false
                        break
                    }

                }
            }
        }
        return valid
    }

    fun clearErrors() {
        for (index in 0 until validationRules.size()) {
            val textInputLayout = validationRules.keyAt(index)
            clearError(textInputLayout)
        }
    }

    private fun validateField(
        editText: EditText,
        textInputLayout: TextInputLayout,
        rule: BaseValidationRule
    ): Boolean {
        val isFieldValid = rule.isValid(editText.text.toString())
        if (isFieldValid) {
            clearError(textInputLayout)
        } else {
            textInputLayout.error = rule.error
        }
        return isFieldValid
    }

    private fun clearError(textInputLayout: TextInputLayout) {
        // Turning errors off as well also removes the space kept for the message under the field.
        textInputLayout.error = null
        textInputLayout.isErrorEnabled = false
    }

    class Builder {

        var rules: SimpleArrayMap<TextInputLayout, MutableList<BaseValidationRule>> = SimpleArrayMap()

        /**
         * A null layout is silently ignored. Rules for one layout run in the order they were
         * added.
         */
        fun applyRule(layout: TextInputLayout?, rule: BaseValidationRule): Builder {
            layout?.let {
                val ruleList = rules[it] ?: mutableListOf<BaseValidationRule>().also { list ->
                    rules.put(layout, list)
                }
                ruleList.add(rule)
            }
            return this
        }

        fun build() = TextInputValidator(this)

    }

}
