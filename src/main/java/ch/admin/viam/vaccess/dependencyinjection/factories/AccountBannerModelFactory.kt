/*
 * Builds AccountBannerModel instances for a given operation and username, and passes each one the
 * single AccountStore that Hilt injects into this singleton factory. Callers supply only the
 * per-banner values.
 */
package ch.admin.viam.vaccess.dependencyinjection.factories

import ch.admin.viam.vaccess.base.AccountBannerModel
import ch.admin.viam.vaccess.base.AccountBannerModelImpl
import ch.admin.viam.vaccess.services.account.AccountStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountBannerModelFactory @Inject constructor(private val accountStore: AccountStore) {

    fun create(
        operation: AccountBannerModel.Operation,
        username: String,
    ): AccountBannerModel {
        return AccountBannerModelImpl(accountStore, operation, username)
    }
}
