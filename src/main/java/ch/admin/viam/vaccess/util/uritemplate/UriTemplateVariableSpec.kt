/*
 * Checks a variable spec against the whole-string regex and keeps it unchanged as variableName.
 */
package ch.admin.viam.vaccess.util.uritemplate

import kotlin.text.Regex

/**
 * Represents a variable spec.
 *
 * @property variableName The variable name
 */
internal class UriTemplateVariableSpec @Throws(MalformedUriTemplateException::class) constructor(variableSpec: String) {
    val variableName: String

    init {
        if (!variableSpecRegex.matches(variableSpec)) {
            throw MalformedUriTemplateException(
                "Invalid variable spec! Variable names start with a letter and contain only alphanumeric characters."
            )
        }
        variableName = variableSpec
    }

    private companion object {
        /**
         * A letter first, then letters, digits or underscores. An optional ":digits" or "*" suffix
         * stays part of the name.
         */
        private val variableSpecRegex = Regex("[a-zA-Z]+[a-zA-Z0-9_]*(:[0-9]+|\\*)?")
    }
}
