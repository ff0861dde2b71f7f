/*
 * Drives the PIN entry screen, both for authentication and for checking the old PIN during a PIN
 * change. The caller starts with askPinForUserVerification or askOldPinForPinChange. These store
 * the operation context and the callback that receives the PIN, then turn the SDK protection
 * status into an AuthenticatorStatus. handleAuthenticatorStatus maps each status onto the
 * verificationState and pinError flows that the screen observes. onPinEntered forwards the typed
 * PIN to the stored callback. CountDownTimerLogic is given handleAuthenticatorStatus as its
 * callback and is attached to the fragment lifecycle through onFragmentCreation, so any status it
 * reports goes through the same path.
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
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.Ln
import ch.nevis.mobile.sdk.api.operation.RecoverableError
import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Resources formats the error texts, and accountStore is read only to find the verified account's
 * PIN length.
 */
@HiltViewModel
class PinVerificationViewModel @Inject constructor(
    private val accountStore: AccountStore,
    private val resources: Resources,
    private val accountBannerModelFactory: AccountBannerModelFactory,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider
) : ViewModel() {

    /**
     * Provide information about the account associated to a given operation
     */
    var accountBannerModel: AccountBannerModel? = null
        private set

    /**
     * Each ask method resets this, so a reused instance does not keep the description from an
     * earlier kind of prompt.
     */
    @get:StringRes
    var screenDescriptionRes: Int = R.string.pin_verification_screen_info

    /**
     * These lateinit fields are set only in initCommonParameters. Calling onPinEntered or reading
     * currentPinLength before an ask method throws UninitializedPropertyAccessException.
     */
    private lateinit var username: String
    private lateinit var correlationId: String
    private lateinit var host: String
    private lateinit var onPinProvided: (CharArray) -> Unit
    /**
     * Remembers the previous status so that a CoolDownFinished status can rebuild the retries
     * message of the InvalidCredentials that came before it.
     */
    private var lastAuthenticatorStatus: AuthenticatorStatus? = null
    private val _verificationState = MutableStateFlow(VerificationState.WAITING_FOR_INPUT)
    val verificationState = _verificationState.asStateFlow()

    /**
     * Function to call when the user cancels PIN verification, if such option was provided in caller method. Set to
     * null if cancelling is not permitted.
     */
    var onCancel: (() -> Unit)? = null

    /**
     * True when the prompt was opened without a previous recoverable error. It selects the
     * "previous_error" wording in getErrorMessage.
     */
    private var firstUserVerify = true

    // Error message displayed on the screen
    private val _pinError = MutableStateFlow<String?>(null)
    val pinError = _pinError.asStateFlow()

    private val countDownTimerLogic = CountDownTimerLogic(::handleAuthenticatorStatus)

    // PIN length of the account being verified
    val currentPinLength get() = getAccount().pinLength

    /**
     * first throws NoSuchElementException if no stored account has this username.
     */
    private fun getAccount() = accountStore.accounts.first { it.username == username }

    fun askPinForUserVerification(
        username: String,
        pinProtectionStatus: PinAuthenticatorProtectionStatus,
        lastRecoverableError: RecoverableError?,
        correlationId: String,
        host: String,
        onPinProvided: (CharArray) -> Unit,
        onCancel: (() -> Unit)?
    ) {
        accountBannerModel = accountBannerModelFactory.create(
            operation = AccountBannerModel.Operation.fromFidoUafOperation(FidoUafOperation.AUTHENTICATION),
            username = username
        )
        screenDescriptionRes = R.string.pin_verification_screen_info

        // onCancel is passed on here. The PIN-change path leaves it out, so cancelling is only
        // offered for authentication.
        initCommonParameters(
            lastRecoverableError,
            pinProtectionStatus,
            username,
            correlationId,
            host,
            onPinProvided,
            onCancel
        )
    }

    fun askOldPinForPinChange(
        username: String,
        pinProtectionStatus: PinAuthenticatorProtectionStatus,
        lastRecoverableError: RecoverableError?,
        correlationId: String,
        host: String,
        onPinProvided: (CharArray) -> Unit
    ) {
        accountBannerModel = accountBannerModelFactory.create(
            operation = AccountBannerModel.Operation.CREDENTIALS_CHANGE,
            username = username
        )
        screenDescriptionRes = R.string.pin_verification_screen_pin_change_info

        // No onCancel argument is passed, so the default null disables cancelling for the PIN
        // change.
        initCommonParameters(
            lastRecoverableError,
            pinProtectionStatus,
            username,
            correlationId,
            host,
            onPinProvided
        )
    }

    fun onPinEntered(pin: CharSequence) {
        Ln.appCenterEvent(
            AppCenterEvent.PinProvided(
                correlationId,
                host,
                customUserAgentHeaderProvider.userAgent()
            )
        )
        // State becomes PROCESSING before the callback runs. Any status the callback triggers
        // synchronously therefore overwrites it rather than being overwritten.
        _verificationState.value = VerificationState.PROCESSING
        // A fresh CharArray is built on each call and handed over to the callback.
        onPinProvided(pin.toString().toCharArray())
    }

    private fun initCommonParameters(
        lastRecoverableError: RecoverableError?,
        pinProtectionStatus: PinAuthenticatorProtectionStatus,
        username: String,
        correlationId: String,
        host: String,
        onPinProvided: (CharArray) -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        this.username = username
        this.correlationId = correlationId
        this.host = host
        this.onPinProvided = onPinProvided
        // The caller's cancel action is wrapped so the screen shows PROCESSING first. A null
        // onCancel stays null.
        this.onCancel = onCancel?.let {
            fun() {
                _verificationState.value = VerificationState.PROCESSING
                it()
            }
        }
        firstUserVerify = lastRecoverableError == null

        // Unlocked with no prior error clears the error through NoError. LastAttemptFailed becomes
        // InvalidCredentials; for example, 30 seconds of cool-down with 2 retries gives COOL_DOWN
        // and starts the timer. Any other combination, such as Unlocked after an error, leaves the
        // current state and message unchanged.
        if (lastRecoverableError == null && pinProtectionStatus is PinAuthenticatorProtectionStatus.Unlocked) {
            handleAuthenticatorStatus(AuthenticatorStatus.NoError)
        } else if (pinProtectionStatus is PinAuthenticatorProtectionStatus.LastAttemptFailed) {
            handleAuthenticatorStatus(
                AuthenticatorStatus.InvalidCredentials(
                    pinProtectionStatus.coolDownTimeInSeconds().toDuration(DurationUnit.SECONDS),
                    pinProtectionStatus.remainingRetries()
                )
            )
        }
    }

    /**
     * Registers the timer as a lifecycle observer of the fragment, so it can follow the fragment's
     * lifecycle.
     */
    fun onFragmentCreation(fragmentLifecycle: Lifecycle) {
        fragmentLifecycle.addObserver(countDownTimerLogic)
    }

    private fun handleAuthenticatorStatus(authenticatorStatus: AuthenticatorStatus) {
        when (authenticatorStatus) {
            is AuthenticatorStatus.InvalidCredentials -> {
                // A zero or negative cool-down lets the user type again at once. Only a positive
                // one blocks input and starts the timer.
                if (authenticatorStatus.coolDownTime.isPositive()) {
                    _verificationState.value = VerificationState.COOL_DOWN
                    countDownTimerLogic.startCountDownTimerIfNeeded(
                        authenticatorStatus.coolDownTime,
                        authenticatorStatus.remainingRetries
                    )
                } else {
                    _verificationState.value = VerificationState.WAITING_FOR_INPUT
                }
                // Both branches set the message, so the retries count is shown with or without a
                // cool-down.
                _pinError.value = getErrorMessage(authenticatorStatus, firstUserVerify)
            }

            is AuthenticatorStatus.CoolDownFinished, AuthenticatorStatus.NoError -> {
                _pinError.value = when (authenticatorStatus) {
                    is AuthenticatorStatus.CoolDownFinished -> {
                        // The property is copied into a local val so the smart cast to
                        // InvalidCredentials is allowed.
                        val authErrorStatus = lastAuthenticatorStatus
                        if (authErrorStatus is AuthenticatorStatus.InvalidCredentials) {
                            // The remaining retries come from the last InvalidCredentials, with
                            // initialCoolDownTime set to zero before formatting.
                            getErrorMessage(
                                authErrorStatus.copy(initialCoolDownTime = Duration.ZERO),
                                firstUserVerify
                            )
                        } else {
                            // A cool-down that ended without a known InvalidCredentials clears the
                            // message.
                            null
                        }
                    }

                    else -> null
                }
                _verificationState.value = VerificationState.WAITING_FOR_INPUT
            }
        }
        // This is recorded only after handling. While handling, lastAuthenticatorStatus still
        // holds the previous status, which the CoolDownFinished branch relies on.
        lastAuthenticatorStatus = authenticatorStatus
    }

    @VisibleForTesting
    internal fun getErrorMessage(
        error: AuthenticatorStatus.InvalidCredentials,
        firstUserVerify: Boolean
    ): String {
        // Milliseconds until the cool-down ends are rounded to whole seconds. For example, 2500 ms
        // becomes 3 and 400 ms becomes 0. A finish time already past gives zero or less, which
        // selects the texts without a cool-down.
        val secondsLeft =
            ((error.coolDownFinishInstant.toEpochMilli() - System.currentTimeMillis()).toDouble() / 1000).roundToLong()
        // Exactly one retry left gets its own wording without a count. Every other value,
        // including 0, falls to the branch that shows the number.
        return when (error.remainingRetries) {
            1 -> {
                if (secondsLeft > 0) {
                    // A first prompt uses the "previous_error" texts, which tell the user about an
                    // earlier failure. Otherwise the texts for a failure on this screen are used.
                    if (firstUserVerify) {
                        resources.getString(
                            R.string.pin_protection_status_description_previous_error_last_retry_with_cooldown_android,
                            secondsLeft
                        )
                    } else {
                        resources.getString(
                            R.string.pin_protection_status_description_last_retry_with_cooldown_android,
                            secondsLeft
                        )
                    }
                } else {
                    if (firstUserVerify) {
                        resources.getString(R.string.pin_protection_status_description_previous_error_last_retry_without_cooldown)
                    } else {
                        resources.getString(R.string.pin_protection_status_description_last_retry_without_cooldown)
                    }
                }
            }

            else -> {
                if (secondsLeft > 0) {
                    // The same choice as above, but these strings take the retries count before
                    // the seconds.
                    if (firstUserVerify) {
                        resources.getString(
                            R.string.pin_protection_status_description_previous_error_retries_with_cooldown_android,
                            error.remainingRetries,
                            secondsLeft
                        )
                    } else {
                        resources.getString(
                            R.string.pin_protection_status_description_retries_with_cooldown_android,
                            error.remainingRetries,
                            secondsLeft
                        )
                    }
                } else {
                    // With no cool-down left, only the retries count is formatted into the text.
                    if (firstUserVerify) {
                        resources.getString(
                            R.string.pin_protection_status_description_previous_error_retries_without_cooldown_android,
                            error.remainingRetries
                        )
                    } else {
                        resources.getString(
                            R.string.pin_protection_status_description_retries_without_cooldown_android,
                            error.remainingRetries
                        )
                    }
                }
            }
        }
    }
}
