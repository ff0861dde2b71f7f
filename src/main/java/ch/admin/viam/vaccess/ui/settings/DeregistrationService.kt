/*
 * Removes a user's FIDO credentials, either the whole account or a single authenticator, from the
 * backend through the mobile authentication SDK, and can fall back to deleting them locally if the
 * user agrees. For each call the service builds the deregistration URL and a fresh SDK client,
 * then hands them with the callbacks to a per-request executor. The executor first probes the
 * deregistration endpoint: a 401 starts an in-band authentication whose result authorizes the
 * deregistration, otherwise a JWS provider is used. If the backend reports that provider
 * unsupported, the executor retries once with an empty provider. Only a successful backend
 * deregistration reaches onSuccess, and every other outcome ends in onError, including a local
 * deletion the user agreed to.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.network.AppNetworkManager
import ch.admin.viam.vaccess.network.HttpHeaderUtils
import ch.admin.viam.vaccess.network.NetworkResponseDelegate
import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.ui.authentication.AuthenticationUserInteractionDelegate
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.LocalCleanUpUtils
import ch.admin.viam.vaccess.util.LocalizableResource
import ch.admin.viam.vaccess.util.UiHelper
import ch.nevis.mobile.sdk.api.Configuration
import ch.nevis.mobile.sdk.api.MobileAuthenticationClient
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider.EmptyAuthorizationProvider
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider.JwsAuthorizationProvider
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.operation.OperationError.ClockSkewTooBig
import ch.nevis.mobile.sdk.api.operation.OperationError.NetworkError
import ch.nevis.mobile.sdk.api.operation.OperationError.OperationNotSupportedByBackend
import ch.nevis.mobile.sdk.api.util.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import java.io.IOException
import java.net.URI
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Stateless entry point whose two methods differ only in whether an AAID is passed on. Each call
 * gets its own executor, so concurrent requests share no callbacks or state.
 */
class DeregistrationService @Inject constructor(
    private val appNetworkManager: AppNetworkManager,
    private val sdkConfiguration: Configuration,
    private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
    private val localCleanUpUtils: LocalCleanUpUtils,
    private val httpHeaderUtils: HttpHeaderUtils
){

    /**
     * Deregisters every authenticator of the account, because no AAID is given. The result arrives
     * asynchronously through onSuccess or onError, never as a return value.
     */
    fun deregisterAccount(
        uiHelper: UiHelper,
        account: Account,
        authenticationUserInteractionDelegate: AuthenticationUserInteractionDelegate,
        correlationId: String,
        onSuccess: () -> Unit,
        onError: (error: DeregistrationError) -> Unit
    ) {
        // A new SDK client is requested per call rather than kept in a field, so each executor
        // works with the client handed to it.
        val mobileAuthenticationClient = mobileAuthenticationClientFactory.mobileAuthenticationClient()
        val backendBaseUrl = account.serverBaseUrl
        val deregistrationRequestPath = sdkConfiguration.deregistrationRequestPath()
        // The base URL comes from the account and the path from the SDK configuration. buildUrl
        // joins them with exactly one slash.
        val deregistrationUrl = buildUrl(backendBaseUrl, deregistrationRequestPath)
        DeregistrationExecutor(
            uiHelper,
            appNetworkManager,
            mobileAuthenticationClient,
            localCleanUpUtils,
            account,
            authenticationUserInteractionDelegate,
            onSuccess,
            onError,
            deregistrationUrl,
            httpHeaderUtils
        ).deregisterDevice(correlationId)
    }

    /**
     * Same flow as deregisterAccount, except that the given AAID limits both the backend
     * deregistration and any local deletion to that one authenticator.
     */
    fun deregisterAuthenticator(
        authenticatorAaid: String,
        account: Account,
        uiHelper: UiHelper,
        authenticationUserInteractionDelegate: AuthenticationUserInteractionDelegate,
        correlationId: String,
        onSuccess: () -> Unit,
        onError: (error: DeregistrationError) -> Unit
    ) {
        val mobileAuthenticationClient = mobileAuthenticationClientFactory.mobileAuthenticationClient()
        val backendBaseUrl = account.serverBaseUrl
        val deregistrationRequestPath = sdkConfiguration.deregistrationRequestPath()
        val deregistrationUrl = buildUrl(backendBaseUrl, deregistrationRequestPath)
        DeregistrationExecutor(
            uiHelper,
            appNetworkManager,
            mobileAuthenticationClient,
            localCleanUpUtils,
            account,
            authenticationUserInteractionDelegate,
            onSuccess,
            onError,
            deregistrationUrl,
            httpHeaderUtils
        ).deregisterAuthenticator(authenticatorAaid, correlationId)
    }


    /**
     * Holds everything one deregistration request needs, so the nested SDK callbacks can reach the
     * UI, the account and the caller's callbacks. A null AAID is used throughout to mean the whole
     * device or account.
     */
    private class DeregistrationExecutor(
        private val uiHelper: UiHelper,
        private val appNetworkManager: AppNetworkManager,
        private val mobileAuthenticationClient: MobileAuthenticationClient,
        private val localCleanUpUtils: LocalCleanUpUtils,
        private val account: Account,
        private val authenticationUserInteractionDelegate: AuthenticationUserInteractionDelegate,
        private val onSuccess: () -> Unit,
        val onError: (error: DeregistrationError) -> Unit,
        private val deregistrationUrl: URI,
        private val httpHeaderUtils: HttpHeaderUtils
    ) {

        /**
         * The consumer lambda is what eventually runs the real deregistration, once an
         * authorization provider has been chosen by deregister.
         */
        fun deregisterDevice(correlationId: String) {
            return deregister(null, correlationId) { authorizationProvider ->
                deregisterDevice(authorizationProvider, correlationId)
            }
        }

        /**
         * The AAID is passed both to deregister, which needs it for a possible local deletion
         * after an authentication error, and to the deregistration operation itself.
         */
        fun deregisterAuthenticator(
            authenticatorAaid: String, correlationId: String
        ) {
            return deregister(authenticatorAaid, correlationId) { authorizationProvider ->
                deregisterAuthenticator(
                    authenticatorAaid, authorizationProvider, correlationId, onSuccess
                )
            }
        }

        /**
         * Chooses the authorization provider and then passes it to the consumer. The loading
         * screen is shown here on the caller's thread, before any work moves to the background.
         */
        private fun deregister(
            authenticatorAaid: String?,
            correlationId: String,
            authorizationProviderConsumer: Consumer<AuthorizationProvider>,
        ) {
            uiHelper.showLoadingScreen()
            // The probe in isAuthenticationRequired is a suspend call, so it needs a coroutine. As
            // a result, the SDK operations below are started from this IO coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                val isAuthenticationRequired = isAuthenticationRequired()
                if (isAuthenticationRequired) {
                    inBandAuthenticationAndDeregister(
                        authenticatorAaid, authorizationProviderConsumer, correlationId
                    )
                } else {
                    // No 401 from the probe, so a JWS provider is tried first.
                    // deregisterAuthenticator falls back to an empty provider if the backend
                    // rejects it.
                    authorizationProviderConsumer.accept(JwsAuthorizationProvider.instance())
                }
            }
        }

        /**
         * Runs an in-band authentication for the account's username, with the delegate serving as
         * authenticator selector and as every user verifier. The operation's result becomes the
         * provider for the deregistration.
         */
        private fun inBandAuthenticationAndDeregister(
            authenticatorAaid: String?,
            authorizationProviderConsumer: Consumer<AuthorizationProvider>,
            correlationId: String
        ) {
            return mobileAuthenticationClient.operations().authentication()
                .username(account.username).let { operation ->
                    addRequestHeadersIfNeeded(operation, httpHeaderUtils, correlationId)
                }.authenticatorSelector(authenticationUserInteractionDelegate)
                .pinUserVerifier(authenticationUserInteractionDelegate)
                .passwordUserVerifier(authenticationUserInteractionDelegate)
                .fingerprintUserVerifier(authenticationUserInteractionDelegate)
                .biometricUserVerifier(authenticationUserInteractionDelegate)
                .devicePasscodeUserVerifier(authenticationUserInteractionDelegate)
                .onSuccess { operationResult ->
                    Ln.d(TAG, "Authentication succeeded, authorizationProvider:", operationResult)
                    // The authentication result is itself the authorization provider that the
                    // deregistration will send.
                    authorizationProviderConsumer.accept(operationResult)
                }.onError { operationError ->
                    Ln.d(
                        TAG,
                        operationError.cause().orElse(null),
                        "Error invoking authenticate $operationError"
                    )
                    // A network error is reported at once, without offering local deletion, and it
                    // carries an empty set of removed authenticators.
                    if (isNetworkError(operationError)) {
                        onError(DeregistrationError(operationError, emptySet()))
                    } else {
                        // Any other authentication failure hides the loading screen before the
                        // confirmation dialog appears.
                        uiHelper.hideLoadingScreen()
                        askUserToDeleteCredentialsLocallyAfterAuthenticationError(operationError) { shouldDeleteLocally ->
                            if (shouldDeleteLocally) {
                                // A null AAID means the whole device was being deregistered, so
                                // all local authenticators are deleted. Otherwise only the one
                                // matching the AAID is deleted.
                                if (authenticatorAaid == null) {
                                    deleteDeviceLocally(operationError)
                                } else {
                                    deleteAuthenticatorLocally(
                                        operationError, authenticatorAaid
                                    )
                                }
                            } else {
                                // Declining local deletion is reported as USER_CANCELED, not as
                                // the original error, and nothing is removed.
                                onError(
                                    DeregistrationError(
                                        OperationErrorImpl(FidoErrorCode.USER_CANCELED),
                                        emptySet()
                                    )
                                )
                            }
                        }
                    }
                }.execute()
        }


        /**
         * Device deregistration is an authenticator deregistration without an AAID, so the SDK
         * operation is not narrowed to one authenticator.
         */
        private fun deregisterDevice(
            authorizationProvider: AuthorizationProvider, correlationId: String
        ) {
            Ln.d(TAG, "deregisterDevice")
            return deregisterAuthenticator(
                null, authorizationProvider, correlationId, onSuccess
            )
        }

        /**
         * Calls itself at most once more: the retry uses EmptyAuthorizationProvider, and the
         * provider check in the second branch stops any further recursion.
         */
        private fun deregisterAuthenticator(
            authenticatorAaid: String?,
            authorizationProvider: AuthorizationProvider,
            correlationId: String,
            onSuccess: () -> Unit
        ) {
            Ln.d(TAG, "deregisterAuthenticator")

            // aaid is set only when one is given. Without it, the operation covers every
            // authenticator of the username.
            return mobileAuthenticationClient.operations().deregistration().also {
                if (authenticatorAaid != null) {
                    it.aaid(authenticatorAaid)
                }
            }.username(account.username).authorizationProvider(authorizationProvider).let { operation ->
                addRequestHeadersIfNeeded(operation, httpHeaderUtils, correlationId)
            }.onSuccess {
                Ln.d(TAG, "Deregister device succeeded")
                onSuccess()
            }.onError { operationError ->
                Ln.d(
                    TAG,
                    operationError.cause().orElse(null),
                    "Error invoking deregisterAuthenticator: $operationError"
                )
                // Clock skew is reported straight away. It never leads to the retry or to the
                // local-deletion prompt.
                if (operationError is ClockSkewTooBig) {
                    onError(
                        DeregistrationError(
                            operationError,
                            emptySet()
                        )
                    )
                } else if (isJwsNotSupportedError(operationError) &&
                    authorizationProvider !is EmptyAuthorizationProvider
                ) {
                    // When the backend rejects the JWS provider, the same deregistration is
                    // retried once with an empty authorization provider. If that provider is
                    // rejected too, the error is handled like any other error below.
                    deregisterAuthenticator(
                        authenticatorAaid,
                        EmptyAuthorizationProvider.instance(),
                        correlationId,
                        onSuccess
                    )
                } else if (isNetworkError(operationError)) {
                    // As with authentication, a network error skips the local-deletion prompt and
                    // removes nothing.
                    onError(DeregistrationError(operationError, emptySet()))
                } else {
                    // Reached for all remaining errors, including an
                    // OperationNotSupportedByBackend returned after the retry with the empty
                    // provider.
                    uiHelper.hideLoadingScreen()
                    // Answering yes deletes the credentials locally and still reports onError,
                    // carrying the original error together with the removed AAIDs. Answering no
                    // reports USER_CANCELED.
                    askUserToDeleteCredentialsLocallyAfterDeregistrationError(operationError) { shouldDeleteLocally ->
                        if (shouldDeleteLocally) {
                            if (authenticatorAaid == null) {
                                deleteDeviceLocally(operationError)
                            } else {
                                deleteAuthenticatorLocally(
                                    operationError, authenticatorAaid
                                )
                            }
                        } else {
                            onError(
                                DeregistrationError(
                                    OperationErrorImpl(FidoErrorCode.USER_CANCELED),
                                    emptySet()
                                )
                            )
                        }
                    }
                }
            }.execute()
        }

        // A 401 answer to the deregistration endpoint means in-band authentication is needed
        private suspend fun isAuthenticationRequired(): Boolean =
            suspendCoroutine { cont ->
                appNetworkManager.clearCookies()
                // Posts to the deregistration URL with an empty map and reads only the status
                // code. The body and headers of the answer are ignored.
                appNetworkManager.doPost(
                    deregistrationUrl.toString(),
                    emptyMap(),
                    object : NetworkResponseDelegate {
                        override fun onRequestSuccess(
                            response: String, code: Int, headers: Headers
                        ) {
                            // Any success status other than 401, for example 200, resumes with
                            // false, so the JWS provider is used.
                            cont.resume(code == 401)
                        }

                        override fun onRequestFailure(message: String, code: Int) {
                            Ln.e(
                                TAG,
                                "Unexpected error checking if authentication is required. Message: $message HTTP status code: $code"
                            )
                            // A failure also resumes the coroutine, so it never stays suspended.
                            // Only a failure carrying code 401 leads to authentication, and any
                            // other code, for example 500, counts as no authentication required.
                            cont.resume(code == 401)
                        }
                    })
            }

        /**
         * The title is the same for every deregistration error. The error itself is passed to the
         * dialog alongside it.
         */
        private fun askUserToDeleteCredentialsLocallyAfterDeregistrationError(
            error: OperationError, responseHandler: (Boolean) -> Unit
        ) {
            val title =
                LocalizableResource(R.string.confirm_deletion_after_generic_deregistration_error)
            uiHelper.displayConfirmationDialog(title, error, responseHandler)
        }

        /**
         * The dialog title depends on the authentication error code: separate texts for user
         * cancellation and for a missing suitable authenticator, and a generic text for everything
         * else.
         */
        private fun askUserToDeleteCredentialsLocallyAfterAuthenticationError(
            operationError: OperationError, responseHandler: (Boolean) -> Unit
        ) {
            val title = when (operationError.errorCode()) {
                FidoErrorCode.USER_CANCELED -> LocalizableResource(R.string.confirm_deletion_after_user_canceled_authentication)
                FidoErrorCode.NO_SUITABLE_AUTHENTICATOR -> LocalizableResource(R.string.confirm_deletion_after_no_suitable_authenticator)
                else -> LocalizableResource(R.string.confirm_deletion_after_generic_authentication_error)
            }
            uiHelper.displayConfirmationDialog(title, operationError, responseHandler)
        }


        /**
         * Removes only the named authenticator of the account's user locally. The set reported in
         * the error holds just that AAID.
         */
        fun deleteAuthenticatorLocally(
            operationError: OperationError, authenticatorAaid: String
        ) {
            executeLocalDeletion(
                operationError, setOf(authenticatorAaid)
            ) {
                localCleanUpUtils.deleteAuthenticator(account.username, authenticatorAaid)
            }
        }

        /**
         * Removes all local authenticators of the user and reports the account's full
         * registeredAuthenticators set as removed.
         */
        fun deleteDeviceLocally(operationError: OperationError) {
            executeLocalDeletion(
                operationError, account.registeredAuthenticators
            ) { localCleanUpUtils.deleteAuthenticators(account.username) }
        }

        /**
         * Runs the deletion on IO and always ends in onError on the main dispatcher. The outcome
         * is either the original error with the removed AAIDs or UNKNOWN with an empty set.
         */
        private fun executeLocalDeletion(
            originalError: OperationError,
            authenticatorsToRemove: Set<String>,
            deletionFunction: () -> Unit
        ) {
            // The loading screen comes back here, after the dialog hid it, while the deletion
            // runs.
            uiHelper.showLoadingScreen()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Only an IOException is caught. On that path the reported set is empty, so
                    // callers are not told that anything was removed.
                    deletionFunction()
                    // Unlike the other onError calls, which run directly in the SDK callbacks,
                    // this result is delivered on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        onError(
                            DeregistrationError(originalError, authenticatorsToRemove)
                        )
                    }
                } catch (e: IOException) {
                    Ln.e(TAG, e, "Error deleting locally credential data: $e")
                    withContext(Dispatchers.Main) {
                        onError(DeregistrationError(OperationErrorImpl(FidoErrorCode.UNKNOWN, e), emptySet()))
                    }
                }
            }
        }

        /**
         * The backend rejecting the JWS provider shows up as OperationNotSupportedByBackend. That
         * error triggers the single retry with the empty provider.
         */
        private fun isJwsNotSupportedError(error: OperationError): Boolean {
            return error is OperationNotSupportedByBackend
        }

        /**
         * Used on both the authentication and deregistration paths to skip the local-deletion
         * prompt.
         */
        private fun isNetworkError(error: OperationError): Boolean {
            return error is NetworkError
        }

        companion object {
            private val TAG = DeregistrationExecutor::class.java.simpleName
        }


    }


    companion object {
        /**
         * Joins the base URL and the path with exactly one slash. Base "a/api/" with path "/x"
         * gives "a/api/x", and base "a/api" with path "x" gives "a/api/x".
         */
        internal fun buildUrl(baseUrl: URI, path: String): URI {
            val urlString = baseUrl.toString()
            return when {
                // The base already ends in a slash, so a leading slash on the path is dropped to
                // avoid a double slash.
                urlString.endsWith('/') -> when {
                    path.startsWith('/') ->
                        URI("$urlString${path.substring(1)}")

                    else ->
                        URI("$urlString$path")
                }

                else -> when {
                    // The base lacks a trailing slash, so one is used: the path's own leading
                    // slash if it has one, otherwise an inserted one.
                    path.startsWith('/') ->
                        URI("$urlString$path")

                    else ->
                        URI("$urlString/$path")
                }
            }
        }
    }


}
