/*
 * Reads incoming ACTION_VIEW deep-link intents and decides where the app may redirect afterwards.
 * extractOutOfBandPayloadAsBase64 pulls the dispatchTokenResponse query parameter from the intent
 * URI. determineXCallBackUriStateFromIntent uses that same parameter as a gate, then collects the
 * x-success, x-cancel and x-error targets into an XCallbackUriAction. Each target must pass the
 * whitelist from XCallBackURIConfiguration before it is accepted. buildExternalNavigationIntent
 * creates the outgoing intent used to open such a link.
 */
package ch.admin.viam.vaccess.util

import android.content.Intent
import android.net.Uri
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterAppLinkService @Inject constructor(private val xCallBackURIConfiguration: XCallBackURIConfiguration) {

    /**
     * True only when the action is ACTION_VIEW and the URI has a dispatchTokenResponse parameter;
     * an intent with no data URI gives false.
     */
    fun isDeepLinkIntentWithOutOfBandPayload(intent: Intent): Boolean {
        return hasDeepLinkAction(intent) && extractOutOfBandPayloadAsBase64(intent) != null
    }

    fun extractOutOfBandPayloadAsBase64(intent: Intent): String? {
        val data = intent.data
        if (data == null) {
            Ln.d(TAG, "data (URI) in intent is null")
            return null
        }
        val outOfBandPayloadAsBase64 = data.getQueryParameter(DISPATCH_TOKEN_QUERYPARAM)
        if (outOfBandPayloadAsBase64 == null) {
            Ln.d(TAG, "query parameter $DISPATCH_TOKEN_QUERYPARAM in intent URL is null")
        }
        return outOfBandPayloadAsBase64
    }

    private fun hasDeepLinkAction(intent: Intent) = Intent.ACTION_VIEW == intent.action

    fun buildExternalNavigationIntent(linkForExternalNavigation: Uri): Intent {
        return Intent().apply {
            action = Intent.ACTION_VIEW
            data = linkForExternalNavigation
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an
            // Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    fun determineXCallBackUriStateFromIntent(intent: Intent): XCallbackUriAction {
        // When no x-callback configuration is available, callback parameters are ignored and the
        // result is None.
        if (!xCallBackURIConfiguration.isAvailable()) {
            return XCallbackUriAction.None
        }
        if (intent.data!!.queryParameterNames.containsAll(XCALLBACKURI_REQUIRED_QUERYPARAMS) &&
            intent.data!!.queryParameterNames.any { XCALLBACKURI_ACTION_QUERYPARAMS.contains(it) } &&
            (intent.data!!.scheme == "https" || intent.data!!.host == XCALLBACKURI_HOST)
        ) {
            var builder = XCallbackUriAction.ShouldNavigate.Builder()
            // The first target that fails stops the loop, so one bad target rejects every target
            // instead of returning a partial builder.
            for (action in intent.data!!.queryParameterNames.filter { name -> name in XCALLBACKURI_ACTION_QUERYPARAMS }) {
                val uri = try {
                    // A relative target such as /done parses but has no scheme, so
                    // withNonNullScheme throws and the result becomes ActionParameterInvalid.
                    Uri.parse(URI(intent.data!!.getQueryParameter(action)).withNonNullScheme().toString())
                } catch (_: URISyntaxException) {
                    return XCallbackUriAction.ActionParameterInvalid
                }
                if (!uri.schemeOrDomainInWhiteList(xCallBackURIConfiguration.getCallbackUrlWhitelist())) {
                    return XCallbackUriAction.NotInWhiteList
                }
                when (action) {
                    XCALLBACKURI_SUCCESS_QUERYPARAM -> {
                        builder = builder.successUri(uri)
                    }
                    XCALLBACKURI_CANCEL_QUERYPARAM -> {
                        builder = builder.cancelUri(uri)
                    }
                    XCALLBACKURI_ERROR_QUERYPARAM -> {
                        builder = builder.errorUri(uri)
                    }
                }
            }
            return builder.build()
        }
        return XCallbackUriAction.None
    }

    private fun URI.withNonNullScheme(): URI {
        return if (scheme == null) throw URISyntaxException(toString(), "No scheme defined")
        else this
    }

    companion object {
        private const val TAG = "InterAppLinkService"

        private const val DISPATCH_TOKEN_QUERYPARAM = "dispatchTokenResponse"
        private val XCALLBACKURI_REQUIRED_QUERYPARAMS = listOf(DISPATCH_TOKEN_QUERYPARAM)
        private const val XCALLBACKURI_HOST = "x-callback-url"
        private const val XCALLBACKURI_SUCCESS_QUERYPARAM = "x-success"
        private const val XCALLBACKURI_CANCEL_QUERYPARAM = "x-cancel"
        private const val XCALLBACKURI_ERROR_QUERYPARAM = "x-error"

        private val XCALLBACKURI_ACTION_QUERYPARAMS = listOf(
            XCALLBACKURI_SUCCESS_QUERYPARAM,
            XCALLBACKURI_CANCEL_QUERYPARAM,
            XCALLBACKURI_ERROR_QUERYPARAM
        )

        /**
         * Verifies if the redirect URI is in the white list of scheme or domain.
         *
         * @return True if the provided URI is in the white list, false otherwise.
         */
        fun Uri.schemeOrDomainInWhiteList(whiteList: List<String>): Boolean =
            whiteList.any {
                it == "$scheme://" || it == "$scheme://$authority" ||
                        it.toDomainRegex().matches("$scheme://$authority")
            }
    }
}
