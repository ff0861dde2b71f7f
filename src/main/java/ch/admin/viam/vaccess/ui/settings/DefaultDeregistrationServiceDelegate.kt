/*
 * Turns the outcome of a deregistration operation into analytics events and the next screen. Both
 * callbacks log an event and then call handleDeregistrationResult. That method refreshes the
 * account store and settings from local SDK data on an IO thread, hides the loading screen on the
 * main thread, and then picks a dialog or a navigation. The success and failure dialogs first
 * register a one-shot fragment result listener and then open the operation result screen. When
 * that screen reports back, the app goes to the account screen if the account is still stored, and
 * to settings otherwise.
 */
package ch.admin.viam.vaccess.ui.settings

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.base.OperationResultFragmentArgs
import ch.admin.viam.vaccess.ui.base.OperationResultType
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.ResourcesForFailure
import ch.admin.viam.vaccess.util.UiHelper
import ch.admin.viam.vaccess.util.isUserCanceled
import ch.nevis.mobile.sdk.api.localdata.LocalData
import ch.nevis.mobile.sdk.api.operation.OperationError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultDeregistrationServiceDelegate(
    private val activity: FragmentActivity,
    private val account: Account,
    private val uiHelper: UiHelper,
    private val accountStore: AccountStore,
    private val settings: Settings,
    private val localData: LocalData,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    private val correlationId: String
) {

    /**
     * This is looked up once, at construction, so the activity's navHost must already hold a
     * NavHostFragment or the cast throws. The result listeners below are registered on this child
     * manager.
     */
    private val fragmentManager =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager

    private val navController =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

    /**
     * This host of the account's server URL is attached to every analytics event sent here.
     */
    private val host = account.serverBaseUrl.host

    fun onOperationSucceeded() {
        Ln.appCenterEvent(
            AppCenterEvent.DeregistrationSucceeded(
                correlationId,
                host,
                customUserAgentHeaderProvider.userAgent()
            )
        )
        handleDeregistrationResult(null, account.username, uiHelper)
    }

    fun onOperationFailed(deregistrationError: DeregistrationError) {
        Ln.appCenterEvent(
            AppCenterEvent.DeregistrationFailed(
                correlationId,
                host,
                customUserAgentHeaderProvider.userAgent(),
                deregistrationError.operationError
            )
        )
        // When the SDK has already removed some authenticators locally, the error is dropped and
        // the success path runs. Before that, a separate event records which authenticators were
        // removed.
        if (deregistrationError.locallyRemovedAuthenticators.isNotEmpty()) {
            Ln.appCenterEvent(
                AppCenterEvent.DeregistrationFailedAuthenticatorsLocallyDeleted(
                    correlationId,
                    host,
                    customUserAgentHeaderProvider.userAgent(),
                    deregistrationError.locallyRemovedAuthenticators
                )
            )
            handleDeregistrationResult(null, account.username, uiHelper)
            return
        }
        handleDeregistrationResult(deregistrationError.operationError, account.username, uiHelper)
    }

    /**
     * This is launched on the main dispatcher. The IO block finishes before the UI steps, so the
     * account lookups that follow see the store as it is after deregistration.
     */
    private fun handleDeregistrationResult(error: OperationError?, username: String, uiHelper: UiHelper) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                accountStore.synchronizeWithLocalData()
                // If no device information is present, null is passed on.
                settings.updateWithDeviceInformation(localData.deviceInformation().orElse(null))
            }
            uiHelper.hideLoadingScreen()
            displayDialogOrNavigateAfterDeregistration(error, username)
        }
    }

    /**
     * A user cancel while the account is still stored goes straight back to its account screen
     * with no dialog. A cancel after the account is gone, or any other error, shows the failure
     * screen with a message built from the error.
     */
    internal fun displayDialogOrNavigateAfterDeregistration(error: OperationError?, username: String) {
        if (error == null) {
            displayDeregistrationIsSuccessfulDialog()
        } else {
            val isAccountStored = accountStore.accounts.any { it.username == username }
            if (error.isUserCanceled() && isAccountStored) {
                navigateToAccountFragment(username)
            } else {
                val resourceForFailure = ResourcesForFailure.Deregistration(
                    error,
                    null
                )
                val message = activity.getString(resourceForFailure.resId, *resourceForFailure.msgArgs)
                displayDeregistrationFailedDialog(message, username, error)
            }
        }
    }

    private fun displayDeregistrationFailedDialog(errorMessage: String, username: String, operationError: OperationError) {
        val isAccountStored = accountStore.accounts.any { it.username == username }

        val operationResultFragmentPopUpId: Int
        val successFragmentId: Int
        val bundle: Bundle?
        if (isAccountStored) {
            operationResultFragmentPopUpId = R.id.toOperationResultFragmentPopUpToAccount
            successFragmentId = R.id.toAccountFragment
            bundle = AccountFragmentArgs.Builder(username).build().toBundle()
        } else {
            operationResultFragmentPopUpId = R.id.toOperationResultFragmentPopUpToSettings
            successFragmentId = R.id.toSettingsFragment
            bundle = null
        }

        // The listener is tied to the activity's lifecycle. On the first result it removes itself,
        // so it fires once, and then it navigates to the screen chosen above.
        fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", activity) { _, _ ->
            fragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")
            navController.navigate(successFragmentId, bundle)
        }
        with(
            OperationResultFragmentArgs.Builder(
                activity.getString(R.string.error_screen_title),
                errorMessage,
                operationError.description(),
                OperationResultType.ERROR
            ).build()
        ) {
            navController.navigate(operationResultFragmentPopUpId, this.toBundle())
        }
    }

    private fun displayDeregistrationIsSuccessfulDialog() {
        val isAccountStored = accountStore.accounts.any { it.username == account.username }

        val nextScreenBundle: Bundle?
        val successFragmentId: Int
        val resId: Int
        // If the account is still stored, the authenticator message is shown and the next screen
        // is that account. Otherwise the deregistration title is shown and the next screen is
        // settings.
        if (isAccountStored) {
            successFragmentId = R.id.toAccountFragment
            nextScreenBundle = AccountFragmentArgs.Builder(account.username).build().toBundle()
            resId = R.string.success_screen_deregistration_authenticator_message
        } else {
            successFragmentId = R.id.toSettingsFragment
            nextScreenBundle = null
            resId = R.string.success_screen_deregistration_title
        }

        fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", activity) { _, _ ->
            fragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")
            navController.navigate(successFragmentId, nextScreenBundle)
        }
        with(
            OperationResultFragmentArgs.Builder(
                activity.getString(resId),
                null,
                null,
                OperationResultType.SUCCESS
            ).build()
        ) {
            // This always uses the pop-up-to-settings action. The account screen, when it applies,
            // is reached only through the result listener.
            navController.navigate(R.id.toOperationResultFragmentPopUpToSettings, this.toBundle())
        }
    }

    private fun navigateToAccountFragment(username: String) {
        val accountFragmentArgs = AccountFragmentArgs.Builder(username).build().toBundle()
        navController.navigate(R.id.toAccountFragment, accountFragmentArgs)
    }
}
