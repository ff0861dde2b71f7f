/*
 * Splits a template into literal text and {…} expressions in one pass over its characters.
 * Literals go to LiteralUriTemplateComponent and come back unchanged, expression bodies go to
 * ExpressionUriTemplateComponent, and the pieces are joined in order. Braces cannot nest:
 * expressionCounter is 0 outside an expression and 1 inside one, and any other sequence of braces
 * throws MalformedUriTemplateException.
 */
package ch.admin.viam.vaccess.util.uritemplate

import ch.admin.viam.vaccess.util.Ln

import javax.inject.Inject

/**
 * Expands an URI template with variables.
 */
class UriTemplateExpander @Inject constructor() {

    /**
     * Expand an URI template with the given variables.
     *
     * @param template The template to expand
     * @param variables The variables to expand the template
     */
    fun expand(template: String, variables: Map<String, Any>): String {
        val result = StringBuilder()
        val currentComponent = StringBuilder()
        var expressionCounter = 0

        // Closes an expression, whose body is in the buffer, e.g. "lang" for "{lang}"; with lang =
        // "de" this appends "de". A '}' with no open '{' throws.
        fun onExpressionEnd() {
            if (expressionCounter == 0) {
                throw MalformedUriTemplateException("Missing opening curly brace!")
            }

            val component = currentComponent.toString()
            currentComponent.clear()

            val expander = ExpressionUriTemplateComponent()
            result.append(expander.expand(component, variables))

            expressionCounter -= 1
        }

        // Flushes the literal text gathered so far before an expression begins. A second '{'
        // before '}' throws.
        fun onExpressionStart() {
            if (expressionCounter != 0) {
                throw MalformedUriTemplateException("Found multiple opening curly braces!")
            }

            val component = currentComponent.toString()
            currentComponent.clear()

            val expander = LiteralUriTemplateComponent()
            result.append(expander.expand(component, variables))

            expressionCounter += 1
        }

        for (char in template) {
            when (char) {
                EXPRESSION_START -> onExpressionStart()
                EXPRESSION_END -> onExpressionEnd()
                else -> currentComponent.append(char)
            }
        }

        // An unclosed '{' at the end, as in "a{b", throws here.
        if (expressionCounter != 0) {
            throw MalformedUriTemplateException("Found multiple opening curly braces!")
        }

        // Text after the last '}' is still in the buffer and is appended as a literal.
        if (currentComponent.isNotEmpty()) {
            val component = currentComponent.toString()
            val expander = LiteralUriTemplateComponent()
            result.append(expander.expand(component, variables))
        }

        val expandedTemplate = result.toString()
        Ln.d(TAG, "Expand result: $expandedTemplate")

        return expandedTemplate
    }

    private companion object {
        private const val EXPRESSION_START = '{'
        private const val EXPRESSION_END = '}'

        private const val TAG = "UriTemplateExpander"
    }
}
