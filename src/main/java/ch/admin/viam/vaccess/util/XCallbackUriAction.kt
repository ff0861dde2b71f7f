package ch.admin.viam.vaccess.util

import android.net.Uri

/**
 * A sealed class that represents the possible actions to take when processing XCallbackUri.
 */
sealed class XCallbackUriAction {

    /**
     * No action required.
     */
    object None : XCallbackUriAction()

    /**
     * Indicates that the URI referenced in the x-callback is not in the whitelist.
     */
    object NotInWhiteList : XCallbackUriAction()

    /**
     * Indicates that the XCallbackUri action parameter was not recognized.
     */
    object ActionParameterInvalid : XCallbackUriAction()

    /**
     * Indicates that the app should navigate to the provided URIs based on the operation result (success, cancel or error).
     */
    class ShouldNavigate private constructor(
        val successUri: Uri?,
        val cancelUri: Uri?,
        val errorUri: Uri?
    ) : XCallbackUriAction() {
        /**
         * Builder class used to instantiate a [ShouldNavigate] class
         */
        data class Builder(
            var successUri: Uri? = null,
            var cancelUri: Uri? = null,
            var errorUri: Uri? = null
        ) {
            /**
             * Each setter returns the same builder so calls can be chained, and unset URIs stay
             * null.
             */
            fun successUri(successUri: Uri) = apply { this.successUri = successUri }
            fun cancelUri(cancelUri: Uri) = apply { this.cancelUri = cancelUri }
            fun errorUri(errorUri: Uri) = apply { this.errorUri = errorUri }
            /**
             * Build does not check that any URI was set, so all three may be null.
             */
            fun build() = ShouldNavigate(successUri, cancelUri, errorUri)
        }
    }

    /**
     * Gives the simple class name, e.g. "None" or "ShouldNavigate", instead of the default name
     * with hash code.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
