/*
 * Holds the formatted transaction text and the account banner model for the confirmation screen.
 * askForTransactionConfirmation must run before anything reads formattedText. Until then,
 * formattedText throws and accountBannerModel is null.
 */
package ch.admin.viam.vaccess.ui.authentication

import androidx.lifecycle.ViewModel

import ch.admin.viam.vaccess.base.AccountBannerModel
import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.util.HtmlTextUtils

import javax.inject.Inject

class TransactionConfirmationViewModel @Inject constructor(
    private val htmlTextUtils: HtmlTextUtils,
    private val accountBannerModelFactory: AccountBannerModelFactory,
) : ViewModel() {
    lateinit var formattedText: CharSequence
        private set
    var accountBannerModel: AccountBannerModel? = null
        private set

    /**
     * Formats the raw bytes through htmlTextUtils and builds the banner for an authentication
     * operation with the given username. Calling it again replaces both values.
     */
    fun askForTransactionConfirmation(username: String, transactionConfirmationAsBytes: ByteArray) {
        formattedText = htmlTextUtils.formatTransactionConfirmationData(transactionConfirmationAsBytes)
        accountBannerModel =
            accountBannerModelFactory.create(
                AccountBannerModel.Operation
                    .fromFidoUafOperation(FidoUafOperation.AUTHENTICATION),
                username,
            )
    }
}
