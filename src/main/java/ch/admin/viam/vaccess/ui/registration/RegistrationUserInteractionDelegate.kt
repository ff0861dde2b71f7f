/*
 * Runs the user-facing steps of a FIDO UAF registration through the nevis mobile SDK: choosing an
 * authenticator, then collecting a new PIN or password together with a confirmation entry.
 * enrollPin and enrollPassword register the SDK handler with waitingHandlerManager, ask the
 * matching view model for two entries, and show the set-PIN destination. When the user submits,
 * the confirmation is stored in a field and the new value goes to the SDK handler. The policy
 * objects' validation methods compare a value against that stored confirmation, wipe it, and
 * report success or an error. The confirmation must therefore be stored before the handler
 * receives the value, and each confirmation serves one validation only.
 */
package ch.admin.viam.vaccess.ui.registration

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation.REGISTRATION
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.base.AbstractUserInteractionDelegate
import ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionViewModel
import ch.admin.viam.vaccess.ui.base.BiometricVerificationViewModel
import ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel
import ch.admin.viam.vaccess.ui.base.SetPasswordViewModel
import ch.admin.viam.vaccess.ui.base.SetPinViewModel
import ch.admin.viam.vaccess.util.AuthenticatorFilter
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils
import ch.admin.viam.vaccess.util.CredentialsValidationError
import ch.admin.viam.vaccess.util.PasswordValidator
import ch.admin.viam.vaccess.util.PinValidationState
import ch.admin.viam.vaccess.util.PinValidator
import ch.admin.viam.vaccess.util.Translator
import ch.admin.viam.vaccess.util.UiHelper
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentContext
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentHandler
import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler
import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.util.Consumer
import java.net.URI

/**
 * The primary constructor takes every view model ready-made; the secondary constructor below
 * obtains them from the activity instead.
 */
class RegistrationUserInteractionDelegate constructor(
    activity: FragmentActivity,
    uiHelper: UiHelper,
    accountStore: AccountStore,
    biometricPromptOptionsUtils: BiometricPromptOptionsUtils,
    private val pinValidator: PinValidator,
    private val passwordValidator: PasswordValidator,
    authenticatorSelectionViewModel: AuthenticatorSelectionViewModel,
    private val setPinViewModel: SetPinViewModel,
    private val setPasswordViewModel: SetPasswordViewModel,
    fingerprintVerificationViewModel: FingerprintVerificationViewModel,
    biometricVerificationViewModel: BiometricVerificationViewModel,
    serverBaseUrl: URI,
    customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    settings: Settings,
    correlationId: String,
    private val authenticatorFilter: AuthenticatorFilter
) :
    AbstractUserInteractionDelegate(
        activity,
        uiHelper,
        accountStore,
        biometricPromptOptionsUtils,
        authenticatorSelectionViewModel,
        fingerprintVerificationViewModel,
        biometricVerificationViewModel,
        REGISTRATION,
        serverBaseUrl,
        customUserAgentHeaderProvider,
        settings,
        correlationId
    ),
    PinEnroller,
    PasswordEnroller {

    /**
     * Holds the confirmation entry between the user's submission and the next PIN validation,
     * which overwrites it with spaces and resets it to empty; it stays empty until the user
     * submits.
     */
    var confirmationPinForEnrollment: CharArray = charArrayOf()
    var confirmationPasswordForEnrollment: CharArray = charArrayOf()
    /**
     * Both the PIN path and the password path write the length of the latest submitted value here;
     * outside code can read it but not set it.
     */
    var providedPinLength = 0
        private set

    /**
     * Builds the view models from the activity; setPinViewModel and setPasswordViewModel come from
     * the companion below and are scoped to the activity.
     */
    constructor(
        activity: FragmentActivity,
        uiHelper: UiHelper,
        accountStore: AccountStore,
        biometricPromptOptionsUtils: BiometricPromptOptionsUtils,
        pinValidator: PinValidator,
        passwordValidator: PasswordValidator,
        serverBaseUrl: URI,
        customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
        settings: Settings,
        correlationId: String,
        authenticatorFilter: AuthenticatorFilter
    ) : this(
        activity,
        uiHelper,
        accountStore,
        biometricPromptOptionsUtils,
        pinValidator,
        passwordValidator,
        authenticatorSelectionViewModel(activity),
        setPinViewModel(activity),
        setPasswordViewModel(activity),
        fingerprintVerificationViewModel(activity),
        biometricVerificationViewModel(activity),
        serverBaseUrl,
        customUserAgentHeaderProvider,
        settings,
        correlationId,
        authenticatorFilter
    )

    /**
     * Each call returns a new policy object, and the length bounds are read from settings whenever
     * the SDK asks for them.
     */
    override fun pinPolicy(): PinPolicy {
        return object : PinPolicy {
            override fun minLength(): Int {
                return settings.pinMinLength
            }

            override fun maxLength(): Int {
                return settings.pinMaxLength
            }

            override fun validatePinForEnrollment(
                pin: CharArray,
                onSuccess: Runnable,
                errorConsumer: Consumer<PinEnrollmentError.CustomValidationError>
            ) {
                // The validator receives the policy together with the pair (entered PIN, stored
                // confirmation), so it can check both the length bounds and whether the two
                // entries match.
                val validationState: PinValidationState = pinValidator.getValidationState(
                    this, Pair(pin, confirmationPinForEnrollment)
                )
                // The wipe happens before branching, so the confirmation is cleared on success and
                // failure alike; a retry needs a fresh submission to refill it.
                resetConfirmationPinForEnrollment()

                if (validationState == PinValidationState.OK) {
                    onSuccess.run()
                } else {
                    // The message is localised through a Translator built on the activity and
                    // becomes the description of the custom validation error.
                    val errorMessage = pinValidator.getErrorMessage(
                        validationState,
                        Translator(activity),
                        pin
                    )
                    errorConsumer.accept(
                        PinEnrollmentError.CustomValidationError.builder().description(errorMessage).build()
                    )
                }
            }
        }
    }

    /**
     * Like pinPolicy, this builds a new policy object that reads confirmationPasswordForEnrollment
     * at validation time.
     */
    override fun passwordPolicy(): PasswordPolicy {
        return object : PasswordPolicy {
            override fun validatePasswordForEnrollment(
                password: CharArray,
                onSuccess: Runnable,
                errorConsumer: Consumer<PasswordEnrollmentError>
            ) {
                // A null result means the password passed every check and matches the
                // confirmation; otherwise the returned error goes to the SDK as is.
                val validationError = passwordValidator.validateForEnrollment(
                    password,
                    confirmationPasswordForEnrollment
                )
                resetConfirmationPasswordForEnrollment()

                if (validationError == null) {
                    onSuccess.run()
                } else {
                    errorConsumer.accept(validationError)
                }
            }

            override fun validatePasswordForPasswordChange(
                password: CharArray,
                onSuccess: Runnable,
                errorConsumer: Consumer<PasswordChangeRecoverableError.CustomValidationError>
            ) {
                // no validation for password change
            }
        }
    }

    /**
     * The SDK calls this for the first attempt and again after a recoverable error, which then
     * shows up in lastRecoverableError.
     */
    override fun enrollPin(
        pinEnrollmentContext: PinEnrollmentContext,
        handler: PinEnrollmentHandler
    ) {
        // Only maxLength is used here; it bounds the input shown by the set-PIN screen.
        val policy = pinPolicy()
        val waitingHandler = waitingHandlerManager.registerWaitingHandler(handler)
        // No previous error gives null. A CredentialsValidationError is passed on unchanged, and
        // any other recoverable error is replaced by a PATTERN_MISMATCH error carrying the generic
        // PIN-format message.
        val pinValidationError = pinEnrollmentContext.lastRecoverableError().orElse(null)
            ?.let {
                if (it is CredentialsValidationError) {
                    it
                } else {
                    CredentialsValidationError(
                        PinValidationState.PATTERN_MISMATCH,
                        activity.getString(R.string.pin_enrollment_screen_error_pin_format)
                    )
                }
            }
        // Both callbacks close over waitingHandler, so the submission or cancellation reaches the
        // handler registered for this attempt.
        setPinViewModel.askPinsForEnrollment(
            policy.maxLength(),
            pinValidationError,
            correlationId,
            serverBaseUrl.host,
            { value: Pair<CharArray, CharArray> ->
                onPinsForEnrollmentProvided(
                    value.first,
                    value.second,
                    waitingHandler
                )
            },
            { onPinEnrollmentCanceled(waitingHandler) }
        )

        // On a retry the set-PIN screen is usually still shown, so the code neither navigates
        // again nor stacks a second copy; the loading screen is hidden only when navigating.
        val currentDestination = navController.currentDestination
        if (currentDestination == null || currentDestination.id != R.id.toSetPinFragment) {
            uiHelper.hideLoadingScreen()
            navController.navigate(R.id.toSetPinFragment)
        }
    }

    /**
     * Follows the same steps as enrollPin, minus the policy lookup, and navigates to the same
     * set-PIN destination under the same rule.
     */
    override fun enrollPassword(passwordEnrollmentContext: PasswordEnrollmentContext, handler: PasswordEnrollmentHandler) {
        val waitingHandler = waitingHandlerManager.registerWaitingHandler(handler)
        // A recoverable error is passed on only when it is a CredentialsValidationError; another
        // error type is passed on as null.
        val passwordValidationError = passwordEnrollmentContext.lastRecoverableError().orElse(null) as? CredentialsValidationError
        setPasswordViewModel.askPasswordsForEnrollment(
            passwordValidationError,
            correlationId,
            serverBaseUrl.host,
            { value: Pair<CharArray, CharArray> ->
                onPasswordsForEnrollmentProvided(
                    value.first,
                    value.second,
                    waitingHandler
                )
            },
            { onPasswordEnrollmentCanceled(waitingHandler) }
        )

        val currentDestination = navController.currentDestination
        if (currentDestination == null || currentDestination.id != R.id.toSetPinFragment) {
            uiHelper.hideLoadingScreen()
            navController.navigate(R.id.toSetPinFragment)
        }
    }

    override fun onValidCredentialsProvided() {
        super.onValidCredentialsProvided()
    }

    /**
     * Remembers the account's username for later steps, then lets authenticatorFilter narrow the
     * SDK's offered authenticators to those this app accepts.
     */
    override fun selectAuthenticator(
        context: AuthenticatorSelectionContext,
        handler: AuthenticatorSelectionHandler
    ) {
        username = context.account().username()

        val authenticators = authenticatorFilter.getValidAuthenticators(context)

        // With exactly one candidate, its AAID is stored in authenticatorAaid and sent to the
        // handler at once, with no screen shown. With zero or several candidates, the selection
        // fragment is displayed.
        if (authenticators.size == 1) { // Skip the authenticator selection fragment if possible
            authenticatorAaid = authenticators.iterator().next().aaid()
            handler.aaid(authenticatorAaid)
        } else {
            displayAuthenticatorSelectionFragment(REGISTRATION, context, handler)
        }
    }

    /**
     * The array object received from the view model is overwritten in place before the reference
     * is dropped, so the confirmation characters do not linger in that object.
     */
    private fun resetConfirmationPinForEnrollment() {
        confirmationPinForEnrollment.forEachIndexed { index, _ -> confirmationPinForEnrollment[index] = ' ' }
        confirmationPinForEnrollment = charArrayOf()
    }

    /**
     * Same in-place wipe as for the PIN confirmation, applied to the password confirmation.
     */
    private fun resetConfirmationPasswordForEnrollment() {
        confirmationPasswordForEnrollment.forEachIndexed { index, _ -> confirmationPasswordForEnrollment[index] = ' ' }
        confirmationPasswordForEnrollment = charArrayOf()
    }

    /**
     * The confirmation has to be stored before handler.pin runs, because the policy's validation
     * reads it; in the other order the PIN would be compared against an empty array.
     */
    private fun onPinsForEnrollmentProvided(
        newPin: CharArray,
        confirmationPin: CharArray,
        handler: PinEnrollmentHandler
    ) {
        confirmationPinForEnrollment = confirmationPin
        providedPinLength = newPin.size
        handler.pin(newPin)
    }

    /**
     * Cancelling through the registered handler lets the SDK end the enrollment; no confirmation
     * is stored on this path.
     */
    private fun onPinEnrollmentCanceled(handler: PinEnrollmentHandler) {
        handler.cancel()
    }

    /**
     * Mirrors onPinsForEnrollmentProvided, and storing the confirmation first matters here for the
     * same reason.
     */
    private fun onPasswordsForEnrollmentProvided(
        newPassword: CharArray,
        confirmationPassword: CharArray,
        handler: PasswordEnrollmentHandler
    ) {
        confirmationPasswordForEnrollment = confirmationPassword
        // The password's length also lands in providedPinLength, so after a password enrollment
        // that field holds the password length.
        providedPinLength = newPassword.size
        handler.password(newPassword)
    }

    /**
     * As with the PIN, cancelling simply hands control back to the SDK through the registered
     * handler.
     */
    private fun onPasswordEnrollmentCanceled(handler: PasswordEnrollmentHandler) {
        handler.cancel()
    }

    /**
     * Both factories use the activity-scoped viewModels() delegate, so a fragment of the same
     * activity asking for the same type gets the same instance and sees the requests placed by
     * this delegate.
     */
    companion object {
        @JvmStatic
        private fun setPinViewModel(activity: FragmentActivity): SetPinViewModel {
            val sharedViewModel: SetPinViewModel by activity.viewModels()
            return sharedViewModel
        }

        @JvmStatic
        private fun setPasswordViewModel(activity: FragmentActivity): SetPasswordViewModel {
            val sharedViewModel: SetPasswordViewModel by activity.viewModels()
            return sharedViewModel
        }
    }
}
