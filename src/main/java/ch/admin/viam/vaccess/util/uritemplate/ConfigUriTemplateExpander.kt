package ch.admin.viam.vaccess.util.uritemplate

import java.util.Locale

import javax.inject.Inject

/**
 * Expands an URI template based on the default locale.
 *
 * @param uriTemplateExpander The template expander
 */
class ConfigUriTemplateExpander @Inject constructor(
    private val uriTemplateExpander: UriTemplateExpander
) {
    /**
     * Expand an URI template with the language variables of the default locale.
     *
     * @param template The template to expand
     */
    fun expand(template: String): String {
        // The default locale is read on every call, so a locale change takes effect on the next
        // expansion without rebuilding this class.
        val locale = Locale.getDefault()

        // For a German-Swiss locale "lang" becomes "de" and "langCountry" becomes "de-CH"; with no
        // country set both yield the same tag.
        val variables = mapOf(
            VARIABLE_NAME_LANG to locale.language,
            VARIABLE_NAME_LANG_COUNTRY to locale.toLanguageTag()
        )

        return uriTemplateExpander.expand(template, variables)
    }

    private companion object {
        private const val VARIABLE_NAME_LANG = "lang"
        private const val VARIABLE_NAME_LANG_COUNTRY = "langCountry"
    }
}
