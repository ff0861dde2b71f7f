/*
 * Lists the three ways a number-matching check ends: success with username and optional
 * transaction data, mismatch, or cancellation.
 */
package ch.admin.viam.vaccess.ui.base

sealed class NumberMatchingResult {
    class SuccessfulNumberMatchingResult(
        val username: String,
        val transactionConfirmationData: ByteArray?
    ) : NumberMatchingResult()

    data object InvalidNumberMatchingResult : NumberMatchingResult()

    data object CancelledNumberMatchingResult : NumberMatchingResult()
}
