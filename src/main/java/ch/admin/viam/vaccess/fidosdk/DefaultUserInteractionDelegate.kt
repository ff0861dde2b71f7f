/*
 * Connects the mobile SDK's user-interaction callbacks to the app's screens. These cover account
 * and authenticator selection, PIN and password enrollment, and user verification by PIN,
 * password, fingerprint, biometric prompt or device passcode. A callback usually logs an analytics
 * event, keeps the SDK handler in the shared SdkUserInteractionContext, primes an activity-scoped
 * view model and navigates to the matching destination unless it is already current. Answers come
 * back through view-model lambdas or through fragment results, which onFragmentResult routes by
 * request key; the stored handler is then answered and cleared. Account selection chains URL
 * filtering, optional number matching and optional transaction confirmation before a username
 * reaches the SDK.
 */
package ch.admin.viam.vaccess.fidosdk

import android.content.res.Resources
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.AuthenticationAuthenticatorFilter
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.RegistrationAuthenticatorFilter
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate.OperationInProgress
import ch.admin.viam.vaccess.fidosdk.data.Authenticator
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionFragment
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionFragment.AccountSelectionResult.CancelledAccountSelectionResult
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionFragment.AccountSelectionResult.SuccessfulAccountSelectionResult
import ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivity
import ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationFragment
import ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationViewModel
import ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionFragment
import ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionViewModel
import ch.admin.viam.vaccess.ui.base.BiometricVerificationViewModel
import ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel
import ch.admin.viam.vaccess.ui.base.NumberMatchingFragment
import ch.admin.viam.vaccess.ui.base.NumberMatchingResult.CancelledNumberMatchingResult
import ch.admin.viam.vaccess.ui.base.NumberMatchingResult.InvalidNumberMatchingResult
import ch.admin.viam.vaccess.ui.base.NumberMatchingResult.SuccessfulNumberMatchingResult
import ch.admin.viam.vaccess.ui.base.PasswordVerificationViewModel
import ch.admin.viam.vaccess.ui.base.PinVerificationViewModel
import ch.admin.viam.vaccess.ui.base.SetPasswordViewModel
import ch.admin.viam.vaccess.ui.base.SetPinViewModel
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.AppCenterEvent.AuthenticatorSelected
import ch.admin.viam.vaccess.util.AppCenterEvent.NumberMatchingCanceled
import ch.admin.viam.vaccess.util.AppCenterEvent.NumberMatchingFailed
import ch.admin.viam.vaccess.util.AppCenterEvent.NumberMatchingStarted
import ch.admin.viam.vaccess.util.AppCenterEvent.NumberMatchingSucceeded
import ch.admin.viam.vaccess.util.AppCenterEvent.PasswordEnrollment
import ch.admin.viam.vaccess.util.AppCenterEvent.PinEnrollment
import ch.admin.viam.vaccess.util.AppCenterEvent.TransactionConfirmationRejected
import ch.admin.viam.vaccess.util.AppCenterEvent.TransactionConfirmationStarted
import ch.admin.viam.vaccess.util.AppCenterEvent.TransactionConfirmationSucceeded
import ch.admin.viam.vaccess.util.AppCenterEvent.UserVerification
import ch.admin.viam.vaccess.util.AuthenticatorFilter
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils
import ch.admin.viam.vaccess.util.ConfigUrlService
import ch.admin.viam.vaccess.util.CredentialsValidationError
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.PasswordValidator
import ch.admin.viam.vaccess.util.PinValidationState
import ch.admin.viam.vaccess.util.PinValidator
import ch.admin.viam.vaccess.util.UiHelper
import ch.nevis.mobile.sdk.api.localdata.Account
import ch.nevis.mobile.sdk.api.localdata.Authenticator as LocalDataAuthenticator
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentContext
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentHandler
import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler
import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler
import ch.nevis.mobile.sdk.api.util.Consumer
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, one instance serves every flow, so the UI fields below are shared. Whichever
 * caller sets navController and fragmentManager last decides which screens all later callbacks
 * drive.
 */
@Singleton
class DefaultUserInteractionDelegate @Inject constructor(
    private val resources: Resources,
    private val biometricPromptOptionsUtils: BiometricPromptOptionsUtils,
    override val userInteractionContext: SdkUserInteractionContext,
    private val accountStore: AccountStore,
    private val settings: Settings,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    private val configUrlService: ConfigUrlService,
    @RegistrationAuthenticatorFilter private val registrationAuthenticatorFilter: AuthenticatorFilter,
    @AuthenticationAuthenticatorFilter private val authenticationAuthenticatorFilter: AuthenticatorFilter,
    private val pinValidator: PinValidator,
    private val passwordValidator: PasswordValidator,
) : AppUserInteractionDelegate,
    FragmentResultListener {

    /**
     * Nearly every flow dereferences this with !!, so it must be assigned before the SDK calls
     * into the delegate. Its context is cast to FragmentActivity to obtain activity-scoped view
     * models.
     */
    override var navController: NavController? = null
    /**
     * Result listeners use safe calls on this, so a null value silently drops fragment results.
     * The biometric and device passcode paths, however, dereference it with !! to check
     * isStateSaved.
     */
    override var fragmentManager: FragmentManager? = null
    override var lifecycleOwner: LifecycleOwner? = null
    /**
     * Must be initialised before any flow runs, because navigation steps call hideLoadingScreen or
     * showLoadingScreen on it without a check.
     */
    override lateinit var uiHelper: UiHelper

    override lateinit var onFingerprintFragmentArgsUpdatedCallback: (Bundle) -> Unit

    /**
     * Starts as NONE and is overwritten by canExecuteOperation each time authenticator selection
     * begins, following the operation held by the context.
     */
    override var operationInProgress = OperationInProgress.NONE

    /**
     * Registers this object for the request keys with the activity as lifecycle owner, so results
     * are delivered only while that activity is alive. Throws if navController is null, and
     * registers nothing if fragmentManager is null.
     */
    override fun startListeningToResults() {
        val navController = navController!!
        val activity = navController.context as FragmentActivity
        // When the host is InBandAuthenticationActivity, account selection results are not
        // listened for, so an AccountSelectionFragment result posted there is not routed to
        // onAccountSelectionResult.
        if (activity !is InBandAuthenticationActivity) {
            fragmentManager?.setFragmentResultListener("AccountSelectionFragment.requestKey", activity, this)
        }
        fragmentManager?.setFragmentResultListener("AuthenticatorSelectionFragment.requestKey", activity, this)
        fragmentManager?.setFragmentResultListener("NumberMatchingFragment.requestKey", activity, this)
        fragmentManager?.setFragmentResultListener("TransactionConfirmationFragment.requestKey", activity, this)
    }

    /**
     * Clears the same four keys that startListeningToResults may register; clearing a key that was
     * never registered, such as the account selection key in the in-band activity, has no effect.
     */
    override fun stopListeningToResults() {
        fragmentManager?.clearFragmentResultListener("AccountSelectionFragment.requestKey")
        fragmentManager?.clearFragmentResultListener("AuthenticatorSelectionFragment.requestKey")
        fragmentManager?.clearFragmentResultListener("NumberMatchingFragment.requestKey")
        fragmentManager?.clearFragmentResultListener("TransactionConfirmationFragment.requestKey")
    }

    /**
     * Routes by request key, and any other key is ignored. These strings must match those used in
     * startListeningToResults and by the fragments that post the results.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "AccountSelectionFragment.requestKey" -> onAccountSelectionResult(result)
            "AuthenticatorSelectionFragment.requestKey" -> onAuthenticatorSelectionResult(result)
            "NumberMatchingFragment.requestKey" -> onNumberMatchingResult(result)
            "TransactionConfirmationFragment.requestKey" -> onTransactionConfirmationResult(result)
        }
    }

    // region Handle cancel
    override fun cancelUserVerification() {
        // Cancels a pending PIN prompt and drops the handler, so a later PIN entry cannot answer
        // an operation already cancelled. The OS listener is cancelled but left in the field.
        userInteractionContext.pinUserVerificationHandler?.cancel()
        userInteractionContext.pinUserVerificationHandler = null

        userInteractionContext.osAuthenticationListenHandler?.cancelAuthentication()
    }

    /**
     * pauseListening returns the handler to keep using, so the field is replaced by its result.
     * When no listener is active, the field simply stays null.
     */
    override fun pauseListeningForOsCredentials() {
        userInteractionContext.osAuthenticationListenHandler = userInteractionContext.osAuthenticationListenHandler?.pauseListening()
    }

    /**
     * Same pattern as pausing: the handler returned by resumeListening replaces the stored one.
     */
    override fun resumeListeningForOsCredentials() {
        userInteractionContext.osAuthenticationListenHandler = userInteractionContext.osAuthenticationListenHandler?.resumeListening()
    }

    override fun cancelPinEnrollment() {
        userInteractionContext.pinEnrollmentHandler?.cancel()
        userInteractionContext.pinEnrollmentHandler = null
    }

    /**
     * Each cancel helper cancels the stored handler if there is one, then clears it. Calling it
     * twice, or with nothing pending, therefore does nothing.
     */
    private fun cancelAccountSelection() {
        userInteractionContext.accountSelectionHandler?.cancel()
        userInteractionContext.accountSelectionHandler = null
    }

    private fun cancelAuthenticatorSelection() {
        userInteractionContext.authenticatorSelectionHandler?.cancel()
        userInteractionContext.authenticatorSelectionHandler = null
    }

    /**
     * Answers an authenticator choice made on the selection screen. The event is logged even when
     * no handler is pending, but only a pending handler is answered.
     */
    private fun selectAuthenticator(aaid: String) {
        Ln.appCenterEvent(
            AuthenticatorSelected(
                userInteractionContext.correlationId,
                userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent(),
                aaid
            )
        )
        if (userInteractionContext.authenticatorSelectionHandler != null) {
            // The loading screen is shown before handing over the aaid. lastSelectedAuthenticator
            // is recorded first so later steps can read the choice, and clearing the handler turns
            // a duplicate result into a no-op.
            uiHelper.showLoadingScreen(false)
            userInteractionContext.lastSelectedAuthenticator = Authenticator.getFromAaid(aaid)
            userInteractionContext.authenticatorSelectionHandler?.aaid(aaid)
            userInteractionContext.authenticatorSelectionHandler = null
        }
    }
    // endregion

    // region Handle user input
    override fun enrollPin(
        pinEnrollmentContext: PinEnrollmentContext,
        handler: PinEnrollmentHandler
    ) {
        // The last recoverable error, null on the first round, is logged with the event, so each
        // enrollment attempt is recorded with the error that led to it.
        Ln.appCenterEvent(
            PinEnrollment(
                userInteractionContext.correlationId,
                userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent(),
                pinEnrollmentContext.lastRecoverableError().orElse(null)
            )
        )
        // Stored on the context so cancelPinEnrollment, and through it cancel, can abort
        // enrollment from outside the PIN screen.
        userInteractionContext.pinEnrollmentHandler = handler

        val pinPolicy = pinPolicy()
        // Errors produced by pinPolicy validation already arrive as CredentialsValidationError and
        // keep their own state and message. Any other recoverable error is shown as
        // PATTERN_MISMATCH with the generic PIN format message.
        val validationError = pinEnrollmentContext.lastRecoverableError().orElse(null)?.let {
            it as? CredentialsValidationError ?: CredentialsValidationError(
                PinValidationState.PATTERN_MISMATCH,
                resources.getString(R.string.pin_enrollment_screen_error_pin_format)
            )
        }

        val navController = navController!!
        val activity = navController.context as FragmentActivity
        // viewModels on the activity yields the same SetPinViewModel instance the set-PIN screen
        // observes, so the request set here is what that screen shows.
        val setPinViewModel: Lazy<SetPinViewModel> = activity.viewModels()
        setPinViewModel.value.askPinsForEnrollment(
            maxLength = pinPolicy.maxLength(),
            recoverableError = validationError,
            correlationId = userInteractionContext.correlationId,
            host = userInteractionContext.host(),
            onPinsProvided = { pins -> onPinsForEnrollmentProvided(pins.first, pins.second, handler) },
            onCancel = { onPinEnrollmentCanceled(handler) }
        )
        // When the SDK asks again after a failed attempt, the screen is already current and only
        // receives the new error. On first entry it is navigated to, and the model is reset once
        // the loading screen is hidden.
        val isOnSetPinScreen = navController.currentDestination?.id == R.id.setPinFragment
        if (!isOnSetPinScreen) {
            navController.navigate(R.id.toSetPinFragment)
            uiHelper.hideLoadingScreen {
                setPinViewModel.value.reset()
            }
        }
    }

    override fun enrollPassword(
        passwordEnrollmentContext: PasswordEnrollmentContext,
        handler: PasswordEnrollmentHandler
    ) {
        Ln.appCenterEvent(
            PasswordEnrollment(
                userInteractionContext.correlationId,
                userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent(),
                passwordEnrollmentContext.lastRecoverableError().orElse(null)
            )
        )
        // Kept on the shared context for the duration of enrollment; onPasswordEnrollmentCanceled
        // clears it again.
        userInteractionContext.passwordEnrollmentHandler = handler

        // A recoverable error is passed on only when it is a CredentialsValidationError; another
        // error type is passed on as null.
        val validationError = passwordEnrollmentContext.lastRecoverableError().orElse(null) as? CredentialsValidationError

        val navController = navController!!
        val activity = navController.context as FragmentActivity
        val setPasswordViewModel: Lazy<SetPasswordViewModel> = activity.viewModels()
        // The view model returns the new password and its confirmation as a pair. The second value
        // is kept on the context for passwordPolicy to compare against.
        setPasswordViewModel.value.askPasswordsForEnrollment(
            recoverableError = validationError,
            correlationId = userInteractionContext.correlationId,
            host = userInteractionContext.host(),
            onPasswordsProvided = { passwords -> onPasswordsForEnrollmentProvided(passwords.first, passwords.second, handler) },
            onCancel = { onPasswordEnrollmentCanceled(handler) }
        )
        // Navigation to the set-password destination happens only on the first request. Later
        // rounds only update the view model, and reset runs after the loading screen is hidden.
        val isOnSetPinScreen = navController.currentDestination?.id == R.id.setPasswordFragment
        if (!isOnSetPinScreen) {
            navController.navigate(R.id.toSetPasswordFragment)
            uiHelper.hideLoadingScreen {
                setPasswordViewModel.value.reset()
            }
        }
    }

    /**
     * A new policy object is built on each call, so minLength and maxLength read the settings at
     * the moment they are asked, not when the policy was created.
     */
    override fun pinPolicy(): PinPolicy = object : PinPolicy {
        override fun minLength() = settings.pinMinLength
        override fun maxLength() = settings.pinMaxLength
        override fun validatePinForEnrollment(
            pin: CharArray,
            onSuccess: Runnable,
            errorConsumer: Consumer<PinEnrollmentError.CustomValidationError>
        ) {
            // The PIN is validated together with the confirmation saved by
            // onPinsForEnrollmentProvided. That value must therefore be set before handler.pin
            // hands the PIN to the SDK.
            val validationState = pinValidator.getValidationState(this, Pair(pin, userInteractionContext.confirmationPinForEnrollment))
            // Reset the credentials provided during enrollment once they have been validated.
            userInteractionContext.resetProvidedCredentialsDuringEnrollment()
            // Only OK passes. Every other state becomes a CredentialsValidationError carrying that
            // state and a message built from it, which enrollPin later shows unchanged.
            if (validationState == PinValidationState.OK) {
                onSuccess.run()
            } else {
                errorConsumer.accept(
                    CredentialsValidationError(
                        validationState,
                        pinValidator.getErrorMessage(validationState, resources, pin)
                    )
                )
            }
        }
    }

    /**
     * Also built anew on each call; only the enrollment validation does any work.
     */
    override fun passwordPolicy(): PasswordPolicy = object : PasswordPolicy {
        override fun validatePasswordForEnrollment(
            password: CharArray,
            onSuccess: Runnable,
            errorConsumer: Consumer<PasswordEnrollmentError>
        ) {
            // validateForEnrollment returns null when the password and its confirmation pass, and
            // otherwise returns the error to report. That error is forwarded to the SDK as it is.
            val validationState = passwordValidator.validateForEnrollment(password, userInteractionContext.confirmationPasswordForEnrollment)
            userInteractionContext.resetProvidedCredentialsDuringEnrollment()
            if (validationState == null) {
                onSuccess.run()
            } else {
                errorConsumer.accept(validationState)
            }
        }

        // Password change is not validated here; intentionally left empty.
        override fun validatePasswordForPasswordChange(
            password: CharArray,
            onSuccess: Runnable,
            errorConsumer: Consumer<PasswordChangeRecoverableError.CustomValidationError>
        ) {
        }
    }

    override fun verifyPin(
        pinUserVerificationContext: PinUserVerificationContext,
        handler: PinUserVerificationHandler
    ) {
        Ln.appCenterEvent(
            UserVerification(
                userInteractionContext.correlationId,
                userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent(),
                pinUserVerificationContext.authenticator().aaid(),
                pinUserVerificationContext.lastRecoverableError().orElse(null)
            )
        )
        // With the OS listener cleared, pause and resume calls do nothing while a PIN prompt is
        // open, and cancelUserVerification has only the PIN handler to cancel.
        userInteractionContext.osAuthenticationListenHandler = null
        userInteractionContext.pinUserVerificationHandler = handler

        val navController = navController!!
        val activity = navController.context as FragmentActivity
        val pinViewModel: Lazy<PinVerificationViewModel> = activity.viewModels()
        // lastUsername must already have been set by account or authenticator selection, or the !!
        // throws. Entering or cancelling a PIN goes through the helpers that also clear
        // pinUserVerificationHandler.
        pinViewModel.value.askPinForUserVerification(
            username = userInteractionContext.lastUsername!!,
            pinProtectionStatus = pinUserVerificationContext.authenticatorProtectionStatus(),
            lastRecoverableError = pinUserVerificationContext.lastRecoverableError().orElse(null),
            correlationId = userInteractionContext.correlationId,
            host = userInteractionContext.host(),
            onPinProvided = { pin -> onPinForUserVerificationProvided(pin, handler) },
            onCancel = { onPinUserVerificationCanceled(handler) }
        )
        // Unlike the password flow, no reset callback is passed to hideLoadingScreen when the PIN
        // screen is first shown.
        val isOnPinVerificationScreen = navController.currentDestination?.id == R.id.pinVerificationFragment
        if (!isOnPinVerificationScreen) {
            navController.navigate(R.id.toPinVerificationFragment)
            uiHelper.hideLoadingScreen()
        }
    }

    override fun verifyPassword(
        passwordUserVerificationContext: PasswordUserVerificationContext,
        handler: PasswordUserVerificationHandler
    ) {
        Ln.appCenterEvent(
            UserVerification(
                userInteractionContext.correlationId,
                userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent(),
                passwordUserVerificationContext.authenticator().aaid(),
                passwordUserVerificationContext.lastRecoverableError().orElse(null)
            )
        )
        userInteractionContext.osAuthenticationListenHandler = null
        userInteractionContext.passwordUserVerificationHandler = handler

        val navController = navController!!
        val activity = navController.context as FragmentActivity
        val passwordViewModel: Lazy<PasswordVerificationViewModel> = activity.viewModels()
        // Takes the same inputs as the PIN prompt. Answering or cancelling goes through the
        // helpers that also clear passwordUserVerificationHandler.
        passwordViewModel.value.askPasswordForUserVerification(
            username = userInteractionContext.lastUsername!!,
            passwordProtectionStatus = passwordUserVerificationContext.authenticatorProtectionStatus(),
            lastRecoverableError = passwordUserVerificationContext.lastRecoverableError().orElse(null),
            correlationId = userInteractionContext.correlationId,
            host = userInteractionContext.host(),
            onPasswordProvided = { password -> onPasswordForUserVerificationProvided(password, handler) },
            onCancel = { onPasswordUserVerificationCanceled(handler) }
        )
        val isOnPasswordVerificationScreen = navController.currentDestination?.id == R.id.passwordVerificationFragment
        if (!isOnPasswordVerificationScreen) {
            navController.navigate(R.id.toPasswordVerificationFragment)
            uiHelper.hideLoadingScreen {
                passwordViewModel.value.reset()
            }
        }
    }

    override fun verifyFingerprint(
        fingerprintUserVerificationContext: FingerprintUserVerificationContext,
        handler: FingerprintUserVerificationHandler
    ) {
        Ln.appCenterEvent(
            UserVerification(
                userInteractionContext.correlationId,
                userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent(),
                fingerprintUserVerificationContext.authenticator().aaid(),
                fingerprintUserVerificationContext.lastRecoverableError().orElse(null)
            )
        )

        // Listening starts at once, before the screen is shown. The returned handler is stored so
        // the screen's pause, resume and cancel callbacks can reach it.
        userInteractionContext.osAuthenticationListenHandler = handler.listenForOsCredentials()

        val navController = navController!!
        val activity = navController.context as FragmentActivity
        val fingerprintViewModel: Lazy<FingerprintVerificationViewModel> = activity.viewModels()
        // operation!! requires the context to know the current operation. The fingerprint screen's
        // pause and resume are wired to pauseListeningForOsCredentials and
        // resumeListeningForOsCredentials.
        fingerprintViewModel.value.askFingerprintForUserVerification(
            username = userInteractionContext.lastUsername!!,
            fidoUafOperation = userInteractionContext.operation!!,
            lastRecoverableError = fingerprintUserVerificationContext.lastRecoverableError().orElse(null),
            onResume = { resumeListeningForOsCredentials() },
            onPause = { pauseListeningForOsCredentials() },
            onCancel = { cancelUserVerification() }
        )
        val isOnFingerprintVerificationScreen = navController.currentDestination?.id == R.id.fingerprintVerificationFragment
        if (!isOnFingerprintVerificationScreen) {
            navController.navigate(R.id.toFingerprintVerificationFragment)
            uiHelper.hideLoadingScreen()
        }
    }

    override fun verifyBiometric(
        biometricUserVerificationContext: BiometricUserVerificationContext,
        handler: BiometricUserVerificationHandler
    ) {
        Ln.d(TAG, "biometric authenticator, context is: " + biometricUserVerificationContext)
        // The operation must be known here, because the prompt options are built from it before
        // any screen is shown; lastUsername is passed without a null check.
        val biometricPromptOptions = biometricPromptOptionsUtils.getBiometricPromptOptions(userInteractionContext.operation!!, userInteractionContext.lastUsername)
        verifyWithOsManagedUi(biometricUserVerificationContext.authenticator().aaid()) {
            // Only start listening while the fragment state has not been saved yet, otherwise cancel.
            if (!fragmentManager!!.isStateSaved) {
                userInteractionContext.osAuthenticationListenHandler = handler.listenForOsCredentials(biometricPromptOptions)
            } else {
                handler.cancel()
            }
        }
    }

    override fun verifyDevicePasscode(
        devicePasscodeUserVerificationContext: DevicePasscodeUserVerificationContext,
        handler: DevicePasscodeUserVerificationHandler
    ) {
        Ln.d(TAG, "device passcode authenticator, context is: " + devicePasscodeUserVerificationContext)
        val devicePasscodePromptOptions = biometricPromptOptionsUtils.getDevicePasscodePromptOptions(userInteractionContext.operation!!, userInteractionContext.lastUsername)
        verifyWithOsManagedUi(devicePasscodeUserVerificationContext.authenticator().aaid()) {
            // Same check as in verifyBiometric: when the fragment state has been saved, the
            // handler is cancelled instead of a prompt being started.
            if (!fragmentManager!!.isStateSaved) {
                userInteractionContext.osAuthenticationListenHandler = handler.listenForOsCredentials(devicePasscodePromptOptions)
            } else {
                handler.cancel()
            }
        }
    }

    /**
     * Shared by the biometric and device passcode paths, which differ only in the listening
     * callback passed in. Logs the event without a recoverable error, then prepares
     * BiometricVerificationViewModel for the screen.
     */
    private fun verifyWithOsManagedUi(aaid: String, startListeningForOsCredentials: () -> Unit) {
        Ln.appCenterEvent(
            UserVerification(
                userInteractionContext.correlationId,
                userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent(),
                aaid
            )
        )
        val navController = navController!!
        val activity = navController.context as FragmentActivity
        val verifyWithOsManagedUiViewModel: Lazy<BiometricVerificationViewModel> = activity.viewModels()
        // The screen's pause and resume map to pauseOngoingBiometricAuthentication and
        // resumeOngoingBiometricAuthentication. These act on the handler that the listening
        // callback stores.
        verifyWithOsManagedUiViewModel.value.askBiometricForUserVerification(
            username = userInteractionContext.lastUsername!!,
            fidoUafOperation = userInteractionContext.operation!!,
            onResume = { resumeOngoingBiometricAuthentication() },
            onPause = { pauseOngoingBiometricAuthentication() },
            onCancel = { cancelUserVerification() }
        )

        val isOnBiometricVerificationScreen = navController.currentDestination?.id == R.id.biometricVerificationFragment
        // If the screen is already current, listening starts at once. Otherwise it waits until
        // navigation has happened and the loading screen is hidden.
        if (isOnBiometricVerificationScreen) {
            startListeningForOsCredentials()
        } else {
            navController.navigate(R.id.toBiometricVerificationFragment)
            uiHelper.hideLoadingScreen {
                // Only start listening to credentials once the new fragment is on screen.
                startListeningForOsCredentials()
            }
        }
    }

    /**
     * Cancels account selection, authenticator selection, PIN enrollment and user verification in
     * turn. Each step tolerates a missing handler, so cancel may be called at any point of a flow.
     */
    override fun cancel() {
        cancelAccountSelection()
        cancelAuthenticatorSelection()
        cancelPinEnrollment()
        cancelUserVerification()
    }

    /**
     * Same effect as pauseListeningForOsCredentials; the OS-managed verification screen uses this
     * pair.
     */
    override fun pauseOngoingBiometricAuthentication() {
        userInteractionContext.osAuthenticationListenHandler = userInteractionContext.osAuthenticationListenHandler?.pauseListening()
    }

    override fun resumeOngoingBiometricAuthentication() {
        userInteractionContext.osAuthenticationListenHandler = userInteractionContext.osAuthenticationListenHandler?.resumeListening()
    }

    /**
     * Shows the transaction data for confirmation. The account selection handler stays pending on
     * the context until onTransactionConfirmationResult answers it.
     */
    private fun processTransactionData(transactionConfirmationData: ByteArray) {
        Ln.appCenterEvent(
            TransactionConfirmationStarted(
                userInteractionContext.correlationId,
                userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent()
            )
        )

        val navController = navController!!
        val activity = navController.context as FragmentActivity
        val transactionConfirmationViewModel: Lazy<TransactionConfirmationViewModel> = activity.viewModels()
        // The raw bytes are handed over unchanged; turning them into displayable content is left
        // to the view model.
        transactionConfirmationViewModel.value.askForTransactionConfirmation(
            username = userInteractionContext.lastUsername!!,
            transactionConfirmationAsBytes = transactionConfirmationData
        )

        val isOnTransactionConfirmationScreen = navController.currentDestination?.id == R.id.transactionConfirmationFragment
        if (!isOnTransactionConfirmationScreen) {
            navController.navigate(R.id.toTransactionConfirmationFragment)
            uiHelper.hideLoadingScreen()
        }
    }

    /**
     * Confirmation answers the pending account selection with lastUsername, and rejection cancels
     * it. Both branches require a stored handler and throw otherwise; the handler is cleared
     * afterwards.
     */
    private fun onTransactionConfirmationResult(resultBundle: Bundle) {
        if (TransactionConfirmationFragment.isConfirmed(resultBundle)) {
            Ln.appCenterEvent(
                TransactionConfirmationSucceeded(
                    userInteractionContext.correlationId,
                    userInteractionContext.host(),
                    customUserAgentHeaderProvider.userAgent()
                )
            )
            val accountSelectionHandlerCopy = userInteractionContext.accountSelectionHandler!!
            accountSelectionHandlerCopy.username(userInteractionContext.lastUsername!!)
        } else {
            Ln.appCenterEvent(
                TransactionConfirmationRejected(
                    userInteractionContext.correlationId,
                    userInteractionContext.host(),
                    customUserAgentHeaderProvider.userAgent()
                )
            )
            val accountSelectionHandlerCopy = userInteractionContext.accountSelectionHandler!!
            accountSelectionHandlerCopy.cancel()
        }
        userInteractionContext.accountSelectionHandler = null
    }

    /**
     * Chooses the account without asking the user when it can. Example: two accounts on a server
     * whose base URL matches the redemption URL, plus one elsewhere, give a filtered set of two,
     * so the picker is shown. One matching account goes straight to number matching.
     */
    override fun selectAccount(accountSelectionContext: AccountSelectionContext, accountSelectionHandler: AccountSelectionHandler) {
        Ln.appCenterEvent(AppCenterEvent.SelectAccount(userInteractionContext.correlationId, userInteractionContext.host(), customUserAgentHeaderProvider.userAgent()))
        // Accounts come only from authenticators supported by both hardware and OS, and must be
        // policy compliant. For the two aaids compared here, accounts are kept only while the
        // related settings flag allows them. toSet removes duplicates and keeps first-seen order.
        val allAccounts = accountSelectionContext.authenticators().flatMap { it ->
            if (!it.isSupportedByHardware || !it.isSupportedByOs) emptySet()
            else it.registration().registeredAccounts().filter { account ->
                accountSelectionContext.isPolicyCompliant(account.username(), it.aaid()) &&
                    (it.aaid() != "F1D0#0004" || settings.allowDevicePasscodeAuthenticator) &&
                    (it.aaid() != "F1D0#0005" || settings.allowPasswordAuthenticator)
            }
        }.toSet()
        // With no qualifying account, the handler receives an empty username at once and nothing
        // is stored on the context.
        if (allAccounts.isEmpty()) {
            accountSelectionHandler.username("")
        } else if (allAccounts.size == 1) {
            val account = allAccounts.first()
            val accountUsername = account.username()
            // A single account on the redemption server goes through number matching and
            // confirmation, so the handler is stored for those later steps. A single account
            // elsewhere is answered immediately.
            if (doesAccountUrlMatchRedemptionUrl(account)) {
                userInteractionContext.accountSelectionHandler = accountSelectionHandler
                processNumberMatchingAfterAccountSelection(accountUsername, accountSelectionContext.transactionConfirmationData().orElse(null))
            } else {
                accountSelectionHandler.username(accountUsername)
            }
        } else {
            val filteredAccounts = allAccounts.filter(::doesAccountUrlMatchRedemptionUrl).toSet()
            // Several accounts, none on the redemption server: the first in collection order is
            // used without asking the user.
            if (filteredAccounts.isEmpty()) {
                val firstAccount = allAccounts.first()
                val accountUsername = firstAccount.username()
                accountSelectionHandler.username(accountUsername)
            } else if (filteredAccounts.size == 1) {
                val account = filteredAccounts.first()
                val accountUserName = account.username()
                userInteractionContext.accountSelectionHandler = accountSelectionHandler
                processNumberMatchingAfterAccountSelection(accountUserName, accountSelectionContext.transactionConfirmationData().orElse(null))
            } else {
                // Several accounts match the redemption URL: let the user select the one to use.
                userInteractionContext.accountSelectionHandler = accountSelectionHandler
                displayAccountSelection(accountSelectionContext)
            }
        }
    }

    /**
     * Returns false when the context has no redemption URL, so without one every account counts as
     * not matching. Otherwise it compares the server base URL derived from the redemption URL with
     * the account's server base URL.
     */
    private fun doesAccountUrlMatchRedemptionUrl(account: Account) =
        userInteractionContext.redemptionUrl?.let { configUrlService.serverBaseUrlBaseForRedemptionUrl(it) == account.server().baseUrl() }
            ?: false

    /**
     * Records the chosen username, then runs number matching. When the context holds no number
     * matching content, it stores a successful result directly and moves on to transaction
     * confirmation.
     */
    private fun processNumberMatchingAfterAccountSelection(username: String, transactionConfirmationData: ByteArray?) {
        userInteractionContext.lastUsername = username
        val numberMatchingContentOrNull = userInteractionContext.numberMatchingContent

        if (numberMatchingContentOrNull == null) {
            userInteractionContext.numberMatchingResult = SuccessfulNumberMatchingResult(username, transactionConfirmationData)
            processTransactionConfirmationAfterAccountSelection(username, transactionConfirmationData)
        } else {
            Ln.appCenterEvent(
                NumberMatchingStarted(
                    userInteractionContext.correlationId,
                    userInteractionContext.host(),
                    customUserAgentHeaderProvider.userAgent()
                )
            )

            // The successful result later carries the username and transaction data, which
            // onNumberMatchingResult uses to continue the chain.
            val numberMatchingBundle = NumberMatchingFragment.createBundle(username, numberMatchingContentOrNull, transactionConfirmationData)

            val navController = navController!!
            navController.navigate(R.id.toNumberMatchingFragment, numberMatchingBundle)
            uiHelper.hideLoadingScreen()
        }
    }

    /**
     * The result is saved on the context whatever its kind, and the loading screen is shown before
     * branching.
     */
    private fun onNumberMatchingResult(resultBundle: Bundle) {
        val result = NumberMatchingFragment.toResult(resultBundle)
        userInteractionContext.numberMatchingResult = result
        uiHelper.showLoadingScreen(false)
        when (result) {
            is SuccessfulNumberMatchingResult -> {
                Ln.appCenterEvent(
                    NumberMatchingSucceeded(
                        userInteractionContext.correlationId,
                        userInteractionContext.host(),
                        customUserAgentHeaderProvider.userAgent()
                    )
                )
                processTransactionConfirmationAfterAccountSelection(result.username, result.transactionConfirmationData)
            }

            is InvalidNumberMatchingResult -> {
                // Invalid and cancelled outcomes both cancel the pending account selection; they
                // differ only in the logged event.
                Ln.appCenterEvent(
                    NumberMatchingFailed(userInteractionContext.correlationId, userInteractionContext.host(), customUserAgentHeaderProvider.userAgent())
                )
                val accountSelectionHandlerCopy = userInteractionContext.accountSelectionHandler!!
                accountSelectionHandlerCopy.cancel()
                userInteractionContext.accountSelectionHandler = null
            }

            is CancelledNumberMatchingResult -> {
                Ln.appCenterEvent(
                    NumberMatchingCanceled(userInteractionContext.correlationId, userInteractionContext.host(), customUserAgentHeaderProvider.userAgent())
                )
                val accountSelectionHandlerCopy = userInteractionContext.accountSelectionHandler!!
                accountSelectionHandlerCopy.cancel()
                userInteractionContext.accountSelectionHandler = null
            }
        }
    }

    /**
     * With transaction data, the handler stays pending until the user confirms or rejects. Without
     * it, the account selection is answered with the username at once and cleared.
     */
    private fun processTransactionConfirmationAfterAccountSelection(username: String, transactionConfirmationData: ByteArray?) {
        if (transactionConfirmationData != null) {
            processTransactionData(transactionConfirmationData)
        } else {
            Ln.appCenterEvent(AppCenterEvent.AccountSelected(userInteractionContext.correlationId, userInteractionContext.host(), customUserAgentHeaderProvider.userAgent()))
            val accountSelectionHandlerCopy = userInteractionContext.accountSelectionHandler!!
            accountSelectionHandlerCopy.username(username)
            userInteractionContext.accountSelectionHandler = null
        }
    }

    /**
     * Reached only when at least two accounts match the redemption URL, which requires
     * redemptionUrl to be non-null, so the !! holds on this path. The screen receives the server
     * base URL as its host.
     */
    private fun displayAccountSelection(accountSelectionContext: AccountSelectionContext) {
        val host = userInteractionContext.redemptionUrl!!.let { configUrlService.serverBaseUrlBaseForRedemptionUrl(it).toString() }
        val accountSelectionBundle = AccountSelectionFragment.createBundle(host, accountSelectionContext.transactionConfirmationData().orElse(null))

        val navController = navController!!
        navController.navigate(R.id.accountSelectionFragment, accountSelectionBundle)
        uiHelper.hideLoadingScreen()
    }

    /**
     * A picked account re-enters the same path as an automatically chosen one. Cancelling the
     * picker cancels the SDK's account selection and clears the stored handler.
     */
    private fun onAccountSelectionResult(resultBundle: Bundle) {
        val result = AccountSelectionFragment.toResult(resultBundle)
        when (result) {
            is SuccessfulAccountSelectionResult -> processNumberMatchingAfterAccountSelection(result.username, result.transactionConfirmationData)
            is CancelledAccountSelectionResult -> {
                val accountSelectionHandlerCopy = userInteractionContext.accountSelectionHandler!!
                accountSelectionHandlerCopy.cancel()
                userInteractionContext.accountSelectionHandler = null
            }
        }
    }

    /**
     * Checks the registration limits, writes the outcome to registrationCheckResult for other code
     * to read, and returns true only for OK. Example: with maximumAccountNumber 1 and one stored
     * account for user A, registering A continues to the authenticator check, while registering B
     * gives NEW_ACCOUNT_NOT_SUPPORTED.
     */
    private fun canRegisterAuthenticator(authenticatorContext: AuthenticatorSelectionContext): Boolean {
        val username = authenticatorContext.account().username()

        val accounts = accountStore.accounts
        val maxAccountsReached = settings.maximumAccountNumber <= accounts.size
        if (maxAccountsReached) {
            // The limit counts as reached with no stored accounts only when maximumAccountNumber
            // is zero or less; then any registration is refused.
            if (accounts.isEmpty()) {
                val result = SdkUserInteractionContext.RegistrationCheckResult.NEW_ACCOUNT_NOT_SUPPORTED
                userInteractionContext.registrationCheckResult = result
                return result == SdkUserInteractionContext.RegistrationCheckResult.OK
            }

            // We only allow registrations for the same username
            val isSameAccount = accounts.any { it.username == username }
            if (!isSameAccount) {
                val result = SdkUserInteractionContext.RegistrationCheckResult.NEW_ACCOUNT_NOT_SUPPORTED
                userInteractionContext.registrationCheckResult = result
                return result == SdkUserInteractionContext.RegistrationCheckResult.OK
            }
        }

        // Past the limit check, registration is allowed only if the registration filter finds at
        // least one valid authenticator.
        val allValidAuthenticators = registrationAuthenticatorFilter.getValidAuthenticators(authenticatorContext)

        val result = if (allValidAuthenticators.isNotEmpty()) {
            SdkUserInteractionContext.RegistrationCheckResult.OK
        } else {
            SdkUserInteractionContext.RegistrationCheckResult.NO_AUTHENTICATORS_AVAILABLE
        }
        userInteractionContext.registrationCheckResult = result

        return result == SdkUserInteractionContext.RegistrationCheckResult.OK
    }

    /**
     * Sets operationInProgress as a side effect before deciding. Throws IllegalStateException when
     * the operation is neither registration nor authentication, including null. Authentication
     * always passes, and registration defers to canRegisterAuthenticator.
     */
    fun canExecuteOperation(authenticatorContext: AuthenticatorSelectionContext): Boolean {
        val operation = userInteractionContext.operation
        operationInProgress = when (operation) {
            FidoUafOperation.REGISTRATION -> OperationInProgress.REGISTRATION
            FidoUafOperation.AUTHENTICATION -> OperationInProgress.AUTHENTICATION
            else -> throw IllegalStateException()
        }

        val ok = if (operation == FidoUafOperation.REGISTRATION) {
            canRegisterAuthenticator(authenticatorContext)
        } else {
            true
        }
        return ok
    }

    override fun selectAuthenticator(
        authenticatorSelectionContext: AuthenticatorSelectionContext,
        authenticatorSelectionHandler: AuthenticatorSelectionHandler
    ) {
        // lastUsername is set first because the selection screen path and later verification
        // screens read it with !!.
        userInteractionContext.lastUsername = authenticatorSelectionContext.account().username()
        if (canExecuteOperation(authenticatorSelectionContext).not()) {
            // On refusal, the full authenticator list from the SDK context is logged and the
            // selection is cancelled. The reason is left in registrationCheckResult.
            Ln.appCenterEvent(
                AppCenterEvent.SelectAuthenticator(
                    userInteractionContext.correlationId,
                    userInteractionContext.host(),
                    customUserAgentHeaderProvider.userAgent(),
                    authenticatorSelectionContext.authenticators()
                )
            )
            authenticatorSelectionHandler.cancel()
        } else {
            navigateToAuthenticationSelectionFragment(authenticatorSelectionContext, authenticatorSelectionHandler)
        }
    }

    private fun navigateToAuthenticationSelectionFragment(
        authenticatorSelectionContext: AuthenticatorSelectionContext,
        authenticatorSelectionHandler: AuthenticatorSelectionHandler
    ) {
        // Registration and authentication use different injected filters to decide which
        // authenticators are offered; any other operation throws.
        val availableAuthenticators: Set<LocalDataAuthenticator> = when (userInteractionContext.operation) {
            FidoUafOperation.REGISTRATION -> registrationAuthenticatorFilter.getAuthenticatorsToDisplay(authenticatorSelectionContext)
            FidoUafOperation.AUTHENTICATION -> authenticationAuthenticatorFilter.getAuthenticatorsToDisplay(authenticatorSelectionContext)
            else -> throw IllegalStateException()
        }
        Ln.appCenterEvent(
            AppCenterEvent.SelectAuthenticator(
                userInteractionContext.correlationId,
                userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent(),
                availableAuthenticators
            )
        )
        // For registration, at least one offered authenticator must satisfy the SDK policy;
        // authentication skips this check.
        val isAllowed = if (userInteractionContext.operation == FidoUafOperation.REGISTRATION) {
            availableAuthenticators.any { authenticatorSelectionContext.isPolicyCompliant(it.aaid()) }
        } else {
            true
        }
        // A refusal sets NO_AUTHENTICATORS_AVAILABLE and cancels. Exactly one authenticator is
        // picked without a screen, and any other count goes to the selection screen.
        if (!isAllowed) {
            onNoAvailableAuthenticators(authenticatorSelectionHandler)
        } else if (availableAuthenticators.size == 1) { // it's only possible to authenticate with one authenticator
            onSingleAvailableAuthenticator(availableAuthenticators.single(), authenticatorSelectionHandler)
        } else { // let the user select the authenticator he wants to authenticate with
            onMultipleAvailableAuthenticators(availableAuthenticators, authenticatorSelectionContext, authenticatorSelectionHandler)
        }
    }

    override fun onValidCredentialsProvided() {
        uiHelper.showLoadingScreen(false)
    }

    /**
     * Records NO_AUTHENTICATORS_AVAILABLE whatever the operation, then cancels the SDK's
     * authenticator selection.
     */
    private fun onNoAvailableAuthenticators(authenticatorSelectionHandler: AuthenticatorSelectionHandler) {
        userInteractionContext.registrationCheckResult = SdkUserInteractionContext.RegistrationCheckResult.NO_AUTHENTICATORS_AVAILABLE
        authenticatorSelectionHandler.cancel()
    }

    /**
     * No screen and no stored handler. As in the screen-driven path, lastSelectedAuthenticator is
     * recorded before the aaid is handed to the SDK.
     */
    private fun onSingleAvailableAuthenticator(
        authenticator: LocalDataAuthenticator,
        authenticatorSelectionHandler: AuthenticatorSelectionHandler
    ) {
        val aaid = authenticator.aaid()
        userInteractionContext.lastSelectedAuthenticator = Authenticator.getFromAaid((aaid))
        authenticatorSelectionHandler.aaid(aaid)
    }

    private fun onMultipleAvailableAuthenticators(
        authenticators: Set<LocalDataAuthenticator>,
        authenticatorSelectionContext: AuthenticatorSelectionContext,
        authenticatorSelectionHandler: AuthenticatorSelectionHandler
    ) {
        // Stored so onAuthenticatorSelectionResult can answer or cancel it once the selection
        // screen posts its result.
        userInteractionContext.authenticatorSelectionHandler = authenticatorSelectionHandler

        val navController = navController!!
        val activity = navController.context as FragmentActivity
        val authenticatorSelectionViewModel: Lazy<AuthenticatorSelectionViewModel> = activity.viewModels()
        authenticatorSelectionViewModel.value.askAuthenticatorSelection(userInteractionContext.lastUsername!!, authenticatorSelectionContext, authenticators, userInteractionContext.operation!!)

        // The selection screen is reused when already current; otherwise it is navigated to, and
        // the loading screen is hidden.
        val isOnSetPinScreen = navController.currentDestination?.id == R.id.authenticatorSelectionFragment
        if (!isOnSetPinScreen) {
            navController.navigate(R.id.toAuthenticatorSelectionFragment)
            uiHelper.hideLoadingScreen()
        }
    }

    /**
     * A result that is not cancelled must carry an aaid, or the !! throws. Cancelling goes through
     * cancelAuthenticatorSelection, which clears the stored handler.
     */
    private fun onAuthenticatorSelectionResult(resultBundle: Bundle) {
        val result = AuthenticatorSelectionFragment.toResult(resultBundle)
        if (result.isCanceled) {
            cancelAuthenticatorSelection()
        } else {
            val selectedAaid = result.selectedAaid!!
            selectAuthenticator(selectedAaid)
        }
    }
    // endregion

    // region Handle callbacks from PIN / Biometric fragments
    private fun onPinForUserVerificationProvided(pin: CharArray, handler: PinUserVerificationHandler) {
        // Clearing the handler after it has been answered keeps cancelUserVerification from
        // cancelling a handler that the SDK already received a PIN on.
        handler.verifyPin(pin)
        userInteractionContext.pinUserVerificationHandler = null
    }

    private fun onPinUserVerificationCanceled(handler: PinUserVerificationHandler) {
        handler.cancel()
        userInteractionContext.pinUserVerificationHandler = null
    }

    private fun onPasswordForUserVerificationProvided(password: CharArray, handler: PasswordUserVerificationHandler) {
        handler.verifyPassword(password)
        userInteractionContext.passwordUserVerificationHandler = null
    }

    private fun onPasswordUserVerificationCanceled(handler: PasswordUserVerificationHandler) {
        handler.cancel()
        userInteractionContext.passwordUserVerificationHandler = null
    }

    /**
     * The PIN length and confirmation are stored before handler.pin, because pinPolicy validation
     * reads the confirmation from the context. The enrollment handler stays stored, so
     * cancelPinEnrollment still works until enrollment ends.
     */
    private fun onPinsForEnrollmentProvided(newPin: CharArray, confirmPin: CharArray, handler: PinEnrollmentHandler) {
        userInteractionContext.providedPinLength = newPin.size
        userInteractionContext.confirmationPinForEnrollment = confirmPin
        handler.pin(newPin)
    }

    private fun onPinEnrollmentCanceled(handler: PinEnrollmentHandler) {
        handler.cancel()
        userInteractionContext.pinEnrollmentHandler = null
    }

    /**
     * As with PINs, the confirmation is put on the context before handler.password, since
     * passwordPolicy reads it from there.
     */
    private fun onPasswordsForEnrollmentProvided(newPassword: CharArray, confirmPassword: CharArray, handler: PasswordEnrollmentHandler) {
        userInteractionContext.confirmationPasswordForEnrollment = confirmPassword
        handler.password(newPassword)
    }

    private fun onPasswordEnrollmentCanceled(handler: PasswordEnrollmentHandler) {
        handler.cancel()
        userInteractionContext.passwordEnrollmentHandler = null
    }

    companion object {
        /**
         * Log tag used by the debug lines of the biometric and device passcode paths.
         */
        private const val TAG = "DefaultUserInteractionDelegate"
    }
    // endregion
}
