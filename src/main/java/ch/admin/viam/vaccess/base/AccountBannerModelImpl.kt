/*
 * Answers the banner questions for one username from the account store, re-reading the stored
 * accounts on every call so results follow changes to the store.
 */
package ch.admin.viam.vaccess.base

import androidx.annotation.DrawableRes
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.services.account.AccountStore

class AccountBannerModelImpl(
    private val accountStore: AccountStore,
    private val operation: AccountBannerModel.Operation,
    private val username: String
) : AccountBannerModel {

    override fun showAccountBanner(): Boolean {
        val storedAccounts = accountStore.getAccounts()
        // True only during authentication with more than one stored account; for example, two
        // accounts with AUTHENTICATION gives true, while one account gives false.
        return operation == AccountBannerModel.Operation.AUTHENTICATION && storedAccounts.size > 1
    }

    @DrawableRes
    override fun icon(): Int {
        val registeredAccount = accountStore.getAccounts().find { it.username == username }
        // An unknown username falls back to R.color.error here and to a null description below.
        return registeredAccount?.icon ?: R.color.error
    }

    override fun description(): String? {
        val registeredAccount = accountStore.getAccounts().find { it.username == username }
        return registeredAccount?.description
    }
}
