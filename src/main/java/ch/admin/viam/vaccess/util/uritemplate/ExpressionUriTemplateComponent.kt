/*
 * Expands the inside of one {…} expression, supporting only a single plain variable name. Each
 * check rejects a higher-level feature before UriTemplateVariableSpec validates the name, then the
 * matching value is looked up and percent-encoded.
 */
package ch.admin.viam.vaccess.util.uritemplate

import android.net.Uri

/**
 * Represents an expression component of an URI expansion.
 */
internal class ExpressionUriTemplateComponent : UriTemplateComponent {

    @Throws(MalformedUriTemplateException::class, UnimplementedUriTemplateFeatureException::class)
    override fun expand(component: String, variables: Map<String, Any>): String {
        // only level 1 templates are supported
        if (component.isBlank()) throw MalformedUriTemplateException("Empty expression!")
        // Indexing is possible because blank input was rejected above. Only the first character
        // counts as an operator, so "+x" fails here while "x+" fails later in the name check.
        if (operators.contains(component[0])) {
            throw UnimplementedUriTemplateFeatureException(
                "Only Level 1 templates are supported! Operators are not supported!"
            )
        }
        if (component.contains(',')) {
            throw UnimplementedUriTemplateFeatureException(
                "Only Level 1 templates are supported! Multiple variable specs are not supported!"
            )
        }
        if (component.contains(MODIFIER_PREFIX) || component.contains(MODIFIER_EXPLODE)) {
            throw UnimplementedUriTemplateFeatureException(
                "Only Level 1 templates are supported! Modifiers are not supported!"
            )
        }

        val variableSpec = UriTemplateVariableSpec(component)

        // An absent variable expands to an empty string, so "{missing}" disappears from the
        // result.
        val variable = variables.get(variableSpec.variableName) ?: return ""

        // Values are turned into strings and passed to Uri.encode, so "a b" becomes "a%20b". Any
        // other type, such as a list or a map, is rejected.
        return when (variable) {
            is CharSequence, is Number, is Boolean, is Char -> Uri.encode(variable.toString())
            else -> throw UnimplementedUriTemplateFeatureException(
                "Only Boolean, Char, CharSequence, Number variable values are supported!"
            )
        }
    }

    private companion object {
        private val level2Operators = setOf('+', '#')
        private val level3Operators = setOf('.', '/', ';', '?', '&')
        private val reservedOperators = setOf('=', ',', '!', '@', '|')

        private val operators = level2Operators + level3Operators + reservedOperators

        private const val MODIFIER_PREFIX = ':'
        private const val MODIFIER_EXPLODE = '*'
    }
}
