/*
 * Drives a PIN change for one account through three successive pin-change operations of the mobile
 * authentication client. The first only reads the authenticator's protection status. The second
 * submits the old PIN as both old and new PIN to check it, and the third submits the new PIN. PIN
 * entry is delegated to two view models through callbacks, and their screens are navigated to only
 * on the first prompt of each kind. Each stage starts the next from its callback, and every
 * outcome ends on an operation result screen whose dismissal leads to the account or settings
 * screen.
 */
package ch.admin.viam.vaccess.ui.settings

import android.content.res.Resources
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.base.OperationResultFragmentArgs
import ch.admin.viam.vaccess.ui.base.OperationResultType
import ch.admin.viam.vaccess.ui.base.PinVerificationViewModel
import ch.admin.viam.vaccess.ui.base.SetPinViewModel
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.CredentialsValidationError
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.LocalCleanUpUtils
import ch.admin.viam.vaccess.util.PinValidationState
import ch.admin.viam.vaccess.util.PinValidator
import ch.nevis.mobile.sdk.api.MobileAuthenticationClient
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeContext
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeHandler
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger
import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view models are resolved through getActivity while the flow is constructed, so navController
 * must already be attached to a FragmentActivity context by then or construction fails on the
 * cast.
 */
class PinChangeFlow(
    private val account: Account,
    val correlationId: String,
    private val fragmentManager: FragmentManager,
    private val navController: NavController,
    private val mobileAuthenticationClient: MobileAuthenticationClient,
    private val resources: Resources,
    private val pinValidator: PinValidator,
    val localCleanUpUtils: LocalCleanUpUtils,
    private val accountStore: AccountStore,
    val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    val settings: Settings,
    private val ioDispatcher: CoroutineDispatcher,
    pinVerificationViewModelProvider: (ComponentActivity) -> PinVerificationViewModel,
    setPinViewModelProvider: (ComponentActivity) -> SetPinViewModel,
) {

    /**
     * Only the host part of the account's server URL; it tags every analytics event of the flow
     * and is passed to both PIN prompts.
     */
    val operationHost = account.serverBaseUrl.host
    /**
     * Resolved once from the hosting activity during construction; every PIN prompt of this flow
     * goes through these two instances.
     */
    private val pinVerificationViewModel = pinVerificationViewModelProvider(getActivity())
    private val setPinViewModel = setPinViewModelProvider(getActivity())

    fun start() {
        Ln.appCenterEvent(AppCenterEvent.PinChangeStarted(correlationId, operationHost, customUserAgentHeaderProvider.userAgent()))
        // This first operation never submits PINs: its changer cancels at once and only inspects
        // the protection status, so its error and success callbacks are left empty.
        mobileAuthenticationClient.operations().pinChange()
            .username(account.username)
            .pinChanger { pinChangeContext, pinChangeHandler: PinChangeHandler ->
                pinChangeHandler.cancel()
                // A locked-out authenticator goes straight to lockout handling without prompting;
                // any other status opens the old-PIN prompt and navigates to its screen.
                when (pinChangeContext.authenticatorProtectionStatus()) {
                    is PinAuthenticatorProtectionStatus.LockedOut -> {
                        onLockout()
                    }
                    else -> askForOldPin(pinChangeContext, true)
                }
            }
            .onError {
                // ignored
            }
            .onSuccess {
                // ignored
            }
            .execute()
    }

    /**
     * Registers onOldPinProvided as the prompt's callback and hands over the protection status and
     * last recoverable error so the prompt can reflect them. The navigation flag is true only when
     * called from start; retries after a rejected old PIN pass false because the verification
     * screen is already showing.
     */
    fun askForOldPin(pinChangeContext: PinChangeContext, mustNavigateToChangePinFragment: Boolean) {
        pinVerificationViewModel.askOldPinForPinChange(
            account.username,
            pinChangeContext.authenticatorProtectionStatus(),
            pinChangeContext.lastRecoverableError().orElse(null),
            correlationId,
            operationHost,
        ) {
            onOldPinProvided(it)
        }
        if (mustNavigateToChangePinFragment) {
            navController.navigate(R.id.pinVerificationFragmentForChangePin)
        }
    }

    /**
     * Second operation, which checks the old PIN without changing it. Its changer ends the
     * operation by cancelling whenever a recoverable error comes back, so a UserCanceled error is
     * not shown as a failure; any other error goes to onPinChangeError.
     */
    private fun onOldPinProvided(oldPin: CharArray) {
        mobileAuthenticationClient.operations().pinChange()
            .username(account.username)
            .pinChanger(createPinChangerToValidateOldPin(oldPin))
            .onError {
                if (it is PinChangeError.UserCanceled) {
                    // do nothing
                } else {
                    onPinChangeError(it)
                }
            }
            .onSuccess {
                // ignored
            }
            .execute()
    }

    private fun createPinChangerToValidateOldPin(oldPin: CharArray): PinChanger {
        return object : PinChanger {
            /**
             * Minimum and maximum are both the old PIN's length so that the old PIN also passes as
             * the new PIN; for a 6-digit old PIN the policy allows exactly 6 digits.
             */
            override fun pinPolicy(): PinPolicy = PinPolicy.builder().minLength(oldPin.size).maxLength(oldPin.size).build()
            override fun changePin(pinChangeContext: PinChangeContext, pinChangeHandler: PinChangeHandler) {
                // On the first call there is no recoverable error and the old PIN is sent as both
                // old and new. The code takes OldPinEqualsNewPin as the old PIN having been
                // accepted and opens the new-PIN prompt with navigation; any other recoverable
                // error re-opens the old-PIN prompt with the updated context and no navigation.
                val lastError = pinChangeContext.lastRecoverableError().orElse(null)
                if (lastError != null) {
                    pinChangeHandler.cancel()
                    when (lastError) {
                        is PinChangeRecoverableError.OldPinEqualsNewPin -> askForNewPins(
                            settings.pinMaxLength,
                            oldPin,
                            null,
                            true,
                        )
                        else -> askForOldPin(pinChangeContext, false)
                    }
                } else {
                    pinChangeHandler.pins(oldPin, oldPin)
                }
            }
        }
    }

    /**
     * Registers onNewPinsProvided as the prompt's callback; it receives the entered PIN and its
     * confirmation as a pair. recoverableError is null on the first prompt and carries the local
     * validation failure on retries, and only the first prompt navigates to the set-PIN screen.
     */
    fun askForNewPins(
        maxLength: Int,
        oldPin: CharArray,
        recoverableError: CredentialsValidationError?,
        mustNavigateToSetPinFragment: Boolean,
    ) {
        setPinViewModel.askPinsForPinChange(
            maxLength,
            recoverableError,
            correlationId,
            operationHost,
        ) {
            onNewPinsProvided(
                maxLength,
                oldPin,
                it.first,
                it.second,
            )
        }
        if (mustNavigateToSetPinFragment) {
            navController.navigate(R.id.toSetPinFragment)
        }
    }

    private fun onNewPinsProvided(
        maxLength: Int,
        oldPin: CharArray,
        newPin: CharArray,
        confirmPin: CharArray,
    ) {
        // New PINs are checked locally first, so the third operation starts only for a pair that
        // passes; a failing pair re-prompts with the error and keeps the current screen.
        validateNewPins(
            oldPin, newPin, confirmPin,
            onSuccess = {
                mobileAuthenticationClient.operations().pinChange()
                    .username(account.username)
                    .pinChanger(createPinChangerToModifyPin(oldPin, newPin))
                    .onSuccess { onSuccessfulPinChange(newPin.size) }
                    .onError {
                        // Unlike the old-PIN check, UserCanceled is not filtered here, so the
                        // cancel done by createPinChangerToModifyPin after a recoverable error
                        // also ends in onPinChangeError.
                        onPinChangeError(it)
                    }
                    .execute()
            },
            onError = {
                askForNewPins(
                    maxLength,
                    oldPin,
                    it,
                    false,
                )
            },
        )
    }

    private fun validateNewPins(
        oldPin: CharArray,
        newPin: CharArray,
        confirmationPin: CharArray,
        onSuccess: () -> Unit,
        onError: (CredentialsValidationError) -> Unit,
    ) {
        // The policy comes from settings, not from the entered lengths: with a settings minimum
        // and maximum of 6, a 5-digit new PIN fails here. The validator sees old, new and
        // confirmation PINs together.
        val validationState = pinValidator.getPinChangeValidationState(
            PinPolicy.builder().minLength(settings.pinMinLength).maxLength(settings.pinMaxLength).build(),
            oldPin,
            newPin to confirmationPin,
        )
        if (validationState == PinValidationState.OK) {
            onSuccess()
        } else {
            // Any state other than OK becomes a CredentialsValidationError carrying a message
            // built from that state and the new PIN.
            onError(CredentialsValidationError(validationState, pinValidator.getErrorMessage(validationState, resources, newPin)))
        }
    }

    private fun createPinChangerToModifyPin(oldPin: CharArray, newPin: CharArray): PinChanger {
        return object : PinChanger {
            /**
             * Exactly the new PIN's length, which already met the settings policy in
             * validateNewPins.
             */
            override fun pinPolicy(): PinPolicy = PinPolicy.builder().minLength(newPin.size).maxLength(newPin.size).build()

            override fun changePin(pinChangeContext: PinChangeContext, pinChangeHandler: PinChangeHandler) {
                val userAgent = customUserAgentHeaderProvider.userAgent()
                // Any recoverable error from an earlier call of this changer is logged with the
                // event; the operation is then cancelled rather than sending the same PINs again.
                val lastError = pinChangeContext.lastRecoverableError()
                    .orElse(null)
                // Logged on every call of this changer, with a null error on the first call.
                Ln.appCenterEvent(AppCenterEvent.PinChange(correlationId, operationHost, userAgent, lastError))
                if (lastError != null) {
                    pinChangeHandler.cancel()
                } else {
                    pinChangeHandler.pins(oldPin, newPin)
                }
            }
        }
    }

    private fun onPinChangeError(pinChangeError: PinChangeError) {
        // The failure is logged with its error first; only PinLocked leads to the lockout path,
        // and every other error shows the generic message.
        Ln.appCenterEvent(AppCenterEvent.PinChangeFailed(correlationId, operationHost, customUserAgentHeaderProvider.userAgent(), pinChangeError))
        if (pinChangeError is PinChangeError.PinLocked) {
            onLockout()
        } else {
            onGenericError()
        }
    }

    private fun onSuccessfulPinChange(pinLength: Int) {
        Ln.appCenterEvent(AppCenterEvent.PinChangeSucceeded(correlationId, operationHost, customUserAgentHeaderProvider.userAgent()))
        // The stored PIN length is updated to the new PIN's length before the success screen,
        // which has a title only, is shown.
        accountStore.updateAccountPinLength(account.username, pinLength)
        val dialogBundle =
            OperationResultFragmentArgs.Builder(resources.getString(R.string.success_screen_pin_change_title), null, null, OperationResultType.SUCCESS)
                .build()
                .toBundle()
        displayResultDialogOnTopOfAccountFragment(dialogBundle)
    }

    private fun onLockout() {
        val username = account.username
        // Deleting the authenticator and logging run on ioDispatcher, while the launch on Main
        // brings the screen choice back to the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(ioDispatcher) {
                localCleanUpUtils.deleteAuthenticator(username, "F1D0#0001")
                Ln.appCenterEvent(AppCenterEvent.PinLockout(correlationId, operationHost, customUserAgentHeaderProvider.userAgent()))
            }
            when {
                // The account list is read after the deletion: if the account is still in
                // accountStore the locked-out dialog returns to the account, otherwise the removal
                // dialog returns to settings.
                accountStore.accounts.any { it.username == username } -> displayAccountLockedOutDialog()
                else -> displayAccountRemovedAfterLockOutDialog()
            }
        }
    }

    private fun displayAccountLockedOutDialog() {
        // Title, message and the description of the USER_LOCKOUT FIDO error code; dismissal leads
        // back to the account screen.
        val dialogBundle =
            OperationResultFragmentArgs.Builder(
                resources.getString(R.string.error_screen_user_lockout_title),
                resources.getString(R.string.error_authentication_user_lockout),
                FidoErrorCode.USER_LOCKOUT.description(),
                OperationResultType.ERROR,
            )
                .build()
                .toBundle()
        displayResultDialogOnTopOfAccountFragment(dialogBundle)
    }

    private fun displayAccountRemovedAfterLockOutDialog() {
        // One-shot listener bound to the activity's lifecycle: on the result it removes itself,
        // hands the key back to the activity when it is a SettingsActivity, which is passed as
        // both lifecycle owner and listener, then goes to the settings screen instead of the
        // account screen.
        fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", getActivity()) { _, _ ->
            fragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")

            (getActivity() as? SettingsActivity)
                ?.run {
                    this@PinChangeFlow.fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", this, this)
                }

            navController.navigate(R.id.toSettingsFragment)
        }

        val fragmentArgs =
            OperationResultFragmentArgs.Builder(
                resources.getString(R.string.error_screen_user_lockout_title),
                resources.getString(R.string.error_screen_pin_change_account_removed_after_lockout),
                FidoErrorCode.USER_LOCKOUT.description(),
                OperationResultType.ERROR,
            )
                .build()
        // The listener above is registered before the result screen is opened, so the result from
        // that screen has a receiver.
        navController.navigate(R.id.toOperationResultFragment, fragmentArgs.toBundle())
    }

    private fun onGenericError() {
        val dialogBundle =
            OperationResultFragmentArgs.Builder(resources.getString(R.string.pin_change_screen_pin_alert_error_message), null, null, OperationResultType.ERROR)
                .build()
                .toBundle()
        displayResultDialogOnTopOfAccountFragment(dialogBundle)
    }

    private fun navigateToAccount() {
        // The username argument makes the account screen open for this flow's account.
        val navDirections = AccountFragmentArgs.Builder(account.username).build().toBundle()
        navController.navigate(R.id.toAccountFragment, navDirections)
    }

    /**
     * Unchecked cast; it throws if navController's context is not a FragmentActivity.
     */
    private fun getActivity(): FragmentActivity = navController.context as FragmentActivity

    /**
     * Used by the success, generic error and locked-out screens. It follows the same one-shot
     * listener pattern as the removal dialog, but dismissal returns to the account screen for this
     * account.
     */
    private fun displayResultDialogOnTopOfAccountFragment(dialogBundle: Bundle) {
        fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", getActivity()) { _, _ ->
            fragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")

            (getActivity() as? SettingsActivity)
                ?.run {
                    this@PinChangeFlow.fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", this, this)
                }

            navigateToAccount()
        }
        navController.navigate(R.id.toOperationResultFragment, dialogBundle)
    }
}
