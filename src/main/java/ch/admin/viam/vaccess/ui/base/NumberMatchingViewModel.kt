/*
 * Holds the account banner model for the number-matching screen, built from the username for an
 * authentication operation.
 */
package ch.admin.viam.vaccess.ui.base

import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.base.AccountBannerModel
import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NumberMatchingViewModel @Inject constructor(
    private val accountBannerModelFactory: AccountBannerModelFactory
) : ViewModel() {
    /**
     * Stays null until updateContents runs. It can be set only inside this class.
     */
    var accountBannerModel: AccountBannerModel? = null
        private set

    /**
     * Each call replaces the previous banner model with a new one for the given username.
     */
    fun updateContents(username: String) {
        accountBannerModel =
            accountBannerModelFactory.create(
                AccountBannerModel.Operation.fromFidoUafOperation(FidoUafOperation.AUTHENTICATION),
                username
            )
    }
}
