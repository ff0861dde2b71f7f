/*
 * Drives a password change for one account through the mobile authentication SDK as a chain of
 * separate password-change operations, each with its own PasswordChanger. A first operation only
 * reads the authenticator's protection status, a second checks the old password, and a third sets
 * the new one. Every changer cancels its SDK handler before handing control to a view model, whose
 * callback starts the next operation. Screens are reached through navController, and results come
 * back through fragment result listeners on fragmentManager under one request key. Analytics
 * events carry correlationId, the account host and the user agent at each stage.
 */
package ch.admin.viam.vaccess.ui.settings

import android.content.res.Resources
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.base.OperationResultFragmentArgs
import ch.admin.viam.vaccess.ui.base.OperationResultType
import ch.admin.viam.vaccess.ui.base.PasswordVerificationViewModel
import ch.admin.viam.vaccess.ui.base.SetPasswordViewModel
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.CredentialsValidationError
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.LocalCleanUpUtils
import ch.admin.viam.vaccess.util.PasswordValidator
import ch.nevis.mobile.sdk.api.MobileAuthenticationClient
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeContext
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeHandler
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError
import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger
import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both view model providers are called with the activity behind navController during construction,
 * so navController's context must already be a FragmentActivity when this flow is created.
 */
class PasswordChangeFlow(
    private val account: Account,
    private val correlationId: String,
    private val fragmentManager: FragmentManager,
    private val navController: NavController,
    private val mobileAuthenticationClient: MobileAuthenticationClient,
    private val resources: Resources,
    private val passwordValidator: PasswordValidator,
    private val localCleanUpUtils: LocalCleanUpUtils,
    private val accountStore: AccountStore,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    private val ioDispatcher: CoroutineDispatcher,
    passwordVerificationViewModelProvider: (ComponentActivity) -> PasswordVerificationViewModel,
    setPasswordViewModelProvider: (ComponentActivity) -> SetPasswordViewModel,
) {
    /**
     * Host part of the account's server base URL, attached to every analytics event and passed to
     * both view models.
     */
    private val operationHost: String = account.serverBaseUrl.host
    private val passwordVerificationViewModel = passwordVerificationViewModelProvider(getActivity())
    private val setPasswordViewModel = setPasswordViewModelProvider(getActivity())

    /**
     * Entry point for the whole change. The probing operation's own onError and onSuccess do
     * nothing, so what happens next rests only on the branch taken inside its changer.
     */
    fun start() {
        Ln.appCenterEvent(
            AppCenterEvent.PasswordChangeStarted(
                correlationId = correlationId,
                host = operationHost,
                userAgent = customUserAgentHeaderProvider.userAgent(),
            )
        )
        // Created once and returned by every passwordPolicy call of this first changer; the later
        // changers build a new AllowAllPolicy on each call.
        val allowAllPolicy = AllowAllPolicy()

        mobileAuthenticationClient
            .operations()
            .passwordChange()
            .username(account.username)
            .passwordChanger(object : PasswordChanger {
                override fun passwordPolicy(): PasswordPolicy = allowAllPolicy

                override fun changePassword(
                    passwordChangeContext: PasswordChangeContext,
                    handler: PasswordChangeHandler
                ) {
                    // The handler is cancelled before either branch, so this operation never
                    // submits passwords; it only serves to read the protection status from the
                    // context.
                    handler.cancel()
                    // A LockedOut status skips the old-password screen entirely and goes straight
                    // to the lockout cleanup.
                    if (passwordChangeContext.authenticatorProtectionStatus() is PasswordAuthenticatorProtectionStatus.LockedOut) {
                        onLockout()
                    } else {
                        askForOldPassword(passwordChangeContext, mustNavigateToChangePasswordFragment = true)
                    }
                }
            })
            .onError {
                // pass
            }
            .onSuccess {
                // pass
            }
            .execute()
    }

    /**
     * Hands the view model the current protection status and last recoverable error so the screen
     * can show them; its callback runs onOldPasswordProvided. Called from start with navigation
     * and from the validating changer without it, because on a retry the verification screen is
     * already on display.
     */
    internal fun askForOldPassword(
        passwordChangeContext: PasswordChangeContext,
        mustNavigateToChangePasswordFragment: Boolean
    ) {
        val username = account.username
        val authenticatorProtectionStatus = passwordChangeContext.authenticatorProtectionStatus()
        val lastRecoverableError = passwordChangeContext
            .lastRecoverableError()
            .orElse(null)
        passwordVerificationViewModel.askOldPasswordForPasswordChange(
            username,
            authenticatorProtectionStatus,
            lastRecoverableError,
            correlationId,
            operationHost
        ) { oldPassword -> onOldPasswordProvided(oldPassword) }

        if (mustNavigateToChangePasswordFragment) {
            navController.navigate(R.id.passwordVerificationFragmentForChangePassword)
        }
    }

    /**
     * Starts a second operation, separate from the probe in start, to check the old password. A
     * user cancel is ignored here, and any other error goes to onPasswordChangeError.
     */
    private fun onOldPasswordProvided(oldPassword: CharArray) {
        mobileAuthenticationClient.operations().passwordChange().username(account.username)
            .passwordChanger(createPasswordChangerToValidateOldPassword(oldPassword))
            .onError { error ->
                if (error is PasswordChangeError.UserCanceled) {
                    // pass
                } else {
                    onPasswordChangeError(error)
                }
            }
            .onSuccess {
                // pass
            }
            .execute()
    }


    /**
     * The SDK calls changePassword again after each server response, so this changer sees a first
     * call with no recoverable error and later calls with one.
     */
    private fun createPasswordChangerToValidateOldPassword(oldPassword: CharArray) =
        object : PasswordChanger {
            override fun passwordPolicy(): PasswordPolicy = AllowAllPolicy()

            override fun changePassword(
                passwordChangeContext: PasswordChangeContext,
                handler: PasswordChangeHandler
            ) {
                // a recoverable error means either that the provided old
                // password is invalid or that it is equal to the new password.
                val lastRecoverableError =
                    passwordChangeContext.lastRecoverableError().orElse(null)
                if (lastRecoverableError != null) {
                    handler.cancel()

                    // Example: the first call sends old password P as both old and new; if P is
                    // correct the server answers OldPasswordEqualsNewPassword and the flow moves
                    // to the new-password screen with no error shown.
                    if (lastRecoverableError is PasswordChangeRecoverableError.OldPasswordEqualsNewPassword){
                        askForNewPasswords(oldPassword, recoverableError = null, mustNavigateToSetPasswordFragment = true)
                    } else {
                        // Navigation is false because the verification screen is still shown; the
                        // recoverable error in this context reaches the view model through
                        // askForOldPassword for display.
                        askForOldPassword(
                            passwordChangeContext, mustNavigateToChangePasswordFragment = false
                        )
                    }

                } else {
                    // in this flow we do not change the password, we only validate the
                    // provided old password. The old password is also passed as the new
                    // one, so a correct old password leads to OldPasswordEqualsNewPassword.
                    handler.passwords(oldPassword, oldPassword)
                }
            }
        }

    /**
     * Shared by the first entry after a verified old password, by local validation failures and by
     * server rejections in the modify changer; only the first entry navigates. The old password is
     * kept in the callback closure for the final operation.
     */
    private fun askForNewPasswords(
        oldPassword: CharArray,
        recoverableError: CredentialsValidationError?,
        mustNavigateToSetPasswordFragment: Boolean
    ) {
        setPasswordViewModel.askPasswordsForPasswordChange(
            recoverableError,
            correlationId,
            operationHost
        ) {
            // The callback's pair holds the new password first and its confirmation second.
            onNewPasswordsProvided(oldPassword, it.first, it.second)
        }

        if (mustNavigateToSetPasswordFragment) {
            navController.navigate(R.id.toSetPasswordFragment)
        }
    }

    private fun onNewPasswordsProvided(
        oldPassword: CharArray,
        newPassword: CharArray,
        confirmPassword: CharArray
    ) {
        // Passwords are checked locally first; only passwords that pass start the third operation,
        // the only one whose success callback does anything.
        validateNewPasswords(oldPassword, newPassword, confirmPassword, onSuccess = {
            mobileAuthenticationClient.operations().passwordChange()
                .username(account.username)
                .passwordChanger(createPasswordChangerToModifyPassword(oldPassword, newPassword))
                .onSuccess { onSuccessfulPasswordChange() }
                .onError { if (it !is PasswordChangeError.UserCanceled) onPasswordChangeError(it) }
                .execute()
        }, onError = {
            askForNewPasswords(oldPassword, it, mustNavigateToSetPasswordFragment = false)
        })
    }

    private fun validateNewPasswords(
        oldPassword: CharArray,
        newPassword: CharArray,
        confirmationPassword: CharArray,
        onSuccess: () -> Unit,
        onError: (CredentialsValidationError) -> Unit
    ) {
        // A null result from validateForChange means the passwords passed; any error object is
        // passed back unchanged so the set-password screen can show it.
        when (val error =
            passwordValidator.validateForChange(oldPassword, newPassword, confirmationPassword)) {
            null -> onSuccess()
            else -> onError(error)
        }
    }

    /**
     * Unlike the validating changer, this one submits the real new password alongside the old one.
     */
    private fun createPasswordChangerToModifyPassword(
        oldPassword: CharArray,
        newPassword: CharArray
    ) = object : PasswordChanger {
        override fun passwordPolicy(): PasswordPolicy = AllowAllPolicy()

        override fun changePassword(
            passwordChangeContext: PasswordChangeContext,
            handler: PasswordChangeHandler
        ) {
            // Logged on every invocation, including retries after a server rejection, with the
            // rejection attached when present.
            Ln.appCenterEvent(
                AppCenterEvent.PasswordChange(
                    correlationId = correlationId,
                    host = operationHost,
                    userAgent = customUserAgentHeaderProvider.userAgent(),
                    passwordChangeRecoverableError = passwordChangeContext.lastRecoverableError().orElse(null),
                )
            )
            // A recoverable error from the server ends this attempt and re-asks for new passwords.
            if (passwordChangeContext.lastRecoverableError().isPresent) {
                // The server's recoverable error is not forwarded: the screen is re-shown with
                // recoverableError null, and the user's next input starts a fresh operation
                // through onNewPasswordsProvided.
                handler.cancel()
                askForNewPasswords(oldPassword, recoverableError = null, mustNavigateToSetPasswordFragment = false)
                return
            }
            handler.passwords(oldPassword, newPassword)
        }
    }

    /**
     * Reached from the old-password and new-password operations for any error except a user
     * cancel.
     */
    private fun onPasswordChangeError(passwordChangeError: PasswordChangeError) {
        Ln.appCenterEvent(
            AppCenterEvent.PasswordChangeFailed(
                correlationId = correlationId,
                host = operationHost,
                userAgent = customUserAgentHeaderProvider.userAgent(),
                passwordChangeError = passwordChangeError,
            )
        )

        // PasswordLocked gets the same cleanup as a LockedOut status found in start.
        if (passwordChangeError is PasswordChangeError.PasswordLocked) {
            onLockout()
        } else {
            onGenericError()
        }
    }

    /**
     * Shows a success result with only a title, then returns to the account screen once the result
     * fragment reports back.
     */
    private fun onSuccessfulPasswordChange() {
        Ln.appCenterEvent(
            AppCenterEvent.PasswordChangeSucceeded(
                correlationId = correlationId,
                host = operationHost,
                userAgent = customUserAgentHeaderProvider.userAgent(),
            )
        )
        val dialogBundle =
            OperationResultFragmentArgs.Builder(
                resources.getString(R.string.success_screen_password_change_title),
                null,
                null,
                OperationResultType.SUCCESS
            ).build().toBundle()
        displayResultDialogOnTopOfAccountFragment(dialogBundle)
    }

    /**
     * Deletes the user's local authenticator off the main thread, then chooses which dialog to
     * show back on the main thread.
     */
    internal fun onLockout() {
        val username = account.username
        CoroutineScope(Dispatchers.Main).launch {
            withContext(ioDispatcher) {
                // Asks localCleanUpUtils to delete the authenticator for this username under the
                // fixed identifier; the lockout event is logged after it on the same dispatcher.
                localCleanUpUtils.deleteAuthenticator(username, "F1D0#0005")
                Ln.appCenterEvent(
                    AppCenterEvent.PasswordLockout(
                        correlationId = correlationId,
                        host = operationHost,
                        userAgent = customUserAgentHeaderProvider.userAgent(),
                    )
                )
            }
            // The check runs after the deletion has finished, so it sees the store as the cleanup
            // left it: a username still present gets the locked-out dialog that returns to the
            // account screen, a missing one gets the dialog that returns to settings.
            if (accountStore.getAccounts().any { it.username == username }) {
                displayAccountLockedOutDialog()
            } else {
                displayAccountRemovedAfterLockOutDialog()
            }
        }
    }

    private fun displayAccountLockedOutDialog() {
        val dialogBundle =
            OperationResultFragmentArgs.Builder(
                resources.getString(R.string.error_screen_user_lockout_title),
                resources.getString(R.string.error_authentication_user_lockout),
                FidoErrorCode.USER_LOCKOUT.description(),
                OperationResultType.ERROR
            ).build().toBundle()
        displayResultDialogOnTopOfAccountFragment(dialogBundle)
    }

    private fun displayAccountRemovedAfterLockOutDialog() {
        // The listener is bound to the activity's lifecycle and registered before navigating, so
        // the result fragment's answer is caught. On that answer it removes itself and, when the
        // activity is a SettingsActivity, gives the key back to that activity; otherwise no
        // listener remains for the key.
        fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", getActivity()) { _, _ ->
            fragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")
            (getActivity() as? SettingsActivity)?.let { settingsActivity ->
                fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", settingsActivity, settingsActivity)
            }
            // Goes to settings because the username was not found in accountStore.
            navController.navigate(R.id.toSettingsFragment)
        }
        navController.navigate(
            R.id.toOperationResultFragment,
            OperationResultFragmentArgs.Builder(
                resources.getString(R.string.error_screen_user_lockout_title),
                resources.getString(R.string.password_change_screen_account_removed_after_lockout),
                FidoErrorCode.USER_LOCKOUT.description(),
                OperationResultType.ERROR,
            ).build().toBundle()
        )
    }

    /**
     * Shows only a title message; the error's details appear only in the PasswordChangeFailed
     * event logged before this.
     */
    private fun onGenericError() {
        val dialogBundle =
            OperationResultFragmentArgs.Builder(
                resources.getString(R.string.password_change_screen_password_alert_error_message),
                null,
                null,
                OperationResultType.ERROR
            ).build().toBundle()
        displayResultDialogOnTopOfAccountFragment(dialogBundle)
    }


    /**
     * Reopens the account screen for this flow's username.
     */
    private fun navigateToAccount() {
        val accountFragmentArgs =
            AccountFragmentArgs.Builder(account.username).build().toBundle()
        navController.navigate(R.id.toAccountFragment, accountFragmentArgs)
    }

    /**
     * The cast throws ClassCastException if navController's context is not a FragmentActivity.
     */
    private fun getActivity() = navController.context as FragmentActivity

    /**
     * Same one-shot listener handover as displayAccountRemovedAfterLockOutDialog, but closing the
     * result returns to the account screen; used for success, for a lockout with the account still
     * stored, and for generic errors.
     */
    private fun displayResultDialogOnTopOfAccountFragment(dialogBundle: Bundle) {
        fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", getActivity()) { _, _ ->
            fragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")
            (getActivity() as? SettingsActivity)?.let { settingsActivity ->
                fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", settingsActivity, settingsActivity)
            }
            navigateToAccount()
        }
        navController.navigate(R.id.toOperationResultFragment, dialogBundle)
    }
}
