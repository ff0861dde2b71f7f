/*
 * Runs a push-style out-of-band authentication. The key/value data is decoded into an SDK payload,
 * an out-of-band operation runs on that payload, and the resulting authentication is driven by a
 * user interaction delegate that picks the account and authenticator and verifies the user. The
 * outer service keeps only the latest operation and aborts the previous one whenever a new request
 * arrives. It also records whether the account screen or the settings screen was showing when the
 * request started. Each result callback clears the running flag and, unless the operation was
 * aborted, hides the loading screen, notifies the user and opens a result screen. On
 * authentication success or failure, dismissing that screen returns to the recorded destination.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.AuthenticationAuthenticatorFilter
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.network.HttpHeaderUtils
import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.authentication.AuthenticationUserInteractionDelegate
import ch.admin.viam.vaccess.ui.base.NumberMatchingResult
import ch.admin.viam.vaccess.ui.base.OperationResultFragmentArgs
import ch.admin.viam.vaccess.ui.base.OperationResultType
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.AuthenticatorFilter
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.ConfigUrlService
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.LocalCleanUpUtils
import ch.admin.viam.vaccess.util.ResourcesForFailure
import ch.admin.viam.vaccess.util.UiHelper
import ch.admin.viam.vaccess.util.UserNotifier
import ch.admin.viam.vaccess.util.areKeysInvalidated
import ch.admin.viam.vaccess.util.extractOutOfBandPayloadData
import ch.admin.viam.vaccess.util.isAuthenticatorInvalidated
import ch.admin.viam.vaccess.util.isPasswordLockout
import ch.admin.viam.vaccess.util.isPinLockout
import ch.admin.viam.vaccess.util.isUserCanceled
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError

import com.google.gson.Gson

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entry point for callers: authenticate starts a new operation, and isOperationRunning, pause and
 * resume act only on the most recent one. Its two mutable fields live as long as the injected
 * service instance, so they carry over from one request to the next.
 */
class OutOfBandAuthenticationService @Inject constructor(private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory, private val accountStore: AccountStore, private val localCleanUpUtils: LocalCleanUpUtils, private val handlerFactory: HandlerFactory, private val biometricUtils: BiometricUtils, private val biometricPromptOptionsUtils: BiometricPromptOptionsUtils, private val gson: Gson, private val httpHeaderUtils: HttpHeaderUtils, private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider, private val settings: Settings, private val configUrlService: ConfigUrlService, @AuthenticationAuthenticatorFilter private val authenticationAuthenticatorFilter: AuthenticatorFilter) {

    companion object {
        /**
         * Uses the simple name of the inner operation class and is read only by the debug log for
         * payload decoding errors.
         */
        private val TAG = OutOfBandAuthenticationOperation::class.java.simpleName
    }

    /**
     * Null until the first authenticate call, so the query and forwarding methods return false or
     * do nothing before then; each later call replaces it.
     */
    private var latestOperation: OutOfBandAuthenticationOperation? = null
    /**
     * Overwritten only when the current screen is the account or settings fragment; otherwise the
     * value from an earlier request stays in place.
     */
    private var destinationWhenAuthenticationStarted: Destination? = null

    /**
     * One authentication attempt. The correlation ID is added to request headers and to every
     * logged event, so all traces of one attempt share it. The nav controller and fragment manager
     * are resolved at construction from the navHost fragment, so the activity must already host
     * that fragment or the cast fails.
     */
    inner class OutOfBandAuthenticationOperation(private val activity: FragmentActivity, private val userNotifier: UserNotifier, private val destination: Destination, private val correlationId: String) {

        /**
         * Never reset, so an aborted operation stays aborted: a later execute does nothing and
         * every result handler skips all UI work.
         */
        private val aborted: AtomicBoolean = AtomicBoolean(false) // set to true when abort has been called
        /**
         * Each of the four result handlers clears this flag even when the operation was aborted,
         * so isRunning reports false once any result arrives.
         */
        private val isRunning: AtomicBoolean = AtomicBoolean(false) // set to true start execute, false when a definitive result has been shown.

        /**
         * Looked up from the activity's own fragment manager; the child fragment manager below is
         * where the result screen's fragment result is delivered.
         */
        private val fragmentHostNavController =
            activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        private val navController = fragmentHostNavController.navController
        private val fragmentManager = fragmentHostNavController.childFragmentManager
        /**
         * Shared with the user interaction delegate, so the loading screen shown here is the same
         * one the delegate and the result handlers hide.
         */
        private val uiHelper = DefaultUiHelper(/* rootView = */ activity, /* handlerFactory = */
            handlerFactory
        )
        /**
         * Stays null until the SDK reports an authentication, so abort, pause or resume calls made
         * during payload decoding reach no delegate.
         */
        private var userInteractionDelegate: AuthenticationUserInteractionDelegate? = null

        /**
         * Works in two SDK stages: the map is serialised to JSON (for example {"a":"1"} becomes
         * the string {"a":"1"}) and decoded into a payload; only on decode success is the
         * out-of-band operation built and run. Decode failures go to onOutOfBandPayloadError, and
         * operation failures go to onOutOfBandOperationError.
         */
        fun execute(data: Map<String, String>) {
            // If abort came first, nothing starts and isRunning stays false.
            if (!aborted.get()) {
                isRunning.set(true)
                uiHelper.showLoadingScreen()
                val payloadJson = gson.toJson(data)
                // The client is fetched from the factory separately for the decode stage and the
                // operation stage. The same correlation ID is attached to the operation's request
                // headers through addRequestHeadersIfNeeded.
                mobileAuthenticationClientFactory.mobileAuthenticationClient().operations()
                    .outOfBandPayloadDecode().json(payloadJson).onSuccess { payload ->
                        mobileAuthenticationClientFactory.mobileAuthenticationClient().operations()
                            .outOfBandOperation().payload(payload).addRequestHeadersIfNeeded(
                                httpHeaderUtils, correlationId
                            ).onAuthentication { outOfBandAuthentication ->
                                handleOutOfBandAuthentication(outOfBandAuthentication, payload)
                            }.onRegistration {
                                // Only authentications are handled here; a registration payload
                                // makes the callback throw instead of opening a result screen.
                                throw IllegalStateException("This should be an authentication operation")
                            }.onError { operationError ->
                                onOutOfBandOperationError(operationError)
                            }.execute()
                    }.onError { payloadError ->
                        Ln.d(
                            TAG,
                            payloadError.cause().orElse(null),
                            "Unexpected payload provided. payload: ",
                            payloadError,
                            data
                        )
                        // Whether any account is stored is passed on so the failure resources can
                        // choose a message that fits a device with or without accounts.
                        val accountsDefined = accountStore.accounts.isNotEmpty()
                        onOutOfBandPayloadError(payloadError, accountsDefined)
                    }.execute()
            }
        }

        /**
         * Sets the flag first so result handlers that run later stay silent. The delegate is told
         * to abort only if the authentication stage has already created it.
         */
        fun abort() {
            aborted.set(true)
            userInteractionDelegate?.abort()
        }

        /**
         * Reads the atomic flag, so callers on any thread see the latest value.
         */
        fun isRunning(): Boolean = isRunning.get()

        /**
         * Forwards only when a delegate exists; before the authentication stage this call does
         * nothing.
         */
        fun pauseOngoingBiometricAuthentication() {
            userInteractionDelegate?.pauseOngoingBiometricAuthentication()
        }

        fun resumeOngoingBiometricAuthentication() {
            userInteractionDelegate?.resumeOngoingBiometricAuthentication()
        }

        /**
         * Derives the server base URL from the payload's redeem URL and builds one delegate that
         * serves as account selector, authenticator selector and every user verifier. The channel
         * linking content from the payload data is passed along and is null when the payload data
         * or its channel linking part is absent.
         */
        private fun handleOutOfBandAuthentication(
            outOfBandAuthentication: OutOfBandAuthentication, outOfBandPayload: OutOfBandPayload
        ) {
            val serverBaseUrl =
                configUrlService.serverBaseUrlBaseForRedemptionUrl(outOfBandPayload.redeemData().redeemUrl())
            val userInteractionDelegate = AuthenticationUserInteractionDelegate(
                activity = activity,
                uiHelper = uiHelper,
                accountStore = accountStore,
                biometricPromptOptionsUtils = biometricPromptOptionsUtils,
                serverUrl = serverBaseUrl,
                customUserAgentHeaderProvider = customUserAgentHeaderProvider,
                settings = settings,
                correlationId = correlationId,
                authenticatorFilter = authenticationAuthenticatorFilter,
                channelLinkingContent = extractOutOfBandPayloadData(
                    outOfBandPayloadInput = outOfBandPayload, gson = gson
                )?.channelLinking?.content
            )
            // Stored before execute so that abort, pause and resume during the user prompts reach
            // the live delegate.
            this.userInteractionDelegate = userInteractionDelegate
            // On error, the username, AAID and number-matching result are handed over as function
            // references. They are therefore read at failure time, after the delegate has
            // collected them, rather than at setup when they may still be unset.
            outOfBandAuthentication.addRequestHeadersIfNeeded(
                httpHeaderUtils, correlationId
            ).accountSelector(userInteractionDelegate)
                .authenticatorSelector(userInteractionDelegate)
                .pinUserVerifier(userInteractionDelegate)
                .passwordUserVerifier(userInteractionDelegate)
                .biometricUserVerifier(userInteractionDelegate)
                .fingerprintUserVerifier(userInteractionDelegate)
                .devicePasscodeUserVerifier(userInteractionDelegate).onError { operationError ->
                    onAuthenticationFailed(
                        error = operationError, host = serverBaseUrl.host,
                        usernameProvider = userInteractionDelegate::getUsername,
                        aaidProvider = userInteractionDelegate::getAuthenticatorAaid,
                        numberMatchingResultProvider = userInteractionDelegate::getNumberMatchingResult,
                        aborted = aborted
                    )
                }.onSuccess { _ ->
                    onAuthenticationSucceeded()
                }.execute()
        }

        /**
         * Clears the running flag before the aborted check, so an aborted operation still reports
         * as finished.
         */
        private fun onAuthenticationSucceeded() {
            isRunning.set(false)
            if (!aborted.get()) {
                uiHelper.hideLoadingScreen()
                userNotifier.success()
                // The listener is registered before navigating, so the result fragment's return is
                // caught and leads to navigateToDestination.
                listenToOperationResultReturn()
                navController.navigate(
                    R.id.operationResultFragment,
                    OperationResultFragmentArgs.Builder(
                        getString(R.string.success_screen_authentication_title),
                        null,
                        null,
                        OperationResultType.SUCCESS
                    ).build().toBundle()
                )
            }

        }

        /**
         * The aborted parameter shadows the field; the only caller passes that same field, so both
         * read the same flag.
         */
        private fun onAuthenticationFailed(
            error: OperationError,
            host: String,
            usernameProvider: () -> String?,
            aaidProvider: () -> String?,
            numberMatchingResultProvider: () -> NumberMatchingResult?,
            aborted: AtomicBoolean
        ) {
            isRunning.set(false)
            if (!aborted.get()) {
                userNotifier.error()
                val aaid = aaidProvider()
                // Analytics events are logged only when an AAID is known. Invalidated keys are
                // checked before PIN lockout, and PIN lockout before password lockout, so at most
                // one event is logged per failure.
                if (aaid != null) {
                    if (error.areKeysInvalidated()) {
                        Ln.appCenterEvent(
                            AppCenterEvent.KeyPermanentlyDeleted(
                                correlationId = correlationId,
                                host = host,
                                userAgent = customUserAgentHeaderProvider.userAgent(),
                                aaid = aaid
                            )
                        )
                    } else if (error.isPinLockout(aaid)) {
                        Ln.appCenterEvent(
                            AppCenterEvent.PinLockout(
                                correlationId = correlationId,
                                host = host,
                                userAgent = customUserAgentHeaderProvider.userAgent()
                            )
                        )
                    } else if (error.isPasswordLockout(aaid)) {
                        Ln.appCenterEvent(
                            AppCenterEvent.PasswordLockout(
                                correlationId = correlationId,
                                host = host,
                                userAgent = customUserAgentHeaderProvider.userAgent()
                            )
                        )
                    }
                }
                // Local cleanup needs both the username and the AAID and runs only when the error
                // marks that authenticator as invalidated.
                val username = usernameProvider()
                if (username != null && aaid != null && error.isAuthenticatorInvalidated(aaid)) {
                    // Deletion runs on an IO coroutine. The loading screen stays visible until it
                    // finishes, and the UI work then switches back to the main thread, as Android
                    // view and navigation calls require.
                    CoroutineScope(Dispatchers.IO).launch {
                        localCleanUpUtils.deleteAuthenticator(username, aaid)
                        withContext(Dispatchers.Main) {
                            uiHelper.hideLoadingScreen()
                            navigateToErrorScreenAfterAuthenticationError(
                                error, aaid, numberMatchingResultProvider()
                            )
                        }
                    }
                } else {
                    // With no cleanup needed, the error screen opens right away on the current
                    // thread.
                    uiHelper.hideLoadingScreen()
                    navigateToErrorScreenAfterAuthenticationError(
                        error, aaid, numberMatchingResultProvider()
                    )
                }
            }
        }

        /**
         * Unlike the authentication handlers, neither error handler below registers the result
         * listener, so dismissing their result screen does not lead to navigateToDestination.
         */
        private fun onOutOfBandPayloadError(
            error: OutOfBandPayloadError, accountsDefined: Boolean,
        ) {
            isRunning.set(false)
            if (!aborted.get()) {
                uiHelper.hideLoadingScreen()
                userNotifier.error()
                // The message resource and its format arguments come from the failure resources
                // built from the error and the account flag; the SDK error description is passed
                // as the third screen argument.
                val resourcesForFailurePayload =
                    ResourcesForFailure.OutOfBandPayload(error, accountsDefined)
                navController.navigate(
                    R.id.toOperationResultFragmentPopUpToSettings, OperationResultFragmentArgs.Builder(
                        getString(R.string.error_screen_authentication_title),
                        getString(
                            resourcesForFailurePayload.resId, *resourcesForFailurePayload.msgArgs
                        ),
                        error.description(),
                        OperationResultType.ERROR
                    ).build().toBundle()
                )
            }
        }

        /**
         * Same flow as the payload error handler, but the second argument to the failure resources
         * is always false.
         */
        private fun onOutOfBandOperationError(
            error: OutOfBandOperationError
        ) {
            isRunning.set(false)
            if (!aborted.get()) {
                uiHelper.hideLoadingScreen()
                userNotifier.error()
                val resourcesForFailurePayload =
                    ResourcesForFailure.OutOfBandOperation(error, false)
                navController.navigate(
                    R.id.toOperationResultFragmentPopUpToSettings, OperationResultFragmentArgs.Builder(
                        getString(R.string.error_screen_authentication_title),
                        getString(
                            resourcesForFailurePayload.resId, *resourcesForFailurePayload.msgArgs
                        ),
                        error.description(),
                        OperationResultType.ERROR
                    ).build().toBundle()
                )
            }
        }

        /**
         * Picks the result screen in a fixed order: a number-matching result of INVALID_DATA wins
         * over user cancellation, which wins over the generic error. For example, a cancelled
         * attempt with invalid number-matching data still shows the number-matching message.
         */
        private fun navigateToErrorScreenAfterAuthenticationError(
            error: OperationError,
            aaid: String?,
            numberMatchingResult: NumberMatchingResult?
        ) {
            // The listener is registered before any branch, so each of the three result screens
            // returns to the recorded destination.
            listenToOperationResultReturn()
            val errorCode = error.errorCode()
            if (numberMatchingResult == NumberMatchingResult.INVALID_DATA) {
                navController.navigate(
                    R.id.toOperationResultFragmentPopUpToSettings, OperationResultFragmentArgs.Builder(
                        getString(R.string.error_screen_authentication_title),
                        getString(R.string.error_authentication_failed_number_matching),
                        null,
                        OperationResultType.ERROR
                    ).build().toBundle()
                )
            } else if (error.isUserCanceled()) {
                // A cancellation is shown as a warning with a title and description but no message
                // text.
                navController.navigate(
                    R.id.toOperationResultFragmentPopUpToSettings, OperationResultFragmentArgs.Builder(
                        getString(R.string.error_screen_authentication_cancelled_title),
                        null,
                        error.description(),
                        OperationResultType.WARNING
                    ).build().toBundle()
                )
            } else {
                // The lockout title is chosen for USER_LOCKOUT only when the AAID equals the
                // literal "F1D0#0001", and for KEY_DISAPPEARED_PERMANENTLY with any AAID.
                // USER_LOCKOUT with any other AAID gets the generic authentication title.
                val userLockedOut = (errorCode == FidoErrorCode.USER_LOCKOUT
                        && aaid == "F1D0#0001") || errorCode == FidoErrorCode.KEY_DISAPPEARED_PERMANENTLY
                val authenticationResourcesForFailure = ResourcesForFailure.Authentication(
                    error = error, biometricUtils = biometricUtils, aaid = aaid
                )
                navController.navigate(
                    R.id.toOperationResultFragmentPopUpToSettings, OperationResultFragmentArgs.Builder(
                        getString(if (userLockedOut) R.string.error_screen_user_lockout_title else R.string.error_screen_authentication_title),
                        getString(
                            authenticationResourcesForFailure.resId,
                            *authenticationResourcesForFailure.msgArgs
                        ),
                        error.description(),
                        OperationResultType.ERROR
                    ).build().toBundle()
                )
            }
        }

        /**
         * The listener is one-shot: it removes itself on the first result and then navigates. It
         * is tied to the activity's lifecycle, so results are delivered only while that activity
         * is active.
         */
        private fun listenToOperationResultReturn() {
            fragmentManager.setFragmentResultListener(
                /* requestKey = */ "OperationResultFragment.requestKey",
                /* lifecycleOwner = */ activity,
                /* listener = */ { _, _ ->
                    fragmentManager.clearFragmentResultListener(
                        "OperationResultFragment.requestKey"
                    )
                    navigateToDestination()
                })
        }

        /**
         * The account destination reuses the username captured when authentication started, so it
         * returns to the same account screen; any other destination goes to settings.
         */
        private fun navigateToDestination() {
            if (destination.id == R.id.accountFragment) {
                navController.navigate(
                    R.id.toAccountFragment,
                    AccountFragmentArgs.Builder(destination.username!!).build().toBundle()
                )
            } else {
                navController.navigate(R.id.toSettingsFragment)
            }
        }

        private fun getString(@StringRes resId: Int): String {
            return activity.getString(resId)
        }

        private fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
            return activity.getString(resId, *formatArgs)
        }

    }

    /**
     * Aborting the previous operation first makes its pending callbacks skip their UI work, so
     * only the new operation navigates.
     */
    fun authenticate(
        activity: FragmentActivity, data: Map<String, String>, userNotifier: UserNotifier
    ) {
        // abort old operation before creating & executing a new one.
        latestOperation?.abort()
        // The destination is captured before the new operation opens its loading screen, from
        // whichever fragment is primary at that moment.
        val destinationWhenAuthenticationStarted =
            destinationWhenAuthenticationStarted(activity = activity)
        val outOfBandAuthenticationOperation = OutOfBandAuthenticationOperation(
            activity = activity,
            userNotifier = userNotifier,
            destination = destinationWhenAuthenticationStarted,
            correlationId = AppCenterEvent.createCorrelationId(),
        )
        outOfBandAuthenticationOperation.execute(data)
        // Stored after execute starts, so later isOperationRunning, pause and resume calls reach
        // this operation.
        this.latestOperation = outOfBandAuthenticationOperation
    }

    /**
     * False before any request; otherwise true from execute until the latest operation's first
     * result handler runs.
     */
    fun isOperationRunning(): Boolean {
        return this.latestOperation?.isRunning() ?: false
    }

    fun pauseOngoingBiometricAuthentication() {
        this.latestOperation?.pauseOngoingBiometricAuthentication()
    }

    fun resumeOngoingBiometricAuthentication() {
        this.latestOperation?.resumeOngoingBiometricAuthentication()
    }

    /**
     * Reads the primary navigation fragment inside the navHost to decide where the user returns
     * after the result screen.
     */
    private fun destinationWhenAuthenticationStarted(activity: FragmentActivity): Destination {
        val currentFragment =
            (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        if (currentFragment is AccountFragment) {
            // The account username comes from that fragment's navigation arguments, so it can
            // later rebuild the same account screen.
            val accountUsername = AccountFragmentArgs.fromBundle(currentFragment.requireArguments()).username
            this.destinationWhenAuthenticationStarted =
                Destination(R.id.accountFragment, accountUsername)
        } else if (currentFragment is SettingsFragment) {
            this.destinationWhenAuthenticationStarted = Destination(R.id.settingsFragment, null)
        }
        // Falls back to settings only when no destination has been recorded yet, in this call or
        // any earlier one.
        if (this.destinationWhenAuthenticationStarted == null) {
            this.destinationWhenAuthenticationStarted = Destination(R.id.settingsFragment, null)
        }
        // Never null here, because the branch above assigns a value whenever the field is still
        // empty.
        return this.destinationWhenAuthenticationStarted!!
    }
}
