/*
 * Settings view model for one account. initContentsWithUser loads the matching account from the
 * account store, and after that the getters, the description update and the change calls all read
 * it. The authenticator checks test fixed identifiers against the account's registered
 * authenticators. PIN and password changes are handed to injected managers along with the caller's
 * fragment manager and nav controller.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.services.account.AccountUtil
import ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionResult
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.Ln
import javax.inject.Inject

class AccountViewModel @Inject constructor(
    private val accountStore: AccountStore,
    private val biometricUtils: BiometricUtils,
    private val pinChangeManager: PinChangeManager,
    private val passwordChangeManager: PasswordChangeManager,
) : ViewModel() {
    /**
     * Set only by initContentsWithUser. It stays unset, or keeps its earlier value, when no
     * account matches; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var account: Account
    fun initContentsWithUser(username: String) {

        val accounts = accountStore.getAccounts()
        // When a username appears more than once, the first match is used; a miss only logs an
        // error.
        if (accounts.any { it.username == username }) {
            account = accounts.first { it.username == username }
        } else {
            Ln.e(TAG, "No account found for : $username")
        }
    }

    fun username() = account.username

    fun description() = account.description
    /**
     * Each of these checks tests whether one fixed identifier string is present in the account's
     * registeredAuthenticators.
     */
    fun isPinRegistered() =
        "F1D0#0001" in account.registeredAuthenticators

    fun isPasswordRegistered() =
        "F1D0#0005" in account.registeredAuthenticators

    fun isFingerprintRegistered() =
        "F1D0#0002" in account.registeredAuthenticators

    fun isBiometricRegistered() =
        "F1D0#0003" in account.registeredAuthenticators

    fun isDevicePasscodeRegistered() =
        "F1D0#0004" in account.registeredAuthenticators

    fun checkDescriptionAndUpdateAccountStore(description: String): UpdateAccountDescriptionResult {
        val username = account.username
        val accounts = accountStore.getAccounts()
        val errorCode = AccountUtil.errorForNewDescription(description, username, accounts)
        // The store is written only when validation passed and the description differs; a valid
        // but unchanged description still returns Success.
        if (errorCode == null && AccountUtil.descriptionChanged(username, description, accounts)) {
            accountStore.updateAccountDescription(username, description)
        }
        return if (errorCode == null) UpdateAccountDescriptionResult.Success else UpdateAccountDescriptionResult.Error(
            errorCode
        )
    }

    fun supportedBiometricAuthenticationMethods(): String =
        biometricUtils.supportedAuthenticationMethodsAsString()


    fun changePin(fragmentManager: FragmentManager, navController: NavController) {
        pinChangeManager.changePin(account, fragmentManager, navController)
    }

    fun changePassword(fragmentManager: FragmentManager, navController: NavController) {
        passwordChangeManager.changePassword(account, fragmentManager, navController)
    }

    companion object {
        private const val TAG = "AccountViewModel"
    }
}
