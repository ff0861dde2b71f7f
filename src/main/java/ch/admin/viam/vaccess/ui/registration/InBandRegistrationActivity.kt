/*
 * Runs an in-band registration once the parent's authorization step supplies an
 * AuthorizationProvider. It builds a registration operation from the mobile authentication client,
 * configures it from settings and request headers, and executes it with one
 * RegistrationUserInteractionDelegate handling every prompt. On success the account store is
 * synchronized on an IO thread before the success result screen is shown. Failures lead to a
 * warning screen for user cancellation or an error screen with a failure-specific message. The
 * most recent delegate is kept so that failures reported through the authorization error handler
 * can still name the authenticator that was chosen.
 */
package ch.admin.viam.vaccess.ui.registration

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.RegistrationAuthenticatorFilter
import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.admin.viam.vaccess.ui.base.OperationResultFragmentArgs
import ch.admin.viam.vaccess.ui.base.OperationResultType
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.AuthenticatorFilter
import ch.admin.viam.vaccess.util.ConfigUrlService
import ch.admin.viam.vaccess.util.PasswordValidator
import ch.admin.viam.vaccess.util.PinValidator
import ch.admin.viam.vaccess.util.ResourcesForFailure
import ch.admin.viam.vaccess.util.UiHelper
import ch.admin.viam.vaccess.util.isUserCanceled
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider
import ch.nevis.mobile.sdk.api.operation.AuthenticationError
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.operation.Operations
import ch.nevis.mobile.sdk.api.util.Consumer
import dagger.hilt.android.AndroidEntryPoint
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class InBandRegistrationActivity : RegistrationActivity() {

    @RegistrationAuthenticatorFilter
    @Inject
    lateinit var registrationAuthenticatorFilter: AuthenticatorFilter

    @Inject
    lateinit var configUrlService: ConfigUrlService

    lateinit var pinValidator: PinValidator

    lateinit var passwordValidator: PasswordValidator

    /**
     * Assigned in startRegistration after execute() is called, and read only by
     * handleRegistrationFailed to get the chosen authenticator's aaid. It stays null until a
     * registration has started, and then the failure resources receive a null aaid.
     */
    private var latestRegistrationDelegate: RegistrationUserInteractionDelegate? = null

    override fun createOnSuccessHandler(
        uiHelper: UiHelper,
        correlationId: String,
        host: String,
    ): Consumer<AuthorizationProvider> {
        // correlationId and host are not used here. username must be non-null when this runs, or
        // the !! throws.
        return Consumer<AuthorizationProvider> { authorizationProvider ->
            uiHelper.hideLoadingScreen()
            startRegistration(username!!, authorizationProvider)
        }
    }

    override fun createOnErrorHandler(
        uiHelper: UiHelper,
        correlationId: String,
        host: String
    ) =
        Consumer<AuthenticationError> { authenticationError ->
            userNotifier.error()
            // The user is notified first. Cleanup and navigation then happen asynchronously in
            // handleRegistrationFailed.
            handleRegistrationFailed(authenticationError, correlationId, host)
        }

    private fun handleRegistrationFailed(
        error: OperationError,
        correlationId: String,
        host: String
    ) {
        // The coroutine starts on Main so that navigation runs on the UI thread. Cleanup runs on
        // IO and is awaited, so the result screen only appears after it finishes.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                cleanUpAfterAuthenticationError(error, correlationId, host)
            }
            uiHelper.hideLoadingScreen()

            // Called before every navigation to a result screen, the same as in
            // displaySuccessScreen and displayErrorScreen.
            listenToOperationResultReturn()

            // A user cancellation shows a WARNING screen with no message text, only the error
            // description, and stops here. Every other error falls through to the ERROR screen.
            if (error.isUserCanceled) {
                navController.navigate(
                    R.id.toOperationResultFragmentPopUpToSettings,
                    OperationResultFragmentArgs.Builder(
                        getString(R.string.error_screen_registration_cancelled_title), null,
                        error.description(), OperationResultType.WARNING
                    ).build().toBundle()
                )
                return@launch
            }
            // Unlike displayErrorScreen, this passes the aaid that the latest delegate recorded,
            // so the message can depend on the authenticator that was picked.
            val resourcesForFailure = ResourcesForFailure.Registration(
                error,
                biometricUtils,
                latestRegistrationDelegate?.getAuthenticatorAaid()
            )

            navController.navigate(
                R.id.toOperationResultFragmentPopUpToSettings,
                OperationResultFragmentArgs.Builder(
                    getString(R.string.error_screen_registration_title),
                    getString(resourcesForFailure.resId, *resourcesForFailure.msgArgs),
                    error.description(),
                    OperationResultType.ERROR
                ).build().toBundle()
            )


        }
    }

    /**
     * Runs during construction, so both validators exist before any registration starts. Every
     * delegate this activity creates shares these same two instances.
     */
    init {
        pinValidator = PinValidator()
        passwordValidator = PasswordValidator()
    }

    private fun startRegistration(username: String, authorizationProvider: AuthorizationProvider?) {
        // A null provider ends the call silently: no loading screen is shown and no operation is
        // built.
        authorizationProvider ?: return

        uiHelper.showLoadingScreen()
        val mobileAuthClient =
            mobileAuthenticationClientFactory.mobileAuthenticationClient()
        val operations: Operations = mobileAuthClient.operations()

        // A new delegate, with a fresh correlation id, is created for each registration attempt.
        val userInteractionDelegate = RegistrationUserInteractionDelegate(
            activity = this@InBandRegistrationActivity,
            uiHelper = uiHelper,
            accountStore = accountStore,
            biometricPromptOptionsUtils = biometricPromptOptionsUtils,
            pinValidator = pinValidator,
            passwordValidator = passwordValidator,
            baseUrl = URI(configUrlService.baseUrl()),
            customUserAgentHeaderProvider = customUserAgentHeaderProvider,
            settings = settings,
            correlationId = AppCenterEvent.createCorrelationId(),
            registrationAuthenticatorFilter = registrationAuthenticatorFilter
        )
        // The settings flags are read at the moment each registration is built, so a later change
        // affects only the next attempt.
        val httpOperation =
            operations
                .registration()
                .username(username)
                .allowClass2Sensors(settings.allowClass2Sensors)
                .allowDevicePasscodeAsFallback(settings.allowDevicePasscodeAsFallback)
                .invalidateOnNewOsBiometrics(settings.biometricCredentialsRemovedUponChange)
                .authorizationProvider(authorizationProvider)

        // The builder returned here, not httpOperation, is the one configured and executed below.
        val registration = httpOperation.addRequestHeadersIfNeeded(httpHeaderUtils)

        // The same delegate fills all six interaction roles. onSuccess reads its aaid with !!, so
        // a success is expected only after the delegate has recorded an authenticator. The PIN
        // length is passed along even when it is used only for one aaid.
        registration.authenticatorSelector(userInteractionDelegate)
            .pinEnroller(userInteractionDelegate)
            .passwordEnroller(userInteractionDelegate)
            .biometricUserVerifier(userInteractionDelegate)
            .fingerprintUserVerifier(userInteractionDelegate)
            .devicePasscodeUserVerifier(userInteractionDelegate)
            .onError { this.onRegistrationError(it) }
            .onSuccess { this.onRegistrationSuccess(username, userInteractionDelegate.getAuthenticatorAaid()!!, userInteractionDelegate.getProvidedPinLength()) }
            .execute()

        // Stored after execute() is called, so a failure path that reads it can look up this
        // attempt's delegate.
        latestRegistrationDelegate = userInteractionDelegate
    }

    /**
     * Errors reported by the registration operation itself skip cleanupAfterAuthenticationError,
     * which only the authorization error handler runs. They go straight to the result screen.
     */
    private fun onRegistrationError(error: OperationError) {
        userNotifier.error()
        uiHelper.hideLoadingScreen()
        displayErrorScreen(error)
    }

    /**
     * The success notification fires immediately. The loading screen stays visible until the IO
     * work completes.
     */
    private fun onRegistrationSuccess(username: String, aaid: String, pinLength: Int) {
        userNotifier.success()
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                accountStore.synchronizeWithLocalData()
                // The PIN length is only stored for the PIN authenticator
                if (aaid == "F1D0#0001") accountStore.updateAccountPinLength(username, pinLength)
            }
            uiHelper.hideLoadingScreen()
            displaySuccessScreen()
        }
    }

    /**
     * This uses the plain operationResultFragment destination instead of the pop-up-to-settings
     * action that both failure screens use.
     */
    private fun displaySuccessScreen() {
        listenToOperationResultReturn()
        navController.navigate(
            R.id.operationResultFragment,
            OperationResultFragmentArgs.Builder(
                getString(R.string.success_screen_registration_title), null, null, OperationResultType.SUCCESS
            ).build().toBundle()
        )
    }

    private fun displayErrorScreen(error: OperationError) {
        listenToOperationResultReturn()
        if (error.isUserCanceled) {
            navController.navigate(
                R.id.toOperationResultFragmentPopUpToSettings,
                OperationResultFragmentArgs.Builder(
                    getString(R.string.error_screen_registration_cancelled_title),
                    null,
                    error.description(),
                    OperationResultType.WARNING
                ).build().toBundle()
            )
            return
        }
        // No aaid is passed here, unlike in handleRegistrationFailed, so the failure message
        // cannot depend on the authenticator that was selected.
        val resourcesForFailure = ResourcesForFailure.Registration(error, biometricUtils, null)
        navController.navigate(
            R.id.toOperationResultFragmentPopUpToSettings,
            OperationResultFragmentArgs.Builder(
                getString(R.string.error_screen_registration_title),
                getString(resourcesForFailure.resId, *resourcesForFailure.msgArgs),
                error.description(),
                OperationResultType.ERROR
            ).build().toBundle()
        )
    }

}
