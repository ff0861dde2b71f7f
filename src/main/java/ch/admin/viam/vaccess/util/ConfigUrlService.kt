package ch.admin.viam.vaccess.util

import ch.admin.viam.vaccess.BuildConfig
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.util.uritemplate.UriTemplateExpander
import java.net.URI
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Generator of base server URLs based on white list domain patterns & base URL generator template
 *
 * The base URL template may contain attribute `{domain}` which is expanded to a specific domain pattern,
 * giving the base server URL address
 *
 * @property baseUrlTemplate Base server template (e.g. `https://{domain}/fido`)
 * @property whiteListDomainsAsString List of white list domain patterns
 * @property settings The application settings
 * @property uriTemplateExpander Parametric placeholders (in curly brackets) replacement
 */
@Singleton
class ConfigUrlService(
    private val settings: Settings,
    private val uriTemplateExpander: UriTemplateExpander,
    private val baseUrlTemplate: String,
    private val whiteListDomainsAsString: Set<String>,
) {

    enum class CheckHostResult {
        /**
         * Host is whitelisted, accessing to the host is possible
         */
        VALID_HOST,

        /**
         * Host is not whitelisted, accessing to the host is not possible
         */
        NOT_WHITE_LIST_COMPLIANT
    }

    /**
     * Patterns are compiled once at construction. For example, "*.admin.ch" becomes the regex "."
     * + "+\.admin\.ch", which matches "a.b.admin.ch" but not "admin.ch".
     */
    private val whiteListDomains = whiteListDomainsAsString.map {
        it.toDomainRegex()
    }.toSet()

    @Inject
    constructor(
        settings: Settings,
        uriTemplateExpander: UriTemplateExpander,
    ) : this(
        settings,
        uriTemplateExpander,
        "https://{domain}/fido",
        BuildConfig.baseUrlDomainWhitelist.toSet(),
    )

    /**
     * @return Default base server URL
     *
     * If the locked base server URL option (for pre-API 28 only) is set, its value takes precedence.
     * Otherwise, the Base URL Template defines the default Base URL (either with the corresponding
     * `{domain}` attribute expanded, or by returning the Base URL Template as-is if it contains no
     * attribute)
     *
     * @throws IllegalStateException if no white list domain is defined and the Base URL Template
     *                               contains the `{domain}` attribute
     */
    fun baseUrl(): String = settings.lockedBaseUrlInAppPre28 ?: defaultBaseUrl()

    /**
     * Checks whether the specified host is valid for being connected
     *
     * @param host The host to be checked
     *
     * @return Whether the host is valid
     */
    fun checkHost(host: String): CheckHostResult {

        if (!isCompliantWithDomainWhiteList(host)) {
            Ln.i(TAG, "$host is not compliant with domain white list")
            return CheckHostResult.NOT_WHITE_LIST_COMPLIANT
        }

        return CheckHostResult.VALID_HOST
    }

    /**
     * @param redemptionUrl An `URI` object
     *
     * @return a new `URI` built with the `URI` argument as base and the URL template's path and
     *         query
     */
    fun serverBaseUrlBaseForRedemptionUrl(redemptionUrl: URI): URI {

        val baseUrl = URI(baseUrl())

        return URI(
            redemptionUrl.scheme,
            redemptionUrl.userInfo,
            redemptionUrl.host,
            redemptionUrl.port,
            baseUrl.path,
            baseUrl.query,
            baseUrl.fragment,
        )
    }

    /**
     * @return the wanted default Base URL
     */
    private fun defaultBaseUrl(): String {

        // With an empty whitelist, the template must be a literal URL, because there is no domain
        // to put in for the placeholder.
        return if (whiteListDomainsAsString.isEmpty()) {

            if (baseUrlTemplate.contains("{$DOMAIN_ATTRIBUTE}")) {
                throw IllegalStateException(
                    "Invalid base URL configuration: $baseUrlTemplate contains parametrized " +
                        "attribute, but no white list domains defined"
                )
            }

            // scenario 2: return base URL template 'as is'
            baseUrlTemplate
        } else {
            // scenario 3: return first entry of domain list
            expandBaseUrlTemplate(whiteListDomainsAsString.first())
        }
    }

    /**
     * Expands the base URL template with domain parameter
     *
     * @param domainValue The regular expression domain pattern defining the domain of the template URL
     *
     * @return The expanded template
     */
    private fun expandBaseUrlTemplate(domainValue: String): String {
        return uriTemplateExpander.expand(baseUrlTemplate, mapOf(DOMAIN_ATTRIBUTE to domainValue))
    }

    /**
     * Checks whether the specified domain is white list compliant
     *
     * Note: When the domain whitelist is empty, only the host of the base server URL template is
     * allowed.
     *
     * @param host The host to be checked
     *
     * @return Whether or not the domain is compliant with domain white list
     */
    private fun isCompliantWithDomainWhiteList(host: String): Boolean {

        if (whiteListDomains.isEmpty()) {
            // The template is parsed as a URL here. A template that still contains the placeholder
            // text would be compared literally. URL also throws MalformedURLException for an
            // invalid template.
            return host == URL(baseUrlTemplate).host
        }

        // Regex.matches requires the whole host to match, so "evil.admin.ch.other" does not match
        // the pattern "*.admin.ch".
        return whiteListDomains.any { domainCheckRegex ->
            domainCheckRegex.matches(host)
        }
    }

    private companion object {
        const val DOMAIN_ATTRIBUTE = "domain"
        const val TAG = "ConfigUrlService"
    }
}

/**
 * Dots are escaped before "*" is turned into ".+", so the dots added by the wildcard stay as regex
 * wildcards. Each "*" needs at least one character, and other regex metacharacters are left
 * unescaped.
 */
fun String.toDomainRegex(): Regex {
    return replace(".", "\\.")
        .replace("*", ".+")
        .toRegex()
}
