/*
 * Backs a password prompt used either to verify the user or to confirm the old password before a
 * password change. A caller first invokes one of the two ask methods, which set the banner and
 * description, store the callbacks and the logging context, clear the password, and turn the SDK
 * protection status into an AuthenticatorStatus. handleAuthenticatorStatus then drives
 * verificationState, passwordError and requestFocusEvent. CountDownTimerLogic is given
 * handleAuthenticatorStatus as its callback and is attached to the fragment lifecycle through
 * onFragmentCreation. onConfirmClicked logs an event and passes the current password to the stored
 * callback.
 */
package ch.admin.viam.vaccess.ui.base

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.AccountBannerModel
import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.nevis.mobile.sdk.api.operation.RecoverableError
import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PasswordVerificationViewModel @Inject constructor(
    private val resources: Resources,
    private val accountBannerModelFactory: AccountBannerModelFactory,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
) : ViewModel() {

    /**
     * Stays null until one of the ask methods builds it for the current operation and username.
     */
    var accountBannerModel: AccountBannerModel? = null
        private set
    /**
     * Holds the wrapper from initCommonParameters, which sets PROCESSING before delegating. It is
     * null in the password change flow, because that flow passes no cancel callback.
     */
    var onCancel: (() -> Unit)? = null

    @StringRes
    var screenDescriptionRes: Int = R.string.password_verification_screen_info

    /**
     * Starts as an empty array and is cleared again each time a prompt is set up.
     */
    private val _password: MutableStateFlow<CharArray> = MutableStateFlow(CharArray(0))
    val password: StateFlow<CharArray> = _password.asStateFlow()

    private val _verificationState: MutableStateFlow<VerificationState> =
        MutableStateFlow(VerificationState.WAITING_FOR_INPUT)
    val verificationState: StateFlow<VerificationState> = _verificationState.asStateFlow()

    private val _passwordError: MutableStateFlow<String?> = MutableStateFlow(null)
    val passwordError: StateFlow<String?> = _passwordError.asStateFlow()

    val requestFocusEvent = SingleLiveEvent<Boolean>()

    /**
     * These lateinit values are read by onConfirmClicked, so an ask method must run first;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var onPasswordProvided: (CharArray) -> Unit
    /**
     * Remembered so that a later CoolDownFinished can rebuild the message from the preceding
     * InvalidCredentials.
     */
    private var lastAuthenticatorStatus: AuthenticatorStatus? = null
    /**
     * True when the prompt opened without a previous recoverable error. It selects which message
     * variant getErrorMessage uses.
     */
    private var firstUserVerify: Boolean = true
    private lateinit var correlationId: String
    private lateinit var host: String
    private var username: String? = null

    private val countDownTimerLogic = CountDownTimerLogic(::handleAuthenticatorStatus)

    /**
     * Stores the given array reference as the new flow value, replacing the previous one.
     */
    fun setPassword(password: CharArray) {
        _password.value = password
    }

    /**
     * Clears the entered password, e.g. when the screen is shown anew.
     */
    fun reset() {
        _password.value = CharArray(0)
    }

    /**
     * Builds the banner for the authentication operation and passes onCancel on, so this flow
     * supports cancelling.
     */
    fun askPasswordForUserVerification(
        username: String,
        passwordProtectionStatus: PasswordAuthenticatorProtectionStatus,
        lastRecoverableError: RecoverableError?,
        correlationId: String,
        host: String,
        onPasswordProvided: (CharArray) -> Unit,
        onCancel: () -> Unit,
    ) {
        this.accountBannerModel = accountBannerModelFactory.create(
            AccountBannerModel.Operation.fromFidoUafOperation(FidoUafOperation.AUTHENTICATION),
            username
        )
        this.screenDescriptionRes = R.string.password_verification_screen_info
        initCommonParameters(
            lastRecoverableError,
            passwordProtectionStatus,
            username,
            correlationId,
            host,
            onPasswordProvided,
            onCancel
        )
    }

    /**
     * Uses the credentials-change banner and passes no onCancel, so onCancel becomes null for this
     * flow.
     */
    fun askOldPasswordForPasswordChange(
        username: String,
        passwordProtectionStatus: PasswordAuthenticatorProtectionStatus,
        lastRecoverableError: RecoverableError?,
        correlationId: String,
        host: String,
        onPasswordProvided: (CharArray) -> Unit,
    ) {
        this.accountBannerModel = accountBannerModelFactory.create(
            AccountBannerModel.Operation.CREDENTIALS_CHANGE,
            username
        )
        this.screenDescriptionRes = R.string.password_change_verification_screen_info
        initCommonParameters(
            lastRecoverableError,
            passwordProtectionStatus,
            username,
            correlationId,
            host,
            onPasswordProvided
        )
    }

    /**
     * The state is set to PROCESSING before the callback runs, so the UI is already in that state
     * while the password is handled. The callback receives the current array, not a copy.
     */
    fun onConfirmClicked() {
        Ln.appCenterEvent(
            AppCenterEvent.PasswordProvided(
                correlationId,
                host,
                customUserAgentHeaderProvider.userAgent()
            )
        )
        _verificationState.value = VerificationState.PROCESSING
        onPasswordProvided(_password.value)
    }

    /**
     * Attaches the timer to the fragment lifecycle as an observer.
     */
    fun onFragmentCreation(fragmentLifecycle: Lifecycle) {
        fragmentLifecycle.addObserver(countDownTimerLogic)
    }

    @VisibleForTesting
    internal fun handleAuthenticatorStatus(authenticatorStatus: AuthenticatorStatus) {
        when (authenticatorStatus) {
            is AuthenticatorStatus.InvalidCredentials -> {
                // A positive cool-down blocks input and starts the countdown with the cool-down
                // and the retry count. A zero or negative cool-down lets the user type again at
                // once.
                if (authenticatorStatus.coolDownTime.isPositive()) {
                    _verificationState.value = VerificationState.COOL_DOWN
                    countDownTimerLogic.startCountDownTimerIfNeeded(
                        authenticatorStatus.coolDownTime,
                        authenticatorStatus.remainingRetries
                    )
                } else {
                    _verificationState.value = VerificationState.WAITING_FOR_INPUT
                }

                // The message is built in both branches, so the remaining retries are shown even
                // when there is no cool-down.
                _passwordError.value =
                    getErrorMessage(authenticatorStatus, firstUserVerify)
            }

            AuthenticatorStatus.NoError,
            is AuthenticatorStatus.CoolDownFinished -> {
                // If the previous status was not InvalidCredentials, the error becomes null.
                _passwordError.value = if (authenticatorStatus is AuthenticatorStatus.CoolDownFinished) {
                    (lastAuthenticatorStatus as? AuthenticatorStatus.InvalidCredentials)?.let {
                        // If the authenticator status is CoolDownFinished we want to remove the cool down part in the message
                        getErrorMessage(
                            it.copy(initialCoolDownTime = Duration.ZERO),
                            firstUserVerify
                        )
                    }
                } else {
                    null
                }

                _verificationState.value = VerificationState.WAITING_FOR_INPUT
            }
        }

        // Saved after handling, so the branch above still sees the status from before this call.
        lastAuthenticatorStatus = authenticatorStatus
        // Focus is requested once a cool-down ends, so the user can type again.
        if (authenticatorStatus is AuthenticatorStatus.CoolDownFinished) {
            requestFocusEvent.value = true
        }
    }

    private fun initCommonParameters(
        lastRecoverableError: RecoverableError?,
        passwordProtectionStatus: PasswordAuthenticatorProtectionStatus,
        username: String?,
        correlationId: String,
        host: String,
        onPasswordProvided: (CharArray) -> Unit,
        onCancel: (() -> Unit)? = null,
    ) {
        this.username = username
        this.correlationId = correlationId
        this.host = host
        this.onPasswordProvided = onPasswordProvided
        _password.value = CharArray(0)
        // The caller's cancel callback is wrapped so that the state switches to PROCESSING before
        // it runs. A null callback stays null.
        this.onCancel = onCancel?.let {
            {
                _verificationState.value = VerificationState.PROCESSING
                onCancel.invoke()
            }
        }
        firstUserVerify = lastRecoverableError == null

        // Only two cases change the state. Unlocked with no earlier error clears the message, and
        // LastAttemptFailed becomes InvalidCredentials; for example, 30 seconds becomes a 30 s
        // Duration and leads to COOL_DOWN. Any other combination, such as Unlocked with an earlier
        // error, leaves the previous state and message as they were.
        if (lastRecoverableError == null && (passwordProtectionStatus is PasswordAuthenticatorProtectionStatus.Unlocked)) {
            handleAuthenticatorStatus(AuthenticatorStatus.NoError)
        } else if (passwordProtectionStatus is PasswordAuthenticatorProtectionStatus.LastAttemptFailed) {
            handleAuthenticatorStatus(
                AuthenticatorStatus.InvalidCredentials(
                    passwordProtectionStatus.coolDownTimeInSeconds().toDuration(DurationUnit.SECONDS),
                    passwordProtectionStatus.remainingRetries()
                )
            )
        }
        // Focus is requested only when input is allowed, so it is not requested during a cool-down
        // or while processing.
        requestFocusEvent.value = _verificationState.value == VerificationState.WAITING_FOR_INPUT
    }

    private fun getErrorMessage(
        error: AuthenticatorStatus.InvalidCredentials,
        firstUserVerify: Boolean,
    ): String {
        // Gives the seconds until the cool-down ends, measured against the wall clock and rounded
        // to the nearest second. For example, 2400 ms left gives 2 and 2600 ms gives 3. A finish
        // time already passed gives 0 or less, which counts as no cool-down.
        val cdTime =
            ((error.coolDownFinishInstant.toEpochMilli() - System.currentTimeMillis()) / 1000.0).roundToLong()
        val numRetries = error.remainingRetries
        // Exactly one retry picks the last-retry strings, which take no count. Any other value,
        // including 0, uses the strings that show numRetries.
        val message: String = if (numRetries == 1) {
            if (cdTime > 0L) {
                // When there was no earlier error in this prompt, the previous_error variants are
                // used; otherwise the plain ones are.
                if (firstUserVerify) {
                    resources.getString(
                        R.string.password_protection_status_description_previous_error_last_retry_with_cooldown_android,
                        cdTime
                    )
                } else {
                    resources.getString(
                        R.string.password_protection_status_description_last_retry_with_cooldown_android,
                        cdTime
                    )
                }
            } else if (firstUserVerify) {
                resources.getString(R.string.password_protection_status_description_previous_error_last_retry_without_cooldown)
            } else {
                resources.getString(R.string.password_protection_status_description_last_retry_without_cooldown)
            }
        } else {
            // Within each branch, the "with cooldown" strings also receive cdTime; the "without
            // cooldown" strings get only the retry count or no argument.
            if (cdTime > 0L) {
                if (firstUserVerify) {
                    resources.getString(
                        R.string.password_protection_status_description_previous_error_retries_with_cooldown_android,
                        numRetries,
                        cdTime
                    )
                } else {
                    resources.getString(
                        R.string.password_protection_status_description_retries_with_cooldown_android,
                        numRetries,
                        cdTime
                    )
                }
            } else if (firstUserVerify) {
                resources.getString(
                    R.string.password_protection_status_description_previous_error_retries_without_cooldown_android,
                    numRetries
                )
            } else {
                resources.getString(
                    R.string.password_protection_status_description_retries_without_cooldown_android,
                    numRetries
                )
            }
        }
        return message
    }
}
