/*
 * Drives a screen that collects a new password twice, for enrollment or a password change. The
 * caller starts a round with one of the two ask methods, which set the screen texts, clear fields
 * based on the previous error, choose the field to focus, and store the callbacks. The view pushes
 * typed text in through the setters and reads it back, with errors and the buttons flag, from the
 * exposed state flows. Confirming logs an event, disables the buttons and passes both entries to
 * the stored callback, so an ask call must come before any confirm.
 */
package ch.admin.viam.vaccess.ui.base

import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.ui.base.SetPasswordFragment.FocusableComponent
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.CredentialsValidationError
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SetPasswordViewModel @Inject constructor(private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider) :
    ViewModel() {

    /**
     * Each value is a CharArray reference that gets replaced, not edited in place; arrays compare
     * by identity, so a fresh empty array still counts as a change even when the old one was also
     * empty.
     */
    private val _password = MutableStateFlow(charArrayOf())
    private val _confirmPassword = MutableStateFlow(charArrayOf())
    private val _passwordError = MutableStateFlow<String?>(null)
    private val _confirmPasswordError = MutableStateFlow<String?>(null)
    private val _buttonsEnabled = MutableStateFlow(true)

    val password = _password.asStateFlow()
    val confirmPassword = _confirmPassword.asStateFlow()

    val passwordError = _passwordError.asStateFlow()
    val confirmPasswordError = _confirmPasswordError.asStateFlow()

    val buttonsEnabled = _buttonsEnabled.asStateFlow()

    /**
     * Set only by initCommonParameters: enrollment supplies a callback, while the password-change
     * path passes none and overwrites any earlier callback with null.
     */
    var onCancel: (() -> Unit)? = null

    /**
     * Each ask method overwrites all three resource ids, so these defaults apply only before the
     * first ask call.
     */
    var screenDescriptionRes: Int = R.string.password_enrollment_screen_format
    var textFieldHintRes: Int = R.string.password_verification_screen_password_placeholder
    var confirmTextFieldHintRes: Int = R.string.password_enrollment_screen_confirmation_password_placeholder
    val requestFocusEvent = SingleLiveEvent<FocusableComponent>()

    /**
     * Assigned only in initCommonParameters; onConfirmClicked reads all three, so calling it
     * before either ask method throws UninitializedPropertyAccessException.
     */
    private lateinit var correlationId: String
    private lateinit var host: String
    private lateinit var onPasswordsProvided: (Pair<CharArray, CharArray>) -> Unit

    /**
     * Stores the given array as is; being infix, it can be written as viewModel setPassword chars.
     */
    infix fun setPassword(password: CharArray) {
        _password.value = password
    }

    infix fun setConfirmPassword(password: CharArray) {
        _confirmPassword.value = password
    }

    /**
     * Clears the entered passwords, e.g. when the screen is shown anew.
     */
    fun reset() {
        // New empty arrays replace the references; the old arrays' characters are not overwritten
        // here.
        _password.value = charArrayOf()
        _confirmPassword.value = charArrayOf()
        _buttonsEnabled.value = true
    }

    fun askPasswordsForEnrollment(
        recoverableError: CredentialsValidationError?,
        correlationId: String,
        host: String,
        onPasswordsProvided: (Pair<CharArray, CharArray>) -> Unit,
        onCancel: () -> Unit,
    ) {
        // The two ask methods differ only in these texts and in whether a cancel callback is
        // passed.
        screenDescriptionRes = R.string.password_enrollment_screen_format
        textFieldHintRes = R.string.password_verification_screen_password_placeholder
        confirmTextFieldHintRes = R.string.password_enrollment_screen_confirmation_password_placeholder
        initCommonParameters(recoverableError, correlationId, host, onPasswordsProvided, onCancel)
    }

    fun askPasswordsForPasswordChange(
        recoverableError: CredentialsValidationError?,
        correlationId: String,
        host: String,
        onPasswordsProvided: (Pair<CharArray, CharArray>) -> Unit,
    ) {
        screenDescriptionRes = R.string.password_change_screen_format
        textFieldHintRes = R.string.password_verification_screen_password_placeholder
        confirmTextFieldHintRes = R.string.password_change_screen_confirmation_password_placeholder
        initCommonParameters(recoverableError, correlationId, host, onPasswordsProvided)
    }

    /**
     * The buttons stay disabled after this until reset or the next ask call sets them enabled
     * again.
     */
    fun onConfirmClicked() {
        val userAgent = customUserAgentHeaderProvider.userAgent()
        Ln.appCenterEvent(AppCenterEvent.PasswordProvided(correlationId, host, userAgent))
        _buttonsEnabled.value = false
        // The callback receives the same array references the state flows hold.
        onPasswordsProvided(Pair(_password.value, _confirmPassword.value))
    }


    private fun initCommonParameters(
        recoverableError: CredentialsValidationError?,
        correlationId: String,
        host: String,
        onPasswordsProvided: (Pair<CharArray, CharArray>) -> Unit,
        onCancel: (() -> Unit)? = null,
    ) {
        // Every new round re-enables the buttons, even if a previous confirm left them disabled.
        _buttonsEnabled.value = true

        // On a credentials mismatch, the first entry is kept and only the confirmation is asked
        // again. For any other error, or none, the first entry is cleared and shows the error
        // description, which is null when there is no error.
        if (recoverableError?.errorType != CredentialsValidationError.ErrorType.CREDENTIALS_MISMATCH) {
            _password.value = charArrayOf()
            _passwordError.value = recoverableError?.description
        } else {
            _passwordError.value = null
        }

        _confirmPasswordError.value =
            if (recoverableError?.errorType == CredentialsValidationError.ErrorType.CREDENTIALS_MISMATCH) recoverableError.description else null
        // The confirmation entry is cleared in every case.
        _confirmPassword.value = charArrayOf()

        // Focus follows the error: the confirmation field on a mismatch, otherwise the first
        // field.
        requestFocusEvent.value =
            if (recoverableError?.errorType == CredentialsValidationError.ErrorType.CREDENTIALS_MISMATCH) FocusableComponent.CONFIRM_PASSWORD_FIELD else FocusableComponent.PASSWORD_FIELD

        this.correlationId = correlationId
        this.host = host
        this.onPasswordsProvided = onPasswordsProvided
        this.onCancel = onCancel
    }

}
