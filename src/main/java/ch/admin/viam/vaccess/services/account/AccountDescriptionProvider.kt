/*
 * Builds a display name for a new account that no existing account already uses, starting at the
 * account count plus one and counting upward.
 */
package ch.admin.viam.vaccess.services.account

import android.content.res.Resources
import ch.admin.viam.vaccess.R
import javax.inject.Inject

class AccountDescriptionProvider @Inject constructor(private val resources: Resources) {

    fun descriptionForNewAccount(existingAccounts: Set<Account>): String {
        var tryIndex = existingAccounts.size + 1

        do {
            val tryDescription = when (tryIndex) {
                1 -> resources.getString(R.string.account_first_account_description)
                2 -> resources.getString(R.string.account_second_account_description)
                else -> resources.getString(R.string.account_other_account_description, tryIndex)
            }

            // With two existing accounts, index 3 is tried first; if an account already has that
            // string, index 4 is tried, and so on.
            if (existingAccounts.any { it.description == tryDescription }) {
                tryIndex++
            } else {
                return tryDescription
            }
        } while (true)
    }
}
