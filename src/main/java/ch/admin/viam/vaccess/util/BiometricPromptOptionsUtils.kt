/*
 * Builds the texts for the system biometric prompt and the device passcode prompt from string
 * resources. Registration always gets the registration texts. Authentication names the account
 * only when a username is given and more than one account is stored. The passcode options reuse
 * the biometric title and description.
 */
package ch.admin.viam.vaccess.util

import android.content.res.Resources
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BiometricPromptOptionsUtils @Inject constructor(
    private val resources: Resources,
    private val accountStore: AccountStore,
) {
    fun getBiometricPromptOptions(operation: FidoUafOperation, username: String?): BiometricPromptOptions {
        val title =
            if (operation == FidoUafOperation.REGISTRATION) R.string.biometric_verification_registration_title
            else R.string.biometric_verification_authentication_title
        val description = if (operation == FidoUafOperation.REGISTRATION) {
            R.string.biometric_verification_registration_description
        } else if (username != null && accountStore.getAccounts().size > 1) {
            // The username must match a stored account, or the non-null assertion throws. The
            // account description fills the string's placeholder, and this branch returns early
            // instead of reaching the generic builder below.
            val account = accountStore.getAccounts().firstOrNull { it.username == username }!!
            return BiometricPromptOptions.builder()
                .title(resources.getString(title))
                .description(resources.getString(R.string.biometric_verification_authentication_with_account_description, account.description))
                .cancelButtonText(resources.getString(R.string.confirmation_screen_cancel))
                .build()
        } else {
            // Example: authentication with a single stored account, or with a null username, gets
            // this generic description.
            R.string.biometric_verification_authentication_description
        }
        return BiometricPromptOptions.builder()
            .title(resources.getString(title))
            .description(resources.getString(description))
            .cancelButtonText(resources.getString(R.string.confirmation_screen_cancel))
            .build()
    }

    fun getDevicePasscodePromptOptions(operation: FidoUafOperation, username: String?): DevicePasscodePromptOptions {
        val biometricPromptOptions = getBiometricPromptOptions(operation, username)
        return DevicePasscodePromptOptions.builder()
            .title(biometricPromptOptions.title())
            .description(biometricPromptOptions.description().orElse(null))
            .build()
    }

}
