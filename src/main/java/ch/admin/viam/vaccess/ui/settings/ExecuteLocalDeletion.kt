/*
 * Runs a deletion supplied by the caller, then reports the result on the main thread through
 * onFailedDeregistration, even when the deletion succeeds. On success the original error is sent
 * along with the authenticators to remove. An IOException is logged and turned into an UNKNOWN
 * error that wraps the exception, with an empty set.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.util.Ln
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsActivityViewModel.executeLocalDeletion(
    deletionFunction: () -> Unit,
    account: Account,
    originalError: OperationError,
    authenticatorsToRemove: Set<String>,
    correlationId: String
) {
    // Only IOException is caught; any other exception thrown by deletionFunction reaches the
    // caller and no main-thread report is made.
    try {
        // Try to delete the credential data
        deletionFunction.invoke()

        // The deletion runs off the main thread, the result is reported on the main thread.
        withContext(Dispatchers.Main) {
            onFailedDeregistration(
                account,
                DeregistrationError(originalError, authenticatorsToRemove),
                correlationId
            )
        }
    } catch (e: IOException) {
        Ln.e(SettingsActivityViewModel.TAG, e, "Error deleting locally credential data: $e")
        withContext(Dispatchers.Main) {
            onFailedDeregistration(
                account,
                DeregistrationError(OperationErrorImpl(FidoErrorCode.UNKNOWN, e), emptySet()),
                correlationId
            )
        }
    }
}
