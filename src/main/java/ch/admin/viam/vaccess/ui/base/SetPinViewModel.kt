/*
 * Drives a screen that collects a new PIN twice, for enrollment or a PIN change, and also
 * publishes the maximum PIN length. The caller starts a round with an ask method, which enables
 * the buttons, sets the texts, then clears fields based on the previous error, chooses the focused
 * field and stores the callbacks. The view writes digits through the setters and observes entries,
 * errors, length and buttons as state flows. Confirming logs an event, disables the buttons and
 * hands both entries to the stored callback, so an ask call must come first.
 */
package ch.admin.viam.vaccess.ui.base

import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.ui.base.SetPinFragment.FocusableComponent
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.CredentialsValidationError
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SetPinViewModel @Inject constructor(private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider) :
    ViewModel() {

    /**
     * Each value is a CharArray reference that gets replaced, not edited; because arrays compare
     * by identity, any new empty array is emitted as a change.
     */
    private val _pin = MutableStateFlow(charArrayOf())
    private val _confirmPin = MutableStateFlow(charArrayOf())
    private val _pinError = MutableStateFlow<String?>(null)
    private val _confirmPinError = MutableStateFlow<String?>(null)
    /**
     * Stays 0 until an ask call copies its maxLength in; no range check is applied.
     */
    private val _pinMaxLength = MutableStateFlow(0)
    private val _buttonsEnabled = MutableStateFlow(true)

    val pin = _pin.asStateFlow()
    val confirmPin = _confirmPin.asStateFlow()

    val pinError = _pinError.asStateFlow()
    val confirmPinError = _confirmPinError.asStateFlow()

    val pinMaxLength = _pinMaxLength.asStateFlow()

    val buttonsEnabled = _buttonsEnabled.asStateFlow()

    /**
     * Enrollment stores its cancel callback; the PIN-change path leaves this null, replacing any
     * earlier one.
     */
    var onCancel: (() -> Unit)? = null

    var screenDescriptionRes: Int = R.string.pin_enrollment_screen_format
    var textFieldHintRes: Int = R.string.pin_verification_screen_pin_placeholder
    var confirmTextFieldHintRes: Int = R.string.pin_enrollment_screen_confirmation_pin_placeholder
    val requestFocusEvent = SingleLiveEvent<FocusableComponent>()

    /**
     * Set only by initCommonParameters and read by onConfirmClicked, which throws
     * UninitializedPropertyAccessException if neither ask method has run.
     */
    private lateinit var correlationId: String
    private lateinit var host: String
    private lateinit var onPinsProvided: (Pair<CharArray, CharArray>) -> Unit

    /**
     * Keeps the caller's array as the current value; infix allows viewModel setPin chars.
     */
    infix fun setPin(pin: CharArray) {
        _pin.value = pin
    }

    infix fun setConfirmPin(pin: CharArray) {
        _confirmPin.value = pin
    }

    /**
     * Clears the entered PINs, e.g. when the screen is shown anew.
     */
    fun reset() {
        // Fresh empty arrays replace the references; the characters in the previous arrays are
        // left untouched.
        _pin.value = charArrayOf()
        _confirmPin.value = charArrayOf()
        _buttonsEnabled.value = true
    }

    fun askPinsForEnrollment(
        maxLength: Int,
        recoverableError: CredentialsValidationError?,
        correlationId: String,
        host: String,
        onPinsProvided: (Pair<CharArray, CharArray>) -> Unit,
        onCancel: () -> Unit,
    ) {
        // Buttons are re-enabled here in each ask method, not in initCommonParameters.
        _buttonsEnabled.value = true
        screenDescriptionRes = R.string.pin_enrollment_screen_format
        // Enrollment and change use different hint texts for both fields.
        textFieldHintRes = R.string.pin_enrollment_screen_new_pin_placeholder
        confirmTextFieldHintRes = R.string.pin_enrollment_screen_confirmation_pin_placeholder
        initCommonParameters(maxLength, recoverableError, correlationId, host, onPinsProvided, onCancel)
    }

    fun askPinsForPinChange(
        maxLength: Int,
        recoverableError: CredentialsValidationError?,
        correlationId: String,
        host: String,
        onPinsProvided: (Pair<CharArray, CharArray>) -> Unit,
    ) {
        _buttonsEnabled.value = true
        screenDescriptionRes = R.string.pin_change_screen_format
        textFieldHintRes = R.string.pin_change_screen_new_pin_placeholder
        confirmTextFieldHintRes = R.string.pin_change_screen_confirm_new_pin_placeholder
        initCommonParameters(maxLength, recoverableError, correlationId, host, onPinsProvided)
    }

    /**
     * After this the buttons remain disabled until reset or a later ask call.
     */
    fun onConfirmClicked() {
        val userAgent = customUserAgentHeaderProvider.userAgent()
        Ln.appCenterEvent(AppCenterEvent.PinProvided(correlationId, host, userAgent))
        _buttonsEnabled.value = false
        // The callback gets the very arrays held in the state flows.
        onPinsProvided(Pair(_pin.value, _confirmPin.value))
    }


    private fun initCommonParameters(
        maxLength: Int,
        recoverableError: CredentialsValidationError?,
        correlationId: String,
        host: String,
        onPinsProvided: (Pair<CharArray, CharArray>) -> Unit,
        onCancel: (() -> Unit)? = null,
    ) {
        _pinMaxLength.value = maxLength

        // A mismatch keeps the first PIN and retries only the confirmation. Any other error, or
        // none, clears the first PIN and shows the description there, which is null when there is
        // no error.
        if (recoverableError?.errorType != CredentialsValidationError.ErrorType.CREDENTIALS_MISMATCH) {
            _pin.value = charArrayOf()
            _pinError.value = recoverableError?.description
        } else {
            _pinError.value = null
        }

        _confirmPinError.value =
            if (recoverableError?.errorType == CredentialsValidationError.ErrorType.CREDENTIALS_MISMATCH) recoverableError.description else null
        // The confirmation PIN is cleared in every case.
        _confirmPin.value = charArrayOf()

        // Focus goes to the confirmation field on a mismatch, otherwise to the first field.
        requestFocusEvent.value =
            if (recoverableError?.errorType == CredentialsValidationError.ErrorType.CREDENTIALS_MISMATCH) FocusableComponent.CONFIRM_PIN_FIELD else FocusableComponent.PIN_FIELD

        this.correlationId = correlationId
        this.host = host
        this.onPinsProvided = onPinsProvided
        this.onCancel = onCancel
    }

}
